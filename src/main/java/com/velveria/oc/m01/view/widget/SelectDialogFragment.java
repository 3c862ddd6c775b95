/*
 * Shows a bottom dialog that lists selectable items of type T under a title and reports which item
 * is picked. The constructor stores the list, title and listener. onCreateDialog builds and sizes
 * the window, and initViews wires the views and the list adapter from those stored values.
 * Choosing an item notifies the listener and dismisses the dialog; the cancel view and the
 * container tap dismiss it without notifying. setSelectBeans swaps the list later, and a separate
 * LoadingDialog can be shown and hidden on top; each method first offers its call to PatchProxy
 * and returns early when the proxy reports isSupported.
 */
package com.velveria.oc.m01.view.widget;

import com.jalsania.base.widget.LoadingDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalsania.base.utils.ScreenUtils;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.view.widget.adapter.SelectListAdapter;
import com.velveria.oc.view.widget.adapter.SelectableItem;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.List;

public class SelectDialogFragment<T extends SelectableItem> extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    private FrameLayout fragmentContainer;
    private TextView titleView;
    private RecyclerView listView;
    /**
     * Holds the dialog from the latest showLoading or showLoadingWithMessage call; hideLoading
     * only ever dismisses this one.
     */
    public LoadingDialog loadingDialog;
    /**
     * Built on the first loading call and reused afterwards, with only its message replaced on
     * later calls.
     */
    private LoadingDialog.Builder loadingDialogBuilder;
    /**
     * Set to true by showLoadingWithMessage and to false by hideLoading.
     */
    public boolean loading;
    private SelectListAdapter adapter;
    private OnItemSelectListener listener;
    private List<T> selectBeans;
    private String title;

    @Override

    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5011282, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5011283, new Class[]{Bundle.class}, Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }

        Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_invoice_type_dialog_fragment);
        dialog.getWindow().setBackgroundDrawableResource(com.velveria.oc.m01.R.drawable.pop_order_bg_tran);
        // Touches outside the window cancel the dialog, while taps on the container view inside it
        // are handled in onContainerClicked.
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.selectDialogAnimBottom);
        // The dialog is anchored to the bottom at full width. Its height is the screen height
        // minus dp2px(44) minus the status bar height; for example, with values of 2400, 132 and
        // 72 px the dialog is 2196 px tall.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = ScreenUtils.getScreenHeightPx(M01Application.getInstance())
                - ScreenUtils.dp2px(M01Application.getInstance(), 44)
                - ScreenUtils.getStatusBarHeight(M01Application.getInstance());
        dialogWindow.setAttributes(lp);

        // Runs after setContentView because initViews looks up its views on the dialog.
        initViews(dialog);
        return dialog;
    }

    private void initViews(Dialog mContentView) {
        if (PatchProxy.proxy(new Object[]{mContentView}, this, changeQuickRedirect, false, 5011284, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        mContentView.findViewById(R.id.tv_cancel).setOnClickListener(this::onCancelClicked);
        this.fragmentContainer = mContentView.findViewById(R.id.fragment);
        this.fragmentContainer.setOnClickListener(this::onContainerClicked);
        titleView = mContentView.findViewById(R.id.tv_title);
        // The title comes from the constructor and is applied only here, when the dialog is built.
        titleView.setText(title);
        listView = mContentView.findViewById(R.id.rv_list);
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        //noinspection unchecked
        adapter = new SelectListAdapter<>(selectBeans, new SelectListAdapter.SelectItemCallback<T>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemSelected(T selectBean) {
                if (PatchProxy.proxy(new Object[]{selectBean}, this, changeQuickRedirect, false, 5011281, new Class[]{SelectableItem.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (listener != null) {
                    listener.onItemSelected(selectBean);
                }
                // Dismisses after notifying, so the listener runs while the dialog is still
                // showing.
                SelectDialogFragment.this.dismiss();

            }
        });
        listView.setAdapter(adapter);
    }

    /**
     * Only stores the values; the views are built later in onCreateDialog, which reads these
     * fields.
     */
    public SelectDialogFragment(List<T> selectBeans, String title, OnItemSelectListener listener) {
        this.selectBeans = selectBeans;
        this.listener = listener;
        this.title = title;
    }

    /**
     * Taps that reach the fragment container close the dialog the same way as cancel, without
     * notifying the listener.
     */
    private void onContainerClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011290, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    public boolean isDialogShowing() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011286, new Class[0], Boolean.TYPE);
        if (proxy.isSupported) {
            return (Boolean) proxy.result;
        }

        // Returns false before the dialog is created or once the fragment no longer holds it.
        if (getDialog() != null) {
            return getDialog().isShowing();
        } else {
            return false;
        }
    }


    public interface OnItemSelectListener<T> {
        void onItemSelected(T selectedItem);
    }

    public void showLoadingWithMessage(int msgsource) {
        if (PatchProxy.proxy(new Object[]{msgsource}, this, changeQuickRedirect, false, 5011288, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The first call builds the builder with the current context. Later calls only replace its
        // message, and every call creates and shows a new dialog.
        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new LoadingDialog.Builder(getContext())
                    .setMessage(getResources().getString(msgsource))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        } else {
            loadingDialogBuilder.setMessage(getResources().getString(msgsource));
        }
        loadingDialog = loadingDialogBuilder.create();
        loadingDialog.show();
        loading = true;
    }

    private void onCancelClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5011291, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    public void setSelectBeans(List<T> selectBeans) {
        if (PatchProxy.proxy(new Object[]{selectBeans}, this, changeQuickRedirect, false, 5011285, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }

        this.selectBeans = selectBeans;
        // Before onCreateDialog there is no adapter yet; initViews then builds it from this list.
        if (adapter != null) {
            // After this point the adapter exists, so the new list replaces the shown items right
            // away.
            adapter.setItems(selectBeans);
        }
    }

    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011289, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        loading = false;
        // Dismisses only the most recent dialog, and only when it is showing; with none showing,
        // the call just clears the loading flag.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5011287, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Uses the same lazily built builder as showLoadingWithMessage, resetting its message to
        // the default loading string.
        if (loadingDialogBuilder == null) {
            loadingDialogBuilder = new LoadingDialog.Builder(getContext())
                    .setMessage(getResources().getString(R.string.loading))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        } else {
            loadingDialogBuilder.setMessage(getResources().getString(R.string.loading));
        }
        loadingDialog = loadingDialogBuilder.create();
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

}
