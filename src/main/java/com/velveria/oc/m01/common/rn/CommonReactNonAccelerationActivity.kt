package com.velveria.oc.m01.common.rn

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.prilania.android.reactnative.LXReactActivity

/**
 * An RN page drawn without hardware acceleration ("/common/react/non_acceleration"), for the
 * bundles whose views don't render on the GPU path.
 */
@Route(path = "/common/react/non_acceleration")
class CommonReactNonAccelerationActivity : LXReactActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.setLayerType(View.LAYER_TYPE_SOFTWARE, null)
    }
}
