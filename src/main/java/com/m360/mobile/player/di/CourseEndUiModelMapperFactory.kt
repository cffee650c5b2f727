/*
 * Supplies Koin with a new course-end UI-model mapper on every call; the mapper takes no
 * constructor arguments, so nothing is looked up.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.end.presenter.CourseEndUiModelMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class CourseEndUiModelMapperFactory : (Scope, ParametersHolder) -> CourseEndUiModelMapper {

    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = CourseEndUiModelMapper()
}
