/*
 * Checks the two forms of QuestionChecker.isRight. With an index, it judges one answer value;
 * without one, it judges the whole answer. marks applies the indexed form to every value, so a
 * test sees the per-item results as one list.
 */
package com.m360.mobile.player.courseelements.core.interactor

import com.m360.mobile.course.core.entity.CourseElement.QuestionType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class QuestionCheckerTest {
    private val checker = QuestionChecker()

    private fun marks(type: QuestionType, solutions: List<String>, values: List<String>) =
        values.indices.map { checker.isRight(type, solutions, values, it) }

    @Test
    fun choicesAndPairsAreRightWhenAmongTheSolutionsAndTheAnswerNeedsThemAll() {
        val solutions = listOf("a", "c")
        // Each choice is judged by membership in the solutions, whatever its place. The whole
        // answer needs every solution, so [a] fails while [c, a] passes.
        assertEquals(listOf(true, false), marks(QuestionType.MULTIPLE_CHOICES, solutions, listOf("a", "b")))
        assertFalse(checker.isRight(QuestionType.MULTIPLE_CHOICES, solutions, listOf("a")))
        assertTrue(checker.isRight(QuestionType.MULTIPLE_CHOICES, solutions, listOf("c", "a")))
        // Linker pairs follow the same order-free rule as choices.
        assertTrue(checker.isRight(QuestionType.LINKER, listOf("l1:p2", "l2:p1"), listOf("l2:p1", "l1:p2")))
    }

    @Test
    fun orderItemsAreRightAtTheirSolutionsPlace() {
        val solutions = listOf("o1", "o2", "o3")
        // Order compares by position. o1 sits at slot 0, while o3 and o2 are swapped, so only the
        // first is right and the whole answer fails.
        assertEquals(listOf(true, false, false), marks(QuestionType.ORDER, solutions, listOf("o1", "o3", "o2")))
        assertFalse(checker.isRight(QuestionType.ORDER, solutions, listOf("o1", "o3", "o2")))
        assertTrue(checker.isRight(QuestionType.ORDER, solutions, solutions))
    }

    @Test
    fun gapsMatchAnyAlternativeWhateverTheCaseAndOuterSpaces() {
        val solutions = listOf("9|nine", "Monday")
        // A gap solution offers alternatives separated by '|'. " NINE " matches nine once trimmed
        // and compared without case, while Mon does not match Monday.
        assertEquals(listOf(true, false), marks(QuestionType.FILL_THE_GAPS, solutions, listOf(" NINE ", "Mon")))
        assertTrue(checker.isRight(QuestionType.FILL_THE_GAPS, solutions, listOf("9", "monday")))
        // An answer with fewer values than gaps is wrong as a whole.
        assertFalse(checker.isRight(QuestionType.FILL_THE_GAPS, solutions, listOf("9")))
    }
}
