/*
 * Holds a quiz's questions, the user's answers and the index of the current question, and scores
 * the answers against each question's AnswerData. questions stays null until it is loaded, which
 * hasQuestions reports. reset then makes one empty answer slot for each question.
 */
package com.gardalio.bitslice;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

public final class Quiz implements Parcelable {
    public int id;
    public List<Question> questions;
    public List<AnswerData> answers;
    public int position;

    public Quiz(int id) {
        this.id = id;
    }

    public final Question getCurrentQuestion() {
        return questions.get(position);
    }

    public final Question getQuestion(int position) {
        return questions.get(position);
    }

    public final int getQuestionCount() {
        return questions.size();
    }

    public final AnswerData getAnswer(int position) {
        return answers.get(position);
    }

    public final int countCorrect() {
        int count = 0;
        // Loops over answers, not questions, so questions must hold at least as many entries. An
        // AnswerData that equals the question's answer counts as correct.
        for (int i = 0; i < answers.size(); i++) {
            if (questions.get(i).answer.equals(answers.get(i))) {
                count++;
            }
        }

        return count;
    }

    public final boolean isLastQuestion() {
        // With no questions this compares with -1, so position 0 is not the last one.
        return position == questions.size() - 1;
    }

    protected Quiz(Parcel in) {
        this.id = in.readInt();
        this.questions = in.createTypedArrayList(Question.CREATOR);
        this.answers = in.createTypedArrayList(AnswerData.CREATOR);
        this.position = in.readInt();
    }

    public final boolean hasQuestions() {
        // An empty list still counts as having questions; only null does not.
        return questions != null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeTypedList(this.questions);
        dest.writeTypedList(this.answers);
        dest.writeInt(this.position);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<Quiz> CREATOR = new Parcelable.Creator<Quiz>() {
        @Override
        public Quiz createFromParcel(Parcel source) {
            return new Quiz(source);
        }

        @Override
        public Quiz[] newArray(int size) {
            return new Quiz[size];
        }
    };

    public final void reset() {
        position = 0;
        // Arrays.asList gives a fixed-size list of nulls, one for each question: set works, but
        // add or remove throws.
        answers = Arrays.asList(new AnswerData[getQuestionCount()]);
    }

}
