package com.m360.mobile.user.core.entity

import kotlinx.serialization.Serializable

/** A user's profile as users/<userId> gives it. */
@Serializable
data class User(val name: String, val portraitUrl: String? = null)
