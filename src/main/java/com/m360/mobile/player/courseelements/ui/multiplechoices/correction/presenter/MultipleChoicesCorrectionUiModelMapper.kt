package com.m360.mobile.player.courseelements.ui.multiplechoices.correction.presenter

import com.m360.mobile.course.core.entity.Correction
import com.m360.mobile.design.ChoiceUiModel
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker
import com.m360.mobile.player.courseelements.ui.multiplechoices.correction.MultipleChoicesCorrectionUiModel

/** The choices with the learner's selected ones marked right or wrong. */
class MultipleChoicesCorrectionUiModelMapper {
    private val questionChecker = QuestionChecker()

    fun map(correction: Correction) = MultipleChoicesCorrectionUiModel(
        question = correction.element.question!!.text,
        choices = questionChecker.markChoices(correction),
    )
}

/** The question's items, those among the answer's values selected and marked right or wrong (choices, true/false). */
internal fun QuestionChecker.markChoices(correction: Correction): List<ChoiceUiModel> {
    val question = correction.element.question!!
    val values = correction.answer.values
    return question.items.map { item ->
        val index = values.indexOf(item.id)
        val isRight = if (index < 0) null else isRight(correction.element.questionType!!, question.solutions, values, index)
        ChoiceUiModel(item.id, item.text, isSelected = index >= 0, isRight = isRight)
    }
}
