/*
 * Gathers the dependencies of the reactions bar: a scope, the interactors that get, post and
 * delete reactions and update achievements, the course player repository, the reaction mapper and
 * an offline flag.
 */
package com.m360.mobile.player.reactions.bar.ui.presenter

import com.m360.mobile.achievement.core.interactor.UpdateAchievementInteractor
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.reactions.core.interactor.DeleteReactionInteractor
import com.m360.mobile.reactions.core.interactor.GetReactionsItemsInteractor
import com.m360.mobile.reactions.core.interactor.PostReactionInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * isOffline is a plain Boolean fixed at construction, so a different value needs a new presenter.
 */
class ReactionsBarPresenter(
    private val scope: CoroutineScope,
    private val getReactionsItemsInteractor: GetReactionsItemsInteractor,
    private val postReactionInteractor: PostReactionInteractor,
    private val deleteReactionInteractor: DeleteReactionInteractor,
    private val updateAchievementInteractor: UpdateAchievementInteractor,
    private val coursePlayerRepository: CoursePlayerRepository,
    private val uiModelMapper: PlayerReactionUiModelMapper,
    private val isOffline: Boolean,
)
