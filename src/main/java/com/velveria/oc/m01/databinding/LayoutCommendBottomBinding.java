/*
 * Holds typed references to the views of the layout_commend_bottom layout: a LinearLayout root
 * with an edit field, two emoticon pickers, a preview image with its delete image, and send
 * controls. Callers either build it through inflate or inflateWithParent, both of which end in
 * bind, or call bind directly on a root that is already inflated. bind looks up each required view
 * by id and creates the instance only when all thirteen are found, so every field is non-null and
 * is set once. Each static entry point first offers the call to PatchProxy.proxy and returns the
 * proxy's result instead of running its body when that result reports isSupported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.emoji.EmoticonPickerView;
import com.velveria.oc.emoji.EmoticonPickerViewV2;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.TextEditTextView;
import com.prilania.android.view.iconfont.IconFontImageView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

/**
 * 评论框底部区域
 * LayoutCommendBottomBinding
 */
public final class LayoutCommendBottomBinding implements ViewBinding {
    /**
     * Passed as the redirect argument to every PatchProxy.proxy call below; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The view that was handed to bind, cast to LinearLayout, and returned unchanged by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextEditTextView edContent;

    @NonNull
    public final EmoticonPickerView emoticonPicker;

    @NonNull
    public final EmoticonPickerViewV2 emoticonPickerV2;

    @NonNull
    public final FrameLayout flEdit;

    @NonNull
    public final FrameLayout flText;

    @NonNull
    public final FrameLayout framelayoutBottom;

    @NonNull
    public final IconFontImageView ivEmoji;

    @NonNull
    public final ImageView ivPreview;

    @NonNull
    public final ImageView ivPreviewDelete;

    @NonNull
    public final RelativeLayout rlPreview;

    @NonNull
    public final RelativeLayout rlSend;

    @NonNull
    public final RelativeLayout rlSendEdit;

    @NonNull
    public final TextView tvSend;

    /**
     * Private, so instances come only from bind, which passes views it has already checked for
     * null.
     */
    private LayoutCommendBottomBinding(@NonNull LinearLayout rootView,
            @NonNull TextEditTextView edContent, @NonNull EmoticonPickerView emoticonPickerView,
            @NonNull EmoticonPickerViewV2 emoticonPickerView2, @NonNull FrameLayout flEdit,
            @NonNull FrameLayout flText, @NonNull FrameLayout framelayoutBottom,
            @NonNull IconFontImageView ivEmoji, @NonNull ImageView ivPreview,
            @NonNull ImageView ivPreviewDelete, @NonNull RelativeLayout rlPreview,
            @NonNull RelativeLayout rlSend, @NonNull RelativeLayout rlSendEdit,
            @NonNull TextView tvSend) {
        this.rootView = rootView;
        this.edContent = edContent;
        this.emoticonPicker = emoticonPickerView;
        this.emoticonPickerV2 = emoticonPickerView2;
        this.flEdit = flEdit;
        this.flText = flText;
        this.framelayoutBottom = framelayoutBottom;
        this.ivEmoji = ivEmoji;
        this.ivPreview = ivPreview;
        this.ivPreviewDelete = ivPreviewDelete;
        this.rlPreview = rlPreview;
        this.rlSend = rlSend;
        this.rlSendEdit = rlSendEdit;
        this.tvSend = tvSend;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and false, so the root's layout_ attributes get no parent to
     * resolve against and the root is left unattached.
     */
    @NonNull
    public static LayoutCommendBottomBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005604, new Class[]{LayoutInflater.class}, LayoutCommendBottomBinding.class);
        if (result.isSupported) {
            return (LayoutCommendBottomBinding) result.result;
        }
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static LayoutCommendBottomBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a byte, 1 for true and 0 for false, while Boolean.TYPE in the
        // class array records the declared parameter type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005605, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutCommendBottomBinding.class);
        if (result.isSupported) {
            return (LayoutCommendBottomBinding) result.result;
        }
        // Passing the parent with attachToRoot false lets the root's layout params be generated
        // from the parent, and leaves attaching to the explicit addView below.
        View root = inflater.inflate(R.layout.layout_commend_bottom, parent, false);
        // When attachToParent is true the parent must be non-null, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCommendBottomBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005606, new Class[]{View.class}, LayoutCommendBottomBinding.class);
        if (result.isSupported) {
            return (LayoutCommendBottomBinding) result.result;
        }
        // Holds the id of the lookup in progress, so after a break it names the first view that
        // was not found.
        int id;
        // Lookups run in field order and the first null breaks out of this labeled block; reaching
        // the return means all thirteen views were found.
        missingId: {
            id = R.id.ed_content;
            TextEditTextView edContent = ViewBindings.findChildViewById(rootView, id);
            if (edContent == null) {
                break missingId;
            }

            id = R.id.emoticon_picker_view;
            EmoticonPickerView emoticonPicker = ViewBindings.findChildViewById(rootView, id);
            if (emoticonPicker == null) {
                break missingId;
            }

            id = R.id.emoticon_picker_view2;
            EmoticonPickerViewV2 emoticonPickerV2 = ViewBindings.findChildViewById(rootView, id);
            if (emoticonPickerV2 == null) {
                break missingId;
            }

            id = R.id.fl_edit;
            FrameLayout flEdit = ViewBindings.findChildViewById(rootView, id);
            if (flEdit == null) {
                break missingId;
            }

            id = R.id.fl_text;
            FrameLayout flText = ViewBindings.findChildViewById(rootView, id);
            if (flText == null) {
                break missingId;
            }

            id = R.id.framelayout_bottom;
            FrameLayout framelayoutBottom = ViewBindings.findChildViewById(rootView, id);
            if (framelayoutBottom == null) {
                break missingId;
            }

            id = R.id.iv_emoji;
            IconFontImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivEmoji == null) {
                break missingId;
            }

            id = R.id.iv_preview;
            ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
            if (ivPreview == null) {
                break missingId;
            }

            id = R.id.iv_preview_delete;
            ImageView ivPreviewDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivPreviewDelete == null) {
                break missingId;
            }

            id = R.id.rl_preview;
            RelativeLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
            if (rlPreview == null) {
                break missingId;
            }

            id = R.id.rl_send;
            RelativeLayout rlSend = ViewBindings.findChildViewById(rootView, id);
            if (rlSend == null) {
                break missingId;
            }

            id = R.id.rl_send_edit;
            RelativeLayout rlSendEdit = ViewBindings.findChildViewById(rootView, id);
            if (rlSendEdit == null) {
                break missingId;
            }

            id = R.id.tv_send;
            TextView tvSend = ViewBindings.findChildViewById(rootView, id);
            if (tvSend == null) {
                break missingId;
            }

            // The cast requires the bound root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new LayoutCommendBottomBinding((LinearLayout) rootView, edContent,
                    emoticonPicker, emoticonPickerV2, flEdit, flText, framelayoutBottom, ivEmoji,
                    ivPreview, ivPreviewDelete, rlPreview, rlSend, rlSendEdit, tvSend);
        }
        // Converts the numeric id into its resource name for the message, a string of the form
        // package:id/ed_content, so the exception names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
