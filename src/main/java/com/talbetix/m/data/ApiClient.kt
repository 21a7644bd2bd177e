package com.talbetix.m.data

import android.content.Context
import errors.ErrorRepository
import org.json.JSONObject
import org.json.JSONTokener
import pc.UnauthorizedException
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URI

/**
 * The app's one HTTP client. Paths are relative to the "base_url" preference. Answers are org.json
 * values (JSONObject or JSONArray). A call that fails throws: UnauthorizedException for 401, an
 * IOException naming the HTTP code for any other non-2xx; every failure is recorded for the error
 * screen. Calls block: use cases run them on Dispatchers.IO.
 */
class ApiClient(context: Context) {
    private val preferences = PreferenceStore(context).preferences
    private val errors = ErrorRepository(context)

    fun get(path: String): Any = call("GET", path, null)

    fun post(path: String, body: JSONObject? = null): Any = call("POST", path, body)

    fun delete(path: String): Any = call("DELETE", path, null)

    private fun call(method: String, path: String, body: JSONObject?): Any = try {
        val base = preferences.getString("base_url", null) ?: "http://localhost:8080"
        val connection = URI(base.trimEnd('/') + path).toURL().openConnection() as HttpURLConnection
        connection.requestMethod = method
        connection.useCaches = false
        connection.connectTimeout = 5000
        connection.readTimeout = 10000
        // Trakt calls carry the Trakt token, the others the signed-in user's token.
        val token = preferences.getString(if (path.startsWith("/trakt/")) TRAKT_TOKEN else "user_token", "")
        if (!token.isNullOrEmpty()) connection.setRequestProperty("Authorization", "Bearer $token")
        if (body != null) {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { it.write(body.toString().toByteArray()) }
        }
        val code = connection.responseCode
        val text = (if (code < 400) connection.inputStream else connection.errorStream)
            ?.bufferedReader()?.use { it.readText() }.orEmpty()
        connection.disconnect()
        if (code == 401) throw UnauthorizedException()
        if (code !in 200..299) throw IOException("HTTP $code for $method $path")
        if (text.isBlank()) JSONObject() else JSONTokener(text).nextValue()
    } catch (e: Exception) {
        errors.record(e)
        throw e
    }

    companion object {
        /** Preference key of the Trakt token; set when the user signs in to Trakt. */
        const val TRAKT_TOKEN = "trakt_token"
    }
}
