/*
 * Video pitch question model mapper whose only dependency is an attachment mapper.
 */
package com.m360.mobile.player.courseelements.ui.videopitch.question.presenter

import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper

class VideoPitchQuestionUiModelMapper(private val attachmentUiModelMapper: AttachmentUiModelMapper)
