/*
 * ButterKnife binding for the video header widget. The constructor lets the base binding fill the
 * inherited views first, then looks up rl_top and the detail_player video view under the given
 * root and stores them on the widget. unbind nulls those two fields and its own target before
 * delegating to the base unbind.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.SampleCoverVideo;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import app.annotation.Keep2;

public class DetailQuestionHeaderVideoWidget_ViewBinding extends BaseDetailQuestionView_ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    private DetailQuestionHeaderVideoWidget target3;

    @Keep2
    public DetailQuestionHeaderVideoWidget_ViewBinding(DetailQuestionHeaderVideoWidget detailQuestionHeaderVideoWidget) {
        // Searches for the views under the widget itself, used as the root.
        this(detailQuestionHeaderVideoWidget, detailQuestionHeaderVideoWidget);
    }

    @Keep2
    public DetailQuestionHeaderVideoWidget_ViewBinding(DetailQuestionHeaderVideoWidget detailQuestionHeaderVideoWidget, View view) {
        super(detailQuestionHeaderVideoWidget, view);
        this.target3 = detailQuestionHeaderVideoWidget;
        // findRequiredViewAsType throws when the id is missing or has the wrong view type; the
        // quoted text names the field in that error.
        detailQuestionHeaderVideoWidget.rl_top = Utils.findRequiredViewAsType(view, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
        detailQuestionHeaderVideoWidget.gsyVideoPlayer = Utils.findRequiredViewAsType(view, R.id.detail_player, "field 'gsyVideoPlayer'", SampleCoverVideo.class);
    }

    @Override
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007226, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of clearing anything again.
        DetailQuestionHeaderVideoWidget detailQuestionHeaderVideoWidget = this.target3;
        if (detailQuestionHeaderVideoWidget == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target3 = null;
            detailQuestionHeaderVideoWidget.rl_top = null;
            detailQuestionHeaderVideoWidget.gsyVideoPlayer = null;
            super.unbind();
            return;
        }
    }
}
