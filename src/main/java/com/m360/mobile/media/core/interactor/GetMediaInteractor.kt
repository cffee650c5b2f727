/*
 * Holds a MediaRepository as a private field and declares no methods.
 */
package com.m360.mobile.media.core.interactor

import com.m360.mobile.media.core.boundary.MediaRepository

class GetMediaInteractor(private val mediaRepository: MediaRepository)
