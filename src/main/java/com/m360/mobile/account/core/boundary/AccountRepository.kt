package com.m360.mobile.account.core.boundary

import android.content.SharedPreferences

/**
 * The signed-in account, from a setting: sign-in itself is not part of this app. The user id defaults to the
 * system property m360.user.id (run command); a stored one wins.
 */
class AccountRepository(private val preferences: SharedPreferences) {

    var userId: String
        get() = preferences.getString(KEY_USER_ID, null) ?: System.getProperty("m360.user.id").orEmpty()
        set(value) = preferences.edit().putString(KEY_USER_ID, value).apply()

    private companion object {
        const val KEY_USER_ID = "user_id"
    }
}
