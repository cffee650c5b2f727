/*
 * Declares a Koin module that registers, for the question page, the course, element, correction,
 * attempt and course context repositories, the error mapper, the user image factory and the
 * account user interactor.
 */
package com.m360.android.player.di

import com.m360.mobile.account.core.interactor.GetAccountUserInteractor
import com.m360.mobile.attempt.core.boundary.AttemptRepository
import com.m360.mobile.attempt.data.CourseContextRepository
import com.m360.mobile.course.core.boundary.CorrectionRepository
import com.m360.mobile.course.core.boundary.CourseElementRepository
import com.m360.mobile.course.core.boundary.CourseRepository
import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.user.ui.image.UserImageFactory
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/** The question page's repositories and helpers that the player modules resolve. */
val questionPageModule = module {
    factoryOf(::CourseRepository)
    factoryOf(::CourseElementRepository)
    factoryOf(::CorrectionRepository)
    // singleOf gives every resolver the same AttemptRepository instance. The factoryOf entries
    // create a new instance on each resolution.
    singleOf(::AttemptRepository)
    factoryOf(::CourseContextRepository)
    factoryOf(::ErrorUiModelMapper)
    factoryOf(::UserImageFactory)
    factoryOf(::GetAccountUserInteractor)
}
