/*
 * Starts the screen for the OPEN_EXTERNAL_PLUGIN action and passes it the training id through
 * startWithId.
 */
package com.m360.mobile.externalplugin.navigation

import android.app.Activity
import com.m360.mobile.util.navigation.Navigator
import com.m360.mobile.util.navigation.startWithId

class ExternalPluginNavigator(private val activity: Activity?) : Navigator<ExternalPluginNavigator.Navigation> {

    data class Navigation(val trainingId: String)

    /**
     * The receiver of startWithId is the nullable activity itself.
     */
    override fun navigate(navigation: Navigation) =
        activity.startWithId("com.m360.android.action.OPEN_EXTERNAL_PLUGIN", navigation.trainingId)
}
