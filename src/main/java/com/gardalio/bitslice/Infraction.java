/*
 * Carries one infraction's id, title and info between Android components as a Parcelable.
 */
package com.gardalio.bitslice;

import android.os.Parcel;
import android.os.Parcelable;

public final class Infraction implements Parcelable {
    public int id;
    public String title;
    public String info;

    public Infraction(int id, String title, String info) {
        this.id = id;
        this.title = title;
        this.info = info;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, string, string.
     * Changing one order without the other puts values in the wrong fields.
     */
    protected Infraction(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.info = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds objects from a parcel.
     * newArray returns a typed array of size nulls.
     */
    public static final Parcelable.Creator<Infraction> CREATOR = new Parcelable.Creator<Infraction>() {
        @Override
        public Infraction createFromParcel(Parcel source) {
            return new Infraction(source);
        }

        @Override
        public Infraction[] newArray(int size) {
            return new Infraction[size];
        }
    };
}
