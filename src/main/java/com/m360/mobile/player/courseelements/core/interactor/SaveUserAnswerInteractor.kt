package com.m360.mobile.player.courseelements.core.interactor

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.course.core.entity.UserAnswer
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository

/** Keeps an answer in the local attempt store (an answer given offline). */
class SaveUserAnswerInteractor(
    private val attemptRepository: AttemptRepository,
    coursePlayerRepository: CoursePlayerRepository,
) {
    operator fun invoke(answer: UserAnswer) = attemptRepository.saveAnswer(answer)
}
