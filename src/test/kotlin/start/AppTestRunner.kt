package start

import org.robolectric.RobolectricTestRunner
import org.robolectric.android.internal.AndroidTestEnvironment
import org.robolectric.internal.AndroidSandbox.TestEnvironmentSpec
import org.robolectric.internal.ShadowProvider
import org.robolectric.pluginapi.Sdk
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import javax.inject.Inject
import javax.inject.Named

/**
 * Robolectric as the app runs on a device: the content providers that the manifest declares
 * (App Startup's among them) are created when the application starts, before its onCreate.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(
    testClass,
    defaultInjector().bind(TestEnvironmentSpec::class.java, TestEnvironmentSpec(ProvidersTestEnvironment::class.java)).build(),
)

/**
 * Robolectric injects the same arguments as for its own environment; only the provider setting
 * differs.
 */
class ProvidersTestEnvironment @Inject constructor(
    @Named("runtimeSdk") runtimeSdk: Sdk,
    @Named("compileSdk") compileSdk: Sdk,
    shadowProviders: Array<ShadowProvider>,
    lifecyclePlugins: Array<TestEnvironmentLifecyclePlugin>,
) : AndroidTestEnvironment(runtimeSdk, compileSdk, shadowProviders, lifecyclePlugins) {
    init {
        // Without this, App Startup's provider would not run before onCreate and no initializer
        // would have run.
        setInstallContentProviders(true)
    }
}
