package com.m360.mobile.platform.core.entity

/** What the platform has switched on; the debug tools print it. */
data class Features(
    val sharedMode: Boolean,
    val forumAutomatedTranslation: Boolean,
)
