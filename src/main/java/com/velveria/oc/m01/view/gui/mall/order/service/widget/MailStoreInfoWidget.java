/*
 * Shows the contact person and the chosen service outlet for an in-store service order, and lets
 * the user change either one. bindData fills the contact line, switches between the outlet row and
 * an empty "no store" row, and attaches the three click handlers. Tapping the empty row asks for
 * location permission. Every permission outcome ends in showServiceCenterDialog; a grant first
 * runs a location fix, and that fix opens the same dialog whether it succeeds or fails. A choice
 * made in the dialog goes to the listener set with setIServiceCenterSelect, and the dialog then
 * closes. Call setOrder before bindData, because the address visibility is read only there; the
 * modifiable flag is read when each click happens.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velveria.car.entity.responsebody.MemberInfoRes;
import com.velveria.mall.entity.responsebody.AddressBean;
import com.velveria.mall.entity.responsebody.AffirmDeliveryContactsBean;
import com.velveria.oc.m01.R;
import com.jalsania.data.bean.LocationInfo;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.PermissionRequester;
import com.velveria.oc.m01.model.ModelManager;
import com.velveria.oc.m01.view.widget.ServiceCenterDialog;
import com.prilania.android.util.android.ConnectionUtils;
import com.prilania.android.util.android.LXActivityStackManage;
import com.jalsania.base.utils.StringUtils;
import com.prilania.android.util.android.ViewUtils;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import logging.Logger2;

import java.util.List;

public class MailStoreInfoWidget extends RelativeLayout {
    @BindView(9585)
    TextView mTvAddress;
    /**
     * Passed unchanged to every ServiceCenterDialog this widget opens.
     */
    private final int type = 3;
    /**
     * Checked at click time: when false, the contact page and both dialog paths do nothing. It
     * also controls the two arrow icons.
     */
    private boolean modifiable;
    /**
     * Read only inside bindData, so a later setOrder call has no effect until the widget is bound
     * again.
     */
    private boolean order;

    private PermissionRequester permissionHelper;

    private ServiceCenterSelectListener serviceCenterSelectListener;

    private ServiceCenterDialog serviceCenterDialog;
    @BindView(9144)
    RelativeLayout mRlUnHaveStore;
    @BindView(8933)
    RelativeLayout mReUserInfo;
    @BindView(10605)
    TextView mTvUserInfo;
    @BindView(8380)
    LinearLayout mLlStore;
    @BindView(8930)
    RelativeLayout mReOutlets;
    @BindView(7906)
    ImageView mIvRight;
    @BindView(10229)
    TextView mTvOutlets;
    @BindView(7947)
    ImageView mIvShopRight;
    //selected products
    private List<String> productIds;


    public MailStoreInfoWidget(Context context) {
        super(context);
        initView(context);
    }

    public MailStoreInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MailStoreInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_store_info, this, true);
        ButterKnife.bind(this);
        // One requester is created per widget, using the context it was built with. It serves
        // every later permission request from the empty-store row.
        permissionHelper = new PermissionRequester(context);
    }

    /**
     * storeBean must not be null because it is dereferenced without a check. deliveryContactsBean
     * may be null, and then the placeholder prompt is shown.
     */
    public void bindData(AddressBean storeBean, AffirmDeliveryContactsBean deliveryContactsBean, List<String> productsId) {
        String strUserInfo = getResources().getString(R.string.please_input_person);
        this.productIds = productsId;
        boolean hasContacts = true;
        // A contact counts as present only when the mobile number is non-empty. A name with no
        // mobile number still shows the placeholder in the lighter colour.
        if (deliveryContactsBean == null || TextUtils.isEmpty(deliveryContactsBean.getMobile())) {
            hasContacts = false;
        }
        if (hasContacts) {
            mTvUserInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.black_90));
            String name = deliveryContactsBean.getName();
            // Names longer than four characters are cut to four plus an ellipsis. For example,
            // "Alexander" becomes "Alex..." and the line shows "Alex... 13800000000". A
            // four-character name is kept whole.
            if (!StringUtils.isEmpty(name) && name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }
            strUserInfo = name + " " + deliveryContactsBean.getMobile();
        } else {
            mTvUserInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.black_60));
        }
        Logger2.log("到店服务: " + "phone: " + strUserInfo + "  haveContacts: " + hasContacts);
        mTvUserInfo.setText(strUserInfo);

        boolean hasStore = true;
        // The outlet row appears only when both the store id and the store name are non-empty.
        // Otherwise the empty row appears, and tapping it starts the permission and location flow.
        if (TextUtils.isEmpty(storeBean.getStoreId()) || TextUtils.isEmpty(storeBean.getStoreName())) {
            hasStore = false;
        }

        if (hasStore) {
            ViewUtils.setVisibilityIfChanged(mRlUnHaveStore, GONE);
            ViewUtils.setVisibilityIfChanged(mReOutlets, VISIBLE);
            if (StringUtils.isEmpty(storeBean.getStoreName())) {
                ViewUtils.setVisibilityIfChanged(mTvOutlets, GONE);
            } else {
                ViewUtils.setVisibilityIfChanged(mTvOutlets, VISIBLE);
            }
            mTvOutlets.setText(storeBean.getStoreName());
            String storeAddress = storeBean.getAddress();
            // The address line appears only in order mode, but its text is set either way.
            if (order) {
                ViewUtils.setVisibilityIfChanged(mTvAddress, VISIBLE);
            } else {
                ViewUtils.setVisibilityIfChanged(mTvAddress, GONE);
            }
            mTvAddress.setText(storeBean.getAddress());
        } else {
            ViewUtils.setVisibilityIfChanged(mRlUnHaveStore, VISIBLE);
            ViewUtils.setVisibilityIfChanged(mReOutlets, GONE);
        }

        // The listeners are replaced on each bind, so each click uses the beans from the most
        // recent bindData call.
        mReUserInfo.setOnClickListener(v -> openContactInfo(deliveryContactsBean, v));
        mReOutlets.setOnClickListener(v -> showOutletsDialog(productsId, v));
        mRlUnHaveStore.setOnClickListener(v -> onUnHaveStoreClicked(v));
    }

    public void setIServiceCenterSelect(ServiceCenterSelectListener listener) {
        serviceCenterSelectListener = listener;
    }

    public interface ServiceCenterSelectListener {
        void onServiceCenterSelected(MemberInfoRes.ServiceCenterVoBean serviceCenter);
    }

    /**
     * This both stores the flag and shows or hides the arrow icons on the contact row and the
     * outlet row together.
     */
    public void setModify(boolean modifiable) {
        this.modifiable = modifiable;
        if (modifiable) {
            ViewUtils.setVisibilityIfChanged(mIvRight, View.VISIBLE);
            ViewUtils.setVisibilityIfChanged(mIvShopRight, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(mIvRight, View.GONE);
            ViewUtils.setVisibilityIfChanged(mIvShopRight, View.GONE);
        }
    }

    public void setOrder(boolean order) {
        this.order = order;
    }

    private void onUnHaveStoreClicked(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        requestLocationPermission();
    }

    private void requestLocationPermission() {
        // Every outcome except a grant opens the dialog directly. A grant first tries to find the
        // current position.
        permissionHelper.requestLocationPermission(new PermissionRequester.PermissionCallback() {
            @Override
            public void onIgnored() {
                showServiceCenterDialog();
            }

            @Override
            public void onGranted() {
                locateCurrentPosition();
            }

            @Override
            public void onDenied() {
                showServiceCenterDialog();
            }

            @Override
            public void onSettingsDenied() {
                showServiceCenterDialog();
            }

            @Override
            public void onDenyMessageDismissed() {
                showServiceCenterDialog();
            }
        }, false);
    }

    /**
     * When the widget is not modifiable this returns silently, so the permission prompt can still
     * appear even though no dialog follows. The region codes are read from ModelManager on each
     * call. The field is overwritten, so dismiss always acts on the newest dialog.
     */
    private void showServiceCenterDialog() {
        if (!modifiable) {
            return;
        }
        String cityCode = ModelManager.getInstance().getCityModel().getCityCode();
        String districtCode = ModelManager.getInstance().getCityModel().getDistrictCode();
        String provinceCode = ModelManager.getInstance().getProvinceModel().getProvinceCode();
        String provinceNo = ModelManager.getInstance().getProvinceModel().getProvinceNo();
        Logger2.log("服务网点 productId: " + productIds);
        serviceCenterDialog = new ServiceCenterDialog(getContext(), productIds,
                type, cityCode, districtCode, provinceNo, provinceCode, R.style.AnimBottom
                , false, serviceCenter -> notifySelectedServiceCenter(serviceCenter));
        serviceCenterDialog.show();
    }

    private void locateCurrentPosition() {
        // Location runs against the topmost activity from the stack manager, not the widget's own
        // context.
        Activity activity = LXActivityStackManage.getInstance().getTopActivity();
        GaoDeLocationHelper.getInstance().startLocation(activity, new GaoDeLocationHelper.LocationCallback() {
            @Override
            public void getLocationInfo(LocationInfo locationInfo) {
                showServiceCenterDialog();
            }

            @Override
            public void getLocationFail(int errCode) {
                showServiceCenterDialog();
            }
        }, true);
    }

    /**
     * The listener is optional, and the dialog is dismissed whether or not one is set.
     */
    private void notifySelectedServiceCenter(MemberInfoRes.ServiceCenterVoBean serviceCenter) {
        if (serviceCenterSelectListener != null) {
            serviceCenterSelectListener.onServiceCenterSelected(serviceCenter);
        }
        serviceCenterDialog.dismiss();
    }

    /**
     * This path skips the permission and location steps. It stops silently when offline, and again
     * when the widget is not modifiable. The click is still tracked before either check.
     */
    private void showOutletsDialog(List<String> productIds, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!ConnectionUtils.isConnected()) {
            return;
        }
        if (!modifiable) {
            return;
        }

        String cityCode = ModelManager.getInstance().getCityModel().getCityCode();
        String districtCode = ModelManager.getInstance().getCityModel().getDistrictCode();
        String provinceCode = ModelManager.getInstance().getProvinceModel().getProvinceCode();
        String provinceNo = ModelManager.getInstance().getProvinceModel().getProvinceNo();
        Logger2.log("服务网点 productId: " + productIds);
        serviceCenterDialog = new ServiceCenterDialog(getContext(), productIds, type, cityCode, districtCode, provinceNo, provinceCode, R.style.AnimBottom
                , false, serviceCenter -> notifyServiceCenterChosen(serviceCenter));
        serviceCenterDialog.show();
    }

    private void notifyServiceCenterChosen(MemberInfoRes.ServiceCenterVoBean serviceCenter) {
        if (serviceCenterSelectListener != null) {
            serviceCenterSelectListener.onServiceCenterSelected(serviceCenter);
        }
        serviceCenterDialog.dismiss();
    }

    /**
     * The click is tracked even when editing is blocked.
     */
    private void openContactInfo(AffirmDeliveryContactsBean deliveryContactsBean, View v) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(v);
        if (!modifiable) {
            return;
        }
        String contact = "";
        String phone = "";
        // With no contact bean, the route receives empty strings instead of null.
        if (deliveryContactsBean != null) {
            contact = deliveryContactsBean.getName();
            phone = deliveryContactsBean.getMobile();
        }
        ARouter.getInstance().build("/user/fillin/contractinfo")
                .withString("parameter1", contact)
                .withString("parameter2", phone)
                .withInt("parameter3", 1)
                .navigation();
    }

}
