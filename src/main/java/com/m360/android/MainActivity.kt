/*
 * Shows the discover catalog, inside the app theme, as the launch screen. No group is passed, and
 * the redirect to the home group does nothing.
 */
package com.m360.android

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.m360.android.catalog.ui.discover.DiscoverScreen
import com.m360.android.design.compose.theme.M360Theme

/** Launcher: the home catalog. */
class MainActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            M360Theme {
                DiscoverScreen(groupId = null, onRedirectToHomeGroup = {})
            }
        }
    }
}
