/*
 * Builds an AttachmentImageFactory for Koin from the AccountRepository and MediaContentRepository
 * bound in the given scope.
 */
package com.m360.mobile.player.di

import com.m360.mobile.account.core.boundary.AccountRepository
import com.m360.mobile.media.core.boundary.MediaContentRepository
import com.m360.mobile.player.courseelements.ui.attachment.image.AttachmentImageFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AttachmentImageFactoryProvider : Function2<Scope, ParametersHolder, AttachmentImageFactory> {

    /**
     * The parameters are not read, and scope.get throws if either repository has no binding, so
     * both must be declared in a loaded module.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AttachmentImageFactory =
        AttachmentImageFactory(
            scope.get<AccountRepository>(),
            scope.get<MediaContentRepository>()
        )
}
