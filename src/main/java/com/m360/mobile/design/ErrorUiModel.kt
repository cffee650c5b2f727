package com.m360.mobile.design

import androidx.annotation.DrawableRes
import com.m360.android.R
import com.m360.mobile.util.ui.Strings

/** What a placeholder shows for an error; [action] (a retry) goes with [actionText]. */
data class ErrorUiModel(
    val title: String,
    val errorDescription: String?,
    @DrawableRes val icon: Int?,
    val actionText: String?,
    val action: (() -> Unit)?,
) {
    companion object {
        val generic: ErrorUiModel
            get() = ErrorUiModel(Strings["error_generic_title"], null, R.drawable.ic_placeholder_error, null, null)
    }
}
