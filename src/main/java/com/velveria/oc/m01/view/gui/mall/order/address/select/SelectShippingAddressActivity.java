/*
 * Lists the user's shipping addresses page by page and lets one be picked, either handing it back
 * to the caller or attaching it to an order. createAdapter builds the list adapter and stores its
 * ShippingAddressAdapter delegate in adapter2. initEventAndData then reads the intent extras,
 * wires listeners and starts the first load, and initTitleBar and initListener both need adapter2
 * to exist at that point. ShippingAddressPresenter fetches the pages and reports back through the
 * View2 callbacks. A chosen address leaves through an activity result and the
 * "select_shipping_address" EventBus event, or through bindOrderAndAddress, which posts that same
 * event once the server accepts it.
 */
package com.velveria.oc.m01.view.gui.mall.order.address.select;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.jalsania.apigetway.response.RestApiBaseResponseV2;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.StatusBarUtils;
import com.jalsania.base.utils.ToastUtils;
import com.velveria.mall.entity.requestbody.AddressReqBean;
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq;
import com.velveria.mall.entity.responsebody.ShippingAddressRes;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.view.base.BaseRecyclerViewActivity;
import com.velveria.oc.m01.view.gui.mall.order.address.adapter.ShippingAddressAdapter;
import com.velveria.oc.m01.view.gui.mall.order.address.edit.AddShippingAddressActivity;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.view.AmToolBar;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import app.network3.BaseResponseSubscriber;
import order.OrderAddressApi;
import logging3.AppLogger;

import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 选择收件人地址
 */
@Route(path = "/mall/address/select_shipping_address")
public class SelectShippingAddressActivity extends BaseRecyclerViewActivity<ShippingAddressPresenter> implements ShippingAddressContract.View2 {
    /**
     * Passed to every PatchProxy.proxy call in this class. When the proxy reports isSupported, the
     * method returns at once, with the proxy's result where it has a return type, and skips its
     * own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_add_address)
    TextView mTvAddAddress;

    /**
     * Assigned only inside createAdapter. It holds the selected-address highlight and the
     * selection listener.
     */
    ShippingAddressAdapter adapter2;
    /**
     * true: 只返回收件地址对象, 不同订单绑定收件地址
     */
    private boolean returnResult;
    public static final String RETURN_KEY = "return";

    /**
     * Read from extra "parameter1" and handed to adapter2 so that address is highlighted when the
     * screen opens.
     */
    private String selectedAddressId;

    /**
     * Read from extra "parameter2". It names the order that bindOrderAndAddress updates, and an
     * empty value means no request is sent.
     */
    private String orderId;

    /**
     * Read from extra "parameter4" and copied onto the chosen address with setTag before it is
     * returned or posted, so receivers can tell which caller it belongs to.
     */
    private String tag;

    /**
     * Read from extra "parameter5" and sent as the id of AddressReqBean. It is kept apart from the
     * chosen address's own addressId.
     */
    private String addressId;

    public String getSelectedAddressId() {
        return selectedAddressId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getAddressId() {
        return addressId;
    }

    @Override
    public ShippingAddressPresenter createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009480,
                new Class[0], ShippingAddressPresenter.class);
        if (proxyResult.isSupported) {
            return (ShippingAddressPresenter) proxyResult.result;
        }
        return new ShippingAddressPresenter();
    }

    @Override
    public void onLoadMore() {
        // The presenter advances its page index before fetching, so each call asks for the next
        // block of pageSize items.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009479, new Class[0], void.class).isSupported) {
            return;
        }
        presenter.loadMore();
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009484, new Class[0], void.class).isSupported) {
            return;
        }
        mLoadingView.showError(2);
    }

    @Override
    public void onMoreDataLoaded(List<ShippingAddressRes> data, boolean isCompleted) {
        // The boolean is passed to the proxy boxed as a Byte holding 1 or 0.
        if (PatchProxy.proxy(new Object[]{data, new Byte(isCompleted ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, 5009482, new Class[]{List.class, boolean.class}, void.class).isSupported) {
            return;
        }
        mLoadingView.showContent();
        // A null or empty page adds nothing, but loadMoreComplete still runs, so the presenter can
        // call this with null just to mark the end.
        if (!CollectionUtils.isListEmpty(data)) {
            getAdapter().addDataItemList(data);
        }
        getRecyclerView().loadMoreComplete();
        // isCompleted is true when the page came back shorter than pageSize. It turns off further
        // load-more requests.
        if (isCompleted) {
            getRecyclerView().setNoMore(true);
        }
    }

    @Override
    public void onRefreshDataLoaded(List<ShippingAddressRes> data) {
        if (PatchProxy.proxy(new Object[]{data}, this, changeQuickRedirect, false, 5009481, new Class[]{List.class},
                void.class).isSupported) {
            return;
        }
        mLoadingView.showContent();

        // Scrolls to the top, then clears the list even when data is empty, so a refresh always
        // replaces the old items rather than adding to them.
        getRecyclerView().scrollToPosition(0);
        getAdapter().clearAll();
        if (!CollectionUtils.isListEmpty(data)) {
            getAdapter().addDataItemList(data);
        }
        getRecyclerView().refreshComplete();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_select_shipping_address;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009483, new Class[0], void.class).isSupported) {
            return;
        }
        mLoadingView.showEmpty();
    }

    @Override
    public void initEventAndData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009477, new Class[0], void.class).isSupported) {
            return;
        }
        super.initEventAndData();

        // Callers must use these generic keys. returnResult defaults to false, so without
        // "parameter3" a selection is bound to the order instead of returned.
        selectedAddressId = getIntent().getStringExtra("parameter1");
        orderId = getIntent().getStringExtra("parameter2");
        returnResult = getIntent().getBooleanExtra("parameter3", false);
        tag = getIntent().getStringExtra("parameter4");
        addressId = getIntent().getStringExtra("parameter5");

        AppLogger.debugFormat("选择收件人 selectShippingAddressId " + selectedAddressId + " orderId " + orderId);

        initView();
        initData();
    }

    @Override
    public void onRefresh() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009478, new Class[0], void.class).isSupported) {
            return;
        }
        presenter.onRefresh();
    }

    private void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009485, new Class[0], void.class).isSupported) {
            return;
        }
        initTitleBar();

        initListener();
    }

    private void initTitleBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009486, new Class[0], void.class).isSupported) {
            return;
        }
        title.setTitle(R.string.select_address);
        title.setRightColor(R.color.order_green);
        title.setNavOnClickListener(new AmToolBar.NavClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onBackClick() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009472, new Class[0], void.class).isSupported) {
                    return;
                }
                // Finishes without calling setResult, so a caller waiting for a result receives
                // RESULT_CANCELED.
                finish();
            }

            @Override
            public void onRightClick() {

            }

            @Override
            public void onRightImage2Click() {

            }
        });

        // Needs adapter2, which createAdapter sets. If the adapter has not been created yet, this
        // dereferences null.
        adapter2.setSelectedAddressId(selectedAddressId);
    }

    private void initListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009487, new Class[0], void.class).isSupported) {
            return;
        }
        adapter2.setOnSelectShippingAddressListener(res -> onAddressSelected(res));
        mLoadingView.setOnEmptyClickListener(view -> onEmptyViewClick(view));
        mLoadingView.setOnRetryClickListener(view -> onRetryClick(view));
        mTvAddAddress.setOnClickListener(view -> onAddAddressClick(view));
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009488, new Class[0], void.class).isSupported) {
            return;
        }
        // When offline, shows error state 0 and sends no request. The retry listener calls
        // initData again to try once more.
        if (!NetworkUtils2.isNetworkAvailable(this)) {
            mLoadingView.showError(0);

        } else {
            mLoadingView.showLoading();
            presenter.onRefresh();
        }
    }

    private void onAddAddressClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009491, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // Returns early when ClickUtils refuses the click, which guards against repeated taps
        // opening the editor twice.
        if(!ClickUtils.isClickAllowed()) {
            return;
        }
        Intent intent = new Intent(this, AddShippingAddressActivity.class);
        // Tells the add screen whether no addresses are loaded. For example, 0 loaded items passes
        // true. It counts only items already in the adapter, not the server total.
        intent.putExtra("add_first_shipping_address", getAdapter().getDataItems().size() == 0 ? true : false);
        startActivity(intent);
    }

    private void onRetryClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009492, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        initData();
    }

    /**
     * Only records the tracking event. Tapping the empty view does not reload.
     */
    private static void onEmptyViewClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
    }

    private void onAddressSelected(ShippingAddressRes res) {
        if (PatchProxy.proxy(new Object[]{res}, this, changeQuickRedirect, false, 5009493,
                new Class[]{ShippingAddressRes.class}, void.class).isSupported) {
            return;
        }
        // The highlight changes in both modes before the list redraws, so the new choice shows
        // even if the bind request later fails.
        adapter2.setSelectedAddressId(res.getAddressId());
        getAdapter().notifyDataSetChanged();
        res.setTag(tag);
        // In result mode, the address is delivered twice: as JSON under "shipping_address" in the
        // activity result, and as an EventBus post. Then the screen closes without contacting the
        // server.
        if (returnResult) {
            String json = JSON.toJSONString(res);
            Intent intent = new Intent();
            intent.putExtra("shipping_address", json);
            setResult(Activity.RESULT_OK, intent);

            EventBus.getDefault().post(res, "select_shipping_address");

            finish();

        } else {
            bindOrderAndAddress(res);
        }
    }

    @Subscriber(tag = "operate_shipping_address_success")
    public void operateShippingAddressSuccess(String json) {
        if (PatchProxy.proxy(new Object[]{json}, this, changeQuickRedirect, false, 5009490, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Reloads from page 0 after an address is added or edited elsewhere, so the list shows the
        // change.
        presenter.onRefresh();
    }

    private void bindOrderAndAddress(ShippingAddressRes address) {
        if (PatchProxy.proxy(new Object[]{address}, this, changeQuickRedirect, false, 5009489,
                new Class[]{ShippingAddressRes.class}, void.class).isSupported) {
            return;
        }
        AppLogger.debug(SelectShippingAddressActivity.class.getSimpleName(), "bindOrderAndAddress");
        // If orderId is empty, nothing is sent and only the local highlight changes.
        if (TextUtils.isEmpty(orderId) || address == null) {
            AppLogger.debug(SelectShippingAddressActivity.class.getSimpleName(), "bindOrderAndAddress params error");
            return;
        }
        // The request carries the chosen address's cityId and addressId plus the separate id from
        // extra "parameter5", wrapped in a ModifyBuyCarPlanReq for the given order.
        OrderAddressApi api = new OrderAddressApi();
        ModifyBuyCarPlanReq req = new ModifyBuyCarPlanReq();
        AddressReqBean bean = new AddressReqBean();
        bean.setCityId(address.getCityId());
        bean.setAddressId(address.getAddressId());
        bean.setId(addressId);
        req.setAddress(bean);
        api.bindAddressToOrder(orderId, req, new BaseResponseSubscriber<Object>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(RestApiBaseResponseV2<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009474,
                        new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                    return;
                }
                // This callback only shows the first error message, if one exists. It neither
                // posts the address nor closes the screen.
                List<RestApiBaseResponseV2.ErrorsBean> errors = response.getErrors();
                if (!CollectionUtils.isListEmpty(errors)) {
                    ToastUtils.showShort(errors.get(0).getMessage());
                }
            }

            @Override
            public void onError5(RestApiBaseResponseV2<Object> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 5009473,
                        new Class[]{RestApiBaseResponseV2.class}, void.class).isSupported) {
                    return;
                }
                // Only code 0 posts the address under select_shipping_address and closes the
                // screen. Any other code shows the first entry of errors, if there is one.
                if (response.getCode() == 0){
                    // The posted object is the same one whose tag was set in onAddressSelected.
                    EventBus.getDefault().post(address, "select_shipping_address");
                    SelectShippingAddressActivity.this.finish();
                } else if (!CollectionUtils.isListEmpty(response.getErrors())) {
                    ToastUtils.showShort(response.getErrors().get(0).getMessage());
                }
            }
        });
    }

    @Override
    public void setStatusBar() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009475, new Class[0], void.class).isSupported) {
            return;
        }
        // Makes the status bar transparent with dark text, so the light layout shows through it.
        StatusBarUtils.setTransparentStatusBar(this);
        StatusBarUtils.setStatusBarDarkText(this);
    }

    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009476,
                new Class[0], HeaderFooterAdapter.class);
        if (proxyResult.isSupported) {
            return (HeaderFooterAdapter) proxyResult.result;
        }
        // The one place adapter2 is assigned. Its return value becomes the list adapter, and
        // adapter2 keeps a direct handle to the delegate.
        HeaderFooterAdapter headerFooterAdapter = new HeaderFooterAdapter<>();
        headerFooterAdapter.addDelegate(adapter2 = new ShippingAddressAdapter());
        return headerFooterAdapter;
    }
}
