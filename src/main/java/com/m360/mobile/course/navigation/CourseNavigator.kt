/*
 * Opens the course player screen for one course and always asks for the online version.
 */
package com.m360.mobile.course.navigation

import android.app.Activity
import com.m360.android.player.PlayerActivity
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.util.Id
import com.m360.mobile.util.navigation.Navigator

class CourseNavigator(private val activity: Activity?) : Navigator<CourseNavigator.Navigation> {

    data class Navigation(val courseId: Id<Course>)

    override fun navigate(navigation: Navigation) {
        /**
         * With a null activity nothing starts, and isOffline is fixed to false, so a downloaded
         * copy is never requested.
         */
        activity?.run { startActivity(PlayerActivity.createIntent(this, navigation.courseId, isOffline = false)) }
    }
}
