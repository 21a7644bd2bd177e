/* Use cases that no screen calls a member of yet: types only. */
package usecase

class FilterUseCase
class HistoryRepository
class HistoryUseCase
class MovieRepository
