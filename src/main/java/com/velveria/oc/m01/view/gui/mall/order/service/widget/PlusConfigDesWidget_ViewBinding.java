/*
 * Finds eight views of the plus-config row and stores them in the widget's fields: an image, five
 * text views and two containers. unbind nulls all eight. The views are looked up by integer
 * literals rather than R.id names, so those numbers must equal the ids the layout resolves to, or
 * the lookups throw.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.view.View;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.jalsania.load.widget.UniversalView;

/**
 * Binds the views and click handlers of PlusConfigDesWidget (as butterknife-compiler writes it); unbind undoes both.
 */
public class PlusConfigDesWidget_ViewBinding implements Unbinder {
    private PlusConfigDesWidget target;

    @UiThread
    public PlusConfigDesWidget_ViewBinding(final PlusConfigDesWidget target, View source) {
        this.target = target;
        // mServiceImg must be the library's UniversalView; the class check throws for any other
        // view.
        target.mServiceImg = Utils.findRequiredViewAsType(source, 9309, "field 'mServiceImg'", UniversalView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, 10297, "field 'mTvProductName'", TextView.class);
        target.mTvColor = Utils.findRequiredViewAsType(source, 9761, "field 'mTvColor'", TextView.class);
        target.mTvSinglePrice = Utils.findRequiredViewAsType(source, 10472, "field 'mTvSinglePrice'", TextView.class);
        target.mTvNum = Utils.findRequiredViewAsType(source, 10181, "field 'mTvNum'", TextView.class);
        // The two LinearLayouts are bound like the text views and throw the same way on a missing
        // id or a wrong class.
        target.mLlTip = Utils.findRequiredViewAsType(source, 8387, "field 'mLlTip'", LinearLayout.class);
        target.mTvTip = Utils.findRequiredViewAsType(source, 10541, "field 'mTvTip'", TextView.class);
        target.mLlTotalComment = Utils.findRequiredViewAsType(source, 8397, "field 'mLlTotalComment'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlusConfigDesWidget target = this.target;
        // Only the first unbind clears the fields; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mServiceImg = null;
        target.mTvProductName = null;
        target.mTvColor = null;
        target.mTvSinglePrice = null;
        target.mTvNum = null;
        target.mLlTip = null;
        target.mTvTip = null;
        target.mLlTotalComment = null;
    }
}
