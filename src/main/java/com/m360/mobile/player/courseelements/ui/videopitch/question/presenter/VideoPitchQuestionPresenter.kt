/*
 * Video pitch question presenter built from a coroutine scope, its model and attachment mappers,
 * the shared error mapper, interactors that load the element, send the answer, validate a video
 * and upload an answer attachment, an attachment picker, and two analytics objects.
 */
package com.m360.mobile.player.courseelements.ui.videopitch.question.presenter

import com.m360.mobile.attachments.core.AttachmentPicker
import com.m360.mobile.player.analytics.VideoPitchAnalytics
import com.m360.mobile.player.courseelements.core.interactor.AnswerAttachmentUploadInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.courseplayer.core.interactor.ValidateVideoInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * Eleven private constructor properties and no other members; video360Analytics and analytics are
 * separate objects of different types.
 */
class VideoPitchQuestionPresenter(
    private val scope: CoroutineScope,
    private val uiModelMapper: VideoPitchQuestionUiModelMapper,
    private val attachmentUiModelMapper: AttachmentUiModelMapper,
    private val errorViewMapper: CourseElementErrorViewMapper,
    private val getCourseElementInteractor: GetCourseElementInteractor,
    private val sendUserAnswerInteractor: SendUserAnswerInteractor,
    private val validateVideoInteractor: ValidateVideoInteractor,
    private val imagePicker: AttachmentPicker,
    private val answerAttachmentUploadInteractor: AnswerAttachmentUploadInteractor,
    private val video360Analytics: VideoPitchAnalytics,
    private val analytics: PlayerAnalytics,
)
