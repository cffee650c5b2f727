/*
 * Holds private dependencies: a coroutine scope, a CourseEndUiModelMapper, an ErrorUiModelMapper
 * and a LoadCourseEndElementInteractor, all given at construction.
 */
package com.m360.mobile.player.courseelements.ui.end.presenter

import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.player.courseelements.core.interactor.LoadCourseEndElementInteractor
import kotlinx.coroutines.CoroutineScope

class CourseEndPresenter(
    private val scope: CoroutineScope,
    private val uiModelMapper: CourseEndUiModelMapper,
    private val errorUiModelMapper: ErrorUiModelMapper,
    private val loadCourseEndElementInteractor: LoadCourseEndElementInteractor,
)
