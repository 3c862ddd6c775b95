/*
 * Binds the activity's annotated view fields to views in its layout and clears them again
 * afterwards. The one-argument constructor searches the window's decor view, while the
 * two-argument one looks up each id in the given source view and casts it to the field's type.
 * unbind nulls every field and the stored target, so a second call throws.
 */
package com.velveria.oc.m01.vehicle.view.ble;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.ble.gui.component.VehicleLoadingButton;
import com.velveria.oc.m01.ble.gui.component.list.VehicleListComponent;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.android.view.AmToolBar;

public class BleSelfDiagnosisActivity_ViewBinding implements Unbinder {

    private BleSelfDiagnosisActivity target;

    /**
     * Searches the whole decor view, so the activity's layout must already be set when binding
     * happens.
     */
    @UiThread
    public BleSelfDiagnosisActivity_ViewBinding(BleSelfDiagnosisActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BleSelfDiagnosisActivity_ViewBinding(BleSelfDiagnosisActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws with the field's name when an id is missing from the
        // source or its view has a different type.
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", AmToolBar.class);
        target.mClPreDiagnosis = Utils.findRequiredViewAsType(source, R.id.cl_pre_diagnosis, "field 'mClPreDiagnosis'", ConstraintLayout.class);
        target.mVlbBeginDiagnosis = Utils.findRequiredViewAsType(source, R.id.vlb_begin_diagnosis, "field 'mVlbBeginDiagnosis'", VehicleLoadingButton.class);
        target.mClDiagnosing = Utils.findRequiredViewAsType(source, R.id.cl_diagnosing, "field 'mClDiagnosing'", ConstraintLayout.class);
        target.mListDiagnosing = Utils.findRequiredViewAsType(source, R.id.list_diagnosing, "field 'mListDiagnosing'", VehicleListComponent.class);
        target.mVlbDiagnosing = Utils.findRequiredViewAsType(source, R.id.vlb_diagnosing, "field 'mVlbDiagnosing'", VehicleLoadingButton.class);
        target.mClSufDiagnosis = Utils.findRequiredViewAsType(source, R.id.cl_suf_diagnosis, "field 'mClSufDiagnosis'", ConstraintLayout.class);
        target.mListDiagnosed = Utils.findRequiredViewAsType(source, R.id.list_diagnosed, "field 'mListDiagnosed'", VehicleListComponent.class);
        target.mVlbContactCustomer = Utils.findRequiredViewAsType(source, R.id.vlb_contact_customer, "field 'mVlbContactCustomer'", VehicleLoadingButton.class);
        target.mVlbFinish = Utils.findRequiredViewAsType(source, R.id.vlb_finish, "field 'mVlbFinish'", VehicleLoadingButton.class);
        target.mListNonProblemTips = Utils.findRequiredViewAsType(source, R.id.list_non_problem_tips, "field 'mListNonProblemTips'", VehicleListComponent.class);
        target.mListHasProblemTips = Utils.findRequiredViewAsType(source, R.id.list_has_problem_tips, "field 'mListHasProblemTips'", VehicleListComponent.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BleSelfDiagnosisActivity target = this.target;
        // A null target means unbind has already run, so a second call fails at once instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared before the fields, so the binding no longer holds the
        // activity.
        this.target = null;

        // Nulling each field drops the activity's references to its views.
        target.mToolBar = null;
        target.mClPreDiagnosis = null;
        target.mVlbBeginDiagnosis = null;
        target.mClDiagnosing = null;
        target.mListDiagnosing = null;
        target.mVlbDiagnosing = null;
        target.mClSufDiagnosis = null;
        target.mListDiagnosed = null;
        target.mVlbContactCustomer = null;
        target.mVlbFinish = null;
        target.mListNonProblemTips = null;
        target.mListHasProblemTips = null;
    }
}
