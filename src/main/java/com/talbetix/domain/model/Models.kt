/*
 * The catalog's items as the app holds them. Fields that Java reads are @JvmField.
 */
package com.talbetix.domain.model

import com.talbetix.domain.type.MediaType
import fd.PlayerConfig

data class Movie @JvmOverloads constructor(
    @JvmField val id: Long = 0,
    @JvmField val title: String = "",
    @JvmField val type: MediaType = MediaType.MOVIE,
    @JvmField val year: Int = 0,
    @JvmField val genres: List<String> = emptyList(),
    @JvmField val quality: String = "",
    @JvmField val thumbnail: String = "",
    @JvmField val poster: String? = null,
    @JvmField var isFavorite: Boolean = false
) {
    /** The year and the genres, for instance "2021 · Drama, Crime"; either part may be missing. */
    fun getInfo(): CharSequence =
        listOfNotNull(year.takeIf { it > 0 }?.toString(), genres.joinToString(", ").ifEmpty { null })
            .joinToString(" · ")
}

data class Episode(@JvmField val id: Long, @JvmField val seasonId: Long, @JvmField val number: Int, @JvmField val title: String)

/** A series' season; the backend lists seasons newest first. */
data class Season @JvmOverloads constructor(
    @JvmField val id: Long = 0,
    @JvmField val number: Int = 0,
    @JvmField val episodes: List<Episode> = emptyList()
)

/** An episode's streams by quality tier; url is the best of them, null when it has none. */
data class EpisodeSource(@JvmField val url: String?, @JvmField val source: StreamSource)

data class Avatar(@JvmField val id: Long, @JvmField val url: String)

data class LatestVersion @JvmOverloads constructor(
    @JvmField val versionCode: Int = 0,
    @JvmField val versionName: String = "",
    @JvmField val enabled: Boolean = false,
    @JvmField val url: String = ""
)

/** A category screen's shortcut: its title, its search query and how many days back it reaches. */
data class Shortcut(@JvmField val title: String?, @JvmField val query: String?, @JvmField val days: Int)

/** The backend's settings: contact details, whether to offer a player choice, the player config. */
class Settings(
    val contact: String,
    val email: String,
    val selectPlayer: Boolean,
    val playerConfig: PlayerConfig,
    val notixSource: String
)
