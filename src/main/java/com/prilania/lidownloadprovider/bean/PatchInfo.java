/*
 * Describes one patch upgrade for an app package: patch metadata, a secret, signature and file
 * details, plus the local and applied Patch records and whether an upgrade is needed. Only part of
 * it crosses a Parcel. The scalar fields, the two Patch objects, the upgrade flag, jobId and
 * screenMark are written and read back in one fixed order. secret, signatureInfo,
 * fileIdentifyInfo, fileInfo and patchHashcodeList are never parceled. The nested classes are
 * plain holders with getters and setters and no behaviour of their own.
 */
package com.prilania.lidownloadprovider.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PatchInfo implements Parcelable {

    // 应用包名
    private String appPackageName;
    // 应用的内部版本号
    private String appPackageInternalVersion;
    private String traceId;
    // 补丁名
    private String patchName;
    // 内部版本号
    private int internalVersion;
    // 公共版本号
    private String publicVersion;
    private String patchHashCode;
    private String upgradeNote;
    private int upgradeType;
    /**
     * Not written by writeToParcel, so a PatchInfo built from a parcel has null here. The same
     * holds for signatureInfo, fileIdentifyInfo and fileInfo.
     */
    private Secret secret;
    private SignatureInfo signatureInfo;
    private FileIdentifyInfo fileIdentifyInfo;
    private FileInfo fileInfo;

    /**
     * It and applyPatch may be null; writeParcelable and readParcelable carry a null through
     * unchanged.
     */
    private Patch localPatch;
    private Patch applyPatch;
    /**
     * Defaults to false. It is parceled as one byte, 1 for true and 0 for false, and any nonzero
     * byte reads back as true.
     */
    private boolean isNeedUpgrade = false;
    // 升级任务 id
    private String jobId;
    /**
     * Paired with appPackageName in the constructor and in getCruxInfo, where it follows the
     * package name after a dash.
     */
    private int screenMark;

    /**
     * Sets only the package name and screenMark; every other field stays null, 0 or false until
     * its setter runs.
     */
    public PatchInfo(String appPackageName, int screenMark) {
        this.appPackageName = appPackageName;
        this.screenMark = screenMark;
    }

    /**
     * Field order here must match writeToParcel one for one. Both Patch objects are read with
     * Patch's class loader so that its CREATOR can be found.
     */
    protected PatchInfo(Parcel in) {
        appPackageName = in.readString();
        appPackageInternalVersion = in.readString();
        traceId = in.readString();
        patchName = in.readString();
        internalVersion = in.readInt();
        publicVersion = in.readString();
        patchHashCode = in.readString();
        upgradeNote = in.readString();
        upgradeType = in.readInt();
        localPatch = in.readParcelable(Patch.class.getClassLoader());
        applyPatch = in.readParcelable(Patch.class.getClassLoader());
        isNeedUpgrade = in.readByte() != 0;
        jobId = in.readString();
        screenMark = in.readInt();
    }

    public static final Creator<PatchInfo> CREATOR = new Creator<PatchInfo>() {
        @Override
        public PatchInfo createFromParcel(Parcel in) {
            return new PatchInfo(in);
        }

        @Override
        public PatchInfo[] newArray(int size) {
            return new PatchInfo[size];
        }
    };

    public String getAppPackageInternalVersion() {
        return appPackageInternalVersion;
    }

    public String getAppPackageName() {
        return appPackageName;
    }

    public Patch getApplyPatch() {
        return applyPatch;
    }

    /**
     * Builds a one-line summary from four fields, and unset fields print as null. For example,
     * package "com.a", screenMark 2, internal version "15" and hash "f0" give "[com.a-2,
     * appVersion = 15, patchHash = f0]".
     */
    public String getCruxInfo() {
        return "[" + appPackageName + "-" + screenMark + ", appVersion = " + appPackageInternalVersion + ", patchHash = " + patchHashCode + "]";
    }

    public FileIdentifyInfo getFileIdentifyInfo() {
        return fileIdentifyInfo;
    }

    public FileInfo getFileInfo() {
        return fileInfo;
    }

    public int getInternalVersion() {
        return internalVersion;
    }

    public String getJobId() {
        return jobId;
    }

    public Patch getLocalPatch() {
        return localPatch;
    }

    public String getPatchHashCode() {
        return patchHashCode;
    }

    /**
     * Starts empty, is never parceled and has no setter. Callers fill it through the list returned
     * by getPatchHashcodeList, which is the field itself rather than a copy.
     */
    private List<PatchHashcodeListItem> patchHashcodeList = new ArrayList<>();

    public List<PatchHashcodeListItem> getPatchHashcodeList() {
        return patchHashcodeList;
    }

    public String getPatchName() {
        return patchName;
    }

    public String getPublicVersion() {
        return publicVersion;
    }

    public int getScreenMark() {
        return screenMark;
    }

    public Secret getSecret() {
        return secret;
    }

    public SignatureInfo getSignatureInfo() {
        return signatureInfo;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getUpgradeNote() {
        return upgradeNote;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public boolean isNeedUpgrade() {
        return isNeedUpgrade;
    }

    /**
     * Overwrites the parceled fields in the constructor's order. secret, signatureInfo,
     * fileIdentifyInfo, fileInfo and patchHashcodeList keep whatever values the instance already
     * had.
     */
    public void readFromParcel(Parcel source) {
        appPackageName = source.readString();
        appPackageInternalVersion = source.readString();
        traceId = source.readString();
        patchName = source.readString();
        internalVersion = source.readInt();
        publicVersion = source.readString();
        patchHashCode = source.readString();
        upgradeNote = source.readString();
        upgradeType = source.readInt();
        localPatch = source.readParcelable(Patch.class.getClassLoader());
        applyPatch = source.readParcelable(Patch.class.getClassLoader());
        isNeedUpgrade = source.readByte() != 0;
        jobId = source.readString();
        screenMark = source.readInt();
    }

    public void setAppPackageInternalVersion(String appPackageInternalVersion) {
        this.appPackageInternalVersion = appPackageInternalVersion;
    }

    public void setAppPackageName(String appPackageName) {
        this.appPackageName = appPackageName;
    }

    public void setApplyPatch(Patch applyPatch) {
        this.applyPatch = applyPatch;
    }

    public void setFileIdentifyInfo(FileIdentifyInfo fileIdentifyInfo) {
        this.fileIdentifyInfo = fileIdentifyInfo;
    }

    public void setFileInfo(FileInfo fileInfo) {
        this.fileInfo = fileInfo;
    }

    public void setInternalVersion(int internalVersion) {
        this.internalVersion = internalVersion;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public void setLocalPatch(Patch localPatch) {
        this.localPatch = localPatch;
    }

    public void setNeedUpgrade(boolean needUpgrade) {
        isNeedUpgrade = needUpgrade;
    }

    public void setPatchHashCode(String patchHashCode) {
        this.patchHashCode = patchHashCode;
    }

    public void setPatchName(String patchName) {
        this.patchName = patchName;
    }

    public void setPublicVersion(String publicVersion) {
        this.publicVersion = publicVersion;
    }

    public void setScreenMark(int screenMark) {
        this.screenMark = screenMark;
    }

    public void setSecret(Secret secret) {
        this.secret = secret;
    }

    public void setSignatureInfo(SignatureInfo signatureInfo) {
        this.signatureInfo = signatureInfo;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setUpgradeNote(String upgradeNote) {
        this.upgradeNote = upgradeNote;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    /**
     * Labels patchName as patchFileName and patchHashCode as patchFileHashCode in the output. The
     * nested holders print through Object's toString since none overrides it, so their contents,
     * including the secret strings, do not appear.
     */
    @Override
    public String toString() {
        return "PatchInfo{" +
                "appPackageName='" + appPackageName + '\'' +
                ", appPackageInternalVersion='" + appPackageInternalVersion + '\'' +
                ", traceId='" + traceId + '\'' +
                ", patchFileName='" + patchName + '\'' +
                ", internalVersion=" + internalVersion +
                ", publicVersion='" + publicVersion + '\'' +
                ", patchFileHashCode='" + patchHashCode + '\'' +
                ", upgradeNote='" + upgradeNote + '\'' +
                ", upgradeType=" + upgradeType +
                ", secret=" + secret +
                ", signatureInfo=" + signatureInfo +
                ", fileIdentifyInfo=" + fileIdentifyInfo +
                ", fileInfo=" + fileInfo +
                ", localPatch=" + localPatch +
                ", applyPatch=" + applyPatch +
                ", isNeedUpgrade=" + isNeedUpgrade +
                ", jobId='" + jobId + '\'' +
                ", screenMark=" + screenMark +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fourteen values in a fixed order that the Parcel constructor and readFromParcel
     * mirror. flags is passed on to both nested Patch writes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appPackageName);
        dest.writeString(appPackageInternalVersion);
        dest.writeString(traceId);
        dest.writeString(patchName);
        dest.writeInt(internalVersion);
        dest.writeString(publicVersion);
        dest.writeString(patchHashCode);
        dest.writeString(upgradeNote);
        dest.writeInt(upgradeType);
        dest.writeParcelable(localPatch, flags);
        dest.writeParcelable(applyPatch, flags);
        dest.writeByte((byte) (isNeedUpgrade ? 1 : 0));
        dest.writeString(jobId);
        dest.writeInt(screenMark);
    }


    /**
     * Holds an AES IV and key as strings. It is not Parcelable and has no toString, so it neither
     * crosses a parcel nor shows up in logs by value.
     */
    public static class Secret {
        private String aesIv;
        private String aesKey;

        public String getAesIv() {
            return aesIv;
        }

        public String getAesKey() {
            return aesKey;
        }

        public void setAesIv(String aesIv) {
            this.aesIv = aesIv;
        }

        public void setAesKey(String aesKey) {
            this.aesKey = aesKey;
        }
    }

    /**
     * fileSize is an int, so it can hold sizes only up to 2,147,483,647.
     */
    public static class FileInfo {
        private String fileName;
        private int fileSize;

        public String getFileName() {
            return fileName;
        }

        public int getFileSize() {
            return fileSize;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileSize(int fileSize) {
            this.fileSize = fileSize;
        }
    }

    /**
     * Plain holder for a file key, an identify string, an stsType code and a duration in seconds;
     * nothing in this class checks or interprets them.
     */
    public static class FileIdentifyInfo {
        private int durationSeconds;
        private String fileKey;
        private String identify;
        private int stsType;

        public int getDurationSeconds() {
            return durationSeconds;
        }

        public String getFileKey() {
            return fileKey;
        }

        public String getIdentify() {
            return identify;
        }

        public int getStsType() {
            return stsType;
        }

        public void setDurationSeconds(int durationSeconds) {
            this.durationSeconds = durationSeconds;
        }

        public void setFileKey(String fileKey) {
            this.fileKey = fileKey;
        }

        public void setIdentify(String identify) {
            this.identify = identify;
        }

        public void setStsType(int stsType) {
            this.stsType = stsType;
        }
    }

    /**
     * Holds four strings: a digest, a signature, a public key and a signature over that key. It
     * only stores them and verifies nothing.
     */
    public static class SignatureInfo {

        private String digest;
        private String publicKey;
        private String publicKeySignature;

        private String signature;

        public String getDigest() {
            return digest;
        }

        public String getPublicKey() {
            return publicKey;
        }

        public String getPublicKeySignature() {
            return publicKeySignature;
        }

        public String getSignature() {
            return signature;
        }

        public void setDigest(String digest) {
            this.digest = digest;
        }

        public void setPublicKey(String publicKey) {
            this.publicKey = publicKey;
        }

        public void setPublicKeySignature(String publicKeySignature) {
            this.publicKeySignature = publicKeySignature;
        }

        public void setSignature(String signature) {
            this.signature = signature;
        }
    }

    /**
     * Leaves appPackageName null and screenMark 0, unlike the two-argument constructor.
     */
    public PatchInfo() {
    }

    /**
     * Pairs a patch file name with its hash code string through public mutable fields. Entries go
     * into patchHashcodeList, which does not filter duplicates.
     */
    public static class PatchHashcodeListItem {
        public String patchFileName;

        public String patchFileHashCode;

        public PatchHashcodeListItem(String patchFileName, String patchFileHashCode) {
            this.patchFileName = patchFileName;
            this.patchFileHashCode = patchFileHashCode;
        }
    }
}
