/*
 * Wires a LoadCourseToPlayInteractor for Koin from nine scope bindings that cover course, offline
 * content, download state, account, user, attempt, course context, path and locale data.
 */
package com.m360.mobile.player.di

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.attempt.data.CourseContextRepository
import com.m360.mobile.course.core.boundary.CourseRepository
import com.m360.mobile.offline.core.boundary.OfflineContentRepository
import com.m360.mobile.path.core.boundary.PathRepository
import com.m360.mobile.player.course.core.interactor.LoadCourseToPlayInteractor
import com.m360.mobile.sharedmode.core.interactor.GetIsCourseDownloadedHelper
import com.m360.mobile.user.core.boundary.UserRepository
import com.m360.mobile.util.LocaleRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LoadCourseToPlayFactory : Function2<Scope, ParametersHolder, LoadCourseToPlayInteractor> {

    /**
     * Every dependency comes from scope.get, which throws when a type is unbound, so all nine must
     * be declared in the modules loaded for this scope; CourseContextRepository is looked up by
     * its data-layer class, and the argument order follows the constructor.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoadCourseToPlayInteractor {
        return LoadCourseToPlayInteractor(
            scope.get<CourseRepository>(),
            scope.get<OfflineContentRepository>(),
            scope.get<GetIsCourseDownloadedHelper>(),
            scope.get<AccountRepository>(),
            scope.get<UserRepository>(),
            scope.get<AttemptRepository>(),
            scope.get<CourseContextRepository>(),
            scope.get<PathRepository>(),
            scope.get<LocaleRepository>()
        )
    }
}
