/*
 * Loads a course by the id carried in the launching intent and shows, in a dark full-screen box, a
 * loading view, an error placeholder with a retry action, or a scrolling page built from the
 * course. The course result is Compose state, so each write in load makes the content show the
 * matching view. createPage stores the course in CoursePlayerRepository and then builds the rows:
 * for each section a title, followed by one question row for each element of type QUESTION. Build
 * the intent with createIntent, because onCreate requires the course id extra.
 */
package com.m360.android.player

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.m360.android.design.compose.placeholder.LoadingView
import com.m360.android.design.compose.placeholder.PlaceholderView
import com.m360.android.design.compose.theme.M360Theme
import com.m360.android.player.courseelements.navigation.CourseElementNavigator
import com.m360.android.player.page.PageAdapter
import com.m360.android.player.page.PageComponent
import com.m360.mobile.course.core.boundary.CourseRepository
import com.m360.mobile.course.core.entity.Course
import com.m360.mobile.course.core.entity.CourseElement
import com.m360.mobile.design.ErrorUiModelMapper
import com.m360.mobile.player.courseelements.ui.CourseElementContract
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.page.components.uimodels.SectionTitleUiModel
import com.m360.mobile.util.Either
import com.m360.mobile.util.Id
import com.m360.mobile.util.toId
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/** A course's page: a title per section and its questions to answer, loaded from the server. */
class PlayerActivity : ComponentActivity() {

    /**
     * Null while loading, First with the loaded course, Second with the failure. Because it is
     * Compose state, every assignment changes what setContent shows.
     */
    private var course by mutableStateOf<Either<Course, Throwable>?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The non-null assertion throws if the extra is missing, so the activity must be started
        // with an intent from createIntent.
        val courseId = intent.getStringExtra(EXTRA_COURSE_ID)!!.toId<Course>()
        // Defaults to false when the extra is absent. It is handed to the page adapter.
        val isOffline = intent.getBooleanExtra(EXTRA_IS_OFFLINE, false)
        // Loading starts before setContent, so the first composition shows the loading view.
        load(courseId)
        setContent {
            M360Theme(isInDarkMode = true) {
                // Centring places the loading and error views in the middle, while the page fills
                // the box.
                Box(Modifier.fillMaxSize().background(M360Theme.colors.backgroundSurfacePlayer), contentAlignment = Alignment.Center) {
                    when (val result = course) {
                        null -> LoadingView()
                        is Either.First -> AndroidView({ createPage(it, result.value, isOffline) }, Modifier.fillMaxSize())
                        is Either.Second -> with(get<ErrorUiModelMapper>().map(result.value) { load(courseId) }) {
                            PlaceholderView(title, errorDescription, icon, actionText, { action?.invoke() })
                        }
                    }
                }
            }
        }
    }

    private fun load(courseId: Id<Course>) {
        // Resetting to null first makes a retry show the loading view until the new result
        // arrives.
        course = null
        // lifecycleScope cancels the fetch when the activity is destroyed, so no result is written
        // after that.
        lifecycleScope.launch { course = get<CourseRepository>().getCourse(courseId) }
    }

    private fun createPage(context: Context, course: Course, isOffline: Boolean): RecyclerView {
        // The course is stored before the adapter exists, so it is already in the repository when
        // any row first binds.
        get<CoursePlayerRepository>().course = course
        // A single navigator is shared by every question row on the page.
        val navigator = CourseElementNavigator()
        return RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = PageAdapter(this@PlayerActivity, course.presentationType, isOffline).apply {
                // Example: a section A with elements q1, x, q2, where x is not a question, gives
                // the rows title A, q1, q2. A section with no questions still gives its title row.
                components = course.sections.flatMap { section ->
                    listOf(PageComponent.SectionTitle(SectionTitleUiModel(section.title))) +
                        section.elements.filter { it.type == CourseElement.Type.QUESTION }.map {
                            // questionType is asserted non-null, so a question element without one
                            // makes page building throw. Every row is bound in Question mode.
                            PageComponent.Question(course.id, it.id, it.type, it.questionType!!, CourseElementContract.Mode.Question, navigator)
                        }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_COURSE_ID = "courseId"
        private const val EXTRA_IS_OFFLINE = "isOffline"

        /**
         * Writes the raw id and the offline flag under the same keys that onCreate reads back.
         */
        fun createIntent(context: Context, courseId: Id<Course>, isOffline: Boolean): Intent =
            Intent(context, PlayerActivity::class.java)
                .putExtra(EXTRA_COURSE_ID, courseId.raw)
                .putExtra(EXTRA_IS_OFFLINE, isOffline)
    }
}
