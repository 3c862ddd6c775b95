package com.velveria.oc.m01.view.gui.car.home.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.jalsania.load.glide.ImageLoader;
import com.velveria.car.entity.responsebody.DynamicinfoRes;
import com.velveria.car.entity.responsebody.VehiclePhotoRes;
import com.velveria.oc.m01.R;

/**
 * The car position screen's bottom card: where the car is parked (city, address, distance from the phone) and
 * the latest parking photo the car took, with the actions on them (navigate there, take a new photo, reload the
 * photo). A tap on the photo shows it large; back closes it first.
 */
public class CarPhotoView extends FrameLayout {

    /** What the card asks of its screen. */
    public interface CarLocationCallback {
        /** The owner asks the car for a new parking photo. */
        void takePhoto();

        /** Moves the map's buttons by translation (px) so the card doesn't cover them. */
        void setControlsTranslation(float translation);

        /** Reloads the parking photo. */
        void requestVehicleLocation();

        void navigateToCar();
    }

    private final TextView tvAddress;
    private final TextView tvDistance;
    private final ImageView ivPhoto;
    private final TextView tvPhotoTime;
    private final TextView tvTakePhoto;
    private final TextView tvTaking;
    private final ImageView ivPhotoLarge;
    private CarLocationCallback callback;
    private String city;
    private String address;
    private DynamicinfoRes dynamicInfo;
    private VehiclePhotoRes photoRes;
    private boolean taking;

    public CarPhotoView(Context context) {
        this(context, null);
    }

    public CarPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CarPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_car_photo, this, true);
        tvAddress = findViewById(R.id.tv_car_address);
        tvDistance = findViewById(R.id.tv_car_distance);
        ivPhoto = findViewById(R.id.iv_car_photo);
        tvPhotoTime = findViewById(R.id.tv_car_photo_time);
        tvTakePhoto = findViewById(R.id.tv_car_take_photo);
        tvTaking = findViewById(R.id.tv_car_photo_taking);
        ivPhotoLarge = findViewById(R.id.iv_car_photo_large);
        findViewById(R.id.tv_car_navigate).setOnClickListener(v -> {
            if (callback != null) callback.navigateToCar();
        });
        findViewById(R.id.tv_car_photo_refresh).setOnClickListener(v -> {
            if (callback != null) callback.requestVehicleLocation();
        });
        tvTakePhoto.setOnClickListener(v -> {
            if (callback != null && !taking) {
                showTakingPhoto();
                callback.takePhoto();
            }
        });
        ivPhoto.setOnClickListener(v -> ivPhotoLarge.setVisibility(VISIBLE));
        ivPhotoLarge.setOnClickListener(v -> ivPhotoLarge.setVisibility(GONE));
    }

    public void setCarLocationCallBack(CarLocationCallback callback) {
        this.callback = callback;
    }

    public void setCityAndAddress(String city, String address) {
        this.city = city;
        this.address = address;
        tvAddress.setText(TextUtils.isEmpty(city) ? address : TextUtils.isEmpty(address) ? city : city + " " + address);
    }

    /** The address the card shows (what navigation takes as the target's name). */
    public String getCarAddress() {
        return address;
    }

    /** The car's position is known: shows its distance from the phone (already formatted with its unit). */
    public void setCarLocation(LatLng carLatLng, String distance, String vin) {
        tvDistance.setText(getResources().getString(R.string.car_position_distance, distance));
        tvDistance.setVisibility(VISIBLE);
    }

    /** The car's latest state; an offline car can't take a photo. */
    public void setDynamicInfo(DynamicinfoRes dynamicInfo) {
        this.dynamicInfo = dynamicInfo;
        renderTakePhoto();
    }

    /** The parking photo answer, or null when it couldn't be had (no network). */
    public void setDataResult(VehiclePhotoRes res) {
        this.photoRes = res;
        VehiclePhotoRes.PicturesBean picture = res == null || res.getPictures() == null || res.getPictures().isEmpty() ? null : res.getPictures().get(0);
        if (picture == null) {
            ivPhoto.setVisibility(GONE);
            tvPhotoTime.setText(R.string.car_position_no_photo);
        } else {
            ivPhoto.setVisibility(VISIBLE);
            ImageLoader.getInstance().loadImage(getContext(), TextUtils.isEmpty(picture.getThumbnail()) ? picture.getPhotoUrl() : picture.getThumbnail(), ivPhoto);
            ImageLoader.getInstance().loadImage(getContext(), picture.getPhotoUrl(), ivPhotoLarge);
            tvPhotoTime.setText(getResources().getString(R.string.car_position_photo_time, res.getPicTime()));
        }
        renderTakePhoto();
        if (callback != null) {
            callback.setControlsTranslation(picture == null ? 0 : -getResources().getDimension(R.dimen.dp_80));
        }
    }

    public void showTakingPhoto() {
        taking = true;
        tvTaking.setVisibility(VISIBLE);
        renderTakePhoto();
    }

    public void hideTakingPhoto() {
        taking = false;
        tvTaking.setVisibility(GONE);
        renderTakePhoto();
    }

    /** Back closes the large photo. */
    public void handleBack() {
        ivPhotoLarge.setVisibility(GONE);
    }

    private void renderTakePhoto() {
        boolean offline = dynamicInfo != null && dynamicInfo.getVehOnlineStatus() != null
                && "Offline".equals(dynamicInfo.getVehOnlineStatus().getStatus());
        boolean supported = photoRes != null && photoRes.getTakePhotoSupport() == 1 && photoRes.getIsPermitted() == 1;
        tvTakePhoto.setVisibility(supported && !taking ? VISIBLE : GONE);
        tvTakePhoto.setEnabled(!offline);
    }
}
