package ed

/** The Trakt account: user name, display name and how many items its watch list holds. */
data class ProfileResult(val username: String, val name: String, val watchlist: Int)
