/*
 * Shows a bottom-anchored dialog that asks the user to agree to a drive for one vehicle, built
 * from a DriveInfo kept in the fragment arguments. onCreateDialog reads that info into driveInfo,
 * builds and positions the window, then calls bindViews to fill the title and image and wire the
 * buttons. Agreeing posts the vehicle id on the EventBus, opens a page for that id and dismisses;
 * the close icon only dismisses. Each method first asks PatchProxy and, when the result is
 * supported, returns early without running its body.
 */
package com.velveria.oc.m01.vehicle.view.drive;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.jalsania.base.widget.LoadingButton;
import com.jalsania.load.GlideHelper;
import com.velveria.oc.m01.vehicle.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.router.AppNavigator;

import java.io.Serializable;

import org.simple.eventbus.EventBus;

public class DriveAgreementDialog extends DialogFragment {
    /**
     * Passed to every PatchProxy.proxy call in this class; nothing in this file assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serializable so the whole object can go into the arguments Bundle with putSerializable; of
     * its four fields, only title, imageUrl and vehicleId are read in this file.
     */
    public static class DriveInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String subtitle;
        private String imageUrl;
        private String title;
        private String vehicleId;

        public String getSubtitle() {
            return subtitle;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }
    }

    /**
     * Filled only in onCreateDialog; bindViews and onAgreeClicked run after that and read it.
     */
    private DriveInfo driveInfo;

    /**
     * Used by the framework when it re-creates the dialog; onCreateDialog reads the info back from
     * the arguments.
     */
    public DriveAgreementDialog() {
    }

    /**
     * bindViews and onAgreeClicked dereference driveInfo, so a null here fails as soon as the
     * dialog is built. The info is kept in the arguments, so a re-created dialog shows it again.
     */
    public DriveAgreementDialog(DriveInfo driveInfo) {
        Bundle args = new Bundle();
        args.putSerializable("drive_info", driveInfo);
        setArguments(args);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // When PatchProxy reports the call as supported, its result is returned as the dialog and
        // none of the setup below runs, so driveInfo is not filled.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false,
                5013720, new Class[]{Bundle.class}, Dialog.class);
        if (result.isSupported) {
            return (Dialog) result.result;
        }
        // requireArguments throws IllegalStateException when no arguments were set, as with the
        // bare constructor used directly; a Bundle without the key yields null here.
        driveInfo = (DriveInfo) requireArguments().getSerializable("drive_info");
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_test_drive);
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        dialog.setCanceledOnTouchOutside(false);
        //获取Dialog的Window 布局将作用于 该Window
        Window window = dialog.getWindow();
        //为该Window指定进退场转变动画
        window.setWindowAnimations(R.style.AnimBottom);
        // The window is pinned to the bottom edge, full width, and as tall as its content.
        WindowManager.LayoutParams params = window.getAttributes();
        // 重置 Layout 参数, 其中 width 设置为全屏宽度
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.setCanceledOnTouchOutside(true);
        // bindViews reads driveInfo and looks views up in the content layout, so it must follow
        // both the read above and setContentView.
        bindViews(dialog);
        return dialog;
    }

    private void bindViews(final Dialog dialog) {
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5013721,
                new Class[]{Dialog.class}, void.class).isSupported) {
            return;
        }
        TextView tvTitle = dialog.findViewById(R.id.tvDriveDesc);
        ImageView ivDriveImage = dialog.findViewById(R.id.ivDrive);
        ImageView ivClose = dialog.findViewById(R.id.ivDriveClose);
        LoadingButton tvAgree = dialog.findViewById(R.id.tvDriveAgree);
        tvAgree.setBackgroundResource(R.drawable.shape_drive_agree);
        tvAgree.setText(getResources().getString(R.string.agree_drive));
        tvAgree.setTextColor(Color.WHITE);
        tvAgree.setProgressColor(Color.WHITE);
        ivClose.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                FedDataAutoTrackHelper.fedTrackViewOnClick(v);
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5013719,
                        new Class[]{View.class}, void.class).isSupported) {
                    return;
                }
                dismiss();
            }
        });
        tvTitle.setText(driveInfo.getTitle());
        GlideHelper.with(getActivity()).load(driveInfo.getImageUrl()).into(ivDriveImage);
        // Each tap on the agree button runs onAgreeClicked.
        tvAgree.setOnClickListener(this::onAgreeClicked);
    }

    /**
     * The tracker call runs before the PatchProxy check, so it fires even when the body is
     * skipped; subscribers registered for the tag "event_family_refresh_success" then receive the
     * vehicle id.
     */
    private void onAgreeClicked(View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 5013722, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        EventBus.getDefault().post(driveInfo.getVehicleId(), "event_family_refresh_success");
        // The id is joined after ":" in the page path, e.g. id 42 gives a path ending in
        // ":42.html"; a null id becomes the text "null".
        AppNavigator.openUrl("https://www.vendor.example/vehicle/home/:" + driveInfo.getVehicleId() + ".html");
        dismiss();
    }
}
