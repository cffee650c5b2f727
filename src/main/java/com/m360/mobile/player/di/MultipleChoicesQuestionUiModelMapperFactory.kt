/*
 * Hands Koin a new multiple-choices question UI-model mapper each time it is invoked; its
 * constructor needs no dependencies, so the scope is never queried.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.multiplechoices.question.presenter.MultipleChoicesQuestionUiModelMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class MultipleChoicesQuestionUiModelMapperFactory : (Scope, ParametersHolder) -> MultipleChoicesQuestionUiModelMapper {

    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = MultipleChoicesQuestionUiModelMapper()
}
