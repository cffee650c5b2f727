/*
 * Holds a page section's title text; equality compares only that title.
 */
package com.m360.mobile.player.page.components.uimodels

data class SectionTitleUiModel(val title: String)
