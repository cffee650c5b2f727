/*
 * Registers the discover catalog with the dependency container. The API and the repository over it
 * are single instances. The presenter is built fresh for each request from the scope it is given,
 * and each navigator is built fresh from the activity passed in.
 */
package com.m360.android.catalog.di

import android.app.Activity
import com.m360.mobile.catalog.core.boundary.CatalogRepository
import com.m360.mobile.catalog.data.ApiCatalogRepository
import com.m360.mobile.catalog.data.api.CatalogApi
import com.m360.mobile.catalog.ui.presenter.DiscoverPresenter
import com.m360.mobile.course.navigation.CourseNavigator
import com.m360.mobile.deeplink.navigation.ExternalNavigator
import com.m360.mobile.externalplugin.navigation.ExternalPluginNavigator
import com.m360.mobile.path.navigation.PathNavigator
import com.m360.mobile.search.navigation.SearchNavigator
import kotlinx.coroutines.CoroutineScope
import org.koin.dsl.module

/** Discover: needs the app's ApiClient. Navigators take the activity, which may be null. */
val catalogModule = module {
    single { CatalogApi(get()) }
    single<CatalogRepository> { ApiCatalogRepository(get()) }
    // The caller must pass a CoroutineScope as a parameter; the repository is resolved from the
    // container.
    factory { (scope: CoroutineScope) -> DiscoverPresenter(scope, get()) }
    factory { (activity: Activity?) -> CourseNavigator(activity) }
    factory { (activity: Activity?) -> PathNavigator(activity) }
    factory { (activity: Activity?) -> SearchNavigator(activity) }
    factory { (activity: Activity?) -> ExternalNavigator(activity) }
    factory { (activity: Activity?) -> ExternalPluginNavigator(activity) }
}
