package contactsource

import android.content.Context
import android.util.Pair
import kd.GetSettingsUseCase

class ContactRepository(context: Context) {
    private val settings = GetSettingsUseCase(context)

    /**
     * The contact text and address from the backend's settings as last fetched; the start-up work
     * fetches them, so no request is made here.
     */
    fun getContactDetails(): Pair<String, String> {
        val settings = settings.cached()
        return Pair(settings.contact, settings.email)
    }
}
