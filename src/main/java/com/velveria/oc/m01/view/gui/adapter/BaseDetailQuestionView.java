/*
 * Shows a question card as a RelativeLayout: a title, a full description, a folded description,
 * and a fold label with an arrow icon. The view fields are assigned by
 * BaseDetailQuestionView_ViewBinding, so the setters below need that binding to have run first.
 * setDesVisibility switches which of the two descriptions is visible. setFoldTextName sets the
 * label text and arrow icon to match the fold state. bindTitle copies the bean's title into the
 * title view.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.XRTextView;
import com.prilania.android.view.iconfont.IconFontUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

public class BaseDetailQuestionView extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.iv_fold_name)
    public ImageView ivFoldName;

    @BindView(R.id.layout_unfold)
    LinearLayout layoutUnfold;

    @BindView(R.id.tv_des)
    public TextView mTvDes;

    @BindView(R.id.tv_fold_des)
    public TextView mTvFoldDes;

    @BindView(R.id.tv_fold_name)
    public TextView tvFoldName;

    @BindView(R.id.tv_title)
    public XRTextView tvTitle;

    /**
     * None of the constructors bind the fields; they stay null until the binding class assigns
     * them.
     */
    public BaseDetailQuestionView(Context context) {
        super(context);
    }

    public BaseDetailQuestionView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public BaseDetailQuestionView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    public void setDesVisibility(boolean flag) {
        // The boolean is boxed as a Byte of 1 or 0 for PatchProxy. If the call is reported as
        // supported, visibility is left as it was.
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007140, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true shows the full description and hides the folded one; false does the opposite.
        if (flag) {
            ViewUtils.setViewVisibility(this.mTvDes, View.VISIBLE);
            ViewUtils.setViewVisibility(this.mTvFoldDes, View.GONE);
            return;
        }
        ViewUtils.setViewVisibility(this.mTvDes, View.GONE);
        ViewUtils.setViewVisibility(this.mTvFoldDes, View.VISIBLE);
    }

    public void bindTitle(RecommedBean recommedBean) {
        if (PatchProxy.proxy(new Object[]{recommedBean}, this, changeQuickRedirect, false, 5007138, new Class[]{RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // recommedBean must not be null, and only its title is used.
        this.tvTitle.setText(recommedBean.getTitle());
    }

    public void setFoldTextName(boolean flag) {
        if (PatchProxy.proxy(new Object[]{new Byte(flag ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007139, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // true shows the question_fold_text label with the icon_20_xiajiantou icon. false shows
        // question_unfold_text with icon_20_shangjiantou. Both icons are drawn at size 20 in
        // comm_icon_blue.
        if (flag) {
            this.tvFoldName.setText(getContext().getResources().getString(R.string.question_fold_text));
            this.ivFoldName.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_20_xiajiantou, 20, ContextCompat.getColor(getContext(), R.color.comm_icon_blue)));
            return;
        }
        this.tvFoldName.setText(getContext().getResources().getString(R.string.question_unfold_text));
        this.ivFoldName.setImageDrawable(IconFontUtils.getIconDrawable(getContext(), R.string.icon_20_shangjiantou, 20, ContextCompat.getColor(getContext(), R.color.comm_icon_blue)));
    }
}
