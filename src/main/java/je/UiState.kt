/*
 * The main screen's start-up state: Initial until the start-up launches have started, then Ready.
 */
package je

sealed interface UiState {
    object Initial : UiState
    object Ready : UiState
}
