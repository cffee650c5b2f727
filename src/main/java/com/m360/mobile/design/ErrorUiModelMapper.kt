/*
 * Builds the generic error placeholder for any error.
 */
package com.m360.mobile.design

import com.m360.android.R
import com.m360.mobile.util.ui.Strings

class ErrorUiModelMapper {
    /** The generic error, offering [retry] when given. */
    fun map(error: Throwable, retry: (() -> Unit)?): ErrorUiModel =
        ErrorUiModel.generic.copy(
            errorDescription = error.message,
            actionText = retry?.let { Strings["retry"] },
            action = retry,
        )
}
