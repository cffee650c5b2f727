/*
 * Reports whether a course element already has an answer, asking the attempt store first and the
 * correction store only when that returns null.
 */
package com.m360.mobile.player.courseplayer.core.interactor

import com.m360.mobile.achievement.core.interactor.UpdateAchievementInteractor
import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.course.core.boundary.CorrectionRepository
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.courseplayer.core.interactor.helper.Heartbeater
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptCloser
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptUpdater
import com.m360.mobile.player.courseplayer.core.interactor.helper.RandomErrorPicker
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id

/**
 * Only the two val parameters are properties; the other seven parameters are not kept, so no
 * member can use them. isAnswered is true for a non-null local answer or an Either.First holding a
 * non-null value, e.g. a local null followed by First(null) gives false.
 */
class LoadCoursePlayerInteractor(
    coursePlayerRepository: CoursePlayerRepository,
    private val correctionRepository: CorrectionRepository,
    private val attemptRepository: AttemptRepository,
    attemptUpdater: PlayerAttemptUpdater,
    attemptCloser: PlayerAttemptCloser,
    updateAchievementHelper: UpdateAchievementInteractor,
    heartbeater: Heartbeater,
    randomErrorPicker: RandomErrorPicker,
    analytics: PlayerAnalytics,
) {
    /** True when the learner's answer is kept locally or is on the server; a failed check counts as not answered. */
    suspend fun isAnswered(id: Id<CourseElement>): Boolean =
        attemptRepository.getAnswer(id) != null || (correctionRepository.getAnswer(id) as? Either.First)?.value != null
}
