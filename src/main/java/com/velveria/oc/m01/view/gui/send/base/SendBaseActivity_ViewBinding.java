/*
 * Fills the SendBaseActivity view fields by finding each id under a root view and casting it to
 * the field's type, and unbind sets those fields back to null. The one-argument constructor uses
 * the window's decor view as that root, so it only finds views once the activity's content view is
 * in place. A binding can be cleared once; the target reference is dropped first, so a second
 * unbind call throws.
 */
package com.velveria.oc.m01.view.gui.send.base;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.android.view.iconfont.IconFontImageView;

public class SendBaseActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null here means the bindings are already cleared.
     */
    private SendBaseActivity target;

    @UiThread
    public SendBaseActivity_ViewBinding(SendBaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendBaseActivity_ViewBinding(SendBaseActivity target, View source) {
        this.target = target;

        // Each required lookup fails with an error naming the quoted field if the id is absent or
        // the view has another type.
        target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
        target.lableDialog = Utils.findRequiredViewAsType(source, R.id.lableDialog, "field 'lableDialog'", LinearLayout.class);
        target.amSend = Utils.findRequiredViewAsType(source, R.id.am_send, "field 'amSend'", AmToolBar.class);
        target.mFlSend = Utils.findRequiredViewAsType(source, R.id.fl_send, "field 'mFlSend'", LinearLayout.class);
        target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.iv_emoji, "field 'ivEmoji'", IconFontImageView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.mIvAnim = Utils.findRequiredViewAsType(source, R.id.iv_Anim, "field 'mIvAnim'", ImageView.class);
        target.mEmoticonPickerView = Utils.findRequiredViewAsType(source, R.id.emoticon_picker_view, "field 'mEmoticonPickerView'", EmoticonPickerView.class);
        // mRootView is taken as a plain View, so no type cast is applied to it.
        target.mRootView = Utils.findRequiredView(source, R.id.rl_content, "field 'mRootView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SendBaseActivity target = this.target;
        // Guards against a second unbind call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting every field to null lets the views be released while the activity object itself
        // may still be referenced.
        target.edContent = null;
        target.mRecyclerView = null;
        target.tipTextView = null;
        target.lableDialog = null;
        target.amSend = null;
        target.mFlSend = null;
        target.ivEmoji = null;
        target.scrollView = null;
        target.mIvAnim = null;
        target.mEmoticonPickerView = null;
        target.mRootView = null;
    }
}
