/*
 * Opens a path by starting the OPEN_PATH action with the path's id, called on the nullable
 * activity.
 */
package com.m360.mobile.path.navigation

import android.app.Activity
import com.m360.mobile.path.core.entity.Path
import com.m360.mobile.util.Id
import com.m360.mobile.util.navigation.Navigator
import com.m360.mobile.util.navigation.startWithId

class PathNavigator(private val activity: Activity?) : Navigator<PathNavigator.Navigation> {

    data class Navigation(val pathId: Id<Path>)

    /**
     * Only the raw string of the id is passed on, not the Id wrapper.
     */
    override fun navigate(navigation: Navigation) =
        activity.startWithId("com.m360.android.action.OPEN_PATH", navigation.pathId.raw)
}
