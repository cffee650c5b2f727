/*
 * Declares an empty class whose only member is a nested interface with no members.
 */
package com.m360.android.offline.ui

class DownloadView {
    interface UiModel
}
