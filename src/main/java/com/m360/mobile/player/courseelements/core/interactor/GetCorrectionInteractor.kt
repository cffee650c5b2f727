/*
 * Builds a Correction in two steps: first the element with its solutions from the server, then the
 * learner's answer. The answer is taken from the local attempt store when one is kept there, and
 * from the server otherwise. An error in either step ends the call as Failure.
 */
package com.m360.mobile.player.courseelements.core.interactor

import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.course.core.boundary.CorrectionRepository
import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.RandomErrorPicker
import com.m360.mobile.util.Either
import com.m360.mobile.util.Failure
import com.m360.mobile.util.Id
import com.m360.mobile.util.Success

/** The element with its solutions and the learner's answer: kept offline first, else the server's. */
class GetCorrectionInteractor(
    coursePlayerRepository: CoursePlayerRepository,
    private val correctionRepository: CorrectionRepository,
    private val attemptRepository: AttemptRepository,
    randomErrorPicker: RandomErrorPicker,
) {
    suspend operator fun invoke(id: Id<CourseElement>): Either<Correction, Throwable> {
        // The element is loaded first, so when it fails no answer is looked up at all.
        val element = when (val result = correctionRepository.getCourseElement(id)) {
            is Either.First -> result.value
            is Either.Second -> return Failure(result.value)
        }
        // For example, with no local answer and a 404 from the server, CorrectionRepository gives
        // First(null), so this returns Failure(NoSuchElementException). Any other server error is
        // passed through unchanged.
        val answer = attemptRepository.getAnswer(id) ?: when (val result = correctionRepository.getAnswer(id)) {
            is Either.First -> result.value ?: return Failure(NoSuchElementException("No answer to ${id.raw}"))
            is Either.Second -> return Failure(result.value)
        }
        return Success(Correction(element, answer))
    }
}
