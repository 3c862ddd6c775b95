/*
 * Records of the job store that cross the FFI by value: a job update delivered to subscribers,
 * the job manager's options, its SQLite settings and the initial sequence numbers of a store.
 */
package com.prilania.livenet.mobile.ffi

data class JobUpdate(
    var `jobId`: String,
    var `cmd`: String,
    var `expiresAt`: Long?,
    var `data`: String?,
    var `doneError`: String?,
) {
    companion object
}

data class JobOptions(
    var vin: String?,
    var domain: String?,
    var appId: String?,
    var sourceId: String?,
    var dbDir: String,
    var sqliteParams: JobSqliteParams,
    var storeInitSns: Map<String, JobStoreInitSns>,
    var httpOptions: JobHttpOptions,
    var specJson: String?,
    var enableDelDbWhileErr: Boolean,
    var timezone: String?,
) {
    companion object
}

data class JobSqliteParams(
    var pageSize: Int,
    var journalMode: String,
    var synchronous: String,
    var walAutocheckpoint: Int,
    var cacheSize: Int,
) {
    companion object
}

data class JobStoreInitSns(
    var `mSn`: Double,
    var `snSent`: Double,
    var `snRecvedPeer`: Double?,
) {
    companion object
}
