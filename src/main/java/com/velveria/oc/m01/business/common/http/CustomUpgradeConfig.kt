/*
 * Holds the settings for an upgrade pop-up, filled by Gson from the JSON keys named in each
 * SerializedName annotation. It is Parcelable so it can be passed between Android components.
 * writeToParcel and createFromParcel must handle the fields in exactly the same order, because a
 * Parcel is read back in the order it was written. The nullable Long is the one field that needs
 * extra handling: it is preceded by an int that says whether a value follows.
 */
package com.velveria.oc.m01.business.common.http

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CustomUpgradeConfig(
    @SerializedName("url")
    val url: String?,
    @SerializedName("method")
    val method: String?,
    @SerializedName("maxPopUpVersionForiOS")
    val maxPopUpVersionForiOS: String?,
    @SerializedName("maxPopUpVersionForAndroid")
    val maxPopUpVersionForAndroid: String?,
    @SerializedName("intervalDurationInDays")
    val intervalDurationInDays: Long?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("content")
    var content: String?,
    @SerializedName("upgradeButtonTitle")
    val upgradeButtonTitle: String?,
    @SerializedName("cancelButtonTitle")
    val cancelButtonTitle: String?,
    @SerializedName("popUpType")
    val popUpType: String?,
    @SerializedName("featureKey")
    val featureKey: String?


) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(method)
        parcel.writeString(maxPopUpVersionForiOS)
        parcel.writeString(maxPopUpVersionForAndroid)
        // A leading int flag marks whether the nullable interval is present
        if (intervalDurationInDays == null) {
            // Only the 0 flag is written for a null interval; the reader then skips readLong, so
            // the fields after it still line up.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(intervalDurationInDays)
        }
        parcel.writeString(title)
        parcel.writeString(content)
        parcel.writeString(upgradeButtonTitle)
        parcel.writeString(cancelButtonTitle)
        parcel.writeString(popUpType)
        parcel.writeString(featureKey)
    }

    /**
     * The companion is named CREATOR so that Android finds it as the static creator field that
     * every Parcelable class is required to have.
     */
    companion object CREATOR : Parcelable.Creator<CustomUpgradeConfig> {
        override fun createFromParcel(parcel: Parcel): CustomUpgradeConfig {
            return CustomUpgradeConfig(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    // A 0 flag means the interval was null when written; any other value means a
                    // long follows and must be read next.
                    null
                } else {
                    parcel.readLong()
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill
         * in.
         */
        override fun newArray(size: Int): Array<CustomUpgradeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
