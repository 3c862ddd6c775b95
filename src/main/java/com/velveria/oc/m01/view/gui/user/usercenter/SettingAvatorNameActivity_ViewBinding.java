/*
 * Binds the views of SettingAvatorNameActivity's layout to that activity's fields and wires three
 * of them to its onViewClicked. The two-argument constructor looks up each id under source, lets
 * Utils throw if a required view is missing or has the wrong type, and keeps the three clickable
 * views in fields of its own. unbind later nulls the activity's fields, detaches those listeners
 * and clears target, and it may run only once per binding. Each method and each click callback
 * first calls PatchProxy and skips its own body when the result reports isSupported.
 */
package com.velveria.oc.m01.view.gui.user.usercenter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import androidx.annotation.CallSuper;
import app.annotation.Keep2;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public class SettingAvatorNameActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor and cleared by unbind; a null value is how a second unbind is
     * detected.
     */
    private SettingAvatorNameActivity target;
    /**
     * Kept so unbind can still reach these views to remove their listeners after it has already
     * nulled the matching fields on the activity.
     */
    private View avatarView;
    private View portraitView;
    private View wxView;

    @Keep2
    public SettingAvatorNameActivity_ViewBinding(SettingAvatorNameActivity target) {
        // For an activity the search root is its window's decor view, so every id in the content
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @Override
    @CallSuper
    public void unbind() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5010411, new Class[0], Void.TYPE);
        if (!proxy.isSupported) {
            SettingAvatorNameActivity target = this.target;
            // A second call fails here instead of touching fields that were already cleared.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.target = null;
                target.mTbUsercenter = null;
                target.mIvUsercenter = null;
                target.ivPotrait = null;
                target.mTvWx = null;
                target.tvNickName = null;
                target.mEdNickNames = null;
                target.rvNickname = null;
                // Each listener captures target, so removing them stops the views from holding on
                // to the activity.
                this.avatarView.setOnClickListener(null);
                this.avatarView = null;
                this.portraitView.setOnClickListener(null);
                this.portraitView = null;
                this.wxView.setOnClickListener(null);
                this.wxView = null;
            }
        }
    }

    @Keep2
    public SettingAvatorNameActivity_ViewBinding(final SettingAvatorNameActivity target, View source) {
        this.target = target;
        target.mTbUsercenter = (AmToolBar) Utils.findRequiredViewAsType(source, R.id.tb_usercenter, "field 'mTbUsercenter'", AmToolBar.class);
        int id;
        // id is assigned inside the call so castView can report the same id if the view has the
        // wrong type; the description string is only used in the error message.
        View view = Utils.findRequiredView(source, id = R.id.iv_usercenter, "field 'mIvUsercenter' and method 'onViewClicked'");
        target.mIvUsercenter = (UniversalView) Utils.castView(view, id, "field 'mIvUsercenter'", UniversalView.class);
        this.avatarView = view;
        // DebouncingOnClickListener delivers clicks through doClick and ignores further clicks
        // until it re-enables itself on the main thread after the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5010408, new Class[]{View.class}, Void.TYPE).isSupported) {
                    // All three views call the same onViewClicked, so the activity has to tell
                    // them apart by the View passed in.
                    target.onViewClicked(p0);
                }
            }
        });
        int id2;
        View view2 = Utils.findRequiredView(source, id2 = R.id.iv_potrait, "field 'ivPotrait' and method 'onViewClicked'");
        target.ivPotrait = (ImageView) Utils.castView(view2, id2, "field 'ivPotrait'", ImageView.class);
        this.portraitView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5010409, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(p0);
                }
            }
        });
        int id3;
        View view3 = Utils.findRequiredView(source, id3 = R.id.tv_wx, "field 'mTvWx' and method 'onViewClicked'");
        target.mTvWx = (TextView) Utils.castView(view3, id3, "field 'mTvWx'", TextView.class);
        this.wxView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View p0) {
                if (!PatchProxy.proxy(new Object[]{p0}, this, changeQuickRedirect, false, 5010410, new Class[]{View.class}, Void.TYPE).isSupported) {
                    target.onViewClicked(p0);
                }
            }
        });
        target.tvNickName = (TextView) Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
        target.mEdNickNames = (EditText) Utils.findRequiredViewAsType(source, R.id.tv_nick_names, "field 'mEdNickNames'", EditText.class);
        // These last three views get no click listener; rvNickname needs no cast because
        // findRequiredViewAsType already returns the requested class.
        target.rvNickname = Utils.findRequiredViewAsType(source, R.id.rv_nickname, "field 'rvNickname'", RelativeLayout.class);
    }
}
