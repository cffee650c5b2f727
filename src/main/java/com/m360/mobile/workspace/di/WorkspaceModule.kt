/*
 * Registers the workspace cache, API client and repository as Koin singletons, so one database
 * helper is shared; each get() is resolved by Koin from the parameter's type.
 */
package com.m360.mobile.workspace.di

import com.m360.mobile.workspace.core.boundary.WorkspaceRepository
import com.m360.mobile.workspace.data.CachedWorkspaceRepository
import com.m360.mobile.workspace.data.api.WorkspaceApi
import com.m360.mobile.workspace.data.database.WorkspaceDao
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val workspaceModule = module {
    single { WorkspaceDao(androidContext()) }
    single { WorkspaceApi(get(), get()) }
    single<WorkspaceRepository> { CachedWorkspaceRepository(get(), get()) }
}
