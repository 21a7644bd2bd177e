package fd

import com.talbetix.domain.type.MediaType

/** Stream qualities; stored and filtered as 1..4 (ordinal + 1), ALL first. */
enum class Quality(val label: String) { ALL("All"), FULL_HD("1080p"), HD("720p"), SD("480p") }

/** Which media types must play in an external player. */
class PlayerConfig(val forceExternal: Set<MediaType>) {
    fun isForceExternal(type: MediaType) = type in forceExternal
}
