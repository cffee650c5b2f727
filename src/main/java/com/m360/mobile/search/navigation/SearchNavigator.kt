package com.m360.mobile.search.navigation

import android.app.Activity
import com.m360.mobile.util.navigation.Navigator
import com.m360.mobile.util.navigation.startWithId

class SearchNavigator(private val activity: Activity?) : Navigator<SearchNavigator.Navigation> {

    /** A search in the whole catalog, or in one section of it. */
    data class Navigation(val sectionId: String? = null)

    override fun navigate(navigation: Navigation) =
        activity.startWithId("com.m360.android.action.SEARCH", navigation.sectionId)
}
