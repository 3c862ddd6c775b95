package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

@Deprecated
public class AmToolBar extends com.prilania.android.view.AmToolBar {
    public AmToolBar(Context context) {
        super(context);
    }

    public AmToolBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public AmToolBar(@NonNull Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }
}
