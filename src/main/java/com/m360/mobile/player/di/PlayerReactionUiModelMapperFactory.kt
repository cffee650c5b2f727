/*
 * Gives Koin a way to build a PlayerReactionUiModelMapper from a user image factory and a custom
 * reaction image factory, both resolved from the current scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.player.reactions.bar.ui.presenter.PlayerReactionUiModelMapper
import com.m360.mobile.reactions.ui.CustomReactionImageFactory
import com.m360.mobile.user.ui.image.UserImageFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class PlayerReactionUiModelMapperFactory : (Scope, ParametersHolder) -> PlayerReactionUiModelMapper {
    /**
     * The holder goes unused, and the user image factory must come before the custom reaction
     * image factory.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): PlayerReactionUiModelMapper =
        PlayerReactionUiModelMapper(
            scope.get<UserImageFactory>(),
            scope.get<CustomReactionImageFactory>(),
        )
}
