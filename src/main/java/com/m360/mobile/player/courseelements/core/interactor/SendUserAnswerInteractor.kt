/*
 * Stamps a learner's answer with the current course id and user id, then acts on the isOffline
 * flag fixed at construction. When offline, it stores the answer through the save interactor and
 * reports success with it. When online, it hands the answer to the correction repository.
 */
package com.m360.mobile.player.courseelements.core.interactor

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.course.core.boundary.CorrectionRepository
import com.m360.mobile.course.core.entity.UserAnswer
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.util.Either
import com.m360.mobile.util.Success

/** Online the answer is posted to the server; offline it is only kept in the local attempt store. */
class SendUserAnswerInteractor(
    private val correctionRepository: CorrectionRepository,
    private val saveUserAnswerInteractor: SaveUserAnswerInteractor,
    private val accountRepository: AccountRepository,
    private val coursePlayerRepository: CoursePlayerRepository,
    private val isOffline: Boolean,
) {
    suspend operator fun invoke(answer: UserAnswer): Either<UserAnswer, Throwable> {
        // The course id comes out null when the course player repository holds no course, since
        // both lookups use safe calls.
        val signed = answer.copy(courseId = coursePlayerRepository.course?.id?.raw, userId = accountRepository.userId)
        return if (isOffline) Success(signed.also { saveUserAnswerInteractor(it) }) else correctionRepository.sendAnswer(signed)
    }
}
