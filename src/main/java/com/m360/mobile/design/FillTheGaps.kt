package com.m360.mobile.design

/**
 * A text whose gaps are marked <u>n</u>, with the learner's answer per gap index; in a correction
 * [isRight] tells for each gap whether its answer is right.
 */
data class FillTheGaps(
    val htmlText: String,
    val gapCount: Int,
    val answers: Map<Int, String?>,
    val isRight: Map<Int, Boolean> = emptyMap(),
) {
    companion object {
        fun of(htmlText: String, answers: Map<Int, String?>, isRight: Map<Int, Boolean> = emptyMap()) =
            FillTheGaps(htmlText, Regex("<u>[0-9]*</u>").findAll(htmlText).count(), answers, isRight)
    }
}
