/*
 * Fetches /avatars inside the io helper and reads each object's id and url into an Avatar; callers
 * get the list wrapped in a Result.
 */
package gd

import android.content.Context
import com.talbetix.domain.model.Avatar
import com.talbetix.m.data.ApiClient
import com.talbetix.m.data.io
import com.talbetix.m.data.objects
import org.json.JSONArray

class AvatarRepository(context: Context) {
    private val api = ApiClient(context)

    suspend operator fun invoke(): Result<List<Avatar>> = io {
        (api.get("/avatars") as JSONArray).objects().map { Avatar(it.getLong("id"), it.getString("url")) }
    }
}
