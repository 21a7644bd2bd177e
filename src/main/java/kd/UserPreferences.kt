/*
 * Holds a preference store built for the given context.
 */
package kd

import android.content.Context
import com.talbetix.m.data.PreferenceStore

class UserPreferences(context: Context) {
    val preferenceStore = PreferenceStore(context)
}
