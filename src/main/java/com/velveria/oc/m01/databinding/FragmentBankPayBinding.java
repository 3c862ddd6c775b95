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
import f.l0_2;
import f.n0_2;
import q0.c_2;
import q0.d_2;

/**
 * Holds typed references to the views of fragment_bank_pay, with a FrameLayout root. Every field
 * is set once in the constructor, and an instance is only created after all required child views
 * were found.
 */
public final class FragmentBankPayBinding implements c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @l0_2
    private final FrameLayout root;

    @l0_2
    public final TextView accountName;

    @l0_2
    public final TextView accountsReceivable;

    @l0_2
    public final TextView bankPayOperationDescription;

    @l0_2
    public final TextView copyAccountName;

    @l0_2
    public final TextView copyAccountsReceivable;

    @l0_2
    public final TextView copyOpenAccountBank;

    @l0_2
    public final TextView copyUnionBankNumber;

    @l0_2
    public final LoadingView loadingView;

    @l0_2
    public final TextView openAccountBank;

    @l0_2
    public final TextView unionBankNumber;

    @l0_2
    public final TextView unionPayOperationDescriptionContent;

    /**
     * Nested binding for the included order-detail layout, built from the view with ID
     * layout_view_order_detail.
     */
    @l0_2
    public final ItemListOfflinePaymentViewOrderBinding layoutViewOrderDetail;

    /**
     * Ten parameters are TextViews, so swapping two arguments still compiles but wires fields to
     * the wrong views; bind passes them in exactly this order.
     */
    private FragmentBankPayBinding(@l0_2 FrameLayout rootView,
            @l0_2 ItemListOfflinePaymentViewOrderBinding layoutViewOrderDetail,
            @l0_2 LoadingView loadingView, @l0_2 TextView tvAccountName,
            @l0_2 TextView tvAccountsReceivable, @l0_2 TextView tvBankPayOperationDescription,
            @l0_2 TextView tvCopyAccountName, @l0_2 TextView tvCopyAccountsReceivable,
            @l0_2 TextView tvCopyOpenAccountBank, @l0_2 TextView tvCopyUnionBankNumber,
            @l0_2 TextView tvOpenAccountBank, @l0_2 TextView tvUnionBankNumber,
            @l0_2 TextView tvUnionPayOperationDescriptionContent) {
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
    @l0_2
    public FrameLayout getRoot() {
        return root;
    }

    @l0_2
    public static FragmentBankPayBinding inflate(@l0_2 LayoutInflater inflater) {
        // When PatchProxy reports the call as supported, its result is returned and the method
        // body does not run. Each method here passes its own constant.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004856, new Class[]{LayoutInflater.class}, FragmentBankPayBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentBankPayBinding) proxyResult.result;
        }
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @l0_2
    public static FragmentBankPayBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 for the proxy, while the declared type list
        // gives Boolean.TYPE.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004857, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentBankPayBinding.class);
        if (proxy.isSupported) {
            return (FragmentBankPayBinding) proxy.result;
        }
        // Passing the parent with false lets the inflater build layout params for the root without
        // adding it; the add happens below only when asked.
        View root = inflater.inflate(R.layout.fragment_bank_pay, parent, false);
        // A true attachToParent with a null parent throws at addView, so a parent is required
        // whenever this flag is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static FragmentBankPayBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004858, new Class[]{View.class}, FragmentBankPayBinding.class);
        if (proxy.isSupported) {
            return (FragmentBankPayBinding) proxy.result;
        }
        // id is reassigned before each lookup, so when one comes back null it still holds that
        // view's ID and the exception names the first missing view.
        int id = R.id.layout_view_order_detail;
        View layoutViewOrderDetail = d_2.a(rootView, id);
        if (layoutViewOrderDetail != null) {
            // The included layout is bound before the remaining views are checked; if a later view
            // is missing, this nested binding is discarded.
            ItemListOfflinePaymentViewOrderBinding lOPVOBind = ItemListOfflinePaymentViewOrderBinding.bind(layoutViewOrderDetail);
            id = R.id.loading_view;
            LoadingView loadingView = (LoadingView) d_2.a(rootView, id);
            if (loadingView != null) {
                id = R.id.tv_account_name;
                TextView tvAccountName = (TextView) d_2.a(rootView, id);
                if (tvAccountName != null) {
                    id = R.id.tv_accounts_receivable;
                    TextView tvAccountsReceivable = (TextView) d_2.a(rootView, id);
                    if (tvAccountsReceivable != null) {
                        id = R.id.tv_bank_pay_operation_description;
                        TextView tvBankPayOperationDescription = (TextView) d_2.a(rootView, id);
                        if (tvBankPayOperationDescription != null) {
                            id = R.id.tv_copy_account_name;
                            TextView tvCopyAccountName = (TextView) d_2.a(rootView, id);
                            if (tvCopyAccountName != null) {
                                id = R.id.tv_copy_accounts_receivable;
                                TextView tvCopyAccountsReceivable = (TextView) d_2.a(rootView, id);
                                if (tvCopyAccountsReceivable != null) {
                                    id = R.id.tv_copy_open_account_bank;
                                    TextView tvCopyOpenAccountBank = (TextView) d_2.a(rootView, id);
                                    if (tvCopyOpenAccountBank != null) {
                                        id = R.id.tv_copy_union_bank_number;
                                        TextView tvCopyUnionBankNumber = (TextView) d_2.a(rootView, id);
                                        if (tvCopyUnionBankNumber != null) {
                                            id = R.id.tv_open_account_bank;
                                            TextView tvOpenAccountBank = (TextView) d_2.a(rootView, id);
                                            if (tvOpenAccountBank != null) {
                                                id = R.id.tv_union_bank_number;
                                                TextView tvUnionBankNumber = (TextView) d_2.a(rootView, id);
                                                if (tvUnionBankNumber != null) {
                                                    id = R.id.tv_union_pay_operation_description_content;
                                                    TextView tvUnionPayOperationDescriptionContent = (TextView) d_2.a(rootView, id);
                                                    if (tvUnionPayOperationDescriptionContent != null) {
                                                        // The root is cast to FrameLayout; a layout whose
                                                        // root is another type fails here with
                                                        // ClassCastException.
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
        // Reached only when a required view was missing; getResourceName turns the ID into its
        // resource name for the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
