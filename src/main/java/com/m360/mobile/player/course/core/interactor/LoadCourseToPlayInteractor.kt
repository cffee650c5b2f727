/*
 * Holds nine private dependencies, covering course fetching, offline content and download state,
 * the account and the user, attempts and course context, paths and the locale. The class declares
 * no methods, so nothing in it calls these dependencies or fixes an order between them.
 */
package com.m360.mobile.player.course.core.interactor

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.attempt.data.CourseContextRepository
import com.m360.mobile.course.core.boundary.CourseRepository
import com.m360.mobile.offline.core.boundary.OfflineContentRepository
import com.m360.mobile.path.core.boundary.PathRepository
import com.m360.mobile.sharedmode.core.interactor.GetIsCourseDownloadedHelper
import com.m360.mobile.user.core.boundary.UserRepository
import com.m360.mobile.util.LocaleRepository

class LoadCourseToPlayInteractor(
    private val courseRepository: CourseRepository,
    private val offlineContentRepository: OfflineContentRepository,
    private val getIsCourseDownloadedHelper: GetIsCourseDownloadedHelper,
    private val accountRepository: AccountRepository,
    private val userRepository: UserRepository,
    private val attemptRepository: AttemptRepository,
    private val courseContextRepository: CourseContextRepository,
    private val pathRepository: PathRepository,
    private val localeRepository: LocaleRepository,
)
