package com.gardalio.bitslice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media segment of the asset table: its offset, length, key and IV, handed as they are to the
 * image and audio providers.
 */
public final class Asset implements Parcelable {
    public int id;
    public int offset;
    public int length;
    public byte[] key;
    public byte[] iv;

    /**
     * Holds only the id until the asset row is loaded and swapped in.
     */
    public Asset(int id) {
        this.id = id;
    }

    public Asset(int id, int offset, int length, byte[] key, byte[] iv) {
        this.id = id;
        this.offset = offset;
        this.length = length;
        this.key = key;
        this.iv = iv;
    }

    protected Asset(Parcel in) {
        this.id = in.readInt();
        this.offset = in.readInt();
        this.length = in.readInt();
        this.key = in.createByteArray();
        this.iv = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.offset);
        dest.writeInt(this.length);
        dest.writeByteArray(this.key);
        dest.writeByteArray(this.iv);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Asset> CREATOR = new Parcelable.Creator<Asset>() {
        @Override
        public Asset createFromParcel(Parcel source) {
            return new Asset(source);
        }

        @Override
        public Asset[] newArray(int size) {
            return new Asset[size];
        }
    };
}
