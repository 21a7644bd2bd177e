package com.talbetix.m.data

import android.content.Context
import android.content.SharedPreferences

/** The app's device-local settings: the "app" preferences file (backend address, user token, flags). */
class PreferenceStore(context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("app", Context.MODE_PRIVATE)
}
