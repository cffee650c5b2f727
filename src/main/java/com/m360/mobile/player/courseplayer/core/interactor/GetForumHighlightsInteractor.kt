/*
 * Forum highlights interactor built from the shared course holder, the account, user and platform
 * repositories, a social visibility helper and an offline flag fixed at construction; it declares
 * only these constructor properties.
 */
package com.m360.mobile.player.courseplayer.core.interactor

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerSocialVisibilityHelper
import com.m360.mobile.user.core.boundary.UserRepository

class GetForumHighlightsInteractor(
    private val coursePlayerRepository: CoursePlayerRepository,
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val socialVisibilityHelper: PlayerSocialVisibilityHelper,
    private val isOffline: Boolean,
    private val platformRepository: PlatformRepository,
)
