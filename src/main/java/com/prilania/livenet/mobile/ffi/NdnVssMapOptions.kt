/*
 * Groups device, cloud, NFD and storage settings into one mutable value; only endType and
 * storageType must be given, and every other field may be null.
 */
package com.prilania.livenet.mobile.ffi

/**
 * As a data class, equals, hashCode and copy cover all twenty fields, so changing a var changes
 * the instance's hash.
 */
public data class NdnVssMapOptions(
    public var deviceId: String?,
    public var uuid: String?,
    public var deviceType: String?,
    public var domain: String?,
    public var appId: String?,
    public var timeZone: String?,
    public var specPath: String?,
    public var specJson: String?,
    public var sourceId: String?,
    public var endType: NdnVssEndType,
    public var cloudUrl: String?,
    public var cloudNotifyUrl: String?,
    public var heartbeatIntervalMs: UInt?,
    public var timeoutMs: UInt?,
    public var nfdDomain: String?,
    public var nfdIp: String?,
    public var nfdPort: String?,
    public var vehGroupName: String?,
    public var storageType: NdnVssStorageType,
    public var storagePath: String?
) {
    public companion object
}
