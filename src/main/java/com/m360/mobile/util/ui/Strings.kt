package com.m360.mobile.util.ui

import android.annotation.SuppressLint
import android.content.Context

/**
 * Looks up a string resource of the app by its name, for shared code that has no R class.
 * [init] is called once by the application; an unknown name gives back the name itself.
 */
object Strings {
    @SuppressLint("StaticFieldLeak")
    private var context: Context? = null

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @SuppressLint("DiscouragedApi")
    operator fun get(name: String): String {
        val context = context ?: return name
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) name else context.getString(id)
    }
}
