/*
 * Holds one detail row of an infraction (id, points and text) and lets Android pass it between
 * components through a Parcel.
 */
package com.gardalio.bitslice;

import android.os.Parcel;
import android.os.Parcelable;

public final class InfractionDetail implements Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them: id, points, info. Changing one order
     * without the other mixes up the values.
     */
    protected InfractionDetail(Parcel in) {
        this.id = in.readInt();
        this.points = in.readInt();
        this.info = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.points);
        dest.writeString(this.info);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<InfractionDetail> CREATOR = new Parcelable.Creator<InfractionDetail>() {
        @Override
        public InfractionDetail createFromParcel(Parcel source) {
            return new InfractionDetail(source);
        }

        @Override
        public InfractionDetail[] newArray(int size) {
            return new InfractionDetail[size];
        }
    };
    private int id;
    /**
     * The detail list shows a value of -1 as "-" instead of a point count.
     */
    public int points;
    public String info;

    public InfractionDetail(int id, int points, String info) {
        this.id = id;
        this.points = points;
        this.info = info;
    }


}
