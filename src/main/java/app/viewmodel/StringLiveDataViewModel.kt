/*
 * Holds one MutableLiveData of strings that callers can read or replace. Only the setter is routed
 * through PatchProxy first; the getter returns the current field directly. Observers attached to
 * the old object stay on it when setLiveData swaps in a new one.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.prilania.shield.ChangeQuickRedirect
import com.prilania.shield.base.PatchProxy
import com.prilania.shield.base.PatchProxyResult

class StringLiveDataViewModel : ViewModel() {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Starts as a holder with no value set, so its value reads as null until one is set or posted.
     */
    private var liveData = MutableLiveData<String>()

    fun getLiveData(): MutableLiveData<String> {
        return liveData
    }

    fun setLiveData(liveData: MutableLiveData<String>) {
        val onceClickRedirect = changeQuickRedirect
        val proxy: PatchProxyResult = PatchProxy.proxy(
            arrayOf<Any?>(liveData),
            this,
            onceClickRedirect,
            false,
            5001441,
            arrayOf<Class<*>>(MutableLiveData::class.java),
            Void.TYPE
        )
        if (proxy.isSupported) {
            return
        }
        this.liveData = liveData
    }
}
