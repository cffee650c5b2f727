/*
 * Gives Koin a new Old_OrderQuestionUiModelMapper on each call; the mapper takes no constructor
 * arguments, so nothing is resolved from the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.courseelements.ui.order.question.presenter.Old_OrderQuestionUiModelMapper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class OldOrderQuestionUiModelMapperFactory : (Scope, ParametersHolder) -> Old_OrderQuestionUiModelMapper {

    override fun invoke(koinScope: Scope, parameters: ParametersHolder)
        = Old_OrderQuestionUiModelMapper()
}
