/*
 * Declares the presenter and view contracts for a course screen: the presenter takes start,
 * element-selection and download actions, while the view can open a player or show download state.
 */
package com.m360.android.ui.course

import com.m360.android.offline.ui.DownloadView
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.design.CourseElementUiModel
import com.m360.mobile.util.Id

interface CourseFragmentContract {

    interface Presenter {
        fun start(courseId: Id<Course>, shouldStartCourse: Boolean)

        fun onElementSelected(uiModel: CourseElementUiModel)
        fun onStartCourse()

        fun onDownloadCourse()
        fun onCancelCourseDownload()
        fun onDeleteCourse()
    }

    interface View {
        /**
         * Because presentationType has no default, callers that omit startElementId must pass
         * presentationType by name.
         */
        fun showPlayer(
            isCourseDownloaded: Boolean,
            startElementId: String? = null,
            presentationType: Course.PresentationType,
        )

        fun setDownloadState(downloadState: DownloadView.UiModel)
    }
}
