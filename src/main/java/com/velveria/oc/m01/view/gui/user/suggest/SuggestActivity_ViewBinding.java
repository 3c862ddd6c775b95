/*
 * Binds the views of SuggestActivity's layout to the activity's fields and clears them again. The
 * one-argument constructor searches under the activity window's decor view, and the two-argument
 * constructor searches under any root view it is given. unbind nulls every field it set and the
 * stored target, so it can succeed once; a second call throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.user.suggest;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.android.view.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

public class SuggestActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The activity whose fields are filled; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private SuggestActivity target;

    @UiThread
    public SuggestActivity_ViewBinding(SuggestActivity target) {
        // Delegates with the decor view, so the activity's content view must already be set when
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        // When the proxy reports the call as supported, nothing is cleared and target stays set.
        if ( PatchProxy.proxy( new Object[0], this, changeQuickRedirect, false, 5010363, new Class[0], Void.TYPE ).isSupported ) {
            return;
        }
        SuggestActivity suggestActivity = this.target;
        if (suggestActivity != null) {
            // target is cleared before the fields, so any later unbind skips this branch and
            // reaches the exception.
            this.target = null;
            suggestActivity.mAmSuggest = null;
            suggestActivity.edContent = null;
            suggestActivity.mRecyclerView = null;
            suggestActivity.listDescView = null;
            suggestActivity.mRlContent = null;
            suggestActivity.scrollView = null;
            suggestActivity.mIvCar = null;
            suggestActivity.mTvCarName = null;
            suggestActivity.mTvCarNum = null;
            suggestActivity.mLLLog = null;
            suggestActivity.mVSelectCar = null;
            suggestActivity.mIvChoice = null;
            suggestActivity.mTvDeviceId = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }

    @UiThread
    public SuggestActivity_ViewBinding(SuggestActivity target, View source) {
        this.target = target;
        // Each lookup is required: Utils throws if the id is not found under source, and the
        // AsType variants also throw if the view is not of the given class; the quoted field name
        // appears in that error message.
        target.mAmSuggest = Utils.findRequiredViewAsType(source, R.id.am_send, "field 'mAmSuggest'", AmToolBar.class);
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // listDescView, mLLLog and mVSelectCar are bound without a type check, so each takes
        // whatever View carries its id.
        target.listDescView = Utils.findRequiredView(source, R.id.listDescView, "field 'listDescView'");
        target.mRlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'mRlContent'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.mIvCar = Utils.findRequiredViewAsType(source, R.id.iv_car, "field 'mIvCar'", UniversalView.class);
        target.mTvCarName = Utils.findRequiredViewAsType(source, R.id.tv_car_name, "field 'mTvCarName'", TextView.class);
        target.mTvCarNum = Utils.findRequiredViewAsType(source, R.id.tv_car_num, "field 'mTvCarNum'", TextView.class);
        target.mLLLog = Utils.findRequiredView(source, R.id.ll_log, "field 'mLLLog'");
        // Field names and ids do not match one to one here: mVSelectCar is bound to cl_car, and
        // mAmSuggest above to am_send.
        target.mVSelectCar = Utils.findRequiredView(source, R.id.cl_car, "field 'mVSelectCar'");
        target.mIvChoice = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'mIvChoice'", ImageView.class);
        target.mTvDeviceId = Utils.findRequiredViewAsType(source, R.id.tv_device_id, "field 'mTvDeviceId'", TextView.class);
    }
}
