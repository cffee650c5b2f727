package com.m360.mobile.player.page.questions.linker

import com.m360.mobile.design.ErrorUiModel

sealed class LinkerQuestionUiModel {
    /** Each item with the pair linked to it, the pairs still free to link, and in a correction each link's mark. */
    data class Content(
        val question: String,
        val links: List<Link>,
        val freePairs: List<Item>,
        val canEditAnswer: Boolean,
    ) : LinkerQuestionUiModel() {
        data class Item(val id: String, val text: String)
        data class Link(val item: Item, val pair: Item?, val isRight: Boolean? = null)
    }

    data class Error(val placeholderContent: ErrorUiModel) : LinkerQuestionUiModel()
    data object Loading : LinkerQuestionUiModel()
}
