/*
 * Holds a question checker and a media content repository, both given through the constructor and
 * kept private.
 */
package com.m360.mobile.player.courseelements.ui.area.correction.presenter

import com.m360.mobile.media.core.boundary.MediaContentRepository
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker

class AreaCorrectionUiModelMapper(
    private val questionChecker: QuestionChecker,
    private val mediaContentRepository: MediaContentRepository,
)
