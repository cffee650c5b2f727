/*
 * Keeps a player download interactor and a course content download interactor, both given at
 * construction.
 */
package com.m360.android.util

import com.m360.android.offline.download.core.DownloadCourseContentInteractor
import com.m360.android.offline.download.core.DownloadPlayerInteractor

class RusticiSessionListener(
    private val downloadPlayerInteractor: DownloadPlayerInteractor,
    private val downloadCourseContentInteractor: DownloadCourseContentInteractor,
)
