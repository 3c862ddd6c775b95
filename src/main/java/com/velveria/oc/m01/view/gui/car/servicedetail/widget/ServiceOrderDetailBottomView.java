/*
 * Bottom panel of the service order detail screen, showing the order status, the price and invoice
 * widgets, a driver card and a strip of photos. Every constructor ends in initView, which inflates
 * the layout into this view, binds the annotated fields and wires the photo list to its adapter,
 * so bindDetail and setImages only work after construction. bindDetail refreshes status, price and
 * invoice on every call but fills the driver card only once, the first time a driver number is
 * present. Taps on the call button and the schedule icon go to the listener set through
 * setOnTabClick. The price-detail popup belongs to the price widget and is only queried or
 * dismissed here.
 */
package com.velveria.oc.m01.view.gui.car.servicedetail.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsania.load.glide.ImageLoader;
import com.jalsania.load.widget.UniversalView;
import com.velveria.car.entity.responsebody.ServerOrderDetailRes;
import com.velveria.oc.m01.R;
import com.prilania.android.util.android.ConnectionUtils;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.List;

import pnf.this_.object.does.not.AccessHelper;
import pnf.this_.object.does.not.Exist;

public class ServiceOrderDetailBottomView extends LinearLayout {
    // Hot-fix hook consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;
    private Context mContext;
    @BindView(7793)
    UniversalView mIvIcon;
    @BindView(9223)
    RecyclerView mRvPhoto;
    @BindView(7631)
    ServiceOrderInvoiceWidget mServiceOrderInvoiceWidget;
    @BindView(9310)
    ServiceOrderPriceWidget mServiceOrderPriceWidget;
    /**
     * May be null, in which case call and schedule taps are ignored.
     */
    private OnTabClickListener mTabClickListener;
    @BindView(9594)
    TextView mTvAge;
    @BindView(9689)
    TextView mTvCall;
    @BindView(9849)
    TextView mTvDesc;
    @BindView(10475)
    TextView mTvStar;
    @BindView(10150)
    TextView mTvName;
    @BindView(10552)
    TextView mTvTitle;
    /**
     * Set only after the driver card has been filled, and never reset, so driver data arriving in
     * later bindDetail calls is not shown.
     */
    private boolean mDriverInfoShown = false;
    BottomPhotoAdapter mPhotoAdapter;

    public interface OnTabClickListener {
        void onCallClick();

        void onDetailClick();

        void onScheduleClick();
    }

    public ServiceOrderDetailBottomView(Context context) {
        super(context);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        initView(context);
    }

    /**
     * Used when the view is inflated from XML; it runs the same setup as the plain constructor.
     */
    public ServiceOrderDetailBottomView(Context context, @NonNull AttributeSet attributeSet) {
        super(context, attributeSet);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView(context);
    }

    public ServiceOrderDetailBottomView(Context context, @NonNull AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        initView(context);
    }

    private void initView(Context context) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 164010711, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mContext = context;
        // attachToRoot is true, so the layout's children are added to this view, and the binding
        // resolves the annotated ids against that inflated tree.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(R.layout.view_service_detail_bottom, this, true));
        this.mPhotoAdapter = new BottomPhotoAdapter(this.mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.mContext);
        // Photos scroll sideways.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        this.mRvPhoto.setLayoutManager(linearLayoutManager);
        this.mRvPhoto.setAdapter(this.mPhotoAdapter);
    }

    public void bindDetail(ServerOrderDetailRes serverOrderDetailRes) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{serverOrderDetailRes}, this, changeQuickRedirect, false, 164010716, new Class[]{ServerOrderDetailRes.class}, Void.TYPE).isSupported) {
            return;
        }
        // The response must not be null; getStatusMsg would throw before anything is drawn.
        String statusMsg = serverOrderDetailRes.getStatusMsg();
        String describe = serverOrderDetailRes.getDescribe();
        this.mTvTitle.setText(statusMsg);
        this.mTvDesc.setText(describe);
        this.mServiceOrderPriceWidget.setData(serverOrderDetailRes);
        this.mServiceOrderInvoiceWidget.setData(serverOrderDetailRes);
        // Status, price and invoice are updated above on every call, while the driver card below
        // is filled only once.
        if (this.mDriverInfoShown) {
            return;
        }
        // An empty driver number leaves the flag false, so a later call that carries a driver
        // number can still fill the card.
        if (!TextUtils.isEmpty(serverOrderDetailRes.getDriverNo())) {
            String pictureSmall = serverOrderDetailRes.getPictureSmall();
            // A null or empty picture URL is replaced by an empty string, and the default avatar
            // resource is passed along with it.
            if (TextUtils.isEmpty(pictureSmall)) {
                pictureSmall = "";
            }
            ImageLoader.getInstance().loadImage(this.mContext, pictureSmall, R.drawable.icon_driver_avatar_default, this.mIvIcon);
            String name = serverOrderDetailRes.getName();
            String str = "(" + serverOrderDetailRes.getDriverNo() + ")";
            // Names longer than four characters are cut, e.g. "Alexander" with driver number 1234
            // is shown as "Alex...(1234)".
            if (!TextUtils.isEmpty(name) && name.length() > 4) {
                name = name.substring(0, 4) + "...";
            }
            this.mTvName.setText(name + str);
            // The year is passed as text into the service_detail_driver_age string resource.
            this.mTvAge.setText(getResources().getString(R.string.service_detail_driver_age, new Object[]{String.valueOf(serverOrderDetailRes.getYear())}));
            this.mTvStar.setText(String.valueOf(serverOrderDetailRes.getNewLevel()));
            this.mDriverInfoShown = true;
        }
    }

    public void closePriceDetail() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010715, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Reaches into the price widget's popup directly, so this depends on that widget having
        // created mPriceDetailWidget.
        this.mServiceOrderPriceWidget.mPriceDetailWidget.dismiss();
    }

    public boolean isPriceDetailShown() {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 164010714, new Class[0], Boolean.TYPE);
        // Returns the hook's result when the patch handles the call, otherwise whether the price
        // popup is currently showing.
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : this.mServiceOrderPriceWidget.mPriceDetailWidget.isShowing();
    }

    /**
     * Both annotated views route their taps here, and the body picks the action by comparing the
     * view id with R.id.tv_call and R.id.iv_see_schedule.
     */
    @OnClick({9689, 7927})
    public void onClick(View view) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 164010713, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        int id = view.getId();
        if (id == R.id.tv_call) {
            OnTabClickListener onTabClickListener = this.mTabClickListener;
            if (onTabClickListener != null) {
                onTabClickListener.onCallClick();
            }
        } else if (id == R.id.iv_see_schedule) {
            // A schedule tap while offline is silently dropped, whereas a call tap is forwarded
            // without a network check.
            if (!ConnectionUtils.isNetworkAvailable()) {
                return;
            }
            OnTabClickListener onTabClickListener = this.mTabClickListener;
            if (onTabClickListener != null) {
                onTabClickListener.onScheduleClick();
            }
        }
    }

    public void setImages(List<String> list) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        Exist.started = Exist.enabled ? 1 : 0;
        // A null list leaves the adapter and visibility unchanged. An empty list hides the strip,
        // and any other list shows it.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 164010712, new Class[]{List.class}, Void.TYPE).isSupported || list == null) {
            return;
        }
        this.mPhotoAdapter.setData(list);
        if (list.isEmpty()) {
            this.mRvPhoto.setVisibility(View.GONE);
        } else {
            this.mRvPhoto.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier listener; passing null makes later taps do nothing.
     */
    public void setOnTabClick(OnTabClickListener onTabClickListener) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
        this.mTabClickListener = onTabClickListener;
    }

    public void setType(int type) {
        if (this == null) {
            AccessHelper.access$0();
        }
        Exist.started();
    }
}
