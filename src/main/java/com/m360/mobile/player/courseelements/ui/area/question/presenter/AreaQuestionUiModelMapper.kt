/*
 * Holds one private dependency, a media content repository, given at construction.
 */
package com.m360.mobile.player.courseelements.ui.area.question.presenter

import com.m360.mobile.media.core.boundary.MediaContentRepository

class AreaQuestionUiModelMapper(private val mediaContentRepository: MediaContentRepository)
