/*
 * Shows the vehicle row on the order confirmation screen and opens the vehicle selection page when
 * the row is tapped. setData hides the whole widget if the response disables "VEHICLE_SELECTION".
 * It then shows either a have-car layout, filled with the vehicle's image, alias and plate, VIN or
 * order number, or a no-car layout. The widget also keeps selection state (VIN, sales order id and
 * a request VehicleBean) that other code reads and writes through getters and setters. Both
 * selection clicks log the tap, and for a logged-in user they open "/mall/order_select_car" with
 * the order id, VIN and the whole response.
 */
package com.velveria.oc.m01.view.gui.mall.order.service.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import image.ImageOptions;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jalsania.base.utils.AccountUtils;
import com.jalsania.base.utils.StringUtils;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.load.widget.UniversalView;
import com.velveria.mall.entity.requestbody.AffirmBuySelectReq;
import com.velveria.mall.entity.responsebody.AffirmBuyRes;
import com.velveria.mall.entity.responsebody.VehicleBean;
import com.velveria.oc.m01.R;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class AffirmCarListInfoWidget extends RelativeLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.id.iv_car_img)
    UniversalView mIvCarImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_num)
    TextView mTvNum;
    @BindView(R.id.ll_root)
    RelativeLayout mLlRoot;
    @BindView(R.id.iv_affirm_arrow)
    ImageView mIvAffirmArrow;

    @BindView(R.id.rl_have_car)
    RelativeLayout mRlHaveCar;
    @BindView(R.id.rl_un_have_car)
    RelativeLayout mRlUnHaveCar;
    /**
     * One options object serves every image load; setImg overwrites its request code and path each
     * time.
     */
    private final ImageOptions imageOptions = new ImageOptions(2);
    /**
     * Records which of the two layouts setHaveCarVisible last showed. setData also clears it when
     * vehicle selection is disabled, but the setHaveCarVisible call later in setData sets it again
     * from whether a vehicle exists.
     */
    private boolean haveCarVisible;
    /**
     * Set from the vehicle in setCarInfo or through setVin. getVin returns "" when it is null.
     */
    private String vin;
    /**
     * Becomes true once setData sees a vehicle; this class never sets it back to false.
     */
    private boolean hasVehicle = false;
    /**
     * A request-side vehicle that is only stored by setVehicleBean and returned by getVehicleBean;
     * this class never fills it.
     */
    private AffirmBuySelectReq.VehicleBean vehicleBean;
    /**
     * Only setSalesOrderId writes this field; setData never does. The no-car click therefore sends
     * whatever was set there, or "" if nothing was.
     */
    private String salesOrderId;

    public AffirmCarListInfoWidget(Context context) {
        super(context);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        init(context);
    }

    public AffirmCarListInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        init(context);
    }

    public AffirmCarListInfoWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        init(context);
    }

    public void init(Context context) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{context},this,changeQuickRedirect,false,164014644,new Class[]{Context.class},Void.TYPE).isSupported){
            return;
        }

        // The layout is attached to this view before binding, so all the views bound by
        // ButterKnife exist when bind runs.
        LayoutInflater.from(context).inflate(R.layout.widget_affirm_car_list, this, true);
        ButterKnife.bind(this);

    }


    public boolean hasVehicle() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return hasVehicle;
    }

    public boolean isHaveCarVisible() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return haveCarVisible;
    }

    public String getSalesOrderId() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // Null becomes "", so the navigation extras built from this never get null.
        return salesOrderId == null ? "" : salesOrderId;
    }
    public AffirmBuySelectReq.VehicleBean getVehicleBean() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return vehicleBean;
    }

    public String getVin() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        return vin == null ? "" : vin;
    }

    public void setHaveCarVisible(boolean isShowHaveCar) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The boolean goes into the redirect's argument array as a Byte of 1 or 0.
        if(PatchProxy.proxy(new Object[]{new Byte(isShowHaveCar ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,164014645,new Class[]{boolean.class},Void.TYPE).isSupported){
            return;
        }
        this.haveCarVisible = isShowHaveCar;
        // After this call exactly one of the two layouts is visible.
        if (isShowHaveCar) {
            ViewUtils.setViewVisibility(mRlHaveCar, VISIBLE);
            ViewUtils.setViewVisibility(mRlUnHaveCar, GONE);
        } else {
            ViewUtils.setViewVisibility(mRlHaveCar, GONE);
            ViewUtils.setViewVisibility(mRlUnHaveCar, VISIBLE);
        }
    }

    public void setCarAlias(VehicleBean vehicleBean) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{vehicleBean},this,changeQuickRedirect,false,164014649,new Class[]{VehicleBean.class},Void.TYPE).isSupported){
            return;
        }
        String alias = vehicleBean.getAlias();
        mTvName.setText(alias);
    }

    public void setData(AffirmBuyRes affirmBuyRes) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{affirmBuyRes},this,changeQuickRedirect,false,164014646,new Class[]{AffirmBuyRes.class},Void.TYPE).isSupported){
            return;
        }
        //选车模块被禁用时隐藏整个控件
        String[] modules = affirmBuyRes.getDisabledModules();
        // The widget is made visible first, so one hidden by an earlier response appears again
        // once the module is no longer disabled.
        ViewUtils.setViewVisibility(this, VISIBLE);
        // A null array would throw here, and an empty one keeps the widget visible. Any entry
        // equal to "VEHICLE_SELECTION" hides it; for example, {"COUPON", "VEHICLE_SELECTION"}
        // hides the widget.
        if (modules.length != 0) {
            for (String module : modules) {
                if ("VEHICLE_SELECTION".equals(module)) {
                    ViewUtils.setViewVisibility(this, GONE);
                    haveCarVisible=false;
                }
            }
        }

        VehicleBean vehicle = affirmBuyRes.getVehicle();
        // Even when the widget is hidden, the layouts and listeners below are still set up.
        if (vehicle == null) {
            setHaveCarVisible(false);
            // The no-car click goes through this widget, so it sends the stored sales order id and
            // VIN rather than any vehicle data.
            mRlUnHaveCar.setOnClickListener(v -> openSelectCarFromWidget(this, affirmBuyRes, v));
        } else {
            hasVehicle = true;
            setCarInfo(vehicle);
            setHaveCarVisible(true);
            // With exactly one usable vehicle the row is disabled and its arrow hidden. Any other
            // count, including 0, keeps the row enabled with the arrow. getUsableVehicles must
            // return a non-null list here.
            if(affirmBuyRes.getUsableVehicles().size() == 1) {
                mRlHaveCar.setEnabled(false);
                mIvAffirmArrow.setVisibility(GONE);
            } else {
                mRlHaveCar.setEnabled(true);
                mIvAffirmArrow.setVisibility(VISIBLE);
            }

            // This listener captures the shown vehicle, so the page opens with that vehicle's
            // sales order id and VIN.
            mRlHaveCar.setOnClickListener(v -> openSelectCar(vehicle, affirmBuyRes, v));
        }
    }

    private void setCarInfo(VehicleBean vehicle) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{vehicle},this,changeQuickRedirect,false,164014647,new Class[]{VehicleBean.class},Void.TYPE).isSupported){
            return;
        }

        // The VIN is stored before the views are filled, so getVin matches the vehicle now on
        // screen.
        vin = vehicle.getVin();
        setImg(vehicle);
        setCarAlias(vehicle);
        setVinOrId(vehicle);
    }

    public void setImg(VehicleBean vehicle) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{vehicle},this,changeQuickRedirect,false,164014648,new Class[]{VehicleBean.class},Void.TYPE).isSupported){
            return;
        }
        String url = vehicle.getAvatar();
        // The options object is shared, so both the request code and the local path are reset on
        // every call.
        imageOptions.setRequestCode(R.drawable.ic_default_pic_text);
        imageOptions.setLocalPath(url);
        mIvCarImg.displayImage(imageOptions);
    }

    /**
     * The have-car click listener uses this static entry; it forwards to startSelectCar.
     */
    public static void openSelectCar(VehicleBean vehicle, AffirmBuyRes affirmBuyRes, View clickLayoutItem1) {
        if (vehicle != vehicle) {
            AccessHelper.access$0();
        }
        Exist.started();
        startSelectCar(vehicle, affirmBuyRes, clickLayoutItem1);
    }

    private static void startSelectCar(VehicleBean vehicle, AffirmBuyRes affirmBuyRes, View clickLayoutItem1) {
        if (vehicle != vehicle) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // The tap is logged before the redirect check, so it is recorded even when navigation is
        // skipped.
        FedDataAutoTrackHelper.fedTrackViewOnClick(clickLayoutItem1);
        if(PatchProxy.proxy(new Object[]{vehicle, affirmBuyRes, clickLayoutItem1},null,changeQuickRedirect,true,164014651,new Class[]{VehicleBean.class,AffirmBuyRes.class,View.class},Void.TYPE).isSupported){
            return;
        }
        if (AccountUtils.isLogin()) {
            // The sales order id and VIN come straight from the vehicle here, while the no-car
            // path reads them from the widget's fields.
            ARouter.getInstance().build("/mall/order_select_car").withString("parameter1",vehicle.getSalesOrderId()).withString("parameter2",vehicle.getVin()).withSerializable("parameter3", affirmBuyRes).navigation();
        }
    }

    @SuppressLint("SetTextI18n")
    public void setVinOrId(VehicleBean vehicle) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if(PatchProxy.proxy(new Object[]{vehicle},this,changeQuickRedirect,false,164014650,new Class[]{VehicleBean.class},Void.TYPE).isSupported){
            return;
        }

        String vin = vehicle.getVin();
        // With no VIN, the row shows the order label and sales order id. With a VIN and a plate it
        // shows the plate, and with a VIN but no plate it shows the VIN. For example, VIN "X1"
        // with plate "" shows the VIN label followed by " X1".
        if (StringUtils.isEmpty(vin)) {
            mTvNum.setText(getResources().getString(R.string.order_tip) + " " + vehicle.getSalesOrderId());
        } else {
            //有车牌显示车牌，否则显示 VIN
            String plateNo = vehicle.getPlateNo();
            if (TextUtils.isEmpty(plateNo)) {
                mTvNum.setText(getResources().getString(R.string.car_manger_vin) + " " + vin);
            } else {
                mTvNum.setText(getResources().getString(R.string.car_manger_number) + " " + plateNo);
            }
        }
    }

    /**
     * The three setters below only store values and change no view.
     */
    public void setSalesOrderId(String salesOrderId) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.salesOrderId = salesOrderId;
    }

    public void setVin(String vin) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.vin = vin;
    }

    public void setVehicleBean(AffirmBuySelectReq.VehicleBean vehicleBean) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.vehicleBean = vehicleBean;
    }

    /**
     * Static bridge from the no-car click listener to this widget's private
     * openSelectCarForWidget.
     */
    public static void openSelectCarFromWidget(AffirmCarListInfoWidget affirmCarListInfoWidget, AffirmBuyRes affirmBuyRes, View clickItemRlHaveCar) {
        if (affirmCarListInfoWidget != affirmCarListInfoWidget) {
            AccessHelper.access$0();
        }
        Exist.started();
        affirmCarListInfoWidget.openSelectCarForWidget(affirmBuyRes, clickItemRlHaveCar);
    }

    /**
     * 使用当前控件保存的订单号和 VIN 打开选车页面
     *
     * @param affirmBuyRes 确认下单数据
     */
    private void openSelectCarForWidget(AffirmBuyRes affirmBuyRes, View clickLayoutItem1) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // As in startSelectCar, the tap is logged even if the redirect skips the rest.
        FedDataAutoTrackHelper.fedTrackViewOnClick(clickLayoutItem1);
        if(PatchProxy.proxy(new Object[]{affirmBuyRes, clickLayoutItem1},this,changeQuickRedirect,false,164014652,new Class[]{AffirmBuyRes.class,View.class},Void.TYPE).isSupported){
            return;
        }
        if (AccountUtils.isLogin()) {
            // Reading through the getters means null fields are sent as "". After a setData that
            // had a vehicle, vin still holds that vehicle's VIN unless setVin changes it.
            ARouter.getInstance().build("/mall/order_select_car").withString("parameter1", getSalesOrderId()).withString("parameter2", getVin()).withSerializable("parameter3", affirmBuyRes).navigation();
        }
    }
}
