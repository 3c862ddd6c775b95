/*
 * Carries a message type, flags and a payload, given as a ByteBuffer or a ByteArray, all marked
 * ProtoField; toRequestData passes the whole object to x_2.l.
 */
package app.charge

import app.annotation.ProtoField
import com.prilania.shield.ChangeQuickRedirect
import com.security.inner.apk0000.x_2
import java.nio.ByteBuffer

class ChargeRequest : DataRequest {

    @ProtoField @JvmField
    var messageType: Byte = 0

    @ProtoField @JvmField
    var flags: Byte = 0

    @ProtoField @JvmField
    var payloadBuffer: ByteBuffer? = null

    override fun toRequestData(): ByteArray {
        // Any result that is not a ByteArray throws ClassCastException here.
        return x_2.l(16777216, this) as ByteArray
    }

    @ProtoField @JvmField
    var payload: ByteArray? = null

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
