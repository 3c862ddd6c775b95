/*
 * Enumerations that cross the FFI as their 1-based position (see the FfiConverterType* objects),
 * so the order of the constants is the order the native livenet library declares them in.
 */
package com.prilania.livenet.mobile.ffi

/** State of the phone's connection to the vehicle cloud. */
enum class NdnCloudConnectionStatus { INVALID, STOPPED, CONNECTING, CONNECTED; companion object }

/** Which end of the mesh a VSS map runs on. */
enum class NdnVssEndType { MOBILE, VEHICLE, CLOUD; companion object }

/** Where a VSS map keeps its values. */
enum class NdnVssStorageType { SQLITE, MEMORY; companion object }

/** Domain a vehicle control command is addressed to. */
enum class NdnVehControlDomain { VEHICLE, CLOUD; companion object }

/** Forwarding strategy hint of an interest. */
enum class NdnStrategyHint { DEFAULT, BEST_ROUTE, MULTICAST; companion object }

/** Progress of a vehicle control request. */
enum class NdnVehControlState { PENDING, SENT, EXECUTING, SUCCESS, FAILED, TIMEOUT; companion object }

/** Method of an HTTP request sent over the mesh. */
enum class NdnHttpMethod { GET, POST, PUT, DELETE, PATCH, HEAD; companion object }

/** Content type of an NDN data packet. */
enum class NdnDataContentType { BLOB, LINK, KEY, NACK; companion object }
