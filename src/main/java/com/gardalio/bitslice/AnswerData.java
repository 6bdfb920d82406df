/*
 * Parcelable holder for per-option flags, which start as four false entries. QuizFragment passes
 * it through fragment arguments, and equality compares the flag arrays element by element.
 */
package com.gardalio.bitslice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AnswerData implements Parcelable {
    public static final Creator<AnswerData> CREATOR = new Creator() {
        public final AnswerData createFromParcel(Parcel in) {
            return new AnswerData(in);
        }

        public final AnswerData[] newArray(int size) {
            return new AnswerData[size];
        }
    };
    public boolean[] answers;

    public AnswerData() {
        this.answers = new boolean[4];
    }

    protected AnswerData(Parcel in) {
        // Reads back the array that writeToParcel wrote, with the same length.
        this.answers = in.createBooleanArray();
    }

    /**
     * Copies the array, so later changes by the caller do not reach this object. A null array
     * throws NullPointerException.
     */
    public AnswerData(boolean[] answers) {
        this.answers = Arrays.copyOf(answers, answers.length);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeBooleanArray(this.answers);
    }

    public boolean equals(Object that) {
        return this == that || !(that == null || this.getClass() != that.getClass()) && Arrays.equals(this.answers, ((AnswerData) that).answers);
    }
}
