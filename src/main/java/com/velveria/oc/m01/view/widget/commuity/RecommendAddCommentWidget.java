/*
 * Custom RelativeLayout that inflates the add-comment item layout into itself and then runs
 * ButterKnife binding. All three constructors end by calling init, so the content exists whichever
 * constructor the layout inflater picks.
 */
package com.velveria.oc.m01.view.widget.commuity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class RecommendAddCommentWidget extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RecommendAddCommentWidget(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is inflated and attached to this view before bind runs, so the views exist when
     * binding looks them up. init is public, and each extra call inflates another copy of the
     * layout into the widget.
     */
    public void init(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5011607,
                new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        LayoutInflater.from(context).inflate(R.layout.item_recommend_add_comment, this, true);
        ButterKnife.bind(this);
    }

    public RecommendAddCommentWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RecommendAddCommentWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }



}
