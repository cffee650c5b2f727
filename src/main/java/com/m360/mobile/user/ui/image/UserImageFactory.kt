/*
 * Builds a UserPortrait from a User's portrait URL and initials.
 */
package com.m360.mobile.user.ui.image

import com.m360.mobile.user.core.entity.User

class UserImageFactory {
    /**
     * Initials come from the first two non-empty words: "jean  paul smith" gives "JP", and an
     * empty name gives "".
     */
    fun create(user: User) = UserPortrait(
        user.portraitUrl,
        user.name.split(' ').filter(String::isNotEmpty).take(2).joinToString("") { it.take(1).uppercase() },
    )
}
