/*
 * Registers the course player's dependencies with Koin in two modules: one for shared
 * repositories, interactors and presenters, and one for the player core, question, correction and
 * reaction presenters. Callers resolve most presenters with parametersOf, passing a
 * CoroutineScope, an isOffline flag and sometimes an AttachmentPicker or a video pitch id.
 * Definitions read those values by position and pass them on through nested get {
 * parametersOf(...) } calls. The isOffline flag selects the offline or online implementation of
 * the attempt starter, updater, closer and heartbeater. Only CoursePlayerRepositoryImpl and
 * HeartbeatIntervalConfigurableProviderImpl are singletons; every other definition builds a new
 * instance on each resolution.
 */
package com.m360.mobile.player.di

import com.m360.mobile.attachments.core.AttachmentPicker
import com.m360.mobile.player.analytics.PlayerAnalytics
import com.m360.mobile.player.analytics.PlayerProgressAnalytics
import com.m360.mobile.player.analytics.PlayerVideoPitchAnalytics
import com.m360.mobile.player.analytics.VideoPitchAnalytics
import com.m360.mobile.player.correction.ui.CorrectionPresenter
import com.m360.mobile.player.correction.ui.CorrectionUiModelMapper
import com.m360.mobile.player.course.core.interactor.LoadCourseToPlayInteractor
import com.m360.mobile.player.course.core.interactor.UpdateLanguageInteractor
import com.m360.mobile.player.course.ui.CoursePresenter
import com.m360.mobile.player.course.ui.CourseUiModelMapper
import com.m360.mobile.player.courseelements.core.interactor.AnswerAttachmentUploadInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetCorrectionInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetCourseElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.GetSheetPdfInteractor
import com.m360.mobile.player.courseelements.core.interactor.LoadCourseEndElementInteractor
import com.m360.mobile.player.courseelements.core.interactor.QuestionChecker
import com.m360.mobile.player.courseelements.core.interactor.SaveUserAnswerInteractor
import com.m360.mobile.player.courseelements.core.interactor.SendUserAnswerInteractor
import com.m360.mobile.player.courseelements.ui.CourseElementErrorViewMapper
import com.m360.mobile.player.courseelements.ui.area.correction.presenter.AreaCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.area.question.presenter.AreaQuestionPresenter
import com.m360.mobile.player.courseelements.ui.area.question.presenter.AreaQuestionUiModelMapper
import com.m360.mobile.player.courseelements.ui.attachment.AttachmentUiModelMapper
import com.m360.mobile.player.courseelements.ui.attachment.image.AttachmentImageFactory
import com.m360.mobile.player.courseelements.ui.end.presenter.CourseEndPresenter
import com.m360.mobile.player.courseelements.ui.end.presenter.CourseEndUiModelMapper
import com.m360.mobile.player.courseelements.ui.fillthegaps.correction.presenter.FillTheGapsCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.fillthegaps.question.presenter.Old_FillTheGapsQuestionPresenter
import com.m360.mobile.player.courseelements.ui.fillthegaps.question.presenter.Old_FillTheGapsUiModelMapper
import com.m360.mobile.player.courseelements.ui.linker.correction.LinkerCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.linker.question.presenter.Old_LinkerQuestionPresenter
import com.m360.mobile.player.courseelements.ui.media.presenter.MediaPresenter
import com.m360.mobile.player.courseelements.ui.media.presenter.MediaUiModelMapper
import com.m360.mobile.player.courseelements.ui.multiplechoices.correction.presenter.MultipleChoicesCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.multiplechoices.question.presenter.MultipleChoicesQuestionPresenter
import com.m360.mobile.player.courseelements.ui.multiplechoices.question.presenter.MultipleChoicesQuestionUiModelMapper
import com.m360.mobile.player.courseelements.ui.open.correction.OpenEndedCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.open.question.presenter.Old_OpenQuestionPresenter
import com.m360.mobile.player.courseelements.ui.open.question.presenter.Old_OpenQuestionUiModelMapper
import com.m360.mobile.player.courseelements.ui.order.correction.presenter.OrderCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.order.question.presenter.Old_OrderQuestionPresenter
import com.m360.mobile.player.courseelements.ui.order.question.presenter.Old_OrderQuestionUiModelMapper
import com.m360.mobile.player.courseelements.ui.screencast.question.presenter.ScreencastQuestionPresenter
import com.m360.mobile.player.courseelements.ui.screencast.question.presenter.ScreencastQuestionUiModelMapper
import com.m360.mobile.player.courseelements.ui.sheet.presenter.SheetPresenter
import com.m360.mobile.player.courseelements.ui.sheet.presenter.SheetUiModelMapper
import com.m360.mobile.player.courseelements.ui.truefalse.correction.presenter.TrueFalseCorrectionUiModelMapper
import com.m360.mobile.player.courseelements.ui.truefalse.question.presenter.Old_TrueFalseQuestionPresenter
import com.m360.mobile.player.courseelements.ui.videopitch.question.presenter.VideoPitchQuestionPresenter
import com.m360.mobile.player.courseelements.ui.videopitch.question.presenter.VideoPitchQuestionUiModelMapper
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepositoryImpl
import com.m360.mobile.player.courseplayer.core.interactor.AttemptResultCalculator
import com.m360.mobile.player.courseplayer.core.interactor.GetForumHighlightsInteractor
import com.m360.mobile.player.courseplayer.core.interactor.HeartbeatInteractor
import com.m360.mobile.player.courseplayer.core.interactor.LoadCoursePlayerInteractor
import com.m360.mobile.player.courseplayer.core.interactor.StartCoursePlayerInteractor
import com.m360.mobile.player.courseplayer.core.interactor.StopCoursePlayerInteractor
import com.m360.mobile.player.courseplayer.core.interactor.ValidateVideoInteractor
import com.m360.mobile.player.courseplayer.core.interactor.helper.Heartbeater
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptCloser
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptStarter
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptUpdater
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerSocialVisibilityHelper
import com.m360.mobile.player.courseplayer.core.interactor.helper.RandomErrorPicker
import com.m360.mobile.player.courseplayer.core.interactor.helper.RusticiAttemptRefresher
import com.m360.mobile.player.courseplayer.core.interactor.offline.OfflineHeartbeater
import com.m360.mobile.player.courseplayer.core.interactor.offline.OfflinePlayerAttemptCloser
import com.m360.mobile.player.courseplayer.core.interactor.offline.OfflinePlayerAttemptStarter
import com.m360.mobile.player.courseplayer.core.interactor.offline.OfflinePlayerAttemptUpdater
import com.m360.mobile.player.courseplayer.core.interactor.online.OnlineHeartbeater
import com.m360.mobile.player.courseplayer.core.interactor.online.OnlinePlayerAttemptCloser
import com.m360.mobile.player.courseplayer.core.interactor.online.OnlinePlayerAttemptStarter
import com.m360.mobile.player.courseplayer.core.interactor.online.OnlinePlayerAttemptUpdater
import com.m360.mobile.player.courseplayer.data.mapper.CoursePlayerSummaryUiModelMapper
import com.m360.mobile.player.courseplayer.data.mapper.ErrorViewMapper
import com.m360.mobile.player.courseplayer.ui.CoursePlayerUiModelMapper
import com.m360.mobile.player.courseplayer.ui.presenter.CourseSummaryPresenter
import com.m360.mobile.player.courseplayer.ui.presenter.HeartbeatIntervalConfigurableProvider
import com.m360.mobile.player.courseplayer.ui.presenter.HeartbeatIntervalConfigurableProviderImpl
import com.m360.mobile.player.courseplayer.ui.presenter.HeartbeatIntervalProvider
import com.m360.mobile.player.elementviewer.ui.ElementViewerPresenter
import com.m360.mobile.player.forumhighlights.ui.ForumHighlightsPresenter
import com.m360.mobile.player.forumhighlights.ui.ForumHighlightsUiModelMapper
import com.m360.mobile.player.page.questions.choice.ChoiceQuestionPresenter
import com.m360.mobile.player.page.questions.fillthegaps.FillTheGapsQuestionPresenter
import com.m360.mobile.player.page.questions.linker.LinkerQuestionPresenter
import com.m360.mobile.player.page.questions.open.OpenQuestionPresenter
import com.m360.mobile.player.page.questions.order.OrderQuestionPresenter
import com.m360.mobile.player.page.questions.truefalse.TrueFalseQuestionPresenter
import com.m360.mobile.player.rating.core.boundary.RatingAnalytics
import com.m360.mobile.player.rating.core.boundary.RatingRepository
import com.m360.mobile.player.rating.core.interactor.RatingPromptInteractor
import com.m360.mobile.player.rating.data.RatingSettingsRepository
import com.m360.mobile.player.rating.ui.presenter.RatingPresenter
import com.m360.mobile.player.reactions.bar.ui.presenter.PlayerReactionUiModelMapper
import com.m360.mobile.player.reactions.bar.ui.presenter.ReactionsBarPresenter
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.withOptions
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Holds definitions that the second module resolves too, such as CoursePlayerRepository and the
 * flag-keyed SendUserAnswerInteractor, so both modules must be loaded together for those gets to
 * succeed.
 */
fun playerCommonModule() = module {
    // One repository instance serves every consumer that asks for CoursePlayerRepository, such as
    // HeartbeatInteractor, LoadCoursePlayerInteractor and ReactionsBarPresenter, so any state it
    // holds is shared across the player.
    singleOf(::CoursePlayerRepositoryImpl) {
        bind<CoursePlayerRepository>()
    }

    // The named argument makes the single dependency explicit, and it is resolved from the
    // container on each creation.
    factory { GetSheetPdfInteractor(courseElementRepository = get()) }
    factoryOf(::LoadCourseToPlayInteractor)
    // The three dependencies are positional, so the order of these get() calls must follow the
    // constructor's parameter order.
    factory {
        UpdateLanguageInteractor(
            get(),
            get(),
            get(),
        )
    }
    factory { PlayerAnalytics(analyticsManager = get()) }
    factoryOf(::CourseUiModelMapper)
    // The caller must resolve this with parametersOf(scope); the destructured scope is the first
    // injected parameter, and Koin fails the resolution if none is supplied.
    factory { (scope: CoroutineScope) ->
        CoursePresenter(
            scope,
            get(),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }
    factoryOf(::GetCourseElementInteractor)
    factoryOf(::GetCorrectionInteractor)
    factoryOf(::AttemptResultCalculator)
    factory { RandomErrorPicker(get()) }
    // Takes no dependencies and is a factory, so every requester gets its own fresh instance.
    factory { QuestionChecker() }
    factory { PlayerSocialVisibilityHelper(get()) }
    factoryOf(::AttachmentImageFactory)

    factoryOf(::LoadCourseEndElementInteractor)
    factoryOf(::ValidateVideoInteractor)
    factoryOf(::RatingAnalytics)
    // Registered under the RatingRepository interface, so consumers that ask for the interface get
    // a new RatingSettingsRepository each time.
    factory<RatingRepository> { RatingSettingsRepository(get()) }
    factoryOf(::RatingPromptInteractor)

    factoryOf(::SaveUserAnswerInteractor)
    // The offline flag is the fifth positional constructor argument; consumers obtain this
    // interactor with get { parametersOf(isOffline) } so that the flag matches the surrounding
    // presenter's mode.
    factory { (isOffline: Boolean) ->
        SendUserAnswerInteractor(
            get(),
            get(),
            get(),
            get(),
            isOffline,
        )
    }
    // Keyed on the same single Boolean as SendUserAnswerInteractor, so presenters that upload
    // attachments pass their isOffline value here as well.
    factory { (isOffline: Boolean) ->
        AnswerAttachmentUploadInteractor(
            get(),
            get(),
            get(),
            isOffline,
        )
    }
    factoryOf(::PlayerProgressAnalytics)

    // withOptions binds the one instance under both interfaces, so a value set through
    // HeartbeatIntervalConfigurableProvider is read back through HeartbeatIntervalProvider from
    // the same object.
    single { HeartbeatIntervalConfigurableProviderImpl() } withOptions {
        bind<HeartbeatIntervalConfigurableProvider>()
        bind<HeartbeatIntervalProvider>()
    }

    factoryOf(::ForumHighlightsUiModelMapper)
    // isOffline sits in the fifth of six positional slots; moving it would shift every later get()
    // onto a different constructor parameter.
    factory { (isOffline: Boolean) ->
        GetForumHighlightsInteractor(
            get(),
            get(),
            get(),
            get(),
            isOffline,
            get(),
        )
    }
    // Takes two parameters in the order scope, isOffline, but forwards only isOffline, because the
    // interactor's definition destructures a single Boolean.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        ForumHighlightsPresenter(
            scope = scope,
            getForumHighlightsInteractor = get { parametersOf(isOffline) },
            uiModelMapper = get(),
            likeInteractor = get(),
            unlikeInteractor = get(),
            updateAchievementInteractor = get(),
            analytics = get(),
        )
    }
}

/**
 * Its definitions depend on those from playerCommonModule, for example CoursePlayerRepository and
 * SendUserAnswerInteractor, and they resolve only when that module is loaded too.
 */
fun playerCoreAndroidModule() = module {
    factoryOf(::CourseElementErrorViewMapper)

    factoryOf(::CoursePlayerUiModelMapper)
    factoryOf(::ErrorViewMapper)
    factoryOf(::CoursePlayerSummaryUiModelMapper)
    // factoryOf resolves every constructor parameter with a plain get(), so this presenter takes
    // no caller-supplied parameters.
    factoryOf(::CourseSummaryPresenter)

    // The flag goes on to the Heartbeater factory, which picks OnlineHeartbeater or
    // OfflineHeartbeater; since that is a factory, this interactor gets its own heartbeater
    // instance.
    factory { (isOffline: Boolean) ->
        HeartbeatInteractor(
            coursePlayerRepository = get(),
            heartbeater = get { parametersOf(isOffline) },
            randomErrorPicker = get(),
        )
    }

    // The updater, closer and heartbeater each receive the same isOffline value, so all three come
    // from the same mode's implementations and one load never mixes online and offline helpers.
    factory { (isOffline: Boolean) ->
        LoadCoursePlayerInteractor(
            coursePlayerRepository = get(),
            correctionRepository = get(),
            attemptRepository = get(),
            attemptUpdater = get { parametersOf(isOffline) },
            attemptCloser = get { parametersOf(isOffline) },
            updateAchievementHelper = get(),
            heartbeater = get { parametersOf(isOffline) },
            randomErrorPicker = get(),
            analytics = get(),
        )
    }
    // The first and fourth positional arguments are resolved with the flag, while the others come
    // from plain get(); the flag-keyed slots must line up with constructor parameters whose
    // definitions destructure a Boolean.
    factory { (isOffline: Boolean) ->
        StartCoursePlayerInteractor(
            get { parametersOf(isOffline) },
            get(),
            get(),
            get { parametersOf(isOffline) },
            get(),
        )
    }
    // Built without the offline flag, so its dependencies come only from plain lookups.
    factoryOf(::StopCoursePlayerInteractor)

    // The flag chooses the implementation behind the interface; for example,
    // get<PlayerAttemptUpdater> { parametersOf(true) } yields OfflinePlayerAttemptUpdater, and
    // parametersOf(false) yields OnlinePlayerAttemptUpdater, both backed by the attempt
    // repository.
    factory<PlayerAttemptUpdater> { (isOffline: Boolean) ->
        when (isOffline) {
            true -> OfflinePlayerAttemptUpdater(
                attemptRepository = get(),
            )
            false -> OnlinePlayerAttemptUpdater(
                attemptRepository = get(),
            )
        }
    }
    // The offline closer takes three dependencies and the online one a single dependency, so the
    // two branches resolve different parts of the graph.
    factory<PlayerAttemptCloser> { (isOffline: Boolean) ->
        when (isOffline) {
            true -> OfflinePlayerAttemptCloser(
                get(),
                get(),
                get(),
            )
            false -> OnlinePlayerAttemptCloser(
                get(),
            )
        }
    }
    // The offline starter resolves eight positional dependencies against six for the online one;
    // each branch's get() order must match its own constructor.
    factory<PlayerAttemptStarter> { (isOffline: Boolean) ->
        when (isOffline) {
            true -> OfflinePlayerAttemptStarter(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
            false -> OnlinePlayerAttemptStarter(
                get(),
                get(),
                get(),
                get(),
                get(),
                get(),
            )
        }
    }
    // Resolved with the same flag as the updater and closer in LoadCoursePlayerInteractor and
    // HeartbeatInteractor, which keeps heartbeats in the attempt's mode.
    factory<Heartbeater> { (isOffline: Boolean) ->
        when (isOffline) {
            true -> OfflineHeartbeater(
                get(),
                get(),
            )
            false -> OnlineHeartbeater(
                get(),
                get(),
            )
        }
    }
    // This registers the concrete type with no flag; a request for OfflinePlayerAttemptCloser by
    // class resolves here, while a request for PlayerAttemptCloser goes through the flag-based
    // definition above.
    factoryOf(::OfflinePlayerAttemptCloser)

    factoryOf(::ElementViewerPresenter)

    factoryOf(::AreaCorrectionUiModelMapper)
    factoryOf(::FillTheGapsCorrectionUiModelMapper)
    factoryOf(::LinkerCorrectionUiModelMapper)
    factoryOf(::OrderCorrectionUiModelMapper)
    factoryOf(::TrueFalseCorrectionUiModelMapper)
    factoryOf(::OpenEndedCorrectionUiModelMapper)
    factoryOf(::AttachmentUiModelMapper)
    factoryOf(::MultipleChoicesCorrectionUiModelMapper)
    factoryOf(::CorrectionUiModelMapper)
    // The question presenters below take their correctionPresenter from this definition with a
    // plain get().
    factoryOf(::CorrectionPresenter)

    // Questions
    factoryOf(::AreaQuestionUiModelMapper)
    // Both parameters are read by position, so callers must pass parametersOf(scope, isOffline) in
    // that order; only isOffline is forwarded to the send interactor.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        AreaQuestionPresenter(
            scope = scope,
            uiModelMapper = get(),
            errorViewMapper = get(),
            getCourseElementInteractor = get(),
            saveUserAnswerInteractor = get(),
            sendUserAnswerInteractor = get { parametersOf(isOffline) },
            analytics = get(),
        )
    }
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        Old_LinkerQuestionPresenter(
            scope = scope,
            getCourseElementInteractor = get(),
            sendUserAnswerInteractor = get { parametersOf(isOffline) },
            analytics = get(),
            errorViewMapper = get(),
        )
    }
    // The inner questionPresenter receives the same scope and flag, in the same order, so it runs
    // on the caller's scope and in the same mode as loadCoursePlayerInteractor, which gets the
    // flag alone.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        ChoiceQuestionPresenter(
            scope = scope,
            uiModelMapper = get(),
            questionPresenter = get { parametersOf(scope, isOffline) },
            correctionPresenter = get(),
            loadCoursePlayerInteractor = get { parametersOf(isOffline) },
        )
    }
    // Follows the same wrapping as the choice presenter: scope and flag forwarded to the inner
    // question presenter, and the flag alone to LoadCoursePlayerInteractor.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        FillTheGapsQuestionPresenter(
            scope = scope,
            questionPresenter = get { parametersOf(scope, isOffline) },
            uiModelMapper = get(),
            correctionPresenter = get(),
            loadCoursePlayerInteractor = get { parametersOf(isOffline) },
        )
    }
    // Follows the same forwarding pattern; a mismatch between this parametersOf order and the
    // inner definition's destructuring would bind the scope where a Boolean is expected.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        OrderQuestionPresenter(
            scope = scope,
            questionPresenter = get { parametersOf(scope, isOffline) },
            uiModelMapper = get(),
            correctionPresenter = get(),
            loadCoursePlayerInteractor = get { parametersOf(isOffline) },
        )
    }
    // Forwards three parameters in the order scope, isOffline, imagePicker, which is the same
    // order the Old_OpenQuestionPresenter definition destructures.
    factory { (scope: CoroutineScope, isOffline: Boolean, imagePicker: AttachmentPicker) ->
        OpenQuestionPresenter(
            scope = scope,
            questionPresenter = get { parametersOf(scope, isOffline, imagePicker) },
            uiModelMapper = get(),
            correctionPresenter = get(),
            loadCoursePlayerInteractor = get { parametersOf(isOffline) },
        )
    }
    // The scope goes into the constructor parameter named uiScope, and it is also forwarded to the
    // inner question presenter.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        LinkerQuestionPresenter(
            uiScope = scope,
            questionPresenter = get { parametersOf(scope, isOffline) },
            uiModelMapper = get(),
            correctionPresenter = get(),
            loadCoursePlayerInteractor = get { parametersOf(isOffline) },
        )
    }
    factoryOf(::Old_FillTheGapsUiModelMapper)
    // Saves answers through SaveUserAnswerInteractor and sends them through the flag-keyed
    // SendUserAnswerInteractor.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->

        Old_FillTheGapsQuestionPresenter(
            scope = scope,
            uiModelMapper = get(),
            errorViewMapper = get(),
            getCourseElementInteractor = get(),
            saveUserAnswerInteractor = get(),
            sendUserAnswerInteractor = get { parametersOf(isOffline) },
            analytics = get(),
        )
    }
    factoryOf(::Old_OrderQuestionUiModelMapper)
    // Unlike the area and fill-the-gaps presenters, this one takes no SaveUserAnswerInteractor.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        Old_OrderQuestionPresenter(
            scope = scope,
            uiModelMapper = get(),
            errorViewMapper = get(),
            getCourseElementInteractor = get(),
            sendUserAnswerInteractor = get { parametersOf(isOffline) },
            analytics = get(),
        )
    }
    factoryOf(::ScreencastQuestionUiModelMapper)
    // factoryOf supplies no injected parameters here, so this presenter gets no caller scope or
    // offline flag from this definition.
    factoryOf(::ScreencastQuestionPresenter)
    // Wraps an inner question presenter resolved with the same scope and flag, in the same way as
    // the other new page presenters.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        TrueFalseQuestionPresenter(
            scope = scope,
            questionPresenter = get { parametersOf(scope, isOffline) },
            uiModelMapper = get(),
            correctionPresenter = get(),
            loadCoursePlayerInteractor = get { parametersOf(isOffline) },
        )
    }

    // Takes only the scope and flag; the flag reaches the send interactor and nothing else.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        Old_TrueFalseQuestionPresenter(
            scope = scope,
            getCourseElementInteractor = get(),
            sendUserAnswerInteractor = get { parametersOf(isOffline) },
            errorViewMapper = get(),
            analytics = get(),
        )
    }

    factoryOf(::MultipleChoicesQuestionUiModelMapper)
    // Same dependency set as AreaQuestionPresenter, with the flag forwarded only to the send
    // interactor.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->
        MultipleChoicesQuestionPresenter(
            scope = scope,
            uiModelMapper = get(),
            errorViewMapper = get(),
            getCourseElementInteractor = get(),
            saveUserAnswerInteractor = get(),
            sendUserAnswerInteractor = get { parametersOf(isOffline) },
            analytics = get(),
        )
    }
    factoryOf(::SheetUiModelMapper)
    factoryOf(::SheetPresenter)
    factoryOf(::MediaUiModelMapper)
    factoryOf(::MediaPresenter)
    factoryOf(::CourseEndUiModelMapper)
    factoryOf(::CourseEndPresenter)
    factoryOf(::Old_OpenQuestionUiModelMapper)
    // The picker is passed in by the caller, not resolved from the container, and the flag goes to
    // both the attachment upload and the answer send interactors.
    factory { (scope: CoroutineScope, isOffline: Boolean, imagePicker: AttachmentPicker) ->
        Old_OpenQuestionPresenter(
            scope = scope,
            getCourseElementInteractor = get(),
            getAccountUserInteractor = get(),
            answerAttachmentUploadInteractor = get { parametersOf(isOffline) },
            saveUserAnswerInteractor = get(),
            sendUserAnswerInteractor = get { parametersOf(isOffline) },
            uiModelMapper = get(),
            errorViewMapper = get(),
            imagePicker = imagePicker,
            analytics = get(),
        )
    }
    factoryOf(::VideoPitchQuestionUiModelMapper)
    // Keyed on the video pitch id, so each resolution builds an analytics object tied to the id it
    // was given.
    factory<VideoPitchAnalytics> { (videoPitchId: String) ->
        PlayerVideoPitchAnalytics(
            analyticsManager = get(),
            videoPitchId = videoPitchId,
        )
    }
    // Takes four parameters in the order scope, isOffline, videoPitchId, imagePicker; videoPitchId
    // is forwarded alone to build the VideoPitchAnalytics-bound analytics for this pitch.
    factory { (scope: CoroutineScope, isOffline: Boolean, videoPitchId: String, imagePicker: AttachmentPicker) ->
        VideoPitchQuestionPresenter(
            scope = scope,
            uiModelMapper = get(),
            attachmentUiModelMapper = get(),
            errorViewMapper = get(),
            getCourseElementInteractor = get(),
            sendUserAnswerInteractor = get { parametersOf(isOffline) },
            validateVideoInteractor = get(),
            imagePicker = imagePicker,
            answerAttachmentUploadInteractor = get { parametersOf(isOffline) },
            video360Analytics = get { parametersOf(videoPitchId) },
            analytics = get(),
        )
    }

    // Needs only a caller scope; the prompt interactor and analytics come from the rating
    // definitions in playerCommonModule.
    factory { (scope: CoroutineScope) ->
        RatingPresenter(
            scope = scope,
            promptInteractor = get(),
            analytics = get(),
        )
    }

    // Reactions
    factoryOf(::PlayerReactionUiModelMapper)
    // The offline flag is passed straight to the presenter as a value rather than used to pick a
    // dependency, and the presenter also takes the shared CoursePlayerRepository singleton.
    factory { (scope: CoroutineScope, isOffline: Boolean) ->

        ReactionsBarPresenter(
            scope = scope,
            getReactionsItemsInteractor = get(),
            postReactionInteractor = get(),
            deleteReactionInteractor = get(),
            updateAchievementInteractor = get(),
            coursePlayerRepository = get(),
            uiModelMapper = get(),
            isOffline = isOffline,
        )
    }
    // A fresh refresher is built on each request from three positional dependencies resolved with
    // plain get().
    factory {
        RusticiAttemptRefresher(
            get(),
            get(),
            get(),
        )
    }
}
