/* Use cases that no screen calls a member of yet: types only. */
package hd

class AddToHistoryUseCase
class CheckPlayerUseCase
class GetCurrentUserUseCase
class GetEpisodeSourceUseCase
class GetMovieDetailUseCase
class GetSimilarUseCase
class GetTopicsUseCase
class RateUseCase
class ReportUseCase
class SearchHistory
class SearchMoviesUseCase
class SearchSuggestionUseCase
