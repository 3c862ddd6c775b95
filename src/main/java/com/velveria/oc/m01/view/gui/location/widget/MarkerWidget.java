/*
 * Places a marker on an AMap map at a given position and picks its icon from login state and a
 * status code. updateMarker is the entry point. A logged-in user with activity info goes through
 * loadAvatarMarker, which fills the avatar image and then calls addStatusMarker. Any other case
 * gets the plain location pin straight away. For statuses 2 and 3 the icon is a snapshot of this
 * widget, so the avatar, the badge and the visibility of the user container must all be set before
 * BitmapDescriptorFactory.fromView runs. That is why addStatusMarker is only reached after the
 * image has been set.
 */
package com.velveria.oc.m01.view.gui.location.widget;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jalsania.community.entity.responsebody.ActivityInfoRes;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velveria.oc.m01.R;
import com.velveria.oc.m01.model.UserManager;
import com.prilania.shield.ChangeQuickRedirect;
import com.prilania.shield.base.PatchProxy;

import androidx.annotation.Nullable;

public class MarkerWidget extends RelativeLayout {
    /**
     * Passed to every PatchProxy.proxy guard in the class; when a guard's result reports
     * isSupported, that method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds the avatar that appears in view-based marker icons; ButterKnife fills it in initView,
     * and unbind sets it back to null.
     */
    @BindView(R.id.iv_avatar)
    ImageView mImageView;

    /**
     * Visible only for statuses 2 and 3, when the widget itself becomes the icon; every
     * bitmap-icon path hides it.
     */
    @BindView(R.id.cl_user)
    ConstraintLayout mRlUser;

    /**
     * Badge drawn over the avatar; it is set per status just before the widget is snapshotted.
     */
    @BindView(R.id.iv_v_tag)
    ImageView mIvTag;

    /**
     * Each constructor routes through initView, so the bound fields exist however the widget is
     * created.
     */
    public MarkerWidget(Context context) {
        super(context);
        initView(context);
    }

    public MarkerWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MarkerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 5009370, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflates with attachToRoot true so the layout's views become children of this widget;
        // ButterKnife.bind must come after this so the id lookups find them.
        LayoutInflater.from(context).inflate(R.layout.item_marker_widget, this, true);
        ButterKnife.bind(this);
    }

    /**
     * aMap must be non-null on every path. On the avatar path with a non-empty avatar URL the
     * marker is added later, from a Glide callback, so this method can return before the marker
     * exists.
     */
    public void updateMarker(ActivityInfoRes mActivityInfoRes, AMap aMap, LatLng latLng) {
        if (PatchProxy.proxy(new Object[]{mActivityInfoRes, aMap, latLng}, this, changeQuickRedirect, false, 5009371, new Class[]{ActivityInfoRes.class, AMap.class, LatLng.class}, Void.TYPE).isSupported) {
            return;
        }
        // Login state is read from UserManager on every call rather than cached.
        boolean login = UserManager.getInstance().getUserPreferences().isLoggedIn();
        if (mActivityInfoRes != null && login) {
            loadAvatarMarker(this, aMap, latLng, mActivityInfoRes.getUserPoiStatus());
        } else {
            // Reached when the info is null or the user is logged out; the pin is a bitmap
            // resource, and hiding the container matches the non-avatar branches of
            // addStatusMarker.
            mRlUser.setVisibility(GONE);
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            // Same flat, non-draggable settings that addStatusMarker uses.
            markerOption.setFlat(true);
            markerOption.draggable(false);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_mark)));
            aMap.addMarker(markerOption);
        }
    }

    /**
     * markerWidget is the view that gets snapshotted; updateMarker passes this. mPunchStatus is
     * only forwarded to addStatusMarker.
     */
    private void loadAvatarMarker(MarkerWidget markerWidget, AMap aMap, LatLng latLng, int mPunchStatus) {
        if (PatchProxy.proxy(new Object[]{markerWidget, aMap, latLng, new Integer(mPunchStatus)}, this, changeQuickRedirect, false, 5009372, new Class[]{MarkerWidget.class, AMap.class, LatLng.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The avatar comes from the logged-in user's preferences, not from the activity info.
        String avatar = UserManager.getInstance().getUserPreferences().getAvatar();
        // With no URL the default avatar is set and the marker is added synchronously.
        if (TextUtils.isEmpty(avatar)) {
            mImageView.setImageResource(R.drawable.hd_default_avatar);
            addStatusMarker(markerWidget, aMap, latLng, mPunchStatus);
            return;
        }
        // Loads the avatar asynchronously with a circle crop; the marker is added only inside the
        // callbacks below.
        Glide.with(getContext()).load(avatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(new SimpleTarget<Drawable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onResourceReady(Drawable drawable, Transition<? super Drawable> transition) {
                if (PatchProxy.proxy(new Object[]{drawable, transition}, this, changeQuickRedirect, false, 5009368, new Class[]{Drawable.class, Transition.class}, Void.TYPE).isSupported) {
                    return;
                }
                // A null aMap or a cleared binding ends the callback without adding a marker.
                if (aMap == null || mImageView == null) {
                    return;
                }
                mImageView.setImageDrawable(drawable);
                addStatusMarker(markerWidget, aMap, latLng, mPunchStatus);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (PatchProxy.proxy(new Object[]{errorDrawable}, this, changeQuickRedirect, false, 5009369, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
                    return;
                }
                // On failure the default avatar is used and the marker is still added, so the
                // point stays on the map.
                super.onLoadFailed(errorDrawable);
                if (mImageView == null) {
                    return;
                }
                mImageView.setImageResource(R.drawable.hd_default_avatar);
                addStatusMarker(markerWidget, aMap, latLng, mPunchStatus);
            }
        });
    }

    /**
     * Maps the status to an icon. 0 gives the no-punch pin. 2 gives a snapshot with the success
     * badge, and 3 a snapshot with the landlord badge. Any other value, such as 1, gives the plain
     * location pin. For example, status 2 shows the container, sets the badge, then captures the
     * avatar and badge as the icon.
     */
    public void addStatusMarker(MarkerWidget markerWidget, AMap aMap, LatLng latLng, int mPunchStatus) {
        if (PatchProxy.proxy(new Object[]{markerWidget, aMap, latLng, new Integer(mPunchStatus)}, this, changeQuickRedirect, false, 5009373, new Class[]{MarkerWidget.class, AMap.class, LatLng.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(latLng);
        markerOption.setFlat(true);
        markerOption.draggable(false);
        if (mPunchStatus == 0) {
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_map_no_punch)));
            mRlUser.setVisibility(GONE);
        } else if (mPunchStatus == 2) {
            // Visibility and badge must be set before fromView, because the descriptor captures
            // the widget as it stands at that moment.
            mRlUser.setVisibility(VISIBLE);
            mIvTag.setImageResource(R.drawable.icon_success_mark);
            markerOption.icon(BitmapDescriptorFactory.fromView(markerWidget));

        } else if (mPunchStatus == 3) {
            mRlUser.setVisibility(VISIBLE);
            mIvTag.setImageResource(R.drawable.icon_landlord_mark);
            markerOption.icon(BitmapDescriptorFactory.fromView(markerWidget));
        } else {
            mRlUser.setVisibility(GONE);
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.icon_location_mark)));
        }
        // Each call adds a new marker; nothing here removes earlier ones, and the returned Marker
        // is not kept.
        aMap.addMarker(markerOption);
    }
}
