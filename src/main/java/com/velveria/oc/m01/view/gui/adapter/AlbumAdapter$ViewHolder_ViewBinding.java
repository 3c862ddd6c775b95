/*
 * Binds the two child views of an album row to a ViewHolder's fields and clears them again on
 * unbind. The constructor finds each view by id, and unbind releases the holder so the views are
 * no longer referenced.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Unbinder for AlbumAdapter.ViewHolder; ButterKnife.bind in that holder's constructor creates one
 * instance per row view.
 */
public class AlbumAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AlbumAdapter.ViewHolder holder;

    @UiThread
    public AlbumAdapter$ViewHolder_ViewBinding(AlbumAdapter.ViewHolder holder2, View source) {
        this.holder = holder2;
        // findRequiredViewAsType fails with an exception when the id is absent or the view is not
        // of the given class, so the row layout must hold both views.
        holder2.mIvAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'mIvAlbum'", UniversalView.class);
        holder2.mTvAlbumTime = Utils.findRequiredViewAsType(source, R.id.tv_album_time, "field 'mTvAlbumTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AlbumAdapter.ViewHolder holder2 = this.holder;
        // A second unbind call finds the holder already nulled and throws instead of silently
        // doing nothing.
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder2.mIvAlbum = null;
        holder2.mTvAlbumTime = null;
    }
}
