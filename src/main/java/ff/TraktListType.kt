package ff

/** The Trakt lists: favourites (one list), history (paged), recent (history's first page). */
enum class TraktListType { FAVOURITES, HISTORY, RECENT }
