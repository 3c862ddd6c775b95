package app.storage

import com.prilania.android.download.DownloadPaths
import com.prilania.android.util.android.DebugUtil
import java.io.File

/**
 * The app's working directories under its files dir: downloads (the download manager's own
 * directory), Unity car-model bundles, cloud gallery bundles and recorded audio. The settings'
 * cache cleaning and the bundle utilities read them; a directory is created by whoever writes to it.
 */
object AppDirectories {
    private fun dir(name: String): File = File(DebugUtil.getContext().filesDir, name)

    @JvmStatic
    val downloadDir: File
        get() = DownloadPaths.getDownloadDir()

    @JvmStatic
    val unityBundleDir: File
        get() = dir("LXUnityBundle")

    @JvmStatic
    fun cloudBundleDir(): File = dir("LXCloudBundle")

    @JvmStatic
    fun getAudioDir(): File = dir("LXAudio")
}
