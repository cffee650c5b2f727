/*
 * Forum highlights model mapper depending on a user image factory and a time-to-text mapper.
 */
package com.m360.mobile.player.forumhighlights.ui

import com.m360.mobile.user.ui.image.UserImageFactory
import com.m360.mobile.util.TimeToTextMapper

class ForumHighlightsUiModelMapper(
    private val userImageFactory: UserImageFactory,
    private val timeToTextMapper: TimeToTextMapper,
)
