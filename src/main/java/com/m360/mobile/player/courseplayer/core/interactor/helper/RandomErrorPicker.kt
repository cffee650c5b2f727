/*
 * Random error picker whose only dependency is the config repository.
 */
package com.m360.mobile.player.courseplayer.core.interactor.helper

import com.m360.mobile.config.core.ConfigRepository

class RandomErrorPicker(private val configRepository: ConfigRepository)
