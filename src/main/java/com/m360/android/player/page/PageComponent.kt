/*
 * Describes one page row: either a section title carrying a ready UI model, or a question
 * identified by course and element ids plus the type, mode and optional navigator that its holder
 * needs.
 */
package com.m360.android.player.page

import com.m360.android.player.courseelements.navigation.CourseElementNavigator
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.page.components.uimodels.SectionTitleUiModel
import com.m360.mobile.util.Id

sealed class PageComponent {
    data class SectionTitle(
        val uiModel: SectionTitleUiModel
    ) : PageComponent()

    data class Question(
        val courseId: Id<Course>,
        val courseElementId: Id<CourseElement>,
        val courseElementType: CourseElement.Type,
        val questionType: CourseElement.QuestionType,
        val courseElementMode : CourseElementContract.Mode,
        val navigator: CourseElementNavigator?,
    ) : PageComponent()
}
