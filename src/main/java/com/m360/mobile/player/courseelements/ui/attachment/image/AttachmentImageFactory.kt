/*
 * Constructed from an account repository and a media content repository, passed as plain
 * constructor parameters.
 */
package com.m360.mobile.player.courseelements.ui.attachment.image

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.media.core.boundary.MediaContentRepository

class AttachmentImageFactory(accountRepository: AccountRepository, mediaContentRepository: MediaContentRepository)
