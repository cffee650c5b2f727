/*
 * Gives Koin a new error view mapper on each call; its constructor takes no arguments, so no
 * dependency is resolved.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseplayer.data.mapper.ErrorViewMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ErrorViewMapperFactory : (Scope, ParametersHolder) -> ErrorViewMapper {

    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = ErrorViewMapper()
}
