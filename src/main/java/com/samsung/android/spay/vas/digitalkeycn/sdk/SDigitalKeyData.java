/*
 * Parcelable record of one digital key, passed to and from the wallet service inside Bundles and
 * binder calls. It travels as eighteen strings followed by two maps, and readFromParcel must read
 * them in exactly the order writeToParcel writes them, or every later field shifts. Manufacturer
 * data is kept as hex text keyed by manufacturer ID, and free-form extras live in a string map
 * read through getSpecificParam.
 */
package com.samsung.android.spay.vas.digitalkeycn.sdk;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

@SuppressWarnings("unused")
@Keep
public class SDigitalKeyData implements Parcelable {

    /**
     * Fields not set by a constructor start as empty strings; digitalKeyId has no default and is
     * set only by a constructor or the parcel.
     */
    private String keyType = "";// key type, e.g. "BLE"
    private String digitalKeyId;// digital key Id

    private String vinId = "";// vehicle identification number id
    private String vehicleId = "";// vehicle id
    private String plateNum = "";// car plate number

    private String oemName = "";// car manufacturer name
    private String brandId = "";// car manufacturer BrandId
    private String modelId = "";// car model ID
    private String modelName = "";// car model name

    private String bluetoothAddress = "";// BLE address
    private String bluetoothUuid = "";// BLE UUID
    private String bluetoothDeviceName = "";// BLE device name

    private String appPackage = ""; // owner app package name
    private String cardKeyBg = ""; // vehicle key container background
    private String controlDeepLink = ""; // deep link for control panel
    private String carLogo = ""; // vehicle logo

    /**
     * New keys default to the ACTIVE status until setKeyStatus or a parcel overrides it.
     */
    private String keyStatus = "ACTIVE";
    private String instanceId = "";

    /**
     * Keyed by manufacturer ID, each value is the hex text built by addManufacturerData.
     */
    private Map<Integer, String> manufacturerSpecificData = new HashMap<>();
    private Map<String, String> specificParam = new HashMap<>(); // the extra key-value param

    /**
     * Only these five fields come from arguments; the rest keep their defaults, and arguments are
     * stored without checks, so a null is kept as given.
     */
    public SDigitalKeyData(String digitalKeyId, String brandId, String modelId, String appPackage, String keyType) {
        this.digitalKeyId = digitalKeyId;
        this.brandId = brandId;
        this.modelId = modelId;
        this.appPackage = appPackage;
        this.keyType = keyType;
    }

    /**
     * Field initializers run before readFromParcel, so any field not reached because of a parse
     * failure keeps its default value.
     */
    public SDigitalKeyData(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Used by the binder stub and Parcel readers to rebuild instances; newArray only allocates
     * slots, all null.
     */
    public static final Creator<SDigitalKeyData> CREATOR = new Creator<SDigitalKeyData>() {
        @Override
        public SDigitalKeyData createFromParcel(Parcel in) {
            return new SDigitalKeyData(in);
        }

        @Override
        public SDigitalKeyData[] newArray(int size) {
            return new SDigitalKeyData[size];
        }
    };

    /**
     * Turns each byte into two uppercase hex digits, high nibble first, so the length doubles: the
     * bytes 0x0A, 0xFF give "0AFF".
     */
    public static String bytesToHex(byte[] bytes) {
        final char hArray[] = "0123456789ABCDEF".toCharArray();
        char hexChars[] = new char[bytes.length * 2];
        for (int j = 0; j < bytes.length; j++) {
            // Masking turns a negative byte such as -1 into 255, keeping both indexes between 0
            // and 15: 255 >>> 4 is 15 and 255 & 0x0F is 15, both F.
            int temp = bytes[j] & 0xFF;
            hexChars[j * 2] = hArray[temp >>> 4];
            hexChars[j * 2 + 1] = hArray[temp & 0x0F];
        }
        return new String(hexChars).toUpperCase(Locale.getDefault());
    }

    private void readFromParcel(Parcel in) {
        try {
            // requireNonNull throws NullPointerException for a null key ID; that is not a
            // BadParcelableException, so it leaves the constructor.
            this.digitalKeyId = Objects.requireNonNull(in.readString());
            // Each later read may return null, which replaces the field's default.
            this.instanceId = in.readString();
            this.vinId = in.readString();
            this.bluetoothAddress = in.readString();
            this.bluetoothUuid = in.readString();
            this.bluetoothDeviceName = in.readString();
            this.vehicleId = in.readString();
            this.plateNum = in.readString();
            this.oemName = in.readString();
            this.brandId = in.readString();
            this.modelId = in.readString();
            this.modelName = in.readString();
            this.appPackage = in.readString();
            this.keyType = in.readString();
            this.cardKeyBg = in.readString();
            this.carLogo = in.readString();
            this.keyStatus = in.readString();
            this.controlDeepLink = in.readString();
            this.manufacturerSpecificData = in.readHashMap(HashMap.class.getClassLoader());
            this.specificParam = in.readHashMap(HashMap.class.getClassLoader());
        } catch (BadParcelableException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the data as hex text, e.g. ID 1 with bytes 0x02, 0x15 maps to "0215"; a second call
     * with the same ID replaces the earlier value.
     */
    public void addManufacturerData(int manufacturerId, byte[] data) {
        String hexName = bytesToHex(data);
        manufacturerSpecificData.put(manufacturerId, hexName);
    }

    /**
     * A repeated key replaces its earlier value.
     */
    public void addSpecificParam(String key, String value) {
        this.specificParam.put(key, value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getAppPackage() {
        return appPackage;
    }

    public String getBluetoothAddress() {
        return bluetoothAddress;
    }

    public String getBluetoothDeviceName() {
        return bluetoothDeviceName;
    }

    public String getBluetoothUuid() {
        return bluetoothUuid;
    }

    public String getBrandId() {
        return brandId;
    }

    public String getCarLogo() {
        return carLogo;
    }

    public String getCardKeyBg() {
        return cardKeyBg;
    }

    public String getControlDeepLink() {
        return controlDeepLink;
    }

    public String getDigitalKeyId() {
        return digitalKeyId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public String getKeyStatus() {
        return keyStatus;
    }

    public String getKeyType() {
        return keyType;
    }

    /**
     * Returns the stored map itself, so changes made through it show up in later parcels.
     */
    public Map<Integer, String> getManufactureData() {
        return manufacturerSpecificData;
    }

    public String getModelId() {
        return modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public String getOemName() {
        return oemName;
    }

    public String getPlateNum() {
        return plateNum;
    }

    /**
     * Returns null for a key never added.
     */
    public String getSpecificParam(String key) {
        return specificParam.get(key);
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVinId() {
        return vinId;
    }

    public void setBluetoothAddress(String bluetoothAddress) {
        this.bluetoothAddress = bluetoothAddress;
    }

    public void setBluetoothDeviceName(String bluetoothDeviceName) {
        this.bluetoothDeviceName = bluetoothDeviceName;
    }

    public void setBluetoothUuid(String bluetoothUuid) {
        this.bluetoothUuid = bluetoothUuid;
    }

    public void setCarLogo(String carLogo) {
        this.carLogo = carLogo;
    }

    public void setCardKeyBg(String cardKeyBg) {
        this.cardKeyBg = cardKeyBg;
    }

    public void setControlDeepLink(String controlDeepLink) {
        this.controlDeepLink = controlDeepLink;
    }

    public void setInstanceId(String instanceId) {
        this.instanceId = instanceId;
    }

    public void setKeyStatus(String keyStatus) {
        this.keyStatus = keyStatus;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setOemName(String oemName) {
        this.oemName = oemName;
    }

    public void setPlateNum(String plateNum) {
        this.plateNum = plateNum;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setVinId(String vinId) {
        this.vinId = vinId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(digitalKeyId);
        dest.writeString(instanceId);
        dest.writeString(vinId);
        dest.writeString(bluetoothAddress);
        dest.writeString(bluetoothUuid);
        dest.writeString(bluetoothDeviceName);
        dest.writeString(vehicleId);
        dest.writeString(plateNum);
        dest.writeString(oemName);
        dest.writeString(brandId);
        dest.writeString(modelId);
        dest.writeString(modelName);
        dest.writeString(appPackage);
        dest.writeString(keyType);
        dest.writeString(cardKeyBg);
        dest.writeString(carLogo);
        dest.writeString(keyStatus);
        dest.writeString(controlDeepLink);
        dest.writeMap(manufacturerSpecificData);
        dest.writeMap(specificParam);
    }
}
