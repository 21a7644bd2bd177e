package wd

/**
 * Wraps a value posted to the screen as a one-shot event: the screen handles it once.
 */
class StateWrapper<T>(val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
