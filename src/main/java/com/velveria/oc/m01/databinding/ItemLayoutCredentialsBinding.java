/*
 * Binds the item_layout_credentials layout, a FrameLayout showing an image plus four text views
 * for a credential card's title, name, number and real name. The inflate overloads produce the
 * root and pass it to bind, which looks up the five children by ID in a fixed order and builds the
 * holder only when all are present. Every static method first lets PatchProxy answer through
 * changeQuickRedirect and returns that result when supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLayoutCredentialsBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout root;

    /**
     * Field names differ from layout IDs: cardImage is iv_card, cardTitle is tv_card, cardName is
     * tv_card_name, cardNum is tv_card_num, realName is tv_real_name.
     */
    @NonNull
    public final ImageView cardImage;

    @NonNull
    public final TextView cardTitle;

    @NonNull
    public final TextView cardName;

    @NonNull
    public final TextView cardNum;

    @NonNull
    public final TextView realName;

    /**
     * bind passes arguments in this parameter order; the four TextView parameters share one type,
     * so swapping two compiles yet binds the wrong views.
     */
    private ItemLayoutCredentialsBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView ivCard, @NonNull TextView tvCard, @NonNull TextView tvCardName,
            @NonNull TextView tvCardNum, @NonNull TextView tvRealName) {
        this.root = rootView;
        this.cardImage = ivCard;
        this.cardTitle = tvCard;
        this.cardName = tvCardName;
        this.cardNum = tvCardNum;
        this.realName = tvRealName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemLayoutCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
        // The proxy is consulted under this method's own key; only when it is not supported does
        // the call fall through to inflate with no parent.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005088, new Class[]{LayoutInflater.class}, ItemLayoutCredentialsBinding.class);
        if (proxy.isSupported) {
            return (ItemLayoutCredentialsBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLayoutCredentialsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005089, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemLayoutCredentialsBinding.class);
        if (proxy.isSupported) {
            return (ItemLayoutCredentialsBinding) proxy.result;
        }
        // Inflates with parent for layout params but leaves attaching to the check below, where a
        // true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_layout_credentials, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLayoutCredentialsBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005090, new Class[]{View.class}, ItemLayoutCredentialsBinding.class);
        if (proxy.isSupported) {
            return (ItemLayoutCredentialsBinding) proxy.result;
        }
        // id tracks the lookup in progress, so when any child is missing the chain stops and id
        // still names that child.
        int id = R.id.iv_card;
        ImageView ivCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (ivCard != null) {
            id = R.id.tv_card;
            TextView tvCard = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCard != null) {
                id = R.id.tv_card_name;
                TextView tvCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCardName != null) {
                    id = R.id.tv_card_num;
                    TextView tvCardNum = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvCardNum != null) {
                        id = R.id.tv_real_name;
                        TextView tvRealName = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvRealName != null) {
                            // All five children were found; the cast requires the layout root to
                            // be a FrameLayout.
                            return new ItemLayoutCredentialsBinding((FrameLayout) rootView, ivCard, tvCard, tvCardName, tvCardNum, tvRealName);
                        }
                    }
                }
            }
        }
        // Reached after the first failed lookup; e.g. if iv_card and tv_card are found but
        // tv_card_name is not, id is tv_card_name and the message names it.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
