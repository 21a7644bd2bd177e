package repository

/** No screen calls a member of it yet: a type only. */
class CategoryRepository
