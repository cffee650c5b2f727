/*
 * Search screen state: the selected tab index, content that is empty, an error or a list of result
 * strings, and the query, empty by default.
 */
package com.m360.mobile.search.ui.main

data class SearchUiModel(
    val selectedTabIndex: Int,
    val content: Content,
    val query: String = "",
) {
    sealed interface Content {
        data object Empty : Content
        data object Error : Content
        data class Results(val items: List<String>) : Content
    }
}
