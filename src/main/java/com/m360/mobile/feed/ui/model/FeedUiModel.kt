package com.m360.mobile.feed.ui.model

interface FeedUiModel {
    /** What the current user may do with one post; a null pin text hides the pin row. */
    data class PostActions(
        val postId: String,
        val authorId: String,
        val pinStatusChangeText: String?,
        val isDeletable: Boolean = false,
    )
}
