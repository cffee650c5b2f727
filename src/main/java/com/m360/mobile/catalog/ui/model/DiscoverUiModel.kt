package com.m360.mobile.catalog.ui.model

import com.m360.mobile.catalog.core.entity.Catalog

sealed interface DiscoverUiModel {
    data object Loading : DiscoverUiModel

    /** The catalog could not be loaded: the view offers a retry. */
    data object Error : DiscoverUiModel

    /** The group's catalog has nothing to show: the view offers the home group's. */
    data object Unavailable : DiscoverUiModel

    data class Content(val sections: List<Section>, val isRefreshing: Boolean = false) : DiscoverUiModel

    /** A carousel of trainings, scrolled to [position]. */
    data class Section(val id: String, val title: String, val trainings: List<Catalog.Training>, val position: Int = 0)
}
