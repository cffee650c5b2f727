/*
 * Registers in the dependency container the services that the player modules expect the app to
 * provide. Repositories, schedulers and session-bound managers are single instances, while
 * interactors, mappers and image factories are created anew on each request. Several session
 * managers come from factory objects passed as the definition. The analytics manager is also
 * reachable under the shared analytics interface.
 */
package com.m360.android.di

import android.content.Context
import android.content.SharedPreferences
import com.m360.android.analytics.core.AmplitudeManager
import com.m360.android.media.ui.navigator.MediaPreviewStarter
import com.m360.android.offline.download.core.DownloadCourseContentInteractor
import com.m360.android.offline.download.core.DownloadPlayerInteractor
import com.m360.android.sharedmode.service.CleanStorageJobService
import com.m360.android.sharedmode.service.SyncSharedModeContentJobService
import com.m360.android.util.AnalyticsManager
import com.m360.mobile.achievement.core.interactor.UpdateAchievementInteractor
import com.m360.mobile.company.core.boundary.CompanyRepository
import com.m360.mobile.config.core.ConfigRepository
import com.m360.mobile.course.ui.image.CourseImageFactory
import com.m360.mobile.course.ui.mapper.ExternalContentLabelMapper
import com.m360.mobile.media.core.boundary.MediaContentRepository
import com.m360.mobile.media.core.boundary.MediaRepository
import com.m360.mobile.media.core.interactor.GetMediaInteractor
import com.m360.mobile.media.ui.image.MediaThumbnailFactory
import com.m360.mobile.media.ui.mediapreview.presenter.MediaPreviewUiModelMapper
import com.m360.mobile.media.ui.navigation.GetMediaViewerNavigationInteractor
import com.m360.mobile.offline.core.boundary.OfflineContentRepository
import com.m360.mobile.offline.sync.service.SyncOfflineAttemptsJobServiceScheduler
import com.m360.mobile.platform.core.PlatformRepository
import com.m360.mobile.player.analytics.PlayerAnalytics
import com.m360.mobile.pushnotifications.core.interactor.SendBatchApiKeyInteractor
import com.m360.mobile.reactions.core.interactor.DeleteReactionInteractor
import com.m360.mobile.reactions.core.interactor.GetReactionsItemsInteractor
import com.m360.mobile.reactions.core.interactor.PostReactionInteractor
import com.m360.mobile.reactions.ui.CustomReactionImageFactory
import com.m360.mobile.sharedmode.core.interactor.GetIsCourseDownloadedHelper
import com.m360.mobile.util.TimeToTextMapper
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module
import com.m360.mobile.analytics.core.boundary.AnalyticsManager as AnalyticsManagerPort
import com.m360.mobile.player.courseplayer.core.boundary.PlayerAnalytics as PlayerAnalyticsPort

/** What the player modules and the factories of player/di and android/di resolve beyond their own definitions. */
val playerDependenciesModule = module {
    // singleOf and factoryOf build the class through its constructor and resolve every parameter
    // from the container, so each constructor parameter type needs a definition of its own.
    singleOf(::AmplitudeManager)
    singleOf(::CompanyRepository)
    // One instance serves both types: bind adds the port interface to the same single definition,
    // so both lookups return the same object.
    single<AnalyticsManager>(definition = SessionAnalyticsManagerFactory()) bind AnalyticsManagerPort::class
    // Each request for the port looks up PlayerAnalytics, so it shares that definition's lifetime;
    // if that definition is a single, every user of the port gets the same object.
    factory<PlayerAnalyticsPort> { get<PlayerAnalytics>() }

    // These definitions take a factory object instead of a lambda, and that object decides what
    // each one builds and from what.
    single(definition = SessionAccountUserDataManagerFactory())
    single(definition = SessionBatchManagerFactory())
    single(definition = SessionCrashlyticsUserDataManagerFactory())
    single(definition = SessionOfflineServiceManagerFactory())
    single(definition = SessionPendoSessionManagerFactory())
    single(definition = SessionRemoteConfigManagerFactory())
    single(definition = SessionRusticiSessionListenerFactory())
    factory(definition = MiscMediaViewerLauncherFactory())
    factoryOf(::SendBatchApiKeyInteractor)
    singleOf(::SyncOfflineAttemptsJobServiceScheduler)
    // The scheduler classes nested in the two job services are built by constructor reference like
    // any other class.
    singleOf(SyncSharedModeContentJobService::Scheduler)
    singleOf(CleanStorageJobService::Scheduler)
    factoryOf(::DownloadPlayerInteractor)
    factoryOf(::DownloadCourseContentInteractor)
    factoryOf(::MediaPreviewStarter)

    // The rating repository's settings.
    single<SharedPreferences> { androidContext().getSharedPreferences("settings", Context.MODE_PRIVATE) }
    // The repositories from here down are singles, so each one is a single instance shared by
    // every user.
    singleOf(::ConfigRepository)
    singleOf(::PlatformRepository)
    singleOf(::OfflineContentRepository)
    factoryOf(::GetIsCourseDownloadedHelper)
    singleOf(::MediaRepository)
    singleOf(::MediaContentRepository)
    // Each injection of a factory definition builds a new object, but the repositories it receives
    // are the shared singles above.
    factoryOf(::GetMediaInteractor)
    factoryOf(::GetMediaViewerNavigationInteractor)
    factoryOf(::MediaThumbnailFactory)
    factoryOf(::MediaPreviewUiModelMapper)
    factoryOf(::TimeToTextMapper)
    factoryOf(::CourseImageFactory)
    factoryOf(::ExternalContentLabelMapper)
    factoryOf(::CustomReactionImageFactory)
    factoryOf(::GetReactionsItemsInteractor)
    factoryOf(::PostReactionInteractor)
    factoryOf(::DeleteReactionInteractor)
    factoryOf(::UpdateAchievementInteractor)
}
