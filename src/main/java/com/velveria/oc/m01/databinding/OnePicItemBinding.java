/*
 * Wraps the views of the one-picture item layout so callers reach its title, picture and user-info
 * widgets through typed final fields instead of repeated lookups. inflate delegates to
 * inflateWithParent, which inflates the layout and hands the inflated root to bind. bind finds
 * each required child by ID and builds the instance, or throws naming the first missing ID. Each
 * static method first calls PatchProxy with the shared changeQuickRedirect and returns the proxy's
 * result instead when it reports support.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.gui.adapter.RecommendOnePicWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendOnePicTitleWidget;
import com.velveria.oc.m01.view.widget.commuity.RecommendUserInfoWidget;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OnePicItemBinding implements ViewBinding {
    /**
     * Shared by all three static methods as the redirect argument handed to PatchProxy; nothing in
     * this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final LinearLayout root;

    /**
     * Same object as root, since bind passes the cast root view for both.
     */
    @NonNull
    public final LinearLayout onePicRoot;

    @NonNull
    public final RecommendOnePicTitleWidget onePicTitle;

    @NonNull
    public final RecommendOnePicWidget onePic;

    @NonNull
    public final RecommendUserInfoWidget userInfo;

    private OnePicItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout onePicRoot,
            @NonNull RecommendOnePicWidget onePic, @NonNull RecommendOnePicTitleWidget onePicTitle,
            @NonNull RecommendUserInfoWidget userInfo) {
        this.root = rootView;
        this.onePicRoot = onePicRoot;
        this.onePic = onePic;
        this.onePicTitle = onePicTitle;
        this.userInfo = userInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.root;
    }

    @NonNull
    public static OnePicItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005474, new Class[]{LayoutInflater.class}, OnePicItemBinding.class);
        // When the proxy reports support, its result replaces the whole normal path, including
        // inflation and lookup.
        if (proxy.isSupported) {
            return (OnePicItemBinding) proxy.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static OnePicItemBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while Boolean.TYPE
        // describes the parameter in the signature array.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : 0)}, null, changeQuickRedirect, true, 5005475, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, OnePicItemBinding.class);
        if (proxy.isSupported) {
            return (OnePicItemBinding) proxy.result;
        }
        // Inflating with the parent but attachToRoot false lets the parent supply layout params
        // without adding the view, and it returns the inflated root rather than the parent, which
        // is what bind needs.
        View root = inflater.inflate(R.layout.item_type_one_pic, parent, false);
        // A true flag requires a non-null parent; with null, addView is called on null and throws
        // a NullPointerException after inflation has already run.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OnePicItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005476, new Class[]{View.class}, OnePicItemBinding.class);
        if (proxy.isSupported) {
            return (OnePicItemBinding) proxy.result;
        }
        // Throws ClassCastException if the given root is not a LinearLayout, before any child
        // lookup.
        LinearLayout onePicRoot = (LinearLayout) rootView;
        // id always holds the ID currently being looked up, so after a failed lookup it names the
        // missing view. For example, if recommend_one_pic is found but recommend_one_pic_title is
        // not, the message reports the title's resource name.
        int id = R.id.recommend_one_pic;
        RecommendOnePicWidget onePic = (RecommendOnePicWidget) ViewBindings.findChildViewById(rootView, id);
        if (onePic != null) {
            id = R.id.recommend_one_pic_title;
            RecommendOnePicTitleWidget onePicTitle = (RecommendOnePicTitleWidget) ViewBindings.findChildViewById(rootView, id);
            if (onePicTitle != null) {
                id = R.id.recommend_user_info;
                RecommendUserInfoWidget userInfo = (RecommendUserInfoWidget) ViewBindings.findChildViewById(rootView, id);
                if (userInfo != null) {
                    // rootView is passed twice because the layout root serves both as getRoot()
                    // and as onePicRoot.
                    return new OnePicItemBinding(onePicRoot, onePicRoot, onePic, onePicTitle, userInfo);
                }
            }
        }
        String resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resName));
    }
}
