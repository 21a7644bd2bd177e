/*
 * Checks the launch helper on a MovieOverviewViewModel. A loading launch sets busy until its block
 * finishes, a throwing block posts its message as UiMessage.Text and clears busy, and a plain
 * launch runs its block.
 */
package wd

import android.os.Looper.getMainLooper
import com.talbetix.m.ui.overview.MovieOverviewViewModel
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    @Test
    fun loadingLaunchShowsTheLoaderAndAFailureIsPosted() {
        val viewModel = MovieOverviewViewModel()
        val gate = CompletableDeferred<Unit>()
        viewModel.launch(loading = true) { gate.await() }
        assertTrue(viewModel.busy.value)
        gate.complete(Unit)
        shadowOf(getMainLooper()).idle()
        assertFalse(viewModel.busy.value)

        // No looper idle comes before these checks, so the failure and the plain block are
        // expected to take effect before launch returns.
        viewModel.launch(true) { error("backend down") }
        assertEquals(UiMessage.Text("backend down"), viewModel.message.value?.content)
        assertFalse(viewModel.busy.value)
        var ran = false
        viewModel.launch { ran = true }
        assertTrue(ran)
    }
}
