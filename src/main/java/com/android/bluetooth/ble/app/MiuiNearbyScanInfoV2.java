/*
 * Holds a set of Bluetooth scan criteria (device address, service UUID, service data with mask,
 * manufacturer id and data with mask) plus car id, package name and service action, and carries
 * them across processes as a Parcelable. Instances are made through ScanInfoBuilder, turned back
 * into a builder with toBuilder, or rebuilt from a Parcel. writeToParcel and the Parcel
 * constructor share a key-then-value layout, and both must keep the same field order. getScanType
 * sorts a set of criteria into one of the CODE_ constants by checking which identifiers are
 * present, in a fixed priority.
 */
package com.android.bluetooth.ble.app;

import android.bluetooth.BluetoothAdapter;
import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelUuid;
import android.os.Parcelable;

import java.util.Arrays;

public class MiuiNearbyScanInfoV2 implements Parcelable {
    private static final String TAG = MiuiNearbyScanInfoV2.class.getSimpleName();

    /**
     * Result codes of getScanType, one for each combination of identifiers it recognises; 1008 is
     * returned when no combination applies.
     */
    public static final int CODE_ADDRESS_AND_UUID = 1001;
    public static final int CODE_ADDRESS_ONLY = 1002;
    public static final int CODE_UUID_FULL_DATA = 1003;
    public static final int CODE_UUID_PARTIAL_DATA = 1004;
    public static final int CODE_UUID_ONLY = 1005;
    public static final int CODE_MANUFACTURER_FULL_DATA = 1006;
    public static final int CODE_MANUFACTURER_PARTIAL_DATA = 1007;
    public static final int CODE_UNKNOWN = 1008;
    public static final int CODE_UUID_FULL_SERVICE_DATA = 1009;
    public static final int CODE_UUID_PARTIAL_SERVICE_DATA = 1010;
    /**
     * Rebuilds instances through the Parcel constructor, which expects exactly the layout that
     * writeToParcel produces.
     */
    public static final Parcelable.Creator<MiuiNearbyScanInfoV2> CREATOR = new Creator<MiuiNearbyScanInfoV2>() {
        public MiuiNearbyScanInfoV2 createFromParcel(Parcel parcel) {
            return new MiuiNearbyScanInfoV2(parcel);
        }

        public MiuiNearbyScanInfoV2[] newArray(int size) {
            return new MiuiNearbyScanInfoV2[size];
        }
    };
    public static final int TYPE_DEFAULT = 1;
    public static final int TYPE_NONE = 0;
    /**
     * isValidUuid compares against the literals 4 and 36, not these constants, so editing them
     * does not change validation.
     */
    public static final int UUID_DASH_COUNT = 4;
    public static final int UUID_LENGTH = 36;
    /**
     * This initial value survives only when the object is built from a Parcel; the builder
     * constructor overwrites it with the builder's value, which starts as null.
     */
    public String deviceAddress = "";
    public String packageName;

    public String getPackageName() {
        return this.packageName;
    }


    String serviceAction;
    public ParcelUuid serviceUuid;
    private ParcelUuid serviceDataUuid;
    private byte[] serviceData;
    private byte[] serviceDataMask;
    /**
     * -1 means "no manufacturer id" in every check and in writeToParcel. A fresh ScanInfoBuilder
     * holds 0 instead, so an object built without setManufacturerId carries id 0, and the checks
     * treat 0 as a set id.
     */
    public int manufacturerId = -1;
    public byte[] manufacturerData;
    public byte[] manufacturerDataMask;
    public String carId;

    /**
     * Not written to the Parcel, so a received copy always has flags 0.
     */
    public int flags = 0;

    IBinder.DeathRecipient deathRecipient;

    ScanInfoBuilder scanInfoBuilder;

    /**
     * True when an id is set (not -1) and both data and mask are non-null and non-empty. Example:
     * id 5, data {1,2}, mask {0xFF,0xFF} gives true. It never overlaps hasPartialManufacturerData,
     * and both return false when there is no data.
     */
    public static boolean hasCompleteManufacturerData(int manufacturerId, byte[] manufacturerData, byte[] manufacturerDataMask) {
        return manufacturerId == -1 ? false : (manufacturerData != null && !Arrays.equals(manufacturerData, new byte[0]) ? manufacturerDataMask != null && !Arrays.equals(manufacturerDataMask, new byte[0]) : false);
    }

    /**
     * Has the same id and data requirements as the complete check, but the mask must be null or
     * zero-length. Example: id 5, data {1,2}, mask null gives true, and mask {} also gives true.
     */
    public static boolean hasPartialManufacturerData(int manufacturerId, byte[] manufacturerData, byte[] manufacturerDataMask) {
        return manufacturerId == -1 ? false : (manufacturerData != null && !Arrays.equals(manufacturerData, new byte[0]) ? manufacturerDataMask == null || Arrays.equals(manufacturerDataMask, new byte[0]) : false);
    }

    /**
     * Accepts the first identifier found, in this order: a well-formed Bluetooth address, a
     * service UUID that passes isValidUuid, a manufacturer id with non-empty data (the mask is
     * ignored), and last a service data UUID with data but no mask. Service data that comes with a
     * mask is not accepted here, unlike in getScanType.
     */
    private boolean hasValidIdentifier() {
        if (this.deviceAddress != null && !"".equals(this.deviceAddress) && BluetoothAdapter.checkBluetoothAddress(this.deviceAddress)) {
            return true;
        } else if (this.serviceUuid != null && isValidUuid(this.serviceUuid.toString())) {
            return true;
        } else if (this.manufacturerId != -1 && this.manufacturerData != null && !Arrays.equals(this.manufacturerData, new byte[0])) {
            return true;
        } else {
            return this.serviceDataUuid != null && isValidUuid(this.serviceDataUuid.toString()) && hasPartialServiceData(this.serviceData, this.serviceDataMask);
        }
    }

    // Checks the 8-4-4-4-12 layout: 36 characters with dashes only at 8, 13, 18 and 23
    public static boolean isValidUuid(String uuid) {
        if (uuid != null && !uuid.equals("00000000-0000-0000-0000-000000000000")) {
            boolean dashesInPlace = true;

            int index;
            int dashCount;
            for (index = 0, dashCount = 0; index < uuid.length(); ++index) {
                if (uuid.charAt(index) == '-') {
                    ++dashCount;
                    // Once a misplaced dash is seen the flag stays false, because the
                    // !dashesInPlace test sends every later dash to the false branch.
                    if (!dashesInPlace || index != 8 && index != 13 && index != 18 && index != 23) {
                        dashesInPlace = false;
                    } else {
                        dashesInPlace = true;
                    }
                }
            }

            // After the loop, index equals uuid.length(), so 36 == index is the length check.
            // Characters other than dashes are not inspected, so
            // "gggggggg-gggg-gggg-gggg-gggggggggggg" passes.
            if (dashesInPlace && 4 == dashCount && 36 == index) {
                return true;
            }
        }

        return false;
    }

    /**
     * Needs both data and mask non-null and non-empty; unlike the manufacturer checks, there is no
     * id to test.
     */
    public static boolean hasFullServiceData(byte[] serviceData, byte[] serviceDataMask) {
        return serviceData != null && !Arrays.equals(serviceData, new byte[0]) && serviceDataMask != null && !Arrays.equals(serviceDataMask, new byte[0]);
    }

    /**
     * Needs data present with the mask null or zero-length; it is false whenever data is null or
     * empty, so it never overlaps hasFullServiceData.
     */
    public static boolean hasPartialServiceData(byte[] serviceData, byte[] serviceDataMask) {
        return serviceData != null && !Arrays.equals(serviceData, new byte[0]) ? serviceDataMask == null || Arrays.equals(serviceDataMask, new byte[0]) : false;
    }

    /**
     * Tests identifiers in priority order and returns on the first match, so a valid address hides
     * everything except the service UUID, and a valid service UUID hides service data. Example:
     * address null, serviceUuid null, manufacturerId 5, data {1,2}, mask null. The address and
     * UUID branches fail, the complete check fails on the missing mask, and the partial check
     * returns 1007.
     */
    public static int getScanType(MiuiNearbyScanInfoV2 info) {
        if (info.getDeviceAddress() != null && !info.getDeviceAddress().equals("") && BluetoothAdapter.checkBluetoothAddress(info.getDeviceAddress()
        )) {
            // With a valid address the only remaining question is whether a valid service UUID
            // comes with it: 1001 if so, otherwise 1002.
            return info.getServiceUuid() != null && isValidUuid(info.getServiceUuid().toString()) ? 1001 : 1002;
        } else if (info.getServiceUuid() != null && isValidUuid(info.getServiceUuid().toString())) {
            // A valid service UUID is refined by manufacturer data: 1003 with data and mask, 1004
            // with data only, and 1005 otherwise. Service data is not consulted on this path.
            if (hasCompleteManufacturerData(info.getManufacturerId(), info.getManufacturerData(), info.getManufacturerDataMask()
            )) {
                return 1003;
            } else {
                return hasPartialManufacturerData(info.getManufacturerId(), info.getManufacturerData(), info.getManufacturerDataMask()
                ) ? 1004 : 1005;
            }
        } else if (hasCompleteManufacturerData(info.getManufacturerId(), info.getManufacturerData(), info.getManufacturerDataMask()
        )) {
            return 1006;
        } else if (hasPartialManufacturerData(info.getManufacturerId(), info.getManufacturerData(), info.getManufacturerDataMask()
        )) {
            return 1007;
        } else if (info.getServiceDataUuid() != null && isValidUuid(info.getServiceDataUuid().toString()) && hasFullServiceData(info.getServiceData(), info.getServiceDataMask())) {
            return 1009;
        } else {
            return info.getServiceDataUuid() != null && isValidUuid(info.getServiceDataUuid().toString()) && hasPartialServiceData(info.getServiceData(), info.getServiceDataMask()
            ) ? 1010 : 1008;
        }
    }

    /**
     * Delegates to a fresh builder, so every field comes from the builder's defaults: null
     * references and manufacturerId 0.
     */
    public MiuiNearbyScanInfoV2() {
        this(new ScanInfoBuilder());
    }

    /**
     * Copies references only. The arrays and ParcelUuid objects stay shared with the builder, so
     * changing an array's contents through the builder shows up here. flags is not taken from the
     * builder.
     */
    public MiuiNearbyScanInfoV2(ScanInfoBuilder builder) {
        this.carId = builder.carId;
        this.deviceAddress = builder.deviceAddress;
        this.serviceUuid = builder.serviceUuid;
        this.serviceDataUuid = builder.serviceDataUuid;
        this.serviceData = builder.serviceData;
        this.serviceDataMask = builder.serviceDataMask;
        this.manufacturerId = builder.manufacturerId;
        this.manufacturerData = builder.manufacturerData;
        this.manufacturerDataMask = builder.manufacturerDataMask;
        this.packageName = builder.packageName;
        this.serviceAction = builder.serviceAction;
    }

    // Each value is preceded by its key, or by "null" when it was not written
    protected MiuiNearbyScanInfoV2(Parcel parcel) {
        super();
        // Any exception thrown while reading is swallowed, which leaves the fields read so far set
        // and the rest at their initial values.
        try {
            // Keys are read in the writer's order, and a value is consumed only when its key
            // matches, so reordering either side misaligns every later field. The carId key is
            // "setCarId", and an unmatched field keeps its initializer: manufacturerId stays -1,
            // for example.
            if (parcel.readString().equals("setCarId")) {
                this.carId = parcel.readString();
            }
            if (parcel.readString().equals("deviceAddress")) {
                this.deviceAddress = parcel.readString();
            }
            if (parcel.readString().equals("serviceUuid")) {
                // readParcelable needs ParcelUuid's class loader to resolve the class name that
                // writeParcelable recorded.
                this.serviceUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
            }
            if (parcel.readString().equals("serviceDataUuid")) {
                this.serviceDataUuid = (ParcelUuid) parcel.readParcelable(ParcelUuid.class.getClassLoader());
            }
            if (parcel.readString().equals("serviceData")) {
                this.serviceData = parcel.createByteArray();
            }
            if (parcel.readString().equals("serviceDataMask")) {
                this.serviceDataMask = parcel.createByteArray();
            }
            if (parcel.readString().equals("manufacturerId")) {
                this.manufacturerId = parcel.readInt();
            }
            if (parcel.readString().equals("manufacturerData")) {
                this.manufacturerData = parcel.createByteArray();
            }
            if (parcel.readString().equals("manufacturerDataMask")) {
                this.manufacturerDataMask = parcel.createByteArray();
            }
            if (parcel.readString().equals("packageName")) {
                this.packageName = parcel.readString();
            }
            if (parcel.readString().equals("serviceAction")) {
                this.serviceAction = parcel.readString();
            }
        } catch (Exception e) {

        }

    }

    public int describeContents() {
        return 0;
    }

    public int getFlags() {
        return this.flags;
    }

    public String getDeviceAddress() {
        return this.deviceAddress;
    }

    public byte[] getManufacturerData() {
        return this.manufacturerData;
    }

    public byte[] getManufacturerDataMask() {
        return this.manufacturerDataMask;
    }

    public int getManufacturerId() {
        return this.manufacturerId;
    }

    public String getServiceAction() {
        return this.serviceAction;
    }

    public byte[] getServiceData() {
        return this.serviceData;
    }

    public byte[] getServiceDataMask() {
        return this.serviceDataMask;
    }

    /**
     * Leaves out serviceAction and flags; arrays are printed element by element through
     * Arrays.toString.
     */
    public String toString() {
        return "MiuiNearbyScanInfoV2{deviceAddress='" + this.deviceAddress + '\'' + ", serviceUuid=" + this.serviceUuid + ", serviceDataUuid=" + this.serviceDataUuid + ", serviceData=" + Arrays.toString(this.serviceData) + ", serviceDataMask=" + Arrays.toString(this.serviceDataMask) + ", manufacturerId=" + this.manufacturerId + ", manufacturerData=" + Arrays.toString(this.manufacturerData) + ", manufacturerDataMask=" + Arrays.toString(this.manufacturerDataMask) + ", setCarId=" + this.carId + ", " + "packageName=" + this.packageName + "}";
    }

    public ParcelUuid getServiceDataUuid() {
        return this.serviceDataUuid;
    }

    public ParcelUuid getServiceUuid() {
        return this.serviceUuid;
    }

    public String getCarId() {
        return this.carId;
    }

    /**
     * Writes a key followed by its value for each field in a fixed order, or the single marker
     * string "null" when the field is absent, so the reader can skip that field without reading a
     * value.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        try {
            if (carId != null) {
                parcel.writeString("setCarId");
                parcel.writeString(this.carId);
            } else {
                parcel.writeString("null");
            }
            if (deviceAddress != null && !deviceAddress.isEmpty() && !deviceAddress.equals("")) {
                parcel.writeString("deviceAddress");
                parcel.writeString(this.deviceAddress);
            } else {
                parcel.writeString("null");
            }


            if (serviceUuid != null && !serviceUuid.toString().equals("00000000-0000-0000-0000-000000000000")) {
                parcel.writeString("serviceUuid");
                parcel.writeParcelable(this.serviceUuid, 0);
            } else {
                parcel.writeString("null");
            }

            if (serviceDataUuid != null && !serviceDataUuid.toString().equals("00000000-0000-0000-0000-000000000000")) {
                parcel.writeString("serviceDataUuid");
                parcel.writeParcelable(this.serviceDataUuid, 0);
            } else {
                parcel.writeString("null");
            }

            if (serviceData != null && !Arrays.equals(serviceData, new byte[0])) {
                parcel.writeString("serviceData");
                parcel.writeByteArray(this.serviceData);
            } else {
                parcel.writeString("null");
            }

            if (serviceDataMask != null && !Arrays.equals(serviceDataMask, new byte[0])) {
                parcel.writeString("serviceDataMask");
                parcel.writeByteArray(this.serviceDataMask);
            } else {
                parcel.writeString("null");
            }

            // -1 is not written, so the reader keeps its own initial -1. Any other value is sent,
            // including 0 from a fresh builder.
            if (manufacturerId != -1) {
                parcel.writeString("manufacturerId");
                parcel.writeInt(this.manufacturerId);
            } else {
                parcel.writeString("null");
            }

            if (manufacturerData != null && !Arrays.equals(manufacturerData, new byte[0])) {
                parcel.writeString("manufacturerData");
                parcel.writeByteArray(this.manufacturerData);
            } else {
                parcel.writeString("null");
            }

            if (manufacturerDataMask != null && !Arrays.equals(manufacturerDataMask, new byte[0])) {
                parcel.writeString("manufacturerDataMask");
                parcel.writeByteArray(this.manufacturerDataMask);
            } else {
                parcel.writeString("null");
            }

            if (packageName != null && !packageName.equals("")) {
                parcel.writeString("packageName");
                parcel.writeString(this.packageName);
            } else {
                parcel.writeString("null");
            }

            if (serviceAction != null && !serviceAction.equals("")) {
                parcel.writeString("serviceAction");
                parcel.writeString(this.serviceAction);
            } else {
                parcel.writeString("null");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ScanInfoBuilder toBuilder() {
        return new ScanInfoBuilder(this);
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }

    /**
     * Holds only error codes for a scan request, in a 500 range kept apart from the 1000-range
     * scan types.
     */
    public class ScanResultCode {
        public static final int ERROR_INVALID_ARGUMENT = 501;
        public static final int ERROR_TIMEOUT = 502;
        public static final int ERROR_UNSUPPORTED = 503;

        private ScanResultCode() {
        }
    }

    /**
     * Mutable holder for every field except flags. Each setter returns the builder for chaining,
     * and build() copies the current values into a new MiuiNearbyScanInfoV2.
     */
    public static class ScanInfoBuilder {
        public String carId;
        public String deviceAddress;
        public String packageName;
        public String serviceAction;
        public ParcelUuid serviceUuid;
        public ParcelUuid serviceDataUuid;
        public byte[] serviceData;
        public byte[] serviceDataMask;
        public int manufacturerId;
        public byte[] manufacturerData;
        public byte[] manufacturerDataMask;

        public ScanInfoBuilder() {
            this.carId = carId;
            this.deviceAddress = deviceAddress;
            this.serviceUuid = serviceUuid;
            this.serviceDataUuid = serviceDataUuid;
            this.serviceData = serviceData;
            this.serviceDataMask = serviceDataMask;
            this.manufacturerId = manufacturerId;
            this.manufacturerData = manufacturerData;
            this.manufacturerDataMask = manufacturerDataMask;
            this.packageName = packageName;
            this.serviceAction = serviceAction;
        }

        public MiuiNearbyScanInfoV2 build() {
            return new MiuiNearbyScanInfoV2(this);
        }

        public ScanInfoBuilder setDeviceAddress(String deviceAddress) {
            this.deviceAddress = deviceAddress;
            return this;
        }

        public ScanInfoBuilder setManufacturerData(byte[] manufacturerData) {
            this.manufacturerData = manufacturerData;
            return this;
        }

        public ScanInfoBuilder setManufacturerDataMask(byte[] manufacturerDataMask) {
            this.manufacturerDataMask = manufacturerDataMask;
            return this;
        }

        public ScanInfoBuilder setManufacturerId(int manufacturerId) {
            this.manufacturerId = manufacturerId;
            return this;
        }



        public ScanInfoBuilder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public ScanInfoBuilder setServiceAction(String serviceAction) {
            this.serviceAction = serviceAction;
            return this;
        }

        public ScanInfoBuilder setServiceData(byte[] serviceData) {
            this.serviceData = serviceData;
            return this;
        }

        public ScanInfoBuilder setServiceDataMask(byte[] serviceDataMask) {
            this.serviceDataMask = serviceDataMask;
            return this;
        }

        public ScanInfoBuilder setServiceDataUuid(ParcelUuid serviceDataUuid) {
            this.serviceDataUuid = serviceDataUuid;
            return this;
        }

        public ScanInfoBuilder setServiceUuid(ParcelUuid serviceUuid) {
            this.serviceUuid = serviceUuid;
            return this;
        }

        public ScanInfoBuilder setCarId(String carId) {
            this.carId = carId;
            return this;
        }

        /**
         * Used by toBuilder. It copies references, not array contents, so the builder and the
         * source instance share their byte arrays.
         */
        ScanInfoBuilder(MiuiNearbyScanInfoV2 info) {
            this.carId = info.carId;
            this.deviceAddress = info.deviceAddress;
            this.serviceUuid = info.serviceUuid;
            this.serviceDataUuid = info.serviceDataUuid;
            this.serviceData = info.serviceData;
            this.serviceDataMask = info.serviceDataMask;
            this.manufacturerId = info.manufacturerId;
            this.manufacturerData = info.manufacturerData;
            this.manufacturerDataMask = info.manufacturerDataMask;
            this.packageName = info.packageName;
            this.serviceAction = info.serviceAction;
        }
    }
}
