/*
 * Stand-in for Matisse (com.zhihu:matisse, the app's build; not served): one picked media item. The picker's
 * answer is read back from the content resolver (type, size, duration).
 */
package com.zhihu.matisse.internal.entity;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.OpenableColumns;

/**
 * Items here do not override equals or hashCode, so they compare by identity, whereas Matisse's
 * Item compares its fields.
 */
public class Item implements Parcelable {
    public final String uuid;
    public final Uri uri;
    public final Uri contentUri;
    public final String mimeType;
    public final long size;
    public final long duration;
    private String imagePath, cropPath, cropExt;

    public Item(Uri uri, String mimeType, long size, long duration) {
        this.uuid = java.util.UUID.nameUUIDFromBytes(String.valueOf(uri).getBytes()).toString();
        this.uri = uri;
        this.contentUri = uri;
        this.mimeType = mimeType;
        this.size = size;
        this.duration = duration;
    }

    /** The item at uri as the content resolver describes it. */
    public static Item of(ContentResolver resolver, Uri uri) {
        long size = 0;
        try (Cursor c = resolver.query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (c != null && c.moveToFirst() && !c.isNull(0)) {
                size = c.getLong(0);
            }
        } catch (RuntimeException unreadable) {
            size = 0;
        }
        // Duration is always 0 here, and size is 0 when the resolver gives none; Matisse's Item
        // reads both from its MediaStore cursor row.
        return new Item(uri, resolver.getType(uri), size, 0);
    }

    public Uri getContentUri() {
        return contentUri;
    }

    public boolean isImage() {
        return mimeType != null && mimeType.startsWith("image/");
    }

    public boolean isGif() {
        return "image/gif".equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video/");
    }

    /** The file the picker made of this item (a copy or an edit), or null. */
    public String getImagePathValue() {
        return imagePath;
    }

    public void setImagePathValue(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getCropPathValue() {
        return cropPath;
    }

    public void setCropPathValue(String cropPath) {
        this.cropPath = cropPath;
    }

    public String getCropExtValue() {
        return cropExt;
    }

    public void setCropExtValue(String cropExt) {
        this.cropExt = cropExt;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(mimeType);
        dest.writeLong(size);
        dest.writeLong(duration);
        dest.writeString(imagePath);
        dest.writeString(cropPath);
        dest.writeString(cropExt);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel in) {
            Item item = new Item(in.readParcelable(Uri.class.getClassLoader()), in.readString(), in.readLong(), in.readLong());
            item.imagePath = in.readString();
            item.cropPath = in.readString();
            item.cropExt = in.readString();
            return item;
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
