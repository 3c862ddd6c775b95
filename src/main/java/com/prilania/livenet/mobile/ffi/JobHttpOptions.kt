/*
 * Holds mutable settings for a job's HTTP get and post sides: each side has a URL, a timeout, an
 * interval and a size, all stored as ULong.
 */
package com.prilania.livenet.mobile.ffi

import com.prilania.shield.ChangeQuickRedirect

data class JobHttpOptions (
    var httpGetUrl: String, 
    var getTimeout: ULong, 
    var regetInterval: ULong, 
    var getGroupSize: ULong, 
    var httpPostUrl: String, 
    var postTimeout: ULong, 
    var repostInterval: ULong, 
    var postMsgsSize: ULong
) {
    companion object {
           @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
