/*
 * Declares an androidx view model with no members of its own.
 */
package com.m360.android.ui.feed.main.view

import androidx.lifecycle.ViewModel

class MainFeedViewModel : ViewModel()
