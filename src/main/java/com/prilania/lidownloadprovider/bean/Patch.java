/*
 * Carries one patch's metadata and payload bytes across processes as an Android Parcelable, with
 * setters to fill it and getters to read it back. writeToParcel, the Parcel constructor and
 * readFromParcel all walk the same ten fields in the same order. The three must change together,
 * or every field after a mismatch is read from the wrong slot. equals and hashCode rest on patchId
 * plus the hashCode string alone, and clone builds a new instance field by field.
 */
package com.prilania.lidownloadprovider.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Patch implements Parcelable {

    private String patchName;

    private int patchId;

    private String localPath;

    private String hashCode;

    private String describe;

    private long appVersion;

    /**
     * Starts as an empty array rather than null, so a freshly built Patch writes a zero-length
     * array. A Patch unparceled from a null array holds null instead, since createByteArray
     * returns null for it.
     */
    private byte[] patchJar = new byte[0];

    private String patchExtra;

    private String appPackageName;

    private String soZipPath;

    public Patch() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: a string, an int, three
     * strings, a long, a byte array, then three strings.
     */
    protected Patch(Parcel in) {
        patchName = in.readString();
        patchId = in.readInt();
        localPath = in.readString();
        hashCode = in.readString();
        describe = in.readString();
        appVersion = in.readLong();
        patchJar = in.createByteArray();
        patchExtra = in.readString();
        appPackageName = in.readString();
        soZipPath = in.readString();
    }

    public static final Creator<Patch> CREATOR = new Creator<Patch>() {
        @Override
        public Patch createFromParcel(Parcel in) {
            return new Patch(in);
        }

        @Override
        public Patch[] newArray(int size) {
            return new Patch[size];
        }
    };

    /**
     * Two patches are equal when their patchId matches and their hashCode strings are equal or
     * both null. Name, paths, version and bytes are ignored, so two records with the same id and
     * hash but different localPath compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Patch patch = (Patch) o;
        return Objects.equals(patchId, patch.patchId) && Objects.equals(hashCode, patch.hashCode);
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public long getAppVersion() {
        return appVersion;
    }

    public String getDescribe() {
        return describe;
    }

    public String getHashCode() {
        return hashCode;
    }

    public String getLocalPath() {
        return localPath;
    }

    public String getPatchExtra() {
        return patchExtra;
    }

    public int getPatchId() {
        return patchId;
    }

    public byte[] getPatchJar() {
        return patchJar;
    }

    public String getPatchName() {
        return patchName;
    }

    public String getSoZipPath() {
        return soZipPath;
    }

    /**
     * Hashes the same two fields that equals compares, so equal patches land in the same bucket.
     * For example, id 7 with hash "ab" gives the same result however localPath or patchJar differ.
     */
    @Override
    public int hashCode() {
        return Objects.hash(patchId, hashCode);
    }

    /**
     * Refills an existing instance using the same read order as the Parcel constructor,
     * overwriting every field including patchJar.
     */
    public void readFromParcel(Parcel source) {
        patchName = source.readString();
        patchId = source.readInt();
        localPath = source.readString();
        hashCode = source.readString();
        describe = source.readString();
        appVersion = source.readLong();
        patchJar = source.createByteArray();
        patchExtra = source.readString();
        appPackageName = source.readString();
        soZipPath = source.readString();
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setAppVersion(long appVersion) {
        this.appVersion = appVersion;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setHashCode(String hashCode) {
        this.hashCode = hashCode;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public void setPatchExtra(String patchExtra) {
        this.patchExtra = patchExtra;
    }

    public void setPatchId(int patchId) {
        this.patchId = patchId;
    }

    public void setPatchJar(byte[] patchJar) {
        this.patchJar = patchJar;
    }

    public void setPatchName(String patchName) {
        this.patchName = patchName;
    }

    public void setSoZipPath(String soZipPath) {
        this.soZipPath = soZipPath;
    }

    /**
     * patchJar is not printed, so the output length does not grow with the payload.
     */
    @Override
    public String toString() {
        return "Patch{" +
                "patchName='" + patchName + '\'' +
                ", patchId=" + patchId +
                ", localPath='" + localPath + '\'' +
                ", hashCode='" + hashCode + '\'' +
                ", describe='" + describe + '\'' +
                ", appVersion=" + appVersion +
                ", patchExtra='" + patchExtra + '\'' +
                ", appPackageName='" + appPackageName + '\'' +
                ", soZipPath='" + soZipPath + '\'' +
                '}';
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patchName);
        dest.writeInt(patchId);
        dest.writeString(localPath);
        dest.writeString(hashCode);
        dest.writeString(describe);
        dest.writeLong(appVersion);
        dest.writeByteArray(patchJar);
        dest.writeString(patchExtra);
        dest.writeString(appPackageName);
        dest.writeString(soZipPath);
    }

    /**
     * Copies each field through its setter. patchJar keeps the same array reference, so writing
     * into the clone's bytes also changes the original's.
     */
    @Override
    public Patch clone() {
        Patch clone = new Patch();
        clone.setLocalPath(this.localPath);
        clone.setPatchId(this.patchId);
        clone.setPatchName(this.patchName);
        clone.setAppVersion(this.appVersion);
        clone.setDescribe(this.describe);
        clone.setHashCode(this.hashCode);
        clone.setPatchJar(this.patchJar);
        clone.setPatchExtra(this.patchExtra);
        clone.setAppPackageName(this.appPackageName);
        clone.setSoZipPath(this.soZipPath);
        return clone;
    }
}
