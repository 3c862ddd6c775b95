/*
 * Holds one photo record (a name, a URL, a thumbnail, an Int and a flag) as a data class. Its
 * toString, hashCode and equals each first pass the call to PatchProxy along with the shared
 * static changeQuickRedirect. They return the proxy's result when it reports isSupported, and
 * otherwise build the value themselves. thumbnail is the only var, so changing it changes hashCode
 * and equals for an object that may already be stored in a hash set.
 */
package com.velveria.lib.vehicle.model.state

import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy

data class CLLocationPhoto(
    val photoName: String,
    val photoUrl: String,
    var thumbnail: String,
    val rearviewFolded: Int,
    val isProcess: Boolean
) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun toString(): String {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5024615, arrayOf<Class<*>>(), kotlin.String::class.java)
        // A supported proxy result replaces the generated text entirely, and the fields are not
        // read.
        if (proxy.isSupported) {
            return proxy.result as kotlin.String
        }
        return "CLLocationPhoto(photoName=$photoName, photoUrl=$photoUrl, thumbnail=$thumbnail, rearviewFolded=$rearviewFolded, isProcess=$isProcess)"
    }

    override fun hashCode(): Int {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 5024616, arrayOf<Class<*>>(), kotlin.Int::class.java)
        if (proxy.isSupported) {
            return proxy.result as kotlin.Int
        }
        // This uses the usual 31-multiplier fold in declaration order, so objects that are equal
        // under equals get equal hashes. Int overflow wraps silently.
        var result = photoName.hashCode()
        result = 31 * result + photoUrl.hashCode()
        result = 31 * result + thumbnail.hashCode()
        result = 31 * result + rearviewFolded.hashCode()
        // The Boolean adds 1 for true and 0 for false.
        result = 31 * result + if (isProcess) 1 else 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        val proxy = PatchProxy.proxy(arrayOf<Any?>(other), this, changeQuickRedirect, false, 5024617, arrayOf<Class<*>>(kotlin.Any::class.java), kotlin.Boolean::class.java)
        if (proxy.isSupported) {
            return proxy.result as kotlin.Boolean
        }
        // The identity check short-circuits. The type check rejects null and other classes before
        // any field is read.
        if (this === other) return true
        if (other !is CLLocationPhoto) return false

        if (photoName != other.photoName) return false
        if (photoUrl != other.photoUrl) return false
        if (thumbnail != other.thumbnail) return false
        if (rearviewFolded != other.rearviewFolded) return false
        if (isProcess != other.isProcess) return false

        return true
    }
}
