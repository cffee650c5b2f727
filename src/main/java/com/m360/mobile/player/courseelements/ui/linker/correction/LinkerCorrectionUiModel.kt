package com.m360.mobile.player.courseelements.ui.linker.correction

import com.m360.mobile.course.core.entity.Question
import com.m360.mobile.player.correction.ui.CorrectionUiModel

/** The learner's [links] (item id to pair id), each item's link marked in [isRight]. */
data class LinkerCorrectionUiModel(
    val question: String,
    val items: List<Question.Item>,
    val pairs: List<Question.Item>,
    val links: Map<String, String>,
    val isRight: Map<String, Boolean>,
) : CorrectionUiModel.BodyUiModel
