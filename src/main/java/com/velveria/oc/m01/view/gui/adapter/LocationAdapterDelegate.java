/*
 * Renders the location header item of a RecommedBean list, for items of type 4, as either a static
 * picture or a live AMap map, together with address, title, punch-user and feed-screen widgets.
 * The host sets polygonId, activityInfo, targetLatLng, the feed flag and the listener through
 * setters, and bindItem reads them on each bind to choose what to show. Each map view that gets
 * onCreate is kept in mapViews, and the host must call destroyMaps when it is done so those maps
 * are destroyed and the listener is dropped. Map touches and the feed-screen toggle go to
 * MapInteractionListener, and the back icon finishes the host activity.
 */
package com.velveria.oc.m01.view.gui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.jalsania.base.config.ChjConfigHelper;
import com.jalsania.base.utils.CollectionUtils;
import com.jalsania.base.utils.StringUtils2;
import com.jalsania.base.utils.ViewUtils;
import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.jalsania.community.entity.responsebody.RecommedBean;
import com.jalsania.load.glide.GlideImageLoader;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.app.M01Application;
import com.velveria.oc.m01.view.gui.location.StyleAssetLoader;
import com.velveria.oc.m01.view.gui.location.widget.AddressInfoWidget;
import com.velveria.oc.m01.view.gui.location.widget.AddressTitleWidget;
import com.velveria.oc.m01.view.gui.location.widget.MarkerWidget;
import com.velveria.oc.m01.view.gui.location.widget.PunchFeedScreenWidget;
import com.velveria.oc.m01.view.gui.location.widget.PunchUserWidget;
import com.velveria.oc.view.widget.adapter.BaseAdapterDelegate;
import com.velveria.oc.video.businessutils.CoordinateTransform;
import com.prilania.fed.sdk.track.auto.FedDataAutoTrackHelper;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;
import com.prilania.shield.base.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

public class LocationAdapterDelegate extends BaseAdapterDelegate<RecommedBean, LocationAdapterDelegate.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Raw coordinates from the last bind that had a non-empty polygonId; null until such a bind.
     */
    private LatLng locationLatLng;
    /**
     * Reference point for the distance in the address widget; while it is null, no distance update
     * is made.
     */
    private LatLng targetLatLng;
    private ActivityInfoRes activityInfo;
    /**
     * If empty or null, bindItem shows only the default picture and skips the map, address, feed
     * and user widgets.
     */
    private String polygonId;
    private String defaultImageUrl;
    private MapInteractionListener listener;
    /**
     * Map views that have received onCreate, each added once, so destroyMaps can call onDestroy on
     * every one.
     */
    private List<TextureMapView> mapViews = new ArrayList<>();
    /**
     * When false, bindItem shows the empty-retry layout.
     */
    private boolean isFeedData = true;
    private Activity activity;

    public LocationAdapterDelegate(Activity mActivity) {
        this.activity = mActivity;
        // Uses the configured scenic plot URL and falls back to a fixed URL when that value is
        // null or empty.
        defaultImageUrl = ChjConfigHelper.getInstance()
                .getChjCommunityConfigBean().getScenicPlot();
        if (TextUtils.isEmpty(defaultImageUrl)) {
            defaultImageUrl = "https://images.example/community/default_scenic_plot.png";
        }
    }

    /**
     * Calls onDestroy on every map that bindItem created and empties the list, so a later bind
     * calls onCreate again. It also clears the listener, so no further touch or screen events
     * reach the host.
     */
    public void destroyMaps() {
        // In each guarded method here, a supported PatchProxy result makes the method return at
        // once (with proxy.result where there is a return value) and skips the body.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5007312, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (!CollectionUtils.isListEmpty(mapViews)) {
            for (TextureMapView t : mapViews) {
                t.onDestroy();
            }
            mapViews.clear();
        }
        setOnAdapterItemClickListener(null);
    }

    public void setActivityInfo(ActivityInfoRes act) {
        activityInfo = act;
    }

    public void setFeedData(boolean isFeed) {
        isFeedData = isFeed;
    }

    public void setTargetLatLng(LatLng target) {
        targetLatLng = target;
    }

    public void setPolygonId(String polId) {
        polygonId = polId;
    }

    public void setOnAdapterItemClickListener(MapInteractionListener onAdapterItemClickListener) {
        this.listener = onAdapterItemClickListener;
    }

    public LatLng getLocationLatLng() {
        return locationLatLng;
    }

    @Override
    public boolean isForItem(RecommedBean news, int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{news, new Integer(position)}, this, changeQuickRedirect, false, 5007309, new Class[]{RecommedBean.class, Integer.TYPE}, Boolean.TYPE);
        if (proxy.isSupported) {
            return (boolean) proxy.result;
        }
        return news.getType() == 4;
    }

    @Override
    public void bindItem(ViewHolder viewHolder, int position, RecommedBean news) {
        if (PatchProxy.proxy(new Object[]{viewHolder, new Integer(position), news}, this, changeQuickRedirect, false, 5007311, new Class[]{ViewHolder.class, Integer.TYPE, RecommedBean.class}, Void.TYPE).isSupported) {
            return;
        }
        // Coordinates stay 0 when the text is missing or not numeric; for example, a latitude of
        // "abc" gives 0.
        double tmpLatitude = 0;
        double tmpLongitude = 0;
        // Without a polygonId, only the default picture, title and retry views are updated; the
        // other widgets and locationLatLng keep their earlier state.
        if (TextUtils.isEmpty(polygonId)) {
            viewHolder.mIvTop.setVisibility(View.VISIBLE);
            viewHolder.mTextureMapView.setVisibility(View.GONE);
            GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance3(), defaultImageUrl, viewHolder.mIvTop);
        } else {
            // A non-empty surface plot takes priority over the map: the picture is shown and the
            // coordinates come from activityInfo.
            if (activityInfo != null && !TextUtils.isEmpty(activityInfo.getSurfacePlot())) {
                viewHolder.mIvTop.setVisibility(View.VISIBLE);
                viewHolder.mTextureMapView.setVisibility(View.GONE);
                GlideImageLoader.getInstance().loadSignedDefault(M01Application.getInstance3(), activityInfo.getSurfacePlot(), viewHolder.mIvTop);
                String latitude = activityInfo.getLatitude();
                String longitude = activityInfo.getLongitude();
                tmpLatitude = StringUtils2.isNumeric(latitude) ? Double.parseDouble(latitude) : 0;
                tmpLongitude = StringUtils2.isNumeric(longitude) ? Double.parseDouble(longitude) : 0;
            } else {
                //add map
                viewHolder.mIvTop.setVisibility(View.GONE);
                viewHolder.mTextureMapView.setVisibility(View.VISIBLE);
                // The map branch starts from the item's WGS84 coordinates but uses activityInfo's
                // whenever activityInfo is set, even though its surface plot was empty.
                String latitude = news.getWgs84Latitude();
                String longitude = news.getWgs84Longitude();
                if (activityInfo != null) {
                    latitude = activityInfo.getLatitude();
                    longitude = activityInfo.getLongitude();
                }
                tmpLatitude = StringUtils2.isNumeric(latitude) ? Double.parseDouble(latitude) : 0;
                tmpLongitude = StringUtils2.isNumeric(longitude) ? Double.parseDouble(longitude) : 0;
                LatLng cenpt = new LatLng(tmpLatitude, tmpLongitude);
                AMap aMap = viewHolder.mTextureMapView.getMap();
                // The camera centers on the point returned by CoordinateTransform.wgsToMars, or on
                // the raw WGS84 point if that returns null.
                LatLng marsLatLng = CoordinateTransform.wgsToMars(tmpLatitude, tmpLongitude);
                if (marsLatLng != null) {
                    cenpt = marsLatLng;
                }
                aMap.moveCamera(CameraUpdateFactory.changeLatLng(cenpt));
                // Zoom 14 is applied after the center move, on every bind.
                aMap.moveCamera(CameraUpdateFactory.zoomTo(14f));

                // onCreate runs only the first time a map view is seen; recycled holders reuse the
                // same view, and it stays in mapViews until destroyMaps.
                if (!mapViews.contains(viewHolder.mTextureMapView)) {
                    viewHolder.mTextureMapView.onCreate(null);
                    mapViews.add(viewHolder.mTextureMapView);
                }

                // A new MarkerWidget is built on each bind and given activityInfo (possibly null),
                // the map and the camera center.
                new MarkerWidget(activity).updateMarker(activityInfo, aMap, cenpt);
                // Map touches go through dispatchTouch to the listener.
                viewHolder.mTextureMapView.getMap().setOnMapTouchListener(this::dispatchTouch);
            }
            // Stores the unconverted coordinates, not the camera center, so getLocationLatLng and
            // the distance below use the raw values.
            locationLatLng = new LatLng(tmpLatitude, tmpLongitude);
            // The address widget is hidden only when both the address and the server location are
            // blank.
            if (StringUtils2.isBlank(news.getAddress()) && StringUtils2.isBlank(news.getServerLocation())) {
                ViewUtils.setViewVisibility(viewHolder.mAddressInfoWidget, View.GONE);
            } else {
                ViewUtils.setViewVisibility(viewHolder.mAddressInfoWidget, View.VISIBLE);
                viewHolder.mAddressInfoWidget.setData(news, activityInfo);
                if (targetLatLng != null) {
                    viewHolder.mAddressInfoWidget.updateDistance(targetLatLng, locationLatLng);
                }
            }
            viewHolder.mPunchFeedScreenWidget.setFeedData(news.getTotal(), activityInfo);
            viewHolder.mPunchUserWidget.setUserData(activityInfo);
        }
        viewHolder.mAddressTitleWidget.setData(news, activityInfo);
        // Runs on every bind, whatever the polygonId.
        viewHolder.mLlEmptyRetry.setVisibility(isFeedData ? View.GONE : View.VISIBLE);
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{parent}, this, changeQuickRedirect, false, 5007310, new Class[]{ViewGroup.class}, ViewHolder.class);
        if (proxy.isSupported) {
            return (ViewHolder) proxy.result;
        }
        // The listeners are wired once per holder here, not per bind, and call back into the
        // delegate's current state.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_type_location, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        holder.id_nav_left.setOnClickListener(this::onBackClick);
        holder.mPunchFeedScreenWidget.setItemScreenListener(this::notifyScreen);
        return holder;
    }

    /**
     * dispatchTouch and notifyScreen drop events while no listener is set, for example after
     * destroyMaps.
     */
    private void dispatchTouch(MotionEvent event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 5007313, new Class[]{MotionEvent.class}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null)
            listener.onTouchAction(event.getAction());
    }

    private void onBackClick(View view) {
        FedDataAutoTrackHelper.fedTrackViewOnClick(view);
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 5007315, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        activity.finish();
    }

    private void notifyScreen(boolean filter) {
        // The boolean goes to the proxy as a Byte: 1 for true, 0 for false.
        if (PatchProxy.proxy(new Object[]{new Byte(filter ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 5007314, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        if (listener != null)
            listener.onScreenChanged(filter);
    }

    /**
     * ButterKnife.bind must run first in the constructor, because mTextureMapView is null until it
     * runs and is used right after.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_empty_retry)
        public LinearLayout mLlEmptyRetry;
        @BindView(R.id.iv_top)
        public ImageView mIvTop;
        @BindView(R.id.id_nav_left)
        public ImageView id_nav_left;
        @BindView(R.id.mapView)
        public TextureMapView mTextureMapView;
        @BindView(R.id.mAddressTitleWidget)
        public AddressTitleWidget mAddressTitleWidget;
        @BindView(R.id.mAddressInfoWidget)
        public AddressInfoWidget mAddressInfoWidget;
        @BindView(R.id.mPunchUserWidget)
        public PunchUserWidget mPunchUserWidget;
        @BindView(R.id.mPunchFeedScreenWidget)
        public PunchFeedScreenWidget mPunchFeedScreenWidget;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Applies the custom style read from the two asset files, then turns off the zoom
            // controls, the my-location button and display, and rotate and tilt gestures.
            CustomMapStyleOptions options = new CustomMapStyleOptions();
            options.setStyleData(StyleAssetLoader.getInstance().readStyle("roadRescue_style.data"));
            options.setEnable(true);
            options.setStyleExtraData(StyleAssetLoader.getInstance().readEnglishStyle("roadRescue_style_extra.data"));
            mTextureMapView.getMap().setCustomMapStyle(options);
            mTextureMapView.getMap().getUiSettings().setZoomControlsEnabled(false);
            mTextureMapView.getMap().getUiSettings().setMyLocationButtonEnabled(false);
            mTextureMapView.getMap().setMyLocationEnabled(false);
            mTextureMapView.getMap().getUiSettings().setRotateGesturesEnabled(false);
            mTextureMapView.getMap().getUiSettings().setTiltGesturesEnabled(false);
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            myLocationStyle.showMyLocation(false);
            mTextureMapView.getMap().setMyLocationStyle(myLocationStyle);
        }
    }

    /**
     * Callbacks to the host: the MotionEvent action code of each map touch, and the filter state
     * from the feed-screen widget.
     */
    public interface MapInteractionListener {
        /**
         * map touch
         */
        void onTouchAction(int action);

        /**
         * screen change
         */
        void onScreenChanged(boolean filter);
    }
}
