package contactsource

import android.content.Context
import android.util.Pair
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.settingsOf
import org.json.JSONObject

class ContactRepository(context: Context) {
    private val api = ApiClient(context)

    /** The contact text and address from the backend's settings; a blocking call. */
    fun getContactDetails(): Pair<String, String> {
        val settings = settingsOf(api.get("/settings") as JSONObject)
        return Pair(settings.contact, settings.email)
    }
}
