package com.m360.mobile.player.courseelements.core.interactor

import com.m360.mobile.course.core.entity.CourseElement.QuestionType

/**
 * Checks answer values against a question's solutions (see Question.solutions): choices, true/false
 * and linker pairs are right when they are among the solutions, order items when at their solution's
 * place, gaps when they match one of their accepted answers, case and outer spaces aside.
 */
class QuestionChecker {

    fun isRight(type: QuestionType, solutions: List<String>, values: List<String>, index: Int): Boolean {
        val value = values[index]
        return when (type) {
            QuestionType.ORDER -> solutions.getOrNull(index) == value
            QuestionType.FILL_THE_GAPS ->
                solutions.getOrNull(index)?.split('|').orEmpty().any { it.trim().equals(value.trim(), ignoreCase = true) }
            else -> value in solutions
        }
    }

    /** The whole answer: every value right, and for choices and pairs all the solutions given. */
    fun isRight(type: QuestionType, solutions: List<String>, values: List<String>): Boolean =
        values.indices.all { isRight(type, solutions, values, it) } &&
            if (type == QuestionType.FILL_THE_GAPS) values.size == solutions.size else values.toSet() == solutions.toSet()
}
