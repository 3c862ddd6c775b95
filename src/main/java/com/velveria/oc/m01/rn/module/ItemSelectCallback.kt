/*
 * Turns a select-dialog choice into a React Native callback call: the option id goes under
 * resultIndex as the second argument, after an empty string, and a null callback ignores the
 * choice.
 */
package com.velveria.oc.m01.rn.module

import com.velveria.oc.m01.view.widget.SelectDialogFragment
import com.velveria.oc.view.widget.adapter.SelectableOption
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Callback

internal class ItemSelectCallback(private val callback: Callback?) :
    SelectDialogFragment.OnItemSelectListener<SelectableOption> {
    override fun onItemSelected(selectBean: SelectableOption) {
        val result = Arguments.createMap()
        result.putInt("resultIndex", selectBean.id)
        if (callback != null) {
            callback.invoke("", result)
        }
    }
}
