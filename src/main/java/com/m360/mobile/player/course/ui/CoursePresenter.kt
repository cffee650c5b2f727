/*
 * Holds a coroutine scope, the interactors for loading a course and updating its language, a UI
 * model mapper, an error view mapper, the player repository and analytics, all as private fields.
 * No methods are declared, so no state or call order is set in this class.
 */
package com.m360.mobile.player.course.ui

import com.m360.mobile.player.course.core.interactor.LoadCourseToPlayInteractor
import com.m360.mobile.player.course.core.interactor.UpdateLanguageInteractor
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.courseplayer.data.mapper.ErrorViewMapper
import kotlinx.coroutines.CoroutineScope

class CoursePresenter(
    private val scope: CoroutineScope,
    private val loadCourseToPlayInteractor: LoadCourseToPlayInteractor,
    private val updateLanguageInteractor: UpdateLanguageInteractor,
    private val uiModelMapper: CourseUiModelMapper,
    private val errorViewMapper: ErrorViewMapper,
    private val coursePlayerRepository: CoursePlayerRepository,
    private val analytics: PlayerAnalytics,
)
