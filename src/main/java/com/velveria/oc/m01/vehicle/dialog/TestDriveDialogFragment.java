/*
 * Shows a centred dialog with a title, description and image taken from a DialogInfo, plus a
 * cancel button and a get button. The info travels in the fragment arguments and is read back into
 * mInfo in onCreateDialog, which then binds the views and their click handlers. Pressing get
 * checks the network, then either uses the vehicle already held by VehicleBasicDataManager or
 * fetches the vehicle list and looks for the one whose VIN matches mInfo. In each path that finds
 * a vehicle or finishes the list, the dialog is dismissed, an EventBus event is posted and the app
 * routes to the home page.
 */
package com.velveria.oc.m01.vehicle.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.apigetway.ApiConstants;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.DensityUtils;
import com.jalsania.base.utils.ToastUtils;
import com.jalsania.load.GlideHelper;
import com.velveria.mall.entity.responsebody.VehiclesBaseBean;
import com.velveria.oc.m01.common.manager.ServiceManager;
import com.velveria.oc.m01.vehicle.R;
import com.velveria.oc.vehicle.manager.VehicleBasicDataManager;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import app.network3.BaseResponseSubscriber;

import org.simple.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TestDriveDialogFragment extends DialogFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until onCreateDialog reads it from the arguments; bindDialogViews and the list callback
     * both read it, so they must run after that.
     */
    private DialogInfo mInfo;

    /**
     * Serializable so it can be stored in the arguments Bundle; the VIN is what the get flow
     * compares against fetched vehicles.
     */
    public static class DialogInfo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private String mDesc;
        private String mImageUrl;
        private String mTitle;
        private String mVin;

        public String getDesc() {
            return this.mDesc;
        }

        public String getImageUrl() {
            return this.mImageUrl;
        }

        public String getTitle() {
            return this.mTitle;
        }

        public String getVin() {
            return this.mVin;
        }

        public void setDesc(String desc) {
            this.mDesc = desc;
        }

        public void setImageUrl(String imageUrl) {
            this.mImageUrl = imageUrl;
        }

        public void setTitle(String title) {
            this.mTitle = title;
        }

        public void setVin(String vin) {
            this.mVin = vin;
        }
    }

    /**
     * Used by the framework when it re-creates the dialog; onCreateDialog reads the info back from
     * the arguments.
     */
    public TestDriveDialogFragment() {
    }

    /** The info is kept in the arguments, so a re-created dialog shows it again. */
    public TestDriveDialogFragment(DialogInfo dialogInfo) {
        Bundle args = new Bundle();
        // The key must match the one onCreateDialog reads back.
        args.putSerializable("dialog_info", dialogInfo);
        setArguments(args);
    }

    private void bindDialogViews(Dialog dialog) {
        // When the PatchProxy call reports isSupported, the method returns before touching any
        // view.
        if (PatchProxy.proxy(new Object[]{dialog}, this, changeQuickRedirect, false, 5013336, new Class[]{Dialog.class}, Void.TYPE).isSupported) {
            return;
        }
        // The lookups go through the dialog, so this must run after setContentView, as
        // onCreateDialog does.
        TextView titleView = (TextView) dialog.findViewById(R.id.tv_title);
        TextView descView = (TextView) dialog.findViewById(R.id.tv_desc);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.iv_img);
        titleView.setText(this.mInfo.getTitle());
        descView.setText(this.mInfo.getDesc());
        GlideHelper.with(getActivity()).load(this.mInfo.getImageUrl()).into(imageView);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                TestDriveDialogFragment.this.onCancelClick(view);
            }
        });
        dialog.findViewById(R.id.tv_get).setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                TestDriveDialogFragment.this.onGetClick(view);
            }
        });
    }

    private void openHomePage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5013337, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        ARouter.getInstance().build("/home2/home").navigation();
    }

    private void onCancelClick(View view) {
        // The click is recorded before the PatchProxy check, so it is tracked even when the body
        // is skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5013339, new Class[]{View.class}, Void.TYPE).isSupported) {
            dismiss();
        }
    }

    private void onGetClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (!PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5013338, new Class[]{View.class}, Void.TYPE).isSupported) {
            // Without a network, only a toast is shown and the dialog stays open.
            if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
                ToastUtils.showShort(getResources().getString(R.string.net_error_tip));
                return;
            }
            // A vehicle already loaded locally is used directly, and no request is made.
            VehiclesBaseBean loadVehicle = VehicleBasicDataManager.getInstance().loadVehicle();
            if (loadVehicle != null) {
                dismiss();
                // The dialog is dismissed first, then the vehicle is posted under the car_select
                // tag, then navigation goes to the home route.
                EventBus.getDefault().post(loadVehicle, "car_select");
                openHomePage();
                return;
            }
            // The request runs on the io scheduler and its callbacks are delivered on the main
            // thread, where dismissing and toasting are allowed.
            ServiceManager.getInstance().getOrderApi().listVehiclesBasics(ApiConstants.OFFSET, ApiConstants.LOCKED, ApiConstants.LIMIT).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseResponseSubscriber<List<VehiclesBaseBean>>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void onSuccess(RestApiBaseResponseV2<List<VehiclesBaseBean>> restApiBaseResponseV2) {
                    if (!PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 5013334, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                        // This callback only toasts the response message; the vehicle list is
                        // handled in onError5.
                        ToastUtils.showShort(restApiBaseResponseV2.getMsg());
                    }
                }

                @Override
                public void onError5(RestApiBaseResponseV2<List<VehiclesBaseBean>> restApiBaseResponseV2) {
                    if (!PatchProxy.proxy(new Object[]{restApiBaseResponseV2}, this, changeQuickRedirect, false, 5013333, new Class[]{RestApiBaseResponseV2.class}, Void.TYPE).isSupported) {
                        // Code 0 means the data holds the vehicle list; any other code only toasts
                        // the message and leaves the dialog open.
                        if (restApiBaseResponseV2.getCode() == 0) {
                            Iterator<VehiclesBaseBean> it = restApiBaseResponseV2.getData().iterator();
                            while (true) {
                                // Reached when no vehicle matched, including an empty list: the
                                // dialog closes, 2 is posted under show_tab and the home page
                                // opens.
                                if (!it.hasNext()) {
                                    TestDriveDialogFragment.this.dismiss();
                                    EventBus.getDefault().post(2, "show_tab");
                                    TestDriveDialogFragment.this.openHomePage();
                                    break;
                                }
                                VehiclesBaseBean next = it.next();
                                // The first vehicle whose VIN equals the one in mInfo is selected,
                                // and the loop stops.
                                if (TestDriveDialogFragment.this.mInfo.getVin().equals(next.getVin())) {
                                    TestDriveDialogFragment.this.dismiss();
                                    EventBus.getDefault().post(next, "car_select");
                                    TestDriveDialogFragment.this.openHomePage();
                                    break;
                                }
                            }
                        } else {
                            ToastUtils.showShort(restApiBaseResponseV2.getMsg());
                        }
                    }
                }
            });
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle bundle) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 5013335, new Class[]{Bundle.class}, Dialog.class);
        // A supported proxy result replaces the whole dialog construction.
        if (proxy.isSupported) {
            return (Dialog) proxy.result;
        }
        // requireArguments throws IllegalStateException when the fragment has no arguments, which
        // is the case if only the empty constructor was used without setArguments.
        mInfo = (DialogInfo) requireArguments().getSerializable("dialog_info");
        final Dialog dialog = new Dialog(getActivity(), R.style.BottomDialog);
        // Android only accepts this before setContentView, so the two lines cannot swap.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_test_drive);
        // A transparent window background leaves only the layout's own drawing visible.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Touches outside do not close the dialog; the buttons or the normal cancel path do.
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.AnimBottom);
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 270dp wide; the attributes are changed on the window's own params object.
        attributes.gravity = Gravity.CENTER;
        attributes.width = DensityUtils.dpToPx(270.0f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Views are bound last, once the content view is set and the window is configured.
        bindDialogViews(dialog);
        return dialog;
    }
}
