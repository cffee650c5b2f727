/*
 * Checks the container the application starts, from the outside. Every registered definition must
 * resolve with some known parameter shape. Every factory class and definition function in the
 * compiled di packages must build an object. The offline flag must pick implementations with
 * matching names. The test reads the global Koin instance, so Koin must already be started when
 * the test class is built.
 */
package com.m360.android.di

import com.m360.android.attachments.NoOpAttachmentPicker
import com.m360.mobile.player.courseplayer.core.boundary.CoursePlayerRepository
import com.m360.mobile.player.courseplayer.core.interactor.helper.Heartbeater
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptCloser
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptStarter
import com.m360.mobile.player.courseplayer.core.interactor.helper.PlayerAttemptUpdater
import com.m360.mobile.player.courseplayer.ui.presenter.HeartbeatIntervalConfigurableProvider
import com.m360.mobile.player.courseplayer.ui.presenter.HeartbeatIntervalProvider
import java.io.File
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.robolectric.RobolectricTestRunner

/** The application's container: every player definition and every factory class resolves in it. */
@OptIn(KoinInternalApi::class)
@RunWith(RobolectricTestRunner::class)
class AppContainerTest {
    private val koin = GlobalContext.get()

    @Test
    fun everyDefinitionResolvesWithTheParametersItTakes() {
        val scope = MainScope()
        // The parameter shapes the module comments name (and the navigators' activity, which may be null).
        val shapes = listOf(
            parametersOf(), parametersOf(scope), parametersOf(true), parametersOf(scope, false),
            parametersOf(scope, false, NoOpAttachmentPicker()), parametersOf(scope, false, "pitch", NoOpAttachmentPicker()),
            parametersOf("pitch"), parametersOf(null),
        )
        // A definition counts as unresolved only if every shape fails. distinct drops definitions
        // that appear more than once, and mapping to simple names makes a failure list the
        // offending types.
        val unresolved = koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct().filter { definition ->
            shapes.none { shape ->
                runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) { shape } }.isSuccess
            }
        }
        assertEquals(emptyList<Any>(), unresolved.map { it.primaryType.simpleName })
    }

    @Test
    fun everyFactoryClassBuildsItsObjectFromTheAppScope() {
        // Lists compiled classes straight from target/classes, so a build must exist there. Files
        // whose names contain '$' are skipped, which leaves out nested and anonymous classes.
        val factories = listOf("mobile/player/di", "android/di").flatMap { dir ->
            File("target/classes/com/m360/$dir").list().orEmpty().filter { '$' !in it }.map {
                Class.forName("com.m360.${dir.replace('/', '.')}.${it.removeSuffix(".class")}")
            }
        }.mapNotNull { type ->
            // Factory classes, and the top-level definition lambdas of the *Definition files.
            if (Function2::class.java.isAssignableFrom(type)) type.getDeclaredConstructor().also { it.isAccessible = true }.newInstance()
            else type.methods.firstOrNull { it.name.endsWith("Definition") && it.parameterCount == 0 }?.invoke(null)
        }
        // This count must change whenever a factory class or Definition function is added to or
        // removed from these packages.
        assertEquals(56, factories.size)
        // Each one must return a non-null object from the root scope when given no parameters.
        factories.forEach {
            @Suppress("UNCHECKED_CAST")
            assertNotNull((it as (Scope, ParametersHolder) -> Any).invoke(koin.scopeRegistry.rootScope, emptyParametersHolder()))
        }
    }

    @Test
    fun offlineFlagPicksTheImplementationsAndSharedInstancesAreOne() {
        // For example, offline = true must give OfflinePlayerAttemptUpdater, and false must give
        // OnlinePlayerAttemptUpdater.
        for (offline in listOf(true, false)) {
            val prefix = if (offline) "Offline" else "Online"
            listOf(PlayerAttemptUpdater::class, PlayerAttemptCloser::class, PlayerAttemptStarter::class, Heartbeater::class).forEach {
                val implementation = koin.get<Any>(it, null) { parametersOf(offline) }
                assertEquals(prefix + it.simpleName, implementation::class.simpleName)
            }
        }
        // Two lookups return the same object only for a single definition. The next line also
        // requires both interfaces to resolve to one object.
        assertSame(koin.get<CoursePlayerRepository>(), koin.get<CoursePlayerRepository>())
        assertSame(koin.get<HeartbeatIntervalConfigurableProvider>(), koin.get<HeartbeatIntervalProvider>())
    }
}
