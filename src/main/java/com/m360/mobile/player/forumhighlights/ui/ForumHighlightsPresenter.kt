/*
 * Forum highlights presenter built from a coroutine scope, the highlights interactor, its model
 * mapper, interactors that post and delete a reaction, the achievement update interactor and
 * player analytics.
 */
package com.m360.mobile.player.forumhighlights.ui

import com.m360.mobile.achievement.core.interactor.UpdateAchievementInteractor
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.player.courseplayer.core.interactor.GetForumHighlightsInteractor
import com.m360.mobile.reactions.core.interactor.DeleteReactionInteractor
import com.m360.mobile.reactions.core.interactor.PostReactionInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * The like and unlike properties hold the post and delete reaction interactors; no other members
 * are declared.
 */
class ForumHighlightsPresenter(
    private val scope: CoroutineScope,
    private val getForumHighlightsInteractor: GetForumHighlightsInteractor,
    private val uiModelMapper: ForumHighlightsUiModelMapper,
    private val likeInteractor: PostReactionInteractor,
    private val unlikeInteractor: DeleteReactionInteractor,
    private val updateAchievementInteractor: UpdateAchievementInteractor,
    private val analytics: PlayerAnalytics,
)
