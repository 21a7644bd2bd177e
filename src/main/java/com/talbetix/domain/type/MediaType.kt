package com.talbetix.domain.type

/** What a catalog item is; ALL stands for both kinds in filters and lists. */
enum class MediaType { ALL, MOVIE, SERIES }
