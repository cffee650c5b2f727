package com.m360.android.di

import com.m360.android.catalog.di.catalogModule
import com.m360.android.player.di.questionPageModule
import com.m360.mobile.util.network.di.dataModule
import com.m360.mobile.workspace.di.workspaceModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import org.koin.dsl.module

/** Everything the player modules, the factories and the screens resolve, beside the player modules. */
val appModule = module {
    includes(dataModule, workspaceModule, catalogModule, questionPageModule, playerDependenciesModule)
    // The application-wide scope, for what the container builds without a caller's scope.
    single<CoroutineScope> { CoroutineScope(SupervisorJob() + Dispatchers.Main) }
}
