/*
 * Builds Correction values from a question and the learner's answer values, then runs them through
 * the multiple choices, true/false, order and linker mappers and asserts the per-item marks. The
 * linker test also converts a correction into the linker question model. That conversion shows
 * links read-only and turns any other correction body into the generic error.
 */
package com.m360.mobile.player.courseelements.ui

import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.course.core.entity.CourseElement.QuestionType
import com.m360.mobile.course.core.entity.Question
import com.m360.mobile.course.core.entity.UserAnswer
import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker
import com.m360.mobile.player.courseelements.ui.linker.correction.LinkerCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.multiplechoices.correction.presenter.MultipleChoicesCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.order.correction.presenter.OrderCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.truefalse.correction.presenter.TrueFalseCorrectionUiModelMapper
import com.m360.mobile.player.page.questions.linker.LinkerQuestionUiModel
import com.m360.mobile.player.page.questions.linker.mapToLinkerQuestionUiModel
import com.m360.mobile.util.Id
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The correction rules of multiple choices, true/false, order and linker. */
class CorrectionMappersTest {
    /**
     * The items have ids a, b, c and texts A, B, C. Solutions and answers refer to the ids, while
     * the assertions read back the texts.
     */
    private val items = listOf(Question.Item("a", "A"), Question.Item("b", "B"), Question.Item("c", "C"))

    private fun correction(type: QuestionType, question: Question, vararg values: String) =
        Correction(CourseElement(Id("e"), CourseElement.Type.QUESTION, type, question), UserAnswer("e", values.toList()))

    @Test
    fun onlyTheSelectedChoicesAreMarked() {
        val question = Question("Q", items = items, solutions = listOf("a", "c"))
        val choices = MultipleChoicesCorrectionUiModelMapper().map(correction(QuestionType.MULTIPLE_CHOICES, question, "a", "b")).choices
        // Only a and b were selected. isRight is true for a, a solution, and false for b, selected
        // but not a solution. It is null for c: c is a solution but was not selected, and
        // unselected choices carry no mark.
        assertEquals(listOf(true, true, false), choices.map { it.isSelected })
        assertEquals(listOf(true, false, null), choices.map { it.isRight })

        val statement = Question("S", items = items.take(2), solutions = listOf("a"))
        // Answering b to a statement whose solution is a marks the chosen b false and leaves the
        // unchosen a null.
        val trueFalse = TrueFalseCorrectionUiModelMapper(QuestionChecker()).map(correction(QuestionType.TRUE_FALSE, statement, "b"))
        assertEquals(listOf(null, false), trueFalse.choices.map { it.isRight })
    }

    @Test
    fun orderItemsAreMarkedByTheirPlaceInTheLearnersOrder() {
        val question = Question("Q", items = items, solutions = listOf("a", "b", "c"))
        val ordered = OrderCorrectionUiModelMapper(QuestionChecker()).map(correction(QuestionType.ORDER, question, "a", "c", "b")).items
        // Items come out in the learner's order a, c, b, each right only at its solution position.
        // A matches slot 0, while C and B are swapped.
        assertEquals(listOf("A" to true, "C" to false, "B" to false), ordered.map { it.text to it.isRight })
    }

    @Test
    fun linkerLinksAreMarkedAndShownReadOnly() {
        val pairs = listOf(Question.Item("p", "P"), Question.Item("q", "Q"))
        // Solutions are item:pair strings, and the learner linked only a to q.
        val question = Question("Q", items = items.take(2), pairs = pairs, solutions = listOf("a:p", "b:q"))
        val body = LinkerCorrectionUiModelMapper().map(correction(QuestionType.LINKER, question, "a:q"))
        val content = CorrectionUiModel.Content(body).mapToLinkerQuestionUiModel() as LinkerQuestionUiModel.Content

        // There is one link per item, in item order. A shows its chosen pair Q and is wrong, since
        // the solution is a:p. B has no pair and no mark.
        assertEquals(listOf(Triple("A", "Q", false), Triple("B", null, null)), content.links.map { Triple(it.item.text, it.pair?.text, it.isRight) })
        assertFalse(content.canEditAnswer)
        val otherBody = MultipleChoicesCorrectionUiModelMapper().map(correction(QuestionType.MULTIPLE_CHOICES, question, "a"))
        // A multiple choices body passed to the linker conversion yields the generic error value
        // rather than an exception.
        assertEquals(LinkerQuestionUiModel.Error(ErrorUiModel.generic), CorrectionUiModel.Content(otherBody).mapToLinkerQuestionUiModel())
    }
}
