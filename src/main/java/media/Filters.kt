/*
 * Single-value enums: ALL is the only history filter, LATEST the only sort order.
 */
package media

enum class HistoryFilter { ALL }

enum class MovieSortOrder { LATEST }
