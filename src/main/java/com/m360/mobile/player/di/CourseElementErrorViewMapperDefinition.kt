/*
 * Koin definition creating a CourseElementErrorViewMapper around the error UI model mapper
 * resolved from the current scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CourseElementErrorViewMapperDefinition: Scope.(ParametersHolder) -> CourseElementErrorViewMapper = {
    CourseElementErrorViewMapper(
        errorUiModelMapper = get(),
    )
}
