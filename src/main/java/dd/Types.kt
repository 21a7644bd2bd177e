package dd

import com.talbetix.domain.model.Movie

/** A file to download: where from, and the name to save it under. */
data class Downloader(val url: String, val fileName: String)

/** The ad source the player shows (Notix), from the backend's settings; "" for none. */
data class NotixFlow(val source: String)

data class ReportTopic(val id: Long, val title: String)

class SettingsUseCase

sealed class WatchListState {
    data class Loading(val list: List<Movie>) : WatchListState()
}
