/*
 * Koin definition that constructs CoursePlayerRepositoryImpl without dependencies, typed as the
 * implementation class itself.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val CoursePlayerRepositoryDefinition: Scope.(ParametersHolder) -> CoursePlayerRepositoryImpl = {
    CoursePlayerRepositoryImpl()
}
