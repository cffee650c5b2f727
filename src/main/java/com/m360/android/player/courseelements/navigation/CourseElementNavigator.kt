package com.m360.android.player.courseelements.navigation

import com.m360.mobile.player.courseelements.navigation.InCourseElementNavigation

/** What a page row navigates to: a correction is shown in the row itself, so nothing opens. */
class CourseElementNavigator {
    fun navigate(navigation: InCourseElementNavigation) = when (navigation) {
        is InCourseElementNavigation.Correction -> Unit
    }
}
