package wd

/**
 * A message for the screen: a string resource or a text.
 */
sealed interface UiMessage {
    data class Res(val resId: Int) : UiMessage
    data class Text(val text: String) : UiMessage
}
