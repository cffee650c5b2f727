/*
 * Element viewer presenter built from a coroutine scope and the element loader; it declares
 * nothing else.
 */
package com.m360.mobile.player.elementviewer.ui

import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import kotlinx.coroutines.CoroutineScope

class ElementViewerPresenter(
    private val scope: CoroutineScope,
    private val getCourseElementInteractor: GetCourseElementInteractor,
)
