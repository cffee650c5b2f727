package com.m360.mobile.util.navigation

import android.app.Activity
import android.content.Intent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** Performs the navigations of type [N]; a presenter's navigation flow mixes several types. */
interface Navigator<N> {
    fun navigate(navigation: N)
}

/** Performs each navigation of this navigator's type that [navigation] emits, ignoring the others. */
suspend inline fun <reified N> Navigator<N>.observe(navigation: Flow<Any>) =
    navigation.filterIsInstance<N>().collect { navigate(it) }

const val EXTRA_ID = "id"

/** Starts the app's screen for [action] with the [id] it shows; nothing without an activity. */
fun Activity?.startWithId(action: String, id: String?) {
    this?.startActivity(Intent(action).setPackage(packageName).putExtra(EXTRA_ID, id))
}
