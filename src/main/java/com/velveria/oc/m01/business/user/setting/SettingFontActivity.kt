/*
 * Shows one switch that mirrors an on/off flag stored by PreferenceHolder, and writes every change
 * back to it. onCreate binds the layout, attaches the listener and only then sets the switch from
 * the stored value. Because of that order, a stored true fires the listener once and writes true
 * back. The activity also keeps a per-id cache of views it has already found.
 */
package com.velveria.oc.m01.business.user.setting

import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.jalsania.base.base.BaseSupportActivity
import com.jalsania.base.utils.PreferenceHolder
import com.velveria.oc.m01.R
import com.velveria.oc.m01.databinding.UserActivitySettingFontBinding

@Route(path = "/user/settingFont")
class SettingFontActivity : BaseSupportActivity() {
    private lateinit var mBinding: UserActivitySettingFontBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.user_activity_setting_font)
        mBinding.fontCheckView.setOnCheckedChangeListener { fontCheckView, isCheck ->
            onFontSwitchChanged(fontCheckView, isCheck)
        }
        mBinding.fontCheckView.isChecked = PreferenceHolder.isFeatureEnabled()
    }

    private fun onFontSwitchChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        PreferenceHolder.setFeatureEnabled(isChecked)
    }

    /**
     * Keyed by view id. Entries stay until clearViewCache is called, so a cached view is still
     * returned after it leaves the layout.
     */
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    fun clearViewCache() {
        viewCache.clear()
    }

    // Looks the view up once and keeps it; views that are not found are not cached
    fun getCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }
}
