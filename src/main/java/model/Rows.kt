/*
 * What the home screen and the watch-list pages list.
 */
package model

import com.talbetix.domain.model.Movie

/** A continue-watching card: the movie or series, where the viewer stopped, and how far (percent). */
class WatchItem(@JvmField val movie: Movie?, @JvmField val season: Int, @JvmField val episode: Int, @JvmField val progress: Int)

class CategoryRow(@JvmField val id: Long, @JvmField val title: String, @JvmField val movies: List<Movie>)

/** The genre row: a checked chip (genre name) shows the movies whose genres contain it. */
class GenreRow(@JvmField val genres: List<String>, @JvmField val movies: List<Movie>)

/** One entry of a watch list or a Trakt list. */
data class ItemListModel(@JvmField val movie: Movie)
