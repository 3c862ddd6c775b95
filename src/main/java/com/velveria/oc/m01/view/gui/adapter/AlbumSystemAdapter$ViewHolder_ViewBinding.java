/*
 * Binds the avatar image and the selection mark of a system-avatar row to ViewHolder fields, and
 * nulls them on unbind. The constructor looks up each view by id, and unbind drops the holder so
 * its views are released.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsania.load.widget.UniversalView;
import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

/**
 * Unbinder for AlbumSystemAdapter.ViewHolder, created by ButterKnife.bind when each row holder is
 * built.
 */
public class AlbumSystemAdapter$ViewHolder_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    private AlbumSystemAdapter.ViewHolder holder;

    @UiThread
    public AlbumSystemAdapter$ViewHolder_ViewBinding(AlbumSystemAdapter.ViewHolder holder2, View source) {
        this.holder = holder2;
        // Both lookups throw when the id is missing or the view has another type, so the row
        // layout must define iv_album and iv_select.
        holder2.mIvAlbum = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'mIvAlbum'", UniversalView.class);
        holder2.iv_select = Utils.findRequiredViewAsType(source, R.id.iv_select, "field 'iv_select'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007109, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        AlbumSystemAdapter.ViewHolder holder2 = this.holder;
        // Calling unbind twice throws because the first call has already cleared the holder.
        if (holder2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder2.mIvAlbum = null;
        holder2.iv_select = null;
    }
}
