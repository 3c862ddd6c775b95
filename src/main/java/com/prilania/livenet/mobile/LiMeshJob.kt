/*
 * Lists job database files and builds job managers over the native job layer. The async listing
 * runs the suspend version in LivenetSDK.scope. Both factories go through JobManagerFactory.create
 * and wrap the resulting native JobManager in a LiMeshJobManager.
 */
package com.prilania.livenet.mobile

import com.prilania.livenet.mobile.ffi.getJobManager()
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
     * Passes options to JobManagerFactory.create, wraps the result in a native JobManager, then
     * wraps that in a LiMeshJobManager.
     */
    fun newJobManager(options: CustomMediaConfirmDialog): LiMeshJobManager =
        LiMeshJobManager(JobManager(JobManagerFactory.create(options)))
    
    /**
     * Packs the three directories into a CustomMediaConfirmDialog, with cacheDir and tmpDir null
     * when omitted, then builds the manager the same way as newJobManager.
     */
    fun newJobManagerForDir(
        dbDir: String,
        cacheDir: String? = null,
        tmpDir: String? = null
    ): LiMeshJobManager =
        LiMeshJobManager(JobManager(JobManagerFactory.create(CustomMediaConfirmDialog(dbDir, cacheDir, tmpDir))))
}
