/*
 * Mutable bean for one car's identity and details, plus a helper that turns an image file into a
 * prefixed Base64 PNG string. Only openId, carId and name (and optionally isCurrentCar) are set at
 * construction. Every other field starts null and is filled through setters. convertFileToBase64
 * is static and writes to no instance.
 */
package com.oplus.ocs.carlink.model;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import androidx.annotation.Keep;

import com.oplus.ocs.carlink.utils.Logger2;

import androidx.annotation.NonNull;

import java.io.ByteArrayOutputStream;

@Keep
public final class CarInfo {
    /**
     * Prepended to the Base64 text, so the result is not bare Base64 and the prefix must be
     * stripped before decoding.
     */
    private static String IMAGE_FILE_PREFIX = "file://";
    private String bluetoothName;
    private String carId;
    /**
     * Held as a String here, while AppInfo carries its companyId as an int.
     */
    private String companyId;
    private String controlType;
    private String engineNumber;
    private String image;
    private boolean isCurrentCar;
    private String license;
    private String name;
    private String openId;
    private String powerType;
    private String tankCapacity;
    private String typeCode;
    private String typeName;
    private String vin;

    /**
     * Leaves isCurrentCar false and every other detail null.
     */
    public CarInfo(String openId, String carId, String name) {
        this.openId = openId;
        this.carId = carId;
        this.name = name;
    }

    public CarInfo(String openId, String carId, String name, boolean isCurrentCar) {
        this.openId = openId;
        this.carId = carId;
        this.name = name;
        this.isCurrentCar = isCurrentCar;
    }

    /**
     * Has three kinds of result: the prefixed Base64 text on success, null when
     * Drawable.createFromPath cannot load the path, and an empty string when any step throws.
     */
    public static String convertFileToBase64(String path) {
        try {
            Drawable createFromPath = Drawable.createFromPath(path);
            if (createFromPath != null) {
                // The cast assumes a bitmap file; a drawable of another type throws
                // ClassCastException, which the catch turns into the empty-string result.
                Bitmap bitmap = ((BitmapDrawable) createFromPath).getBitmap();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 100 has no effect; the bytes are
                // re-encoded from the decoded bitmap rather than copied from the file.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                // Base64.DEFAULT inserts a newline every 76 output characters.
                // For example, a 3,000-byte PNG becomes 4,000 characters split over 53 lines.
                return IMAGE_FILE_PREFIX + Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
            }
            return null;
        } catch (Exception e) {
            Logger2.error("CarInfo", "convertFileToBase64 exception: " + e);
            return "";
        }
    }

    public final String getBluetoothName() {
        return this.bluetoothName;
    }

    public final String getCarId() {
        return this.carId;
    }

    public final String getCompanyId() {
        return this.companyId;
    }

    public final String getControlType() {
        return this.controlType;
    }

    public final String getEngineNumber() {
        return this.engineNumber;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getLicense() {
        return this.license;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOpenId() {
        return this.openId;
    }

    public final String getPowerType() {
        return this.powerType;
    }

    public final String getTankCapacity() {
        return this.tankCapacity;
    }

    public final String getTypeCode() {
        return this.typeCode;
    }

    public final String getTypeName() {
        return this.typeName;
    }

    public final String getVin() {
        return this.vin;
    }

    public final boolean isCurrentCar() {
        return this.isCurrentCar;
    }

    public final void setBluetoothName(String bluetoothName) {
        this.bluetoothName = bluetoothName;
    }

    public final void setCarId(String carId) {
        this.carId = carId;
    }

    public final void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public final void setControlType(String controlType) {
        this.controlType = controlType;
    }

    public final void setCurrentCar(boolean isCurrentCar) {
        this.isCurrentCar = isCurrentCar;
    }

    public final void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
    }

    public final void setImage(String image) {
        this.image = image;
    }

    public final void setLicense(String license) {
        this.license = license;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOpenId(String openId) {
        this.openId = openId;
    }

    public final void setPowerType(String powerType) {
        this.powerType = powerType;
    }

    public final void setTankCapacity(String tankCapacity) {
        this.tankCapacity = tankCapacity;
    }

    public final void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public final void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public final void setVin(String vin) {
        this.vin = vin;
    }

    @Override
    @NonNull
    public final String toString() {
        // Lists carId through powerType and prints image in full; openId, companyId, controlType
        // and isCurrentCar are left out.
        return "CarInfo{carId='" + this.carId + '\'' + ", name='" + this.name + '\'' + ", typeName='" + this.typeName + '\'' + ", image='" + this.image + '\'' + ", typeCode='" + this.typeCode + '\'' + ", license='" + this.license + '\'' + ", vin='" + this.vin + '\'' + ", engineNumber='" + this.engineNumber + '\'' + ", tankCapacity='" + this.tankCapacity + '\'' + ", bluetoothName='" + this.bluetoothName + '\'' + ", powerType='" + this.powerType + '\'' + '}';
    }
}
