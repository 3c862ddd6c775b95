/*
 * Lists job database files and builds job managers over the native job layer. The async listing
 * runs the suspend version in LivenetSDK.scope. Both factories build a native JobManager from
 * JobOptions and wrap it in a LiMeshJobManager.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.JobHttpOptions
import com.prilania.livenet.mobile.ffi.JobManager
import com.prilania.livenet.mobile.ffi.JobOptions
import com.prilania.livenet.mobile.ffi.JobSqliteParams
import com.prilania.livenet.mobile.ffi.jobDbFileInfos
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

/** Lists job database files and creates job managers. */
object LiMeshJob {
    
    /** Lists the database files in [dbDir], running the native call on the IO dispatcher. */
    suspend fun listDbFiles(dbDir: String): List<String> =
        withContext(Dispatchers.IO) { jobDbFileInfos(dbDir) }
    
    /** Runs [listDbFiles] in the SDK scope and delivers the result to [callback]. */
    fun listDbFilesAsync(
        dbDir: String,
        callback: Callback2<List<String>>
    ): Job = LivenetSDK.getScope().launchCallback(callback) { listDbFiles(dbDir) }
    
    /**
     * Builds a native JobManager from options, then wraps that in a LiMeshJobManager.
     */
    fun newJobManager(options: JobOptions): LiMeshJobManager =
        LiMeshJobManager(JobManager(options))
    
    /**
     * Builds JobOptions for dbDir with SQLite's default settings and no HTTP sync (JobOptions has
     * no cache or tmp directory), then builds the manager the same way as newJobManager.
     */
    fun newJobManagerForDir(
        dbDir: String,
        cacheDir: String? = null,
        tmpDir: String? = null
    ): LiMeshJobManager =
        newJobManager(
            JobOptions(
                null, null, null, null, dbDir,
                JobSqliteParams(4096, "WAL", "NORMAL", 1000, -2000),
                emptyMap(), JobHttpOptions("", 0u, 0u, 0u, "", 0u, 0u, 0u),
                null, false, null,
            )
        )
}
