package com.velveria.oc.m01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.widget.AmToolBar;
import com.velveria.oc.m01.view.widget.LoadingView;
import com.velveria.oc.m01.view.widget.TipView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import f.l0_2;
import f.n0_2;
import q0.c_2;
import q0.d_2;

/**
 * Binding for activity_black_list with a LinearLayout root. Field names differ from the IDs:
 * recyclerView is rv_attention, toolBar is tb_attention and tipView is tipview.
 */
public final class ActivityBlackListBinding implements c_2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @l0_2
    private final LinearLayout root;

    @l0_2
    public final LoadingView loadingView;

    @l0_2
    public final XRecyclerView recyclerView;

    @l0_2
    public final AmToolBar toolBar;

    @l0_2
    public final TipView tipView;

    /**
     * Parameters follow the lookup order in bind, not the field declaration order.
     */
    private ActivityBlackListBinding(@l0_2 LinearLayout rootView,
            @l0_2 LoadingView loadingView, @l0_2 XRecyclerView rvAttention,
            @l0_2 AmToolBar tbAttention, @l0_2 TipView tipview) {
        this.root = rootView;
        this.loadingView = loadingView;
        this.recyclerView = rvAttention;
        this.toolBar = tbAttention;
        this.tipView = tipview;
    }

    @Override
    @l0_2
    public LinearLayout getRoot() {
        return root;
    }

    @l0_2
    public static ActivityBlackListBinding inflate(@l0_2 LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 5004230, new Class[]{LayoutInflater.class}, ActivityBlackListBinding.class);
        if (proxy.isSupported) {
            return (ActivityBlackListBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @l0_2
    public static ActivityBlackListBinding inflate(@l0_2 LayoutInflater inflater, @n0_2 ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed to the proxy as a Byte of 1 or 0.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 5004231, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityBlackListBinding.class);
        if (proxy.isSupported) {
            return (ActivityBlackListBinding) proxy.result;

        }
        // Inflated detached, with parent used only for layout params; addView below then requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_black_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @l0_2
    public static ActivityBlackListBinding bind(@l0_2 View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 5004232, new Class[]{View.class}, ActivityBlackListBinding.class);
        if (proxy.isSupported) {
            return (ActivityBlackListBinding) proxy.result;
        }
        // This layout's loading view uses the ID loadingView, not loading_view as in
        // fragment_bank_pay. id is updated before each lookup so the exception names the first
        // view not found.
        int id = R.id.loadingView;
        LoadingView loadingView = (LoadingView) d_2.a(rootView, id);
        if (loadingView != null) {
            id = R.id.rv_attention;
            XRecyclerView rvAttention = (XRecyclerView) d_2.a(rootView, id);
            if (rvAttention != null) {
                id = R.id.tb_attention;
                AmToolBar tbAttention = (AmToolBar) d_2.a(rootView, id);
                if (tbAttention !=  null) {
                    id = R.id.tipview;
                    final TipView tipView = (TipView) d_2.a(rootView, id);
                    if (tipView != null) {
                        // Fails with ClassCastException if the root is not a LinearLayout.
                        return new ActivityBlackListBinding((LinearLayout) rootView, loadingView, rvAttention, tbAttention, tipView);
                    }
                }

            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
