package com.prilania.bridge.impl.react

import android.view.View
import com.facebook.react.R

/** Tags native views with a fixed id that UI automation finds, as RN does with a testID. */
object AutomationIdHelper {
    fun setAutomationId(view: View?, id: String) {
        view?.setTag(R.id.react_test_id, id)
    }
}
