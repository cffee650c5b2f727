/*
 * Checks both conversions into FillTheGapsQuestionUiModel. The legacy content keeps its fields and
 * its edit flag. A correction keeps the same fields with editing turned off. A correction body of
 * any other kind maps to the generic error.
 */
package com.m360.mobile.player.page.questions.fillthegaps

import com.m360.mobile.design.ErrorUiModel
import com.m360.mobile.design.FillTheGaps
import com.m360.mobile.player.correction.ui.CorrectionUiModel
import com.m360.mobile.player.courseelements.ui.fillthegaps.correction.FillTheGapsCorrectionUiModel
import com.m360.mobile.player.courseelements.ui.fillthegaps.question.Old_FillTheGapsQuestionUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class FillTheGapsQuestionUiModelMapperTest {
    /**
     * Both tests share this gaps value, so each expected model differs from its input only in the
     * edit flag.
     */
    private val gaps = FillTheGaps.of("A <u>1</u> B", mapOf(0 to "x"))

    @Test
    fun legacyContentMapsFieldForField() {
        val legacy = Old_FillTheGapsQuestionUiModel.Content("Q", "D", gaps, canEditAnswer = true)
        assertEquals(FillTheGapsQuestionUiModel.Content("Q", "D", gaps, true), legacy.mapToFillTheGapQuestionUiModel())
    }

    @Test
    fun correctionIsReadOnlyAndAnotherBodyIsTheGenericError() {
        val correction = CorrectionUiModel.Content(FillTheGapsCorrectionUiModel("Q", "D", gaps))
        assertEquals(FillTheGapsQuestionUiModel.Content("Q", "D", gaps, false), correction.mapToFillTheGapQuestionUiModel())
        // This anonymous body is not a FillTheGapsCorrectionUiModel, so the conversion takes its
        // error branch.
        val other = CorrectionUiModel.Content(object : CorrectionUiModel.BodyUiModel {})
        assertEquals(FillTheGapsQuestionUiModel.Error(ErrorUiModel.generic), other.mapToFillTheGapQuestionUiModel())
    }
}
