/*
 * Carries update details across process or component boundaries as a Parcelable. writeToParcel and
 * readFromParcel walk the same twelve fields in the same order, writing the two booleans as ints.
 * CREATOR rebuilds an instance through the private parcel constructor. createDefault yields an
 * instance reporting no update, with every other field left at its Java default.
 */
package com.meizu.gamesdk.update.info;

import android.os.Parcel;
import android.os.Parcelable;

public class UpdateInfo implements Parcelable {

    public boolean needUpdate;
    public boolean existsUpdate;
    public String updateUrl;
    public String versionDesc;
    public String versionName;
    public String size;
    public String versionDate;
    public String digest;
    public int verifyMode;
    public long sizeByte;
    public String updateUrl2;
    public int digestType;

    public UpdateInfo() {}

    private UpdateInfo(Parcel parcel) {
        readFromParcel(parcel);
    }

    public static UpdateInfo createDefault() {
        UpdateInfo info = new UpdateInfo();
        // These assignments repeat the defaults, so strings stay null and numbers stay 0.
        info.needUpdate = false;
        info.existsUpdate = false;
        return info;
    }

    @Override
    public String toString() {
        return "UpdateInfo{"
                + "mNeedUpdate=" + needUpdate
                + ", mExistsUpdate=" + existsUpdate
                + ", mUpdateUrl='" + updateUrl + '\''
                + ", mVersionDesc='" + versionDesc + '\''
                + ", mVersionName='" + versionName + '\''
                + ", mSize='" + size + '\''
                + ", mVersionDate='" + versionDate + '\''
                + ", mDigest='" + digest + '\''
                + ", mVerifyMode=" + verifyMode
                + ", mSizeByte=" + sizeByte
                + ", mUpdateUrl2='" + updateUrl2 + '\''
                + ", digestType=" + digestType
                + '}';
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Parcel stores no field names, so this order must match readFromParcel exactly;
        // reordering or inserting a field on one side shifts every later read.
        parcel.writeInt(booleanToInt(needUpdate));
        parcel.writeInt(booleanToInt(existsUpdate));
        parcel.writeString(updateUrl);
        parcel.writeString(versionDesc);
        parcel.writeString(versionName);
        parcel.writeString(size);
        parcel.writeString(versionDate);
        parcel.writeString(digest);
        parcel.writeInt(verifyMode);
        parcel.writeLong(sizeByte);
        parcel.writeString(updateUrl2);
        parcel.writeInt(digestType);
    }

    private void readFromParcel(Parcel parcel) {
        // Any nonzero int reads back as true, so 1 from booleanToInt becomes true and 0 becomes
        // false.
        needUpdate = intToBoolean(parcel.readInt());
        existsUpdate = intToBoolean(parcel.readInt());
        updateUrl = parcel.readString();
        versionDesc = parcel.readString();
        versionName = parcel.readString();
        size = parcel.readString();
        versionDate = parcel.readString();
        digest = parcel.readString();
        verifyMode = parcel.readInt();
        sizeByte = parcel.readLong();
        updateUrl2 = parcel.readString();
        digestType = parcel.readInt();
    }

    private int booleanToInt(boolean b) {
        return b ? 1 : 0;
    }

    private boolean intToBoolean(int i) {
        return i != 0;
    }

    public static final Creator<UpdateInfo> CREATOR = new Creator<UpdateInfo>() {
        @Override
        public UpdateInfo createFromParcel(Parcel parcel) {
            return new UpdateInfo(parcel);
        }

        @Override
        public UpdateInfo[] newArray(int i) {
            // The array has i null slots, which the framework fills with createFromParcel results.
            return new UpdateInfo[i];
        }
    };

    /**
     * These equal the ints booleanToInt writes for false and true.
     */
    public static final int FLAG_NO = 0;
    public static final int FLAG_YES = 1;
}
