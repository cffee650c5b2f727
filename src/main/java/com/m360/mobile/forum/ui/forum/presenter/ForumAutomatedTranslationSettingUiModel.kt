/*
 * The forum's automated-translation setting is either hidden, or visible with a disabled flag and
 * a language code.
 */
package com.m360.mobile.forum.ui.forum.presenter

sealed interface ForumAutomatedTranslationSettingUiModel {
    data object Hidden : ForumAutomatedTranslationSettingUiModel

    data class Visible(
        val isDisabled: Boolean,
        val languageCode: String,
    ) : ForumAutomatedTranslationSettingUiModel
}
