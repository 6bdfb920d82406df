package com.gardalio.bitslice;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One media segment of the asset table: b is its offset, c its length, d its key and e its IV,
 * handed as they are to the image and audio providers.
 */
public final class Asset implements Parcelable {
    public int id;
    public int b;
    public int c;
    public byte[] d;
    public byte[] e;

    /**
     * Holds only the id until the asset row is loaded and swapped in.
     */
    public Asset(int id) {
        this.id = id;
    }

    public Asset(int id, int offset, int length, byte[] key, byte[] iv) {
        this.id = id;
        this.b = offset;
        this.c = length;
        this.d = key;
        this.e = iv;
    }

    protected Asset(Parcel in) {
        this.id = in.readInt();
        this.b = in.readInt();
        this.c = in.readInt();
        this.d = in.createByteArray();
        this.e = in.createByteArray();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.b);
        dest.writeInt(this.c);
        dest.writeByteArray(this.d);
        dest.writeByteArray(this.e);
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
