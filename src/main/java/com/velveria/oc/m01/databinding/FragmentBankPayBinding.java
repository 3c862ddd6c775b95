/*
 * Binds the fragment_bank_pay layout, a FrameLayout holding an included order-detail block, a
 * loading view and eleven text views for the account details, their copy controls and two
 * description texts. The inflate overloads produce a root view and hand it to bind. bind resolves
 * each child by ID in a fixed order, binding the included block through its own binding class, and
 * builds the holder only when every lookup succeeds. Each static entry first lets PatchProxy
 * answer through changeQuickRedirect and skips its own body when the proxy reports the call
 * supported.
 */
package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentBankPayBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout root;

    @NonNull
    public final TextView accountName;

    @NonNull
    public final TextView accountsReceivable;

    @NonNull
    public final TextView bankPayOperationDescription;

    @NonNull
    public final TextView copyAccountName;

    @NonNull
    public final TextView copyAccountsReceivable;

    @NonNull
    public final TextView copyOpenAccountBank;

    @NonNull
    public final TextView copyUnionBankNumber;

    @NonNull
    public final LoadingView loadingView;

    @NonNull
    public final TextView openAccountBank;

    @NonNull
    public final TextView unionBankNumber;

    @NonNull
    public final TextView unionPayOperationDescriptionContent;

    /**
     * Binding of the included layout_view_order_detail block, so its own children are reached
     * through this object rather than as direct fields here.
     */
    @NonNull
    public final ItemListOfflinePaymentViewOrderBinding layoutViewOrderDetail;

    /**
     * Parameter order differs from field declaration order; bind passes arguments in this exact
     * order, so reordering either side swaps which TextView lands in which field.
     */
    private FragmentBankPayBinding(@NonNull FrameLayout rootView,
            @NonNull ItemListOfflinePaymentViewOrderBinding layoutViewOrderDetail,
            @NonNull LoadingView loadingView, @NonNull TextView tvAccountName,
            @NonNull TextView tvAccountsReceivable, @NonNull TextView tvBankPayOperationDescription,
            @NonNull TextView tvCopyAccountName, @NonNull TextView tvCopyAccountsReceivable,
            @NonNull TextView tvCopyOpenAccountBank, @NonNull TextView tvCopyUnionBankNumber,
            @NonNull TextView tvOpenAccountBank, @NonNull TextView tvUnionBankNumber,
            @NonNull TextView tvUnionPayOperationDescriptionContent) {
        this.root = rootView;
        this.layoutViewOrderDetail = layoutViewOrderDetail;
        this.loadingView = loadingView;
        this.accountName = tvAccountName;
        this.accountsReceivable = tvAccountsReceivable;
        this.bankPayOperationDescription = tvBankPayOperationDescription;
        this.copyAccountName = tvCopyAccountName;
        this.copyAccountsReceivable = tvCopyAccountsReceivable;
        this.copyOpenAccountBank = tvCopyOpenAccountBank;
        this.copyUnionBankNumber = tvCopyUnionBankNumber;
        this.openAccountBank = tvOpenAccountBank;
        this.unionBankNumber = tvUnionBankNumber;
        this.unionPayOperationDescriptionContent = tvUnionPayOperationDescriptionContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBankPayBinding inflate(@NonNull LayoutInflater inflater) {
        // The one-argument form defers to the three-argument inflate with no parent unless the
        // proxy answers first under its own key.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004856, new Class[]{LayoutInflater.class}, FragmentBankPayBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentBankPayBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is passed to the proxy boxed as a Byte, 1 for true and 0 for false, beside
        // Boolean.TYPE in the type list.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004857, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentBankPayBinding.class);
        if (proxy.isSupported) {
            return (FragmentBankPayBinding) proxy.result;
        }
        // With a parent, inflation gets layout params from it; attaching is done separately below
        // so the root is only added when asked.
        View root = inflater.inflate(R.layout.fragment_bank_pay, parent, false);
        // Passing true with a null parent makes the addView call fail, so callers that attach must
        // supply a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankPayBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004858, new Class[]{View.class}, FragmentBankPayBinding.class);
        if (proxy.isSupported) {
            return (FragmentBankPayBinding) proxy.result;
        }
        // The order of lookups decides which ID the error reports: the first child found missing
        // ends the chain and id still holds that child's ID.
        int id = R.id.layout_view_order_detail;
        View layoutViewOrderDetail = ViewBindings.findChildViewById(rootView, id);
        if (layoutViewOrderDetail != null) {
            // The included view is bound by its own binding class before any further lookup here,
            // so that work runs even if a later child turns out to be missing.
            ItemListOfflinePaymentViewOrderBinding lOPVOBind = ItemListOfflinePaymentViewOrderBinding.bind(layoutViewOrderDetail);
            // The loading view's ID here is loading_view, unlike loadingView in the black-list
            // layout, so the two layouts cannot share lookup code unchanged.
            id = R.id.loading_view;
            LoadingView loadingView = (LoadingView) ViewBindings.findChildViewById(rootView, id);
            if (loadingView != null) {
                id = R.id.tv_account_name;
                TextView tvAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvAccountName != null) {
                    id = R.id.tv_accounts_receivable;
                    TextView tvAccountsReceivable = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvAccountsReceivable != null) {
                        id = R.id.tv_bank_pay_operation_description;
                        TextView tvBankPayOperationDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvBankPayOperationDescription != null) {
                            // The four copy views are looked up in the same order as the four
                            // value views they sit beside: account name, accounts receivable, open
                            // account bank, union bank number.
                            id = R.id.tv_copy_account_name;
                            TextView tvCopyAccountName = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvCopyAccountName != null) {
                                id = R.id.tv_copy_accounts_receivable;
                                TextView tvCopyAccountsReceivable = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvCopyAccountsReceivable != null) {
                                    id = R.id.tv_copy_open_account_bank;
                                    TextView tvCopyOpenAccountBank = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvCopyOpenAccountBank != null) {
                                        id = R.id.tv_copy_union_bank_number;
                                        TextView tvCopyUnionBankNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvCopyUnionBankNumber != null) {
                                            id = R.id.tv_open_account_bank;
                                            TextView tvOpenAccountBank = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (tvOpenAccountBank != null) {
                                                id = R.id.tv_union_bank_number;
                                                TextView tvUnionBankNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (tvUnionBankNumber != null) {
                                                    id = R.id.tv_union_pay_operation_description_content;
                                                    TextView tvUnionPayOperationDescriptionContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tvUnionPayOperationDescriptionContent != null) {
                                                        // Only reached when all twelve lookups found their
                                                        // view; the cast requires the layout root to be a
                                                        // FrameLayout.
                                                        return new FragmentBankPayBinding((FrameLayout) rootView, lOPVOBind, loadingView, tvAccountName,
                                                        tvAccountsReceivable, tvBankPayOperationDescription, tvCopyAccountName, tvCopyAccountsReceivable,
                                                        tvCopyOpenAccountBank, tvCopyUnionBankNumber, tvOpenAccountBank, tvUnionBankNumber,
                                                        tvUnionPayOperationDescriptionContent);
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
        // Turns the last attempted ID into its resource name; e.g. if every view through
        // tv_open_account_bank is found but tv_union_bank_number is not, the message names
        // tv_union_bank_number.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
