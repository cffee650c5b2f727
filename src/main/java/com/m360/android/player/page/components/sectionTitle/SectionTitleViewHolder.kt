/*
 * Shows a section title as one RecyclerView row: a ComposeView whose content is replaced on each
 * bind with the title text, in the dark theme, padded and styled as a medium title.
 */
package com.m360.android.player.page.components.sectionTitle

import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.player.page.components.uimodels.SectionTitleUiModel

class SectionTitleViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(ComposeView(parent.context)) {
    /**
     * Every bind calls setContent again, so a recycled holder shows the newly bound title instead
     * of the old one.
     */
    fun bind(uiModel: SectionTitleUiModel) = (itemView as ComposeView).setContent {
        M360Theme(isInDarkMode = true) {
            Text(
                uiModel.title,
                Modifier.padding(start = 16.dp, end = 16.dp, top = 32.dp, bottom = 8.dp),
                M360Theme.colors.onBackgroundStar,
                style = M360Theme.typography.mediumTitle,
            )
        }
    }
}
