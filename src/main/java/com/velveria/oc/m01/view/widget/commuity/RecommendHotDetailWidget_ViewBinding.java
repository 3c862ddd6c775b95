/*
 * Binds the topic RecyclerView of RecommendHotDetailWidget by id, and nulls it on unbind. A
 * repeated unbind throws.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.m01.R;

public class RecommendHotDetailWidget_ViewBinding implements Unbinder {
    private RecommendHotDetailWidget target;

    @UiThread
    public RecommendHotDetailWidget_ViewBinding(RecommendHotDetailWidget target) {
        this(target, target);
    }

    @UiThread
    public RecommendHotDetailWidget_ViewBinding(RecommendHotDetailWidget target, View source) {
        this.target = target;

        // Fails at bind time if the layout has no rv_hot_topic view, or if that view is not a
        // RecyclerView.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_hot_topic, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendHotDetailWidget target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
