/*
 * Shows a bottom sheet or side panel of share entries, and runs the chosen entry once the share
 * image has loaded. Builder collects orientation, style and entry lists into a ConfigBean and
 * hands them, with the ShareBean and activity, to the constructor. onCreateDialog sets up the
 * window from the orientation, then initDialogViews binds adapters whose clicks reach
 * EntryClickHandler. A click shows the loading dialog and loads the image through
 * ShareImageLoader, then hides loading, may dismiss, and either dispatches the entry or shows a
 * failure toast. Config and share data are saved to and restored from instance state under fixed
 * keys, and every non-constructor method consults PatchProxy before its own work, returning early
 * when isSupported is true.
 */
package com.velveria.oc.m01.share;

import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalsania.base.utils.ToastUtils;
import com.velveria.oc.m01.share.adapter.HorizontalItemDecoration;
import com.velveria.oc.m01.share.adapter.HorizontalShareAdapter;
import com.velveria.oc.m01.share.adapter.SingleRowItemDecoration;
import com.velveria.oc.m01.share.adapter.VerticalShareAdapter;
import com.velveria.oc.m01.share.bean.ConfigBean;
import com.velveria.oc.m01.share.bean.ShareBean;
import com.velveria.oc.m01.share.bean.def.OrientationDef;
import com.velveria.oc.m01.share.bean.def.StyleTypeDef;
import com.velveria.oc.m01.share.entry.BaseEntry;
import com.velveria.oc.m01.share.helper.ShareImageLoader;
import com.velveria.oc.m01.share.utils.DisplayUtils;
import com.velveria.oc.m01.share.utils.LoadingDialog;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.Arrays;

public class ShareDialog extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by the constructor or, after recreation through the no-arg constructor, by
     * onCreateDialog from getActivity; used as the context for views, adapters and the loading
     * dialog.
     */
    private FragmentActivity activity;
    private ShareBean shareBean;
    private ConfigBean config;
    /**
     * Only the adapters for the current orientation are created: the grid adapter for orientation
     * 2, and the channel and possibly the option adapter for orientation 1; the rest stay null,
     * which refreshAdapters checks.
     */
    private HorizontalShareAdapter gridChannelAdapter;
    private VerticalShareAdapter channelAdapter;
    private VerticalShareAdapter optionAdapter;
    /**
     * Kept across showLoading calls so each new LoadingDialog is created from the same builder
     * settings.
     */
    private LoadingDialog.Builder loadingBuilder;
    private LoadingDialog loadingDialog;
    /**
     * Configuration orientation recorded when the dialog was created; -1 means onCreateDialog has
     * not run yet, and onConfigurationChanged ignores changes until then.
     */
    private int lastOrientation = -1;

    /**
     * Used when the framework recreates the fragment; activity, shareBean and config stay null
     * until onCreateDialog fills them from the activity and the saved state.
     */
    public ShareDialog() {}

    /**
     * Initialises DisplayUtils with the application before any dialog is built, ahead of the dp2px
     * call in onCreateDialog.
     */
    public ShareDialog(FragmentActivity activity, ShareBean shareBean, ConfigBean config) {
        this.activity = activity;
        this.shareBean = shareBean;
        this.config = config;
        DisplayUtils.init(activity.getApplication());
    }

    /**
     * Styles and binds the views of the content layout set in onCreateDialog, so it must run after
     * setContentView. Style type 1 picks the white separator colour, the dark close icon and a
     * dark background; any other value picks the light set. The background drawable also depends
     * on orientation: for example, style 1 with orientation 1 gives pop_share_bg_dark_ver.
     */
    private void initDialogViews(Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5018818, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        int colorTextRoundRect = R.color.gray_99;
        int colorPopBg;
        int colorSeparate;
        int iconClose;
        if (config.getStyleType() == 1) {
            colorPopBg = R.color.white;
            iconClose = R.drawable.icon_dark_close;
            colorSeparate = config.getOrientation() == 1 ? R.drawable.pop_share_bg_dark_ver : R.drawable.pop_share_bg_dark_hor;
        } else {
            colorPopBg = R.color.c0;
            iconClose = R.drawable.icon_light_close;
            colorSeparate = config.getOrientation() == 1 ? R.drawable.pop_share_bg_light_ver : R.drawable.pop_share_bg_light_hor;
        }
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        RecyclerView recyclerView = dialog.findViewById(R.id.rv_share);
        LinearLayout rootLayout = dialog.findViewById(R.id.root_container);
        tvTitle.setTextColor(ContextCompat.getColor(activity, colorTextRoundRect));
        ivClose.setImageResource(iconClose);
        rootLayout.setBackgroundResource(colorSeparate);
        // Orientation 2 uses one three-column grid; orientation 1 uses channels and options in two
        // separate single-row horizontal lists; any other value leaves rv_share without an
        // adapter.
        if (config.getOrientation() == 2) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 3);
            // The horizontal layout shows channels and options together in one grid
            ArrayList<BaseEntry> mergedList = new ArrayList<>(config.getChannelList());
            mergedList.addAll(config.getOptionList());
            gridChannelAdapter = new HorizontalShareAdapter(activity, shareBean, mergedList, config.getStyleType());
            gridChannelAdapter.setOnEntryClickListener(new EntryClickHandler());
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(gridChannelAdapter);
            recyclerView.addItemDecoration(new HorizontalItemDecoration());
        } else if (config.getOrientation() == 1) {
            channelAdapter = new VerticalShareAdapter(activity, shareBean, config.getChannelList(), config.getStyleType());
            channelAdapter.setOnEntryClickListener(new EntryClickHandler());
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(channelAdapter);
            recyclerView.addItemDecoration(new SingleRowItemDecoration(config.getChannelList().size()));
            RecyclerView optionRecycler = dialog.findViewById(R.id.rv_option);
            View separate = dialog.findViewById(R.id.view_line);
            // The option row and its separator appear only when there is at least one option; a
            // null or empty list sets both to GONE so they take no space.
            if (config.getOptionList() != null && config.getOptionList().size() > 0) {
                optionRecycler.setVisibility(View.VISIBLE);
                separate.setVisibility(View.VISIBLE);
                // colorPopBg is used only here, to colour the line between the channel row and the
                // option row.
                separate.setBackgroundColor(ContextCompat.getColor(activity, colorPopBg));
                optionAdapter = new VerticalShareAdapter(activity, shareBean, config.getOptionList(), config.getStyleType());
                optionAdapter.setOnEntryClickListener(new EntryClickHandler());
                optionRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
                optionRecycler.setAdapter(optionAdapter);
                optionRecycler.addItemDecoration(new SingleRowItemDecoration(config.getOptionList().size()));
            } else {
                optionRecycler.setVisibility(View.GONE);
                separate.setVisibility(View.GONE);
            }
        }
        ivClose.setOnClickListener(view -> onCloseClicked(view));
    }

    /**
     * Reports the click to FedDataAutoTrackHelper before the PatchProxy check, so the click is
     * tracked even when the check returns early; otherwise it dismisses the dialog.
     */
    private void onCloseClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5018821, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    /**
     * Redraws whichever adapters exist for the current orientation and skips the null ones, such
     * as the grid adapter in orientation 1.
     */
    public void refreshAdapters() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018817, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (gridChannelAdapter != null) {
            gridChannelAdapter.notifyDataSetChanged();
        }
        if (channelAdapter != null) {
            channelAdapter.notifyDataSetChanged();
        }
        if (optionAdapter != null) {
            optionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows the dialog using the simple class name as the fragment tag.
     */
    public void showInManager(FragmentManager manager) {
        if (PatchProxy.proxy(new Object[]{manager}, this, changeQuickRedirect, false, 5018808, new Class[]{FragmentManager.class}, Void.TYPE).isSupported) {
            return;
        }
        show(manager, ShareDialog.class.getSimpleName());
    }

    /**
     * Dismisses the loading dialog only if one exists and is showing, so it can be called
     * repeatedly or before showLoading has ever run.
     */
    public void hideLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018820, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        if (PatchProxy.proxy(new Object[]{newConfig}, this, changeQuickRedirect, false, 5018810, new Class[]{Configuration.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onConfigurationChanged(newConfig);
        // Example: a dialog created in portrait (1) and rotated to landscape (2) has 2 != 1 and 1
        // != -1, so lastOrientation becomes 2 and the dialog is dismissed without waiting for
        // state to be saved.
        if (newConfig.orientation != lastOrientation && lastOrientation != -1) {
            lastOrientation = newConfig.orientation;
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5018811, new Class[]{Bundle.class}, Dialog.class);
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        // After recreation, the no-arg constructor has left config and shareBean null, so they are
        // read back under the keys written in onSaveInstanceState; values already set by the
        // constructor are kept.
        if (savedInstanceState != null) {
            if (config == null) {
                config = (ConfigBean) savedInstanceState.getSerializable("bundle_config_key");
            }
            if (shareBean == null) {
                shareBean = (ShareBean) savedInstanceState.getSerializable("bundle_share_key");
            }
        }
        if (activity == null) {
            activity = getActivity();
        }
        // Without a config or an activity, the plain dialog from DialogFragment is returned, with
        // no share content, and initDialogViews is not called.
        if (config == null || activity == null) {
            return super.onCreateDialog(savedInstanceState);
        }
        int width;
        int height;
        int layoutRes;
        int styleRes;
        int animStyle;
        int gravity;
        // Orientation 1 gives a full-width sheet at the bottom, sized to its content; any other
        // value gives a 245 dp wide, full-height panel at the end edge.
        if (config.getOrientation() == 1) {
            width = WindowManager.LayoutParams.MATCH_PARENT;
            height = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutRes = R.layout.dialog_share_ver;
            styleRes = R.style.BottomDialog;
            animStyle = R.style.AnimBottom;
            gravity = Gravity.BOTTOM;
        } else {
            width = DisplayUtils.dp2px(245.0F);
            height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutRes = R.layout.dialog_share_hor;
            styleRes = R.style.EndDialog;
            animStyle = R.style.AnimEnd;
            gravity = Gravity.END;
        }
        Dialog dialog = new Dialog(activity, styleRes);
        // Window features must be requested before setContentView adds the content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutRes);
        dialog.setCanceledOnTouchOutside(true);
        final Window window = dialog.getWindow();
        if (window != null) {
            // With a transparent window background, only the root layout's background drawable
            // from initDialogViews is visible.
            window.setBackgroundDrawableResource(R.color.transparent);
            window.setWindowAnimations(animStyle);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = gravity;
            layoutParams.width = width;
            layoutParams.height = height;
        }
        // Recorded before the views are bound, so later configuration changes are compared against
        // the orientation the dialog was built in.
        lastOrientation = getResources().getConfiguration().orientation;
        initDialogViews(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 5018809, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        // Adds nothing to the superclass view; the visible content comes from the Dialog built in
        // onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018816, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Hides the loading dialog before the fragment is destroyed, so it is not left showing
        // over the activity.
        hideLoading();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018815, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (PatchProxy.proxy(new Object[]{outState}, this, changeQuickRedirect, false, 5018812, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both beans go through putSerializable, so they are Serializable; these keys must match
        // the ones read in onCreateDialog.
        outState.putSerializable("bundle_config_key", config);
        outState.putSerializable("bundle_share_key", shareBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018813, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStart();
    }

    @Override
    public void onStop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018814, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onStop();
    }

    /**
     * Creates the builder once with the loading message, cancelable and closing on an outside
     * touch; later calls only reset the message. Needs activity to be set, which the constructor
     * or onCreateDialog does. Any loading dialog still showing is dismissed before a new one is
     * created, so loadingDialog refers to at most one visible dialog.
     */
    public void showLoading() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018819, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (loadingBuilder == null) {
            loadingBuilder = new LoadingDialog.Builder(activity)
                    .setMessage(activity.getResources().getString(R.string.loading_dialog))
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true);
        } else {
            loadingBuilder.setMessage(activity.getResources().getString(R.string.loading_dialog));
        }
        hideLoading();
        loadingDialog = loadingBuilder.create();
        loadingDialog.show();
    }

    /**
     * Collects settings into a fresh ConfigBean; each with… method returns the builder for
     * chaining, and settings that are never set keep ConfigBean's own defaults.
     */
    public static class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        private FragmentActivity activity;
        private ShareBean shareBean;
        private ConfigBean config;

        public Builder(FragmentActivity activity, ShareBean shareBean) {
            this.activity = activity;
            this.shareBean = shareBean;
            this.config = new ConfigBean();
        }

        public Builder withOrientation(@OrientationDef int orientation) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{orientation}, this, changeQuickRedirect, false, 5018798, new Class[]{Integer.TYPE}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            config.setOrientation(orientation);
            return this;
        }

        /**
         * The varargs are copied into a new ArrayList, so the stored list does not follow later
         * writes to the caller's array.
         */
        public Builder withChannelArray(BaseEntry... channelArray) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channelArray}, this, changeQuickRedirect, false, 5018799, new Class[]{BaseEntry[].class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            config.setChannelList(new ArrayList<>(Arrays.asList(channelArray)));
            return this;
        }

        /**
         * Passes the caller's list to the config as given, unlike withChannelArray, which builds a
         * new list.
         */
        public Builder withChannels(ArrayList<BaseEntry> channels) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{channels}, this, changeQuickRedirect, false, 5018800, new Class[]{ArrayList.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            config.setChannelList(channels);
            return this;
        }

        /**
         * Like withChannelArray, copies the varargs into a new ArrayList before storing them as
         * options.
         */
        public Builder withOptionArray(BaseEntry... optionArray) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{optionArray}, this, changeQuickRedirect, false, 5018801, new Class[]{BaseEntry[].class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            config.setOptionList(new ArrayList<>(Arrays.asList(optionArray)));
            return this;
        }

        /**
         * Passes the caller's option list to the config as given.
         */
        public Builder withOptions(ArrayList<BaseEntry> options) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{options}, this, changeQuickRedirect, false, 5018802, new Class[]{ArrayList.class}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            config.setOptionList(options);
            return this;
        }

        public Builder withStyleType(@StyleTypeDef int styleType) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{styleType}, this, changeQuickRedirect, false, 5018803, new Class[]{Integer.TYPE}, Builder.class);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            config.setStyleType(styleType);
            return this;
        }

        /**
         * Each call passes the same ConfigBean, so calling build twice yields two dialogs that
         * share one config.
         */
        public ShareDialog build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018804, new Class[0], ShareDialog.class);
            return proxy.isSupported ? (ShareDialog) proxy.result : new ShareDialog(activity, shareBean, config);
        }
    }

    /**
     * Inner class so its callbacks can reach the enclosing dialog's shareBean, loading methods and
     * dismissal; initDialogViews creates one instance per adapter.
     */
    public class EntryClickHandler implements com.velveria.oc.m01.share.adapter.EntryClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private EntryClickHandler() {}

        @Override
        public void onEntryClick(BaseEntry entry, int position) {
            if (PatchProxy.proxy(new Object[]{entry, position}, this, changeQuickRedirect, false, 5018807, new Class[]{BaseEntry.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // A click with no entry or no share data does nothing, and the loading dialog is not
            // shown.
            if (entry == null || shareBean == null) {
                return;
            }
            // Captured once before the load: the fragment's current activity if attached,
            // otherwise the stored one, so the callbacks still have a context after dismissal
            // detaches the fragment.
            FragmentActivity activityContext = (getActivity() == null) ? activity : getActivity();
            showLoading();
            // Loading is shown before the image load starts, and both callbacks hide it first.
            new ShareImageLoader(shareBean).loadImage(activityContext, new ShareImageLoader.DrawableTarget() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onFailure() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5018806, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    hideLoading();
                    // Entries marked auto-cancel close the dialog even on failure; the toast then
                    // uses the captured context.
                    if (entry.isAutoCancel()) {
                        dismissAllowingStateLoss();
                    }
                    ToastUtils.showShortCentered(activityContext.getString(R.string.download_defeat));
                }

                @Override
                public void onBitmapReady(Bitmap resource) {
                    if (PatchProxy.proxy(new Object[]{resource}, this, changeQuickRedirect, false, 5018805, new Class[]{Bitmap.class}, Void.TYPE).isSupported) {
                        return;
                    }
                    hideLoading();
                    // The dialog is dismissed before dispatchEvent runs, yet it is still passed
                    // in, so the entry receives the dialog along with the bitmap and share data.
                    if (entry.isAutoCancel()) {
                        dismissAllowingStateLoss();
                    }
                    entry.dispatchEvent(activityContext, resource, shareBean, ShareDialog.this);
                }
            });
        }
    }
}
