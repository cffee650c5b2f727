/*
 * Drives the correction screen through one MutableStateFlow, which callers read through the
 * KmpStateFlow wrapper. Each call to start first shows Loading, then in the lifecycle scope asks
 * GetCorrectionInteractor for the element and the learner's answer. A success is published as the
 * mapper's result, and a failure as an Error placeholder whose retry calls start again with the
 * same id.
 */
package com.m360.mobile.player.correction.ui

import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.player.courseelements.core.interactor.GetCorrectionInteractor
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.coroutines.KmpStateFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** Loads an element's correction (its question and the learner's answer); the error's action reloads it. */
class CorrectionPresenter(
    private val lifecycleScope: CoroutineScope,
    private val correctionUiModelMapper: CorrectionUiModelMapper,
    private val errorUiModelMapper: ErrorUiModelMapper,
    private val getCorrectionInteractor: GetCorrectionInteractor,
    analyticsPort: PlayerAnalytics,
) {
    private val _uiModel = MutableStateFlow<CorrectionUiModel>(CorrectionUiModel.Loading)
    /**
     * Observers read this read-only wrapper, and only this class writes _uiModel.
     */
    val uiModel = KmpStateFlow(_uiModel)

    fun start(courseElementId: Id<CourseElement>) {
        // The reset is needed because a retry from the Error state would otherwise keep showing
        // the old error until the reload ends.
        _uiModel.value = CorrectionUiModel.Loading
        lifecycleScope.launch {
            // The mapper can itself return Error, so a success from the interactor can still end
            // in the error placeholder.
            _uiModel.value = when (val correction = getCorrectionInteractor(courseElementId)) {
                is Either.First -> correctionUiModelMapper.map(correction.value)
                is Either.Second -> CorrectionUiModel.Error(errorUiModelMapper.map(correction.value) { start(courseElementId) })
            }
        }
    }
}
