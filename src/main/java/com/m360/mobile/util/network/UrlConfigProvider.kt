package com.m360.mobile.util.network

import android.content.SharedPreferences

/**
 * The API environment setting. The API port defaults to the system property m360.api.port (run command),
 * then 8080; a stored port wins.
 */
class UrlConfigProvider(private val preferences: SharedPreferences) {

    var apiEnvironment: ApiEnvironment
        get() = preferences.getString(KEY_ENVIRONMENT, null)?.let(ApiEnvironment::valueOf) ?: ApiEnvironment.Container
        set(value) = preferences.edit().putString(KEY_ENVIRONMENT, value.name).apply()

    var apiContainerPort: Int
        get() = preferences.getInt(KEY_API_PORT, System.getProperty("m360.api.port")?.toInt() ?: 8080)
        set(value) = preferences.edit().putInt(KEY_API_PORT, value).apply()

    val apiBaseUrl: String
        get() = when (apiEnvironment) {
            ApiEnvironment.Container -> "http://localhost:$apiContainerPort/api/"
        }

    private companion object {
        const val KEY_ENVIRONMENT = "api_environment"
        const val KEY_API_PORT = "api_container_port"
    }
}
