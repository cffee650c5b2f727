/*
 * Koin factory that builds a ForumHighlightsUiModelMapper from the UserImageFactory and
 * TimeToTextMapper bound in the scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.forumhighlights.ui.ForumHighlightsUiModelMapper
import com.m360.mobile.user.ui.image.UserImageFactory
import com.m360.mobile.util.TimeToTextMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class ForumHighlightsUiModelMapperFactory :
    Function2<Scope, ParametersHolder, ForumHighlightsUiModelMapper> {

    /**
     * The parameters holder goes unused, so callers cannot override either dependency when they
     * ask for this mapper.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ): ForumHighlightsUiModelMapper = ForumHighlightsUiModelMapper(
        scope.get<UserImageFactory>(),
        scope.get<TimeToTextMapper>()
    )
}
