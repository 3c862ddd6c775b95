/*
 * The channel a LiveNet control request goes through: the job store or a direct vehicle control.
 */
package com.velveria.lib.vehicle.limesh.x.livenet.control

enum class LiveNetControlRoute { JOB, VEH_CONTROL }
