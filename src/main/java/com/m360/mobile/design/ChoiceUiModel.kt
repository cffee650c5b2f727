package com.m360.mobile.design

/** An answer item as shown; [isRight] is null while answering, else the correction's mark. */
data class ChoiceUiModel(val id: String, val text: String, val isSelected: Boolean = false, val isRight: Boolean? = null)
