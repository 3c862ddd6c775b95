/*
 * Fills and clears the three view fields of CropImageActivity. The one-argument constructor
 * searches the activity window's decor view, while the two-argument one looks each view up by id
 * under the given root, with every lookup required and type-checked. unbind nulls the fields and
 * drops the target, so a second call throws IllegalStateException.
 */
package com.velveria.oc.m01.view.gui.send;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.theartofdev.edmodo.cropper.CropImageView;

public class CropImageActivity_ViewBinding implements Unbinder {
    private CropImageActivity target;

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CropImageActivity_ViewBinding(CropImageActivity target, View source) {
        this.target = target;

        target.mAmToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mAmToolBar'", AmToolBar.class);
        target.mLlAngle = Utils.findRequiredViewAsType(source, R.id.ll_angle, "field 'mLlAngle'", LinearLayout.class);
        target.mCropImageView = Utils.findRequiredViewAsType(source, R.id.crop_image, "field 'mCropImageView'", CropImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CropImageActivity target = this.target;
        // A null target means unbind has already run. Throwing here turns a double unbind into an
        // immediate error instead of a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAmToolBar = null;
        target.mLlAngle = null;
        target.mCropImageView = null;
    }
}
