/*
 * Shows a place page: a header row built by LocationAdapterDelegate with the place, its map and
 * activity data, then a feed of RecommedBean items, a toolbar that fades in as the list scrolls,
 * and a punch button that opens the photo picker. newInstance writes the place fields into a
 * Bundle, and readArguments reads them back in initLazyView. The presenter is then asked for
 * record info, the first feed page and, after a location fix or a denied permission, activity
 * info. Each of the three show callbacks raises loadState, and refreshViews draws the page only
 * once that counter reaches 3. Retry, refresh and check-in changes reset the counter and scroll
 * offset before they request again.
 */
package com.velveria.oc.m01.view.gui.location;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.jetbrains.annotations.NotNull;

import com.amap.api.maps.model.LatLng;
import com.jalsania.base.utils.ClickUtils;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.NetworkUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.community.entity.responsebody.RecordInfoRes;
import com.jalsania.data.bean.EventDetailPopBean;
import com.jalsania.data.bean.EventFavorBean;
import com.jalsania.data.bean.LXLatLng;
import com.jalsania.data.bean.LocationInfo;
import com.jalsania.data.bean.UpLoadBean;
import com.business.usercomponent.ui.login.LoginNavigator;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.common.location.GaoDeLocationHelper;
import com.velveria.oc.m01.common.permissions.M01PermissionHelper;
import com.velveria.oc.sharing.helper.UserLoginChecker;
import com.velveria.oc.m01.model.UserManager;
import com.velveria.oc.m01.model.bean.FooterBean;
import com.velveria.oc.m01.view.base.BaseMvpFragment;
import com.velveria.oc.m01.view.base.Presenter;
import com.velveria.oc.m01.view.gui.adapter.LocationAdapterDelegate;
import com.velveria.oc.community.view.gui.home.fragment.recommend.RecommendHelper;
import com.velveria.oc.view.widget.adapter.HeaderFooterAdapter;
import com.prilania.android.tracker.TrackerManager;
import com.prilania.android.util.java.CoordinateTransform;
import com.prilania.android.util.java.JsonUtils2;
import com.prilania.android.view.AmToolBar;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.helper.MatisseHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's view, receiving data through the show callbacks, and as the header
 * delegate's MapInteractionListener for favor, collect and touch events. adapterDelegate is
 * created in createAdapter, so code that can run earlier checks it for null.
 */
public class LocationFragment extends BaseMvpFragment<LocationPresenterImpl> implements LocationContract.View2, LocationAdapterDelegate.MapInteractionListener {
    /**
     * Passed to every PatchProxy.proxy call in the class, including the calls inside the anonymous
     * callbacks.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The initial value is kept only when no arguments Bundle is set. Otherwise readArguments
     * replaces it, with an empty string when the key is missing.
     */
    private String label = "望京soho";
    private String address = "";
    /**
     * Coordinates are kept as strings. readArguments turns a missing, empty or "null" value into
     * "0", so Double.parseDouble in onEmptyClick has a number to read.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * An empty poiId changes several paths: requestData skips the record request, no location is
     * requested, and the punch button stays hidden.
     */
    private String poiId = "";

    /**
     * The check-in filter passed to every feed load; onScreenChanged updates it.
     */
    private boolean checkedIn = false;

    @BindView(R.id.rv_punch_send)
    RelativeLayout mRlPunchSend;
    @BindView(R.id.amtoolbar)
    AmToolBar amToolBar;

    private LocationAdapterDelegate adapterDelegate;
    /**
     * The fix from the one-shot location request. It stays null until a fix arrives, and until
     * then the retry paths send empty coordinates.
     */
    private LatLng currentLatLng;
    /**
     * The converted copy of currentLatLng. startLocating prefers it to the raw fix whenever it is
     * non-null.
     */
    private CoordinateTransform.LatLng2 geoInfo;
    /**
     * Lets only the first successful fix trigger an activity request; later callbacks are ignored.
     */
    private boolean needLocate = true;
    /**
     * Counts the responses returned in the current load. showFirstPage, showRecordInfo and
     * showActivityInfo each add one, and refreshViews draws only at 3 or more. requestData starts
     * it at 3 when poiId is empty and onScreenChanged sets it to 2, so fewer responses are needed
     * in those cases.
     */
    public int loadState = 0;
    /**
     * The sum of vertical scroll deltas since the list was last put back at the top. It drives the
     * toolbar fade.
     */
    private int scrollOffset = 0;
    private final int maxAlpha = 255;
    /**
     * The record and activity responses can arrive in either order; whichever comes second
     * attaches recordInfo to activityInfo.
     */
    private ActivityInfoRes activityInfo = null;
    private RecordInfoRes recordInfo = null;
    /**
     * Holds the first feed page. showFirstPage replaces its contents, and refreshViews copies them
     * into the adapter.
     */
    private final List<RecommedBean> recommendList = new ArrayList<>();

    /**
     * Reads the keys that newInstance writes, so the key names must stay the same on both sides. A
     * missing, empty or literal "null" value becomes "" for the text fields and "0" for the
     * coordinates; for example, an absent LOCATION_LAT gives latitude "0".
     */
    private void readArguments() {
        // When PatchProxy reports the call as supported, the method returns at once and skips the
        // rest of its body; the same guard opens most methods here.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009308, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getArguments() != null) {
            this.label = getArguments().getString("LOCATION_LABEL");
            this.address = getArguments().getString("parameter4");
            this.latitude = getArguments().getString("LOCATION_LAT");
            this.longitude = getArguments().getString("LOCATION_LON");
            this.poiId = getArguments().getString("LOCATION_POILD");
        }
        if (TextUtils.isEmpty(this.label) || "null".equals(this.label)) {
            this.label = "";
        }
        if (TextUtils.isEmpty(this.latitude) || "null".equals(this.latitude)) {
            this.latitude = "0";
        }
        if (TextUtils.isEmpty(this.longitude) || "null".equals(this.longitude)) {
            this.longitude = "0";
        }
        if (TextUtils.isEmpty(this.poiId) || "null".equals(this.poiId)) {
            this.poiId = "";
        }
        if (TextUtils.isEmpty(this.address) || "null".equals(this.address)) {
            this.address = "";
        }
    }

    private void startLocating() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009309, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Asks for a single fix. On success, the first fix sets currentLatLng, hands it to the
        // delegate and requests activity info. On failure, activity info is still requested, so
        // loadState can still reach its total.
        GaoDeLocationHelper.getInstance().startOnceLocation(getActivity(), new GaoDeLocationHelper.LocationCallback() {


            @Override
            public void getLocationInfo(LocationInfo amapLocation) {
                if (PatchProxy.proxy(new Object[]{amapLocation}, this, changeQuickRedirect, false, 5009287, new Class[]{LocationInfo.class}, Void.TYPE).isSupported) {
                    return;
                }
                if (amapLocation != null && needLocate) {
                    currentLatLng = new LatLng(amapLocation.getCurrentLat(), amapLocation.getCurrentLon());
                    geoInfo = CoordinateTransform.gcj02ToWgs84(currentLatLng.latitude, currentLatLng.longitude);
                    if (LocationFragment.this.adapterDelegate != null) {
                        LocationFragment.this.adapterDelegate.setTargetLatLng(currentLatLng);
                    }
                    if (LocationFragment.this.presenter != null) {
                        if (geoInfo != null) {
                            // Longitude goes before latitude, and each is turned into a string by
                            // concatenation with "".
                            LocationFragment.this.presenter.loadActivityInfo(LocationFragment.this.poiId, geoInfo.getLng() + "", geoInfo.getLat() + "");
                        } else {
                            LocationFragment.this.presenter.loadActivityInfo(LocationFragment.this.poiId, currentLatLng.longitude + "", currentLatLng.latitude + "");
                        }
                    }
                    // Cleared after first use, so a repeated success callback does not send a
                    // second activity request.
                    needLocate = false;
                }
            }

            @Override
            public void getLocationFail(int errorCode) {
                if (PatchProxy.proxy(new Object[]{new Integer(errorCode)}, this, changeQuickRedirect, false, 5009288, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                // A failure still sends the activity request: it uses the earlier converted
                // coordinates if there are any, otherwise empty strings.
                if (LocationFragment.this.presenter != null) {
                    if (geoInfo != null) {
                        LocationFragment.this.presenter.loadActivityInfo(LocationFragment.this.poiId, geoInfo.getLng() + "", geoInfo.getLat() + "");
                    } else {
                        LocationFragment.this.presenter.loadActivityInfo(LocationFragment.this.poiId, "", "");
                    }
                }
            }
        }, true);
    }


    /**
     * Returning true marks every toolbar touch as handled by the listener. The toolbar's own
     * onTouchEvent then does not run, and the event stops there instead of reaching views behind
     * it.
     */
    private static boolean consumeTouch(View view, MotionEvent motionEvent) {
        return true;
    }

    /**
     * Stores every value as a string under the keys that readArguments reads. Null or "null"
     * values are normalised there, not here.
     */
    public static LocationFragment newInstance(String mLabel, String mPolId, String mAddress, String mLat, String mLon) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{mLabel, mPolId, mAddress, mLat, mLon}, null, changeQuickRedirect, true, 5009291, new Class[]{String.class, String.class, String.class, String.class, String.class}, LocationFragment.class);
        if (proxyResult.isSupported) {
            return (LocationFragment) proxyResult.result;
        }
        LocationFragment fragment = new LocationFragment();
        Bundle args = new Bundle();
        args.putString("LOCATION_LABEL", mLabel);
        args.putString("parameter4", mAddress);
        args.putString("LOCATION_LAT", mLat);
        args.putString("LOCATION_LON", mLon);
        args.putString("LOCATION_POILD", mPolId);
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009323, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Only render once every pending request of the page has returned
        if (this.loadState >= 3) {
            if (this.adapterDelegate != null) {
                this.adapterDelegate.setActivityInfo(this.activityInfo);
                this.adapterDelegate.setPolygonId(this.poiId);
                this.adapterDelegate.setTargetLatLng(this.currentLatLng);
            }
            // A non-empty list replaces the adapter items. An empty list leaves whatever the
            // adapter already holds and only hides the footer.
            if (!CollectionUtils.isListEmpty(this.recommendList)) {
                this.adapter.clearAll();
                this.adapter.addDataItems(this.recommendList);
                // The footer and the feed flag are turned on only for two or more items; a single
                // item hides the footer and passes false.
                if (this.recommendList.size() > 1) {
                    if (this.footerBean != null && this.footerBean.getFooterView() != null) {
                        this.footerBean.getFooterView().setVisibility(View.VISIBLE);
                    }
                    this.adapterDelegate.setFeedData(true);
                } else {
                    if (this.footerBean != null && this.footerBean.getFooterView() != null) {
                        this.footerBean.getFooterView().setVisibility(View.GONE);
                    }
                    this.adapterDelegate.setFeedData(false);
                }
            } else if (this.footerBean != null && this.footerBean.getFooterView() != null) {
                this.footerBean.getFooterView().setVisibility(View.GONE);
            }
            // The title, content view and punch button are set only at this point, so the loading
            // view stays until the counter is reached.
            this.amToolBar.setTitle(this.label);
            this.loadingView.showContent();
            // The punch button is offered only for a place with a poiId.
            if (!TextUtils.isEmpty(this.poiId)) {
                this.mRlPunchSend.setVisibility(View.VISIBLE);
            } else {
                this.mRlPunchSend.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Starts a load cycle: it resets the counter and the scroll offset, requests record info for a
     * known poiId, and always requests the feed page. Activity info is requested elsewhere, after
     * location or on retry.
     */
    private void requestData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009310, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With no network it shows the error view and returns before touching loadState, so the
        // previous counter stays.
        if (!NetworkUtils2.isNetworkAvailable(getActivity())) {
            this.loadingView.showError(0);
            return;
        }
        this.loadState = 0;
        this.scrollOffset = 0;
        if (!TextUtils.isEmpty(this.poiId)) {
            this.presenter.loadRecordInfo(this.poiId);
        } else {
            // Adding 3 puts the counter at the threshold at once, so the first response that calls
            // refreshViews draws the page. For a known poiId, three responses are needed to go
            // from 0 to 3.
            this.loadState += 3;
        }
        this.presenter.reloadPoiPage(this.poiId, this.checkedIn);
    }


    /**
     * alphaVal is the summed scroll offset. At 0 or below the title is hidden; above
     * that it is shown. The background alpha is capped at 255.
     */
    private void updateToolbarAlpha(View title, int alphaVal) {
        if (PatchProxy.proxy(new Object[]{title, new Integer(alphaVal)}, this, changeQuickRedirect, false, 5009305, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (alphaVal <= 0) {
            ViewUtils.setViewVisibility(title, View.GONE);
        } else {
            ViewUtils.setViewVisibility(title, View.VISIBLE);
        }
        // mutate() gives this view its own drawable state, so the alpha change does not reach
        // other views that share the same background resource. Values above 255 are clamped; an
        // offset of 400 still sets 255.
        if (alphaVal >= 255) {
            title.getBackground().mutate().setAlpha(255);
        } else {
            title.getBackground().mutate().setAlpha(alphaVal);
        }
        // Above 1, the left nav view of the header row at adapter position 1 is hidden. At 1 or
        // below it is shown again, so at exactly 1 both the title and that view are visible.
        if (alphaVal > 1) {
            if (this.adapterDelegate != null) {
                int firstVisibleItemPosition = 1;
                // Only a bound LocationAdapterDelegate holder is changed. When position 1 is
                // scrolled off or has another holder type, nothing happens.
                RecyclerView.ViewHolder holder = getRecyclerView2().findViewHolderForAdapterPosition(firstVisibleItemPosition);
                if (holder instanceof LocationAdapterDelegate.ViewHolder) {
                    ((LocationAdapterDelegate.ViewHolder) holder).id_nav_left.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            }
            return;
        }
        if (this.adapterDelegate != null) {
            RecyclerView.ViewHolder secondRowHolder = getRecyclerView2().findViewHolderForAdapterPosition(1);
            if (secondRowHolder instanceof LocationAdapterDelegate.ViewHolder) {
                ((LocationAdapterDelegate.ViewHolder) secondRowHolder).id_nav_left.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Click handler of the punch button. It records the click for tracking first, then needs
     * ClickUtils.isClickAllowed, a logged-in user and UserLoginChecker.requireLogin before it asks
     * for photo permission.
     */
    private void onEmptyClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5009326, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        if (ClickUtils.isClickAllowed()) {
            // A user who is not logged in is sent to registration, and nothing else happens.
            if (!UserManager.getInstance().getUserPreferences().isLogin()) {
                LoginNavigator.openRegister();
                return;
            }
            if (UserLoginChecker.requireLogin()) {
                LocationInfo info = new LocationInfo();
                info.setName(this.label);
                // parseDouble relies on readArguments having turned missing values into "0". Any
                // other non-numeric string would throw NumberFormatException here.
                info.setLxLatLng(new LXLatLng(Double.parseDouble(this.latitude), Double.parseDouble(this.longitude)));
                info.setPoiId(this.poiId);
                String addressInfo = "";
                // Position 1 is the header row. If it is not bound, or has another holder type,
                // the address stays empty.
                if (getRecyclerView2() != null) {
                    int firstVisibleItemPosition = 1;
                    RecyclerView.ViewHolder holder = getRecyclerView2().findViewHolderForAdapterPosition(firstVisibleItemPosition);
                    if (holder instanceof LocationAdapterDelegate.ViewHolder) {
                        LocationAdapterDelegate.ViewHolder holder2 = (LocationAdapterDelegate.ViewHolder) holder;
                        // The address is taken from the header widget only while that widget is
                        // VISIBLE. Otherwise it stays "".
                        if (holder2.mAddressInfoWidget != null && holder2.mAddressInfoWidget.getVisibility() == View.VISIBLE) {
                            addressInfo = holder2.mAddressInfoWidget.getAddressInfo();
                        }
                    }
                }
                info.setAddress(addressInfo);
                info.setCity(this.poiId);
                // Only a granted photo permission opens the picker; a denial does nothing.
                new M01PermissionHelper(getActivity()).checkPhoto(new M01PermissionHelper.PermissionCallbacks() {

                    @Override
                    public void onPermissionsGranted() {
                        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009284, new Class[0], Void.TYPE).isSupported) {
                            return;
                        }
                        MatisseHelper.INSTANCE.imgSelect(LocationFragment.this.getActivity(), MimeType.ofAll(), 20, "最多选择20张图片哦~", 0, false, 8080, true);

                    }

                    @Override
                    public void onPermissionDenied() {
                    }
                });
            }
        }
    }

    @Override
    public LocationPresenterImpl createPresenter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009298, new Class[0], LocationPresenterImpl.class);
        return proxyResult.isSupported ? (LocationPresenterImpl) proxyResult.result : new LocationPresenterImpl();
    }

    /**
     * Fills an EventFavorBean with the page id and the item's account and type, then passes it and
     * the adapter to the presenter. position must be a valid index into the adapter items, or
     * list.get throws. A null item, a null adapter or an empty list sends nothing.
     */
    @Override
    public void onFavorChanged(boolean favor, String contentId, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(favor ? (byte) 1 : (byte) 0), contentId, new Integer(position)}, this, changeQuickRedirect, false, 5009312, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        EventFavorBean bean = new EventFavorBean();
        bean.setPage_id(String.valueOf(getServerPageId()));
        if (this.adapter != null) {
            List<RecommedBean> list = this.adapter.getDataItems();
            if (!CollectionUtils.isListEmpty(list)) {
                RecommedBean data = list.get(position);
                if (data == null) {
                    return;
                }
                bean.setTo_account_id(data.getAccountId());
                bean.setContent_type(String.valueOf(data.getServerType()));
                this.presenter.onFavorResult(favor, contentId, position, bean, this.adapter);
            }
        }
    }

    /**
     * Forwards the event's product id and favour flag to the presenter as a follow change.
     */
    @Override
    public void onFavorEvent(EventFavorBean event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5009314, new Class[]{EventFavorBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.onFollowResult(event.getProductId(), event.isFavour());
    }

    @Override
    public void onCollectChanged(boolean collect, String contentId, int position) {
        if (PatchProxy.proxy(new Object[]{new Byte(collect ? (byte) 1 : (byte) 0), contentId, new Integer(position)}, this, changeQuickRedirect, false, 5009311, new Class[]{Boolean.TYPE, String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.onFavorListResult(collect, contentId, position, this.adapter);
    }

    @Override
    public void onEventDetailPop(EventDetailPopBean eventDetailPopBean) {
        if (PatchProxy.proxy(new Object[]{eventDetailPopBean}, this, changeQuickRedirect, false, 5009313, new Class[]{EventDetailPopBean.class}, Void.TYPE).isSupported) {
            return;
        }
        this.presenter.showEventDetailPop(eventDetailPopBean);
    }

    /**
     * Resets the scroll offset and jumps to the top before reloading the feed, which keeps the
     * toolbar fade in step with the list. loadState is not reset here, so after a first full
     * render the counter is already at 3 or more and the next showFirstPage redraws at once.
     */
    @Override
    public void onItemRemoved(String contentId, int position) {
        if (PatchProxy.proxy(new Object[]{contentId, new Integer(position)}, this, changeQuickRedirect, false, 5009319, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.scrollOffset = 0;
        getRecyclerView2().scrollToPosition(0);
        Presenter presenter = this.presenter;
        if (presenter != null) {
            ((LocationPresenterImpl) presenter).reloadPoiPage(this.poiId, this.checkedIn);
        }
    }

    /**
     * Returns the result of GSYVideoManager.backFromWindowFull for the host activity.
     */
    public boolean handleFullScreenBack() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009322, new Class[0], Boolean.TYPE);
        return proxyResult.isSupported ? ((Boolean) proxyResult.result).booleanValue() : GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onUploadResult(UpLoadBean bean) {
        if (PatchProxy.proxy(new Object[]{bean}, this, changeQuickRedirect, false, 5009320, new Class[]{UpLoadBean.class}, Void.TYPE).isSupported) {
            return;
        }
        Presenter presenter = this.presenter;
        if (presenter != null) {
            ((LocationPresenterImpl) presenter).reloadPoiPage(this.poiId, this.checkedIn);
        }
    }

    /**
     * Any key other than a back key press only tries to leave fullscreen video.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{new Integer(keyCode), event}, this, changeQuickRedirect, false, 5009321, new Class[]{Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
        if (proxyResult.isSupported) {
            return ((Boolean) proxyResult.result).booleanValue();
        }
        // A back key press only checks for a popup and reports whether one was dismissed; leaving
        // fullscreen video is not tried in that case.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            return dismissPopupIfShowing();
        }
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    /**
     * Counts one response, hides the loading indicator and copies the page into recommendList; a
     * null list would make addAll throw. Drawing waits in refreshViews until the counter is
     * reached.
     */
    @Override
    public void showFirstPage(List<RecommedBean> recommedBeans) {
        if (PatchProxy.proxy(new Object[]{recommedBeans}, this, changeQuickRedirect, false, 5009299, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loadState++;
        hideLoading();
        this.recommendList.clear();
        this.recommendList.addAll(recommedBeans);
        refreshViews();
    }

    @Override
    public void showRecommendList(List<RecommedBean> recommedBeans, String mIds) {
    }

    @Override
    public void showRecordInfo(RecordInfoRes recordInfoRes) {
        if (PatchProxy.proxy(new Object[]{recordInfoRes}, this, changeQuickRedirect, false, 5009301, new Class[]{RecordInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loadState++;
        this.recordInfo = recordInfoRes;
        if (this.activityInfo != null && recordInfoRes != null) {
            this.activityInfo.setRecordInfoRes(recordInfoRes);
        }
        refreshViews();
    }

    @Override
    public void showActivityInfo(ActivityInfoRes activityInfoRes) {
        if (PatchProxy.proxy(new Object[]{activityInfoRes}, this, changeQuickRedirect, false, 5009300, new Class[]{ActivityInfoRes.class}, Void.TYPE).isSupported) {
            return;
        }
        this.loadState++;
        this.activityInfo = activityInfoRes;
        if (activityInfoRes != null && this.recordInfo != null) {
            this.activityInfo.setRecordInfoRes(this.recordInfo);
        }
        refreshViews();
    }

    @Override
    public void hideRecommend() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009316, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        setupAdapterListeners();
    }

    /**
     * Builds the base adapter and adds a new LocationAdapterDelegate with this fragment as its
     * item click listener. adapterDelegate stays null until this runs.
     */
    @Override
    public HeaderFooterAdapter createAdapter() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009315, new Class[0], HeaderFooterAdapter.class);
        if (proxyResult.isSupported) {
            return (HeaderFooterAdapter) proxyResult.result;
        }
        HeaderFooterAdapter adapter = createBaseAdapter();
        this.adapterDelegate = new LocationAdapterDelegate(getActivity());
        this.adapterDelegate.setOnAdapterItemClickListener(this);
        adapter.addDelegate(this.adapterDelegate);
        return adapter;
    }

    /**
     * Each call adds another listener that adds dy to scrollOffset, so calling it twice doubles
     * the offset counted for each scroll. In the code shown, initLazyView is the only caller.
     */
    @Override
    public void showEmptyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009318, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideRecommend();
        getRecyclerView2().addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                Object[] objArr = {recyclerView, new Integer(dx), new Integer(dy)};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                Class[] clsArr = new Class[3];
                clsArr[0] = RecyclerView.class;
                clsArr[1] = Integer.TYPE;
                clsArr[2] = Integer.TYPE;
                if (PatchProxy.proxy(objArr, this, redirect, false, 5009290, clsArr, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrolled(recyclerView, dx, dy);
                // onScrolled reports only the change, so summing dy keeps an absolute offset since
                // the last reset.
                LocationFragment.this.scrollOffset = LocationFragment.this.scrollOffset + dy;
                // The expression divides and multiplies by 255, so the value works out to about
                // scrollOffset itself after float truncation. An offset of 120 gives about 120,
                // and larger values are clamped at 255 in updateToolbarAlpha.
                updateToolbarAlpha(LocationFragment.this.amToolBar, (int) (LocationFragment.this.scrollOffset * 1.0f / maxAlpha * maxAlpha));
            }

            @Override
            public void onScrollStateChanged(@NotNull RecyclerView recyclerView, int newState) {
                if (PatchProxy.proxy(new Object[]{recyclerView, new Integer(newState)}, this, changeQuickRedirect, false, 5009289, new Class[]{RecyclerView.class, Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay is checked only once scrolling stops.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecommendHelper.autoPlayVideo(linearLayoutManager, getRecyclerView2(), adapter, false, false, false);
                }
            }
        });
    }

    /**
     * While a gesture on the item is still in progress, the RecyclerView is told
     * not to intercept it; on release, interception is allowed again.
     */
    @Override
    public void onTouchAction(int action) {
        if (PatchProxy.proxy(new Object[]{new Integer(action)}, this, changeQuickRedirect, false, 5009325, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (action == MotionEvent.ACTION_UP) {
            getRecyclerView2().requestDisallowInterceptTouchEvent(false);
        } else {
            getRecyclerView2().requestDisallowInterceptTouchEvent(true);
        }
    }

    @Override
    public void refreshAndScrollTop() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009293, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.loadState = 0;
        Presenter presenter = this.presenter;
        if (presenter != null) {
            if (this.currentLatLng == null) {
                ((LocationPresenterImpl) presenter).loadActivityInfo(this.poiId, "", "");
            } else {
                ((LocationPresenterImpl) presenter).loadActivityInfo(this.poiId, this.currentLatLng.longitude + "", this.currentLatLng.latitude + "");
            }
        }
        requestData();
        getRecyclerView2().scrollToPosition(0);
    }

    @Override
    public void showError() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009304, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.loadState = 0;
        this.loadingView.showError(2);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009303, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.loadingView.showEmpty();
    }

    @Override
    public void showList(List<RecommedBean> recommedBeans, boolean loadMoreFinish) {
        if (PatchProxy.proxy(new Object[]{recommedBeans, new Byte(loadMoreFinish ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5009302, new Class[]{List.class, Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(recommedBeans)) {
            this.adapter.addDataItemList(recommedBeans);
        }
        getRecyclerView2().loadMoreComplete();
        if (loadMoreFinish) {
            getRecyclerView2().setNoMore(true);
        }
    }

    @Override
    public void onScreenChanged(boolean check) {
        if (PatchProxy.proxy(new Object[]{new Byte(check ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5009324, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        this.checkedIn = check;
        Presenter presenter = this.presenter;
        if (presenter != null) {
            showLoading();
            this.loadState = 2;
            this.scrollOffset = 0;
            getRecyclerView2().scrollToPosition(0);
            this.presenter.reloadPoiPage(this.poiId, check);
        }
    }

    @Override
    public void onEmptyRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009297, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestData();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            if (this.currentLatLng == null) {
                ((LocationPresenterImpl) presenter).loadActivityInfo(this.poiId, "", "");
            } else {
                ((LocationPresenterImpl) presenter).loadActivityInfo(this.poiId, this.currentLatLng.longitude + "", this.currentLatLng.latitude + "");
            }
        }
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009317, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (this.adapterDelegate != null) {
            this.adapterDelegate.destroyMaps();
        }
        super.onDestroy();
        GaoDeLocationHelper.getInstance().stopLocation();
    }

    /**
     * Serialises the five place fields to JSON and Base64-encodes the UTF-8 bytes with NO_WRAP, so
     * the result has no line breaks. The standard alphabet can still produce + and /.
     */
    public String getTempHtmlFileName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009307, new Class[0], String.class);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("poiId", this.poiId);
        params.put("latitude", this.latitude);
        params.put("longitude", this.longitude);
        params.put("location", this.label);
        params.put("address", this.address);
        String json = JsonUtils2.toJsonString(params);

        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Override
    public void loadData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009295, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Presenter presenter = this.presenter;
        if (presenter != null) {
            ((LocationPresenterImpl) presenter).loadHomePage(this.poiId, this.checkedIn);
        }
    }

    @Override
    public void refreshData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009294, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        Presenter presenter = this.presenter;
        if (presenter != null) {
            ((LocationPresenterImpl) presenter).reloadPoiPage(this.poiId, this.checkedIn);
        }
    }

    @Override
    public void onRetry() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009296, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        requestData();
        Presenter presenter = this.presenter;
        if (presenter != null) {
            if (this.currentLatLng == null) {
                ((LocationPresenterImpl) presenter).loadActivityInfo(this.poiId, "", "");
            } else {
                ((LocationPresenterImpl) presenter).loadActivityInfo(this.poiId, this.currentLatLng.longitude + "", this.currentLatLng.latitude + "");
            }
        }
    }

    @Override
    public String getPageName() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009292, new Class[0], String.class);
        return proxyResult.isSupported ? (String) proxyResult.result : getClass().getName();
    }

    @Override
    public int getLayoutId2() {
        return R.layout.activity_location_list;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initLazyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009306, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Both settings are applied before super.initLazyView runs.
        setPullRefreshEnabled2(false);
        setPage2(2);
        super.initLazyView();
        M01PermissionHelper permissionHelper = new M01PermissionHelper(getActivity());
        readArguments();
        TrackerManager.getInstance().setUserStringProperty("poi_id", this.poiId);
        TrackerManager.getInstance().setUserStringProperty("poi_name", this.label);
        this.amToolBar.setOnTouchListener((v, event) -> consumeTouch(v, event));
        this.loadingView.showLoading();
        this.presenter.setLocationInfo(this.label, this.poiId, this.latitude, this.longitude, this.address);
        requestData();
        // The shared static position in RecommendHelper is reset each time this view is set up.
        RecommendHelper.lastPosition = -1;
        this.mRlPunchSend.setOnClickListener(v -> this.onEmptyClick(v));
        if (!TextUtils.isEmpty(this.poiId)) {
            permissionHelper.checkLocation(new M01PermissionHelper.PermissionCallbacks() {
                @Override
                public void onPermissionsGranted() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009285, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    LocationFragment.this.startLocating();
                }

                @Override
                public void onPermissionDenied() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5009286, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    if (LocationFragment.this.presenter != null) {
                        LocationFragment.this.presenter.loadActivityInfo(LocationFragment.this.poiId, "", "");
                    }
                }
            });
        }
        // Registers the scroll listener that drives the toolbar fade and video autoplay.
        showEmptyView();
    }
}
