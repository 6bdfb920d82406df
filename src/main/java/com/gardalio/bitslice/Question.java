/*
 * Describes one quiz question: its answer as AnswerData and three Asset slots for image, animation
 * and audio. The public constructor takes raw row values, wraps each asset id in an Asset and
 * turns the answer string into four booleans before building AnswerData. The loaders later replace
 * the asset slots with the Asset objects read from the database. It is Parcelable so it can travel
 * inside a Quiz.
 */
package com.gardalio.bitslice;

import android.os.Parcel;
import android.os.Parcelable;

public final class Question implements Parcelable {
    public int id;
    public int quizId;
    public AnswerData answer;
    public Asset image;
    public Asset animation;
    public Asset audio;

    private Question(int id, int quizId, AnswerData answer, Asset image, Asset animation, Asset audio) {
        this.id = id;
        this.quizId = quizId;
        this.answer = answer;
        this.image = image;
        this.animation = animation;
        this.audio = audio;
    }

    public Question(int id, int quizId, String answer, int image, int animation, int audio) {
        // Each asset id is wrapped as new Asset(id). The loaders later swap in the Asset read from
        // its row.
        this(id, quizId, answer, new Asset(image), new Asset(animation), new Asset(audio));
    }

    private Question(int id, int quizId, String answer, Asset image, Asset animation, Asset audio) {
        // Element i is true when the answer string contains the digit i+1, so "13" gives {true,
        // false, true, false}. A null answer throws NullPointerException.
        this(id, quizId, new boolean[]{
                answer.contains("1"),
                answer.contains("2"),
                answer.contains("3"),
                answer.contains("4")
        }, image, animation, audio);
    }

    private Question(int id, int quizId, boolean[] answer, Asset image, Asset animation, Asset audio) {
        this(id, quizId, new AnswerData(answer), image, animation, audio);
    }

    public final boolean isAnimated() {
        // An animation id of 0 counts as no animation.
        return animation.id != 0;
    }

    protected Question(Parcel in) {
        // Reads in the order writeToParcel writes: id, quizId, answer, image, animation, audio.
        this.id = in.readInt();
        this.quizId = in.readInt();
        this.answer = in.readParcelable(AnswerData.class.getClassLoader());
        this.image = in.readParcelable(Asset.class.getClassLoader());
        this.animation = in.readParcelable(Asset.class.getClassLoader());
        this.audio = in.readParcelable(Asset.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.quizId);
        dest.writeParcelable(this.answer, flags);
        dest.writeParcelable(this.image, flags);
        dest.writeParcelable(this.animation, flags);
        dest.writeParcelable(this.audio, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Question> CREATOR = new Parcelable.Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };
}
