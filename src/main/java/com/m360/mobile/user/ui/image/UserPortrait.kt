package com.m360.mobile.user.ui.image

/** A user's portrait: the image at [url] when there is one, else the [initials]. */
data class UserPortrait(val url: String?, val initials: String)
