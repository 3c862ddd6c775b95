/*
 * Binds the layout_supplement_lp_user form to typed fields: four EditTexts, their container rows,
 * labels and a divider View, all under a LinearLayout root. inflate calls inflateWithParent, which
 * inflates the layout detached, optionally adds it to the parent and hands the root to bind. bind
 * looks up fourteen children by ID in a fixed order and either builds the instance or throws,
 * naming the first one missing. Each static method first consults PatchProxy.proxy and returns its
 * result directly when isSupported is true.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velveria.oc.m01.R;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

public final class SupplementLpUserBinding implements ViewBinding {
    /**
     * Shared static hook handed to PatchProxy.proxy by all three static methods; nothing in this
     * class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final EditText edCardNum;
    @NonNull
    public final EditText edLicenseNames;
    @NonNull
    public final EditText edMilitaryNum;
    @NonNull
    public final EditText edMilitaryWordNum;
    @NonNull
    public final LinearLayout llMilitaryCard;
    @NonNull
    public final RelativeLayout rlCardType;
    @NonNull
    public final RelativeLayout rlMilitaryNum;
    @NonNull
    public final RelativeLayout rlMilitaryWordNum;
    @NonNull
    public final TextView tvCardType;
    @NonNull
    public final TextView tvLoanTip;
    @NonNull
    public final TextView tvMilitaryNum;
    @NonNull
    public final TextView tvMilitaryWordNum;
    @NonNull
    public final TextView tvNameArrow;
    @NonNull
    public final View vBankNumLine;
    /**
     * Refers to the same LinearLayout as rootView, because bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout vRoot;
    /**
     * Returned by getRoot, typed as LinearLayout so callers get the concrete root type.
     */
    @NonNull
    private final LinearLayout rootView;

    private SupplementLpUserBinding(@NonNull LinearLayout rootView, @NonNull EditText edCardNum, @NonNull EditText edLicenseNames, @NonNull EditText edMilitaryNum, @NonNull EditText edMilitaryWordNum, @NonNull LinearLayout llMilitaryCard, @NonNull RelativeLayout rlCardType, @NonNull RelativeLayout rlMilitaryNum, @NonNull RelativeLayout rlMilitaryWordNum, @NonNull TextView tvCardType, @NonNull TextView tvLoanTip, @NonNull TextView tvMilitaryNum, @NonNull TextView tvMilitaryWordNum, @NonNull TextView tvNameArrow, @NonNull View vBankNumLine, @NonNull LinearLayout vRoot) {
        this.rootView = rootView;
        this.edCardNum = edCardNum;
        this.edLicenseNames = edLicenseNames;
        this.edMilitaryNum = edMilitaryNum;
        this.edMilitaryWordNum = edMilitaryWordNum;
        this.llMilitaryCard = llMilitaryCard;
        this.rlCardType = rlCardType;
        this.rlMilitaryNum = rlMilitaryNum;
        this.rlMilitaryWordNum = rlMilitaryWordNum;
        this.tvCardType = tvCardType;
        this.tvLoanTip = tvLoanTip;
        this.tvMilitaryNum = tvMilitaryNum;
        this.tvMilitaryWordNum = tvMilitaryWordNum;
        this.tvNameArrow = tvNameArrow;
        this.vBankNumLine = vBankNumLine;
        this.vRoot = vRoot;
    }

    @NonNull
    public static SupplementLpUserBinding bind(@NonNull View rootView) {
        // When the proxy handles the call, its result replaces the whole lookup chain.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5005798, new Class[]{View.class}, SupplementLpUserBinding.class);
        if (result.isSupported) {
            return (SupplementLpUserBinding) result.result;
        }
        // viewId always holds the ID of the lookup in progress, so when any step returns null the
        // code falls through to the throw with that ID. For example, if ed_card_num and
        // ed_license_names exist but ed_military_num does not, the message names ed_military_num
        // and the later views are not searched.
        int viewId = R.id.ed_card_num;
        EditText edCardNum = (EditText) ViewBindings.findChildViewById(rootView, viewId);
        if (edCardNum != null) {
            viewId = R.id.ed_license_names;
            EditText edLicenseNames = (EditText) ViewBindings.findChildViewById(rootView, viewId);
            if (edLicenseNames != null) {
                viewId = R.id.ed_military_num;
                EditText edMilitaryNum = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                if (edMilitaryNum != null) {
                    viewId = R.id.ed_military_word_num;
                    EditText edMilitaryWordNum = (EditText) ViewBindings.findChildViewById(rootView, viewId);
                    if (edMilitaryWordNum != null) {
                        viewId = R.id.ll_military_card;
                        // Each cast assumes the view with this ID has the declared type; a
                        // mismatch throws ClassCastException rather than the missing-view
                        // exception.
                        LinearLayout llMilitaryCard = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                        if (llMilitaryCard != null) {
                            viewId = R.id.rl_card_type;
                            RelativeLayout rlCardType = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (rlCardType != null) {
                                viewId = R.id.rl_military_num;
                                RelativeLayout rlMilitaryNum = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                if (rlMilitaryNum != null) {
                                    viewId = R.id.rl_military_word_num;
                                    RelativeLayout rlMilitaryWordNum = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                    if (rlMilitaryWordNum != null) {
                                        viewId = R.id.tv_card_type;
                                        TextView tvCardType = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                        if (tvCardType != null) {
                                            viewId = R.id.tv_loan_tip;
                                            TextView tvLoanTip = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (tvLoanTip != null) {
                                                viewId = R.id.tv_military_num;
                                                TextView tvMilitaryNum = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (tvMilitaryNum != null) {
                                                    viewId = R.id.tv_military_word_num;
                                                    TextView tvMilitaryWordNum = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (tvMilitaryWordNum != null) {
                                                        viewId = R.id.tv_name_arrow;
                                                        TextView tvNameArrow = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                        if (tvNameArrow != null) {
                                                            viewId = R.id.v_bank_num_line;
                                                            // There is no cast here: the divider is kept as a
                                                            // plain View, so any view type with this ID is
                                                            // accepted.
                                                            View vBankNumLine = ViewBindings.findChildViewById(rootView, viewId);
                                                            if (vBankNumLine != null) {
                                                                // The root itself becomes vRoot, and the cast
                                                                // requires the layout's root to be a LinearLayout.
                                                                LinearLayout vRoot = (LinearLayout) rootView;
                                                                return new SupplementLpUserBinding((LinearLayout) rootView, edCardNum, edLicenseNames, edMilitaryNum, edMilitaryWordNum, llMilitaryCard, rlCardType, rlMilitaryNum, rlMilitaryWordNum, tvCardType, tvLoanTip, tvMilitaryNum, tvMilitaryWordNum, tvNameArrow, vBankNumLine, vRoot);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String missingId;
        // getResourceName turns the failed ID into its full resource name for the message; this
        // line is reached only when a lookup returned null.
        missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static SupplementLpUserBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5005796, new Class[]{LayoutInflater.class}, SupplementLpUserBinding.class);
        // Without a proxy result, this delegates with no parent and attachToParent false, so the
        // returned root is unattached.
        return result.isSupported ? (SupplementLpUserBinding) result.result : inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static SupplementLpUserBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5005797, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SupplementLpUserBinding.class);
        if (result.isSupported) {
            return (SupplementLpUserBinding) result.result;
        } else {
            // Inflating with attachToRoot false keeps the parent's layout params while leaving
            // attachment to the explicit addView below.
            View root = inflater.inflate(R.layout.layout_supplement_lp_user, parent, false);
            if (attachToParent) {
                // This runs only when attachToParent is true, which requires a non-null parent.
                parent.addView(root);
            }

            return bind(root);
        }
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
