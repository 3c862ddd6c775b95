/*
 * Where a LiveNetClient is in its life: not started, initializing, ready, being cleared, or gone.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.client

enum class LiveNetClientState { IDLE, INITIALIZING, READY, CLEARING, DESTROYED }
