/*
 * Holds a UserImageFactory, which builds a portrait URL with up to two initials, and a
 * CustomReactionImageFactory.
 */
package com.m360.mobile.player.reactions.bar.ui.presenter

import com.m360.mobile.reactions.ui.CustomReactionImageFactory
import com.m360.mobile.user.ui.image.UserImageFactory

class PlayerReactionUiModelMapper(
    private val userImageFactory: UserImageFactory,
    private val customReactionImageFactory: CustomReactionImageFactory,
)
