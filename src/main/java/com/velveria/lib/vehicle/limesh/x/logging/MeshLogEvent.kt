package com.velveria.lib.vehicle.limesh.x.logging

/**
 * Events of the LiveNet/LiMesh link log. The part of the name before the first '_' is the domain
 * (route, client, vss, job, control, lifecycle); the log line shows the whole name as the event.
 */
internal enum class MeshLogEvent {
    CLIENT_API_THREAD, CLIENT_JWT_UPDATE, CLIENT_MODULE_INIT, CLIENT_ROUTE_UPDATE, CLIENT_SDK_INIT,
    CLIENT_STATE_CHANGE, CLIENT_SYNC_COMPLETED, CONTROL_API_THREAD, CONTROL_SEND_ERROR,
    CONTROL_SEND_FAIL, CONTROL_SEND_START, CONTROL_SEND_SUCCESS, JOB_API_THREAD, JOB_CLEAR,
    JOB_CREATE, JOB_DONE, JOB_FAIL, JOB_PROGRESS, LIFECYCLE_CLEAR, LIFECYCLE_FORWARD,
    LIFECYCLE_INIT_FAIL, LIFECYCLE_INIT_START, LIFECYCLE_INIT_SUCCESS, LIFECYCLE_SUSPEND,
    ROUTE_FALLBACK, ROUTE_SELECT, VSS_API_THREAD, VSS_DISPATCH, VSS_MAP_STOP, VSS_RECOVERY_READY,
    VSS_REFRESH, VSS_SET, VSS_SUBSCRIBE_CALLBACK, VSS_SUBSCRIBE_START, VSS_SUBSCRIBE_SUCCESS,
    VSS_UNSUBSCRIBE;

    val domain: String get() = name.substringBefore('_').lowercase()
    val event: String get() = name.lowercase().replace('_', '.')
}
