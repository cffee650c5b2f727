/*
 * Builds a CourseUiModelMapper for Koin by resolving the course image factory, user image factory
 * and external content label mapper from the scope, in the order the mapper's constructor takes
 * them.
 */
package com.m360.mobile.player.di

import com.m360.mobile.course.ui.image.CourseImageFactory
import com.m360.mobile.course.ui.mapper.ExternalContentLabelMapper
import com.m360.mobile.player.course.ui.CourseUiModelMapper
import com.m360.mobile.user.ui.image.UserImageFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class CourseUiModelMapperFactory : Function2<Scope, ParametersHolder, CourseUiModelMapper> {
    /**
     * Passed parameters are ignored, and each call builds a new mapper; a missing binding for any
     * of the three makes scope.get throw.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CourseUiModelMapper {
        return CourseUiModelMapper(
            scope.get<CourseImageFactory>(),
            scope.get<UserImageFactory>(),
            scope.get<ExternalContentLabelMapper>()
        )
    }
}
