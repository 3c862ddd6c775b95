/*
 * Describes one page to be shown from a React bundle: which bundle and component to load, a page
 * id that defaults to a random UUID, and optional title, extras, grouping indices, container,
 * source, parameters and visibility. toBundle turns the bean into launch arguments. writeToParcel
 * and CREATOR carry every constructor field across a Parcel in one fixed order. The attached view
 * is held only weakly and is never parcelled, so a bean rebuilt from a Parcel starts with no view.
 */
package com.prilania.shell.react.wrapper

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import java.lang.ref.WeakReference
import java.util.UUID

class LXReactBean(
    val bundleName: String,
    val componentName: String,
    val pageId: String = UUID.randomUUID().toString(),
    val pageTitle: String? = null,
    val pageType: String = "react",
    val extras: Bundle? = null,
    val bundleTag: String? = null,
    val groupId: String? = null,
    val primaryIndex: Int? = null,
    val secondaryIndex: Int? = null,
    val container: String = "navigation",
    var source: LXReactBundleSource = LXReactBundleSource.APP,
    var pageParams: String? = null,
    var visible: Boolean = true,
    val bundleUrl: String? = null,
    val version: String? = null,
) : Parcelable {

    /**
     * A weak reference lets the view be garbage-collected even while this bean is still held;
     * after that, view reads as null and hasView returns false.
     */
    private var viewReference: WeakReference<View>? = null

    var view: View?
        get() = viewReference?.get()
        set(value) {
            // Assigning null drops the reference entirely instead of wrapping null.
            viewReference = if (value != null) WeakReference(value) else null
        }

    fun hasView(): Boolean {
        return view != null
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Extras are copied in first, so the three fixed keys below overwrite any extras entry
        // that uses the same name.
        if (extras != null) bundle.putAll(extras)
        bundle.putString("rnPageBundle", bundleName)
        bundle.putString("rnPageName", componentName)
        bundle.putString("rnPageId", pageId)
        return bundle
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bundleName)
        dest.writeString(componentName)
        dest.writeString(pageId)
        dest.writeString(pageTitle)
        dest.writeString(pageType)
        dest.writeBundle(extras)
        dest.writeString(bundleTag)
        dest.writeString(groupId)
        // A nullable Int is written as a presence flag followed by the value: 3 writes 1 then 3,
        // and null writes only 0. createFromParcel reads the flag first to decide whether to read
        // a value.
        if (primaryIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(primaryIndex)
        }
        if (secondaryIndex == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(secondaryIndex)
        }
        dest.writeString(container)
        // The enum goes by constant name and is read back with valueOf, which throws
        // IllegalArgumentException if the name matches no constant.
        dest.writeString(source.name)
        dest.writeString(pageParams)
        dest.writeInt(if (visible) 1 else 0)
        dest.writeString(bundleUrl)
        dest.writeString(version)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LXReactBean> = object : Parcelable.Creator<LXReactBean> {
            // The reads must match writeToParcel's order exactly. Fields that are non-null in the
            // constructor are asserted with !!.
            override fun createFromParcel(parcel: Parcel): LXReactBean = LXReactBean(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readBundle(LXReactBean::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                LXReactBundleSource.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
            )

            override fun newArray(size: Int): Array<LXReactBean?> = arrayOfNulls(size)
        }
    }
}
