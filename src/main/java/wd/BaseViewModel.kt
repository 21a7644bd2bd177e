package wd

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * The one base of every screen view model: work runs in its scope on the main thread, a loading
 * launch keeps [busy] true while it runs, and a failure goes to [onError] instead of out of the app.
 */
open class BaseViewModel {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    @JvmField
    val busy = MutableStateFlow(false)

    @JvmField
    val message = MutableStateFlow<StateWrapper<UiMessage>?>(null)

    private var loadingCount = 0

    fun launch(loading: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job =
        scope.launch {
            if (loading) busy.value = ++loadingCount > 0
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(e)
            } finally {
                if (loading) busy.value = --loadingCount > 0
            }
        }

    /**
     * The same launch for a coroutine body written as a SuspendLambda object, which Kotlin does not
     * take where a suspend block is expected.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmName("launchTask")
    fun launch(loading: Boolean, block: Continuation<*>): Job =
        launch(loading, block as suspend CoroutineScope.() -> Unit)

    /** Ends this view model's work, as its screen is gone: its scope is cancelled. */
    fun clear() {
        scope.cancel()
    }

    open fun onError(e: Throwable) {
        showMessage(UiMessage.Text(e.message ?: e.toString()))
    }

    fun showMessage(message: UiMessage) {
        this.message.value = StateWrapper(message)
    }
}
