/*
 * Social visibility helper whose only dependency is the platform repository.
 */
package com.m360.mobile.player.courseplayer.core.interactor.helper

import com.m360.mobile.platform.core.PlatformRepository

class PlayerSocialVisibilityHelper(private val platformRepository: PlatformRepository)
