/*
 * Gives Koin a way to build an AreaCorrectionUiModelMapper: it resolves a QuestionChecker and a
 * MediaContentRepository from the scope and passes them to the constructor in that order.
 */
package com.m360.mobile.player.di

import com.m360.mobile.media.core.boundary.MediaContentRepository
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker
import com.m360.mobile.player.courseelements.ui.area.correction.presenter.AreaCorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * The holder parameters go unused, and a missing definition makes scope.get throw rather than
 * return null.
 */
class AreaCorrectionUiModelMapperFactory : (Scope, ParametersHolder) -> AreaCorrectionUiModelMapper {
    /**
     * The checker and media repository come from the caller's scope.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): AreaCorrectionUiModelMapper =
        AreaCorrectionUiModelMapper(
            scope.get<QuestionChecker>(),
            scope.get<MediaContentRepository>(),
        )
}
