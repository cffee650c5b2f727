/*
 * Opens a url with whatever app handles ACTION_VIEW for it.
 */
package com.m360.mobile.deeplink.navigation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.m360.mobile.util.navigation.Navigator

/** Opens a link outside the app. */
class ExternalNavigator(private val activity: Activity?) : Navigator<ExternalNavigator.Navigation> {

    data class Navigation(val url: String)

    override fun navigate(navigation: Navigation) {
        /**
         * With a null activity nothing happens, and if no app handles the intent, startActivity
         * throws ActivityNotFoundException.
         */
        activity?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(navigation.url)))
    }
}
