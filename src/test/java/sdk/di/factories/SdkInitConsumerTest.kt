/*
 * Runs the SDK's init consumer against a registry that only captures factories, then builds values
 * from those factories through a resolver that logs each type it is asked for. Factories
 * registered by name or by type go into one map keyed by the name or class name. Singleton
 * factories go into another map keyed by class. The resolver answers the config provider itself
 * and builds every other type from the captured factories, checking singletons first. The
 * assertions therefore check both the values built and which dependencies the factories pulled, in
 * order.
 */
package sdk.di.factories

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.smaato.sdk.core.SdkConfiguration
import com.smaato.sdk.core.appconfigcheck.AppConfigChecker
import com.smaato.sdk.core.appconfigcheck.ExpectedManifestEntries
import com.smaato.sdk.core.di.ClassFactory
import com.smaato.sdk.core.di.DiConstructor
import com.smaato.sdk.core.di.DiRegistry
import com.smaato.sdk.core.log.Logger
import com.smaato.sdk.core.remoteconfig.global.GenericConfigProvider
import com.smaato.sdk.core.util.AppMetaData
import com.smaato.sdk.core.util.HeaderUtils
import com.smaato.sdk.core.util.SdkConfigHintBuilder
import com.smaato.sdk.core.util.appbackground.AppBackgroundDetector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdkInitConsumerTest {
    @Test
    fun sdkInitRegistersTheCoreFactoriesWhichBuildFromTheRegistry() {
        val named = mutableMapOf<String, ClassFactory<*>>()
        val singletons = mutableMapOf<Class<*>, ClassFactory<*>>()
        val registry = object : DiRegistry() {
            override fun registerFactory(name: String, type: Class<*>, factory: ClassFactory<*>) { named[name] = factory }
            // A factory registered by type alone is stored under its class name, so the resolver
            // finds it with type.name.
            override fun registerFactory(type: Class<*>, factory: ClassFactory<*>) { named[type.name] = factory }
            override fun registerSingletonFactory(type: Class<*>, factory: ClassFactory<*>) { singletons[type] = factory }
        }
        val app = ApplicationProvider.getApplicationContext<Application>()
        SdkInitConsumer(app, ExpectedManifestEntries(), true, false).accept(registry)

        // The config provider is built from nested single-method lambdas. The innermost one
        // returns the URL that the SOMA_API_URL factory must hand back.
        val config = GenericConfigProvider { GenericConfigProvider.Configuration { GenericConfigProvider.ConfigUrls { "https://soma.example/api" } } }
        val asked = mutableListOf<Class<*>>()
        val resolver = object : DiConstructor() {
            @Suppress("UNCHECKED_CAST")
            override fun <T> get(type: Class<T>): T? {
                asked += type
                // Each lookup is logged before it is answered. A type with no factory gives null
                // rather than failing.
                return (if (type == GenericConfigProvider::class.java) config else (singletons[type] ?: named[type.name])?.get(this)) as T?
            }
        }
        // The https_only and logging factories never ask the resolver, because the logged types
        // below begin with the URL factory's request.
        assertEquals(true, named["https_only"]!!.get(resolver))
        assertEquals(false, named["name_is_logging_enabled"]!!.get(resolver))
        assertEquals("https://soma.example/api", named["SOMA_API_URL"]!!.get(resolver))
        assertTrue(singletons[AppConfigChecker::class.java]!!.get(resolver) is AppConfigChecker)
        // The URL factory asks only for the config provider. Logger, AppMetaData, Application and
        // Logger again are asked while AppConfigChecker and the factories it reaches are built.
        assertEquals(listOf(GenericConfigProvider::class.java, Logger::class.java, AppMetaData::class.java, Application::class.java, Logger::class.java), asked)
        // The Application factory gives back the same context object that was handed to the
        // consumer.
        assertSame(app, named[Application::class.java.name]!!.get(resolver))
        // Exactly these six types are registered as singletons, so adding or dropping a singleton
        // registration fails here.
        assertEquals(setOf(AppMetaData::class.java, SdkConfigHintBuilder::class.java, AppConfigChecker::class.java, AppBackgroundDetector::class.java,
            HeaderUtils::class.java, SdkConfiguration::class.java), singletons.keys)
    }
}
