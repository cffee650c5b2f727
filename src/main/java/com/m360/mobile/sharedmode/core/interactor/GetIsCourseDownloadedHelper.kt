/*
 * Holds an OfflineContentRepository and declares no members of its own.
 */
package com.m360.mobile.sharedmode.core.interactor

import com.m360.mobile.offline.core.boundary.OfflineContentRepository

class GetIsCourseDownloadedHelper(private val offlineContentRepository: OfflineContentRepository)
