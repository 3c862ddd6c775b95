/* Stand-in for the image item of TakePhoto's own multi-pick gallery (org.devio.takephoto; not served). */
package org.devio.takephoto.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only path; TakePhoto's gallery image also carries an id, a name and a selected flag.
 */
public class Image implements Parcelable {
    public final String path;

    public Image(String path) {
        this.path = path;
    }

    protected Image(Parcel in) {
        path = in.readString();
    }

    @Override public int describeContents() { return 0; }

    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<Image> CREATOR = new Creator<Image>() {
        @Override public Image createFromParcel(Parcel in) { return new Image(in); }
        @Override public Image[] newArray(int size) { return new Image[size]; }
    };
}
