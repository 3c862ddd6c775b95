/*
 * Entry point of the React shell: the host app activates it once with its Application and the
 * delegates it provides (app info, config, network, environment). It owns the universal link and
 * the bundle manager, starts both on activation, registers the route dispatchers of function://
 * links, and runs work queued with runWhenActivated then.
 */
package rj

import android.app.Application
import android.content.pm.ApplicationInfo
import android.os.Handler
import android.os.Looper
import com.prilania.shell.react.bundle.BundleDisk
import com.prilania.shell.react.bundle.BundleManager
import com.prilania.shell.react.delegate.LXReactEnvironmentDelegate
import com.prilania.shell.react.delegate.LXReactResourceDelegate
import com.prilania.shell.react.link.LXUniversalLink
import com.prilania.shell.react.router.LXRouterDispatcher
import com.prilania.android.reactnative.ModuleNativeHostFactory
import com.prilania.router.LXRouterDispatcherAccount
import com.prilania.router.LXRouterDispatcherAlbum
import com.prilania.router.LXRouterDispatcherCarSale
import com.prilania.router.LXRouterDispatcherHTML
import com.prilania.router.LXRouterDispatcherMall
import com.prilania.router.LXRouterDispatcherMedia
import com.prilania.router.LXRouterDispatcherMessage
import com.prilania.router.LXRouterDispatcherService
import com.prilania.router.LXRouterDispatcherSystem
import com.prilania.router.LXRouterDispatcherTest
import com.facebook.react.bridge.ReactContext
import java.io.File
import tj.AppInfo
import tj.ConfigDelegate
import tj.UrlResolver

object ActivationHelper {

    @JvmStatic
    var application: Application? = null
        private set

    private var appInfo: AppInfo? = null
    private var configDelegate: ConfigDelegate? = null
    private var networkDelegate: UrlResolver? = null
    private var environmentDelegate: LXReactEnvironmentDelegate? = null

    /** Unpacked bundles live in JSBundles/<name>/<version> unless the host says otherwise. */
    private var resourceDelegate: LXReactResourceDelegate = LXReactResourceDelegate { meta ->
        File(BundleDisk.getBundleRootDir(), "${meta.name}/${meta.version}")
    }

    private val pending = mutableListOf<() -> Unit>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    private val universalLink by lazy { LXUniversalLink() }

    @JvmStatic
    val bundleManager: BundleManager by lazy { BundleManager() }

    /** "DEBUG" for a debuggable build, otherwise "RELEASE". */
    @JvmStatic
    val buildType: String
        get() = if ((application?.applicationInfo?.flags ?: 0) and ApplicationInfo.FLAG_DEBUGGABLE != 0) "DEBUG" else "RELEASE"

    /**
     * Called once by the host app. Loads the route table and the bundle config, then runs what
     * was queued before.
     */
    @JvmStatic
    @JvmOverloads
    fun activate(
        application: Application,
        appInfo: AppInfo? = null,
        configDelegate: ConfigDelegate? = null,
        networkDelegate: UrlResolver? = null,
        environmentDelegate: LXReactEnvironmentDelegate? = null,
    ) {
        this.appInfo = appInfo
        this.configDelegate = configDelegate
        this.networkDelegate = networkDelegate
        this.environmentDelegate = environmentDelegate
        val queued = synchronized(pending) {
            this.application = application
            pending.toList().also { pending.clear() }
        }
        universalLink.setup()
        bundleManager.setup()
        // function://<host>/<Name> links run LXRouterDispatcher<Host>.invoke<Name>.
        mapOf("carsale" to LXRouterDispatcherCarSale, "html" to LXRouterDispatcherHTML, "mall" to LXRouterDispatcherMall, "media" to LXRouterDispatcherMedia,
            "system" to LXRouterDispatcherSystem, "test" to LXRouterDispatcherTest, "account" to LXRouterDispatcherAccount,
            "album" to LXRouterDispatcherAlbum, "message" to LXRouterDispatcherMessage,
            "service" to LXRouterDispatcherService)
            .forEach { (host, dispatcher) -> LXRouterDispatcher.register(host, dispatcher) }
        queued.forEach { it() }
    }

    /** Runs block now when activated, otherwise as soon as activate is called. */
    @JvmStatic
    fun runWhenActivated(block: () -> Unit) {
        synchronized(pending) {
            if (application == null) {
                pending.add(block)
                return
            }
        }
        block()
    }

    @JvmStatic
    fun runOnMainThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }

    @JvmStatic
    fun universalLink(): LXUniversalLink = universalLink

    @JvmStatic
    fun appInfo(): AppInfo? = appInfo

    /** The React context of a running RN host that shows a page, or null while no RN page is up. */
    @JvmStatic
    fun currentReactContext(): ReactContext? =
        ModuleNativeHostFactory.getHosts().values.asSequence()
            .mapNotNull { holder -> holder.host?.takeIf { it.hasInstance() }?.reactInstanceManager?.currentReactContext }
            .firstOrNull { it.hasCurrentActivity() }

    @JvmStatic
    fun configDelegate(): ConfigDelegate? = configDelegate

    @JvmStatic
    fun networkDelegate(): UrlResolver? = networkDelegate

    @JvmStatic
    fun getEnvironmentDelegate(): LXReactEnvironmentDelegate? = environmentDelegate

    @JvmStatic
    fun getResourceDelegate(): LXReactResourceDelegate = resourceDelegate

    /** The app's files folder; bundles and their config cache live below it. */
    @JvmStatic
    fun getBaseDir(): File = requireNotNull(application) { "ActivationHelper is not activated" }.filesDir

    @JvmStatic
    fun cacheDir(): File = requireNotNull(application) { "ActivationHelper is not activated" }.cacheDir
}
