/*
 * Event names that PrefetchManager emits to JavaScript for prefetch progress, completion and
 * failure.
 */
package com.velveria.oc.m01.rn.helper

object PrefetchEvents {
    const val PROGRESS_EVENT = "Prefetch_Progress_Event"
    const val COMPLETED_EVENT = "Prefetch_Completed_Event"
    const val FAILED_EVENT = "Prefetch_Failed_Event"
}
