package com.m360.mobile.player.di

import com.m360.mobile.media.core.boundary.MediaContentRepository
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker
import com.m360.mobile.player.courseelements.ui.area.correction.presenter.AreaCorrectionUiModelMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AreaCorrectionUiModelMapperFactory : (Scope, ParametersHolder) -> Any {
    /**
     * The checker and media repository come from the caller's scope. The result is typed Any, so
     * the caller must cast it.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any =
        AreaCorrectionUiModelMapper(
            scope.get<QuestionChecker>(),
            scope.get<MediaContentRepository>(),
        )
}
