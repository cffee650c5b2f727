/*
 * Screencast question model mapper whose only dependency is an attachment mapper.
 */
package com.m360.mobile.player.courseelements.ui.screencast.question.presenter

import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper

class ScreencastQuestionUiModelMapper(private val attachmentUiModelMapper: AttachmentUiModelMapper)
