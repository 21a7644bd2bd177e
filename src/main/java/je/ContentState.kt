/*
 * What the main screen is asked to show: nothing yet, a movie or a category the home screen opened.
 */
package je

import com.talbetix.domain.model.Movie
import model.CategoryRow

sealed interface ContentState {
    object Initial : ContentState
    data class OpenMovie(val movie: Movie) : ContentState
    data class OpenCategory(val category: CategoryRow) : ContentState
}
