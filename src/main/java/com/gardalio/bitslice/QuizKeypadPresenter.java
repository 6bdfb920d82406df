/*
 * Holds the keypad's AnswerData and forwards each command to the view. pressDigit marks
 * answers[digitId - 1] before asking the view to light the button, clearDigits swaps in a new
 * AnswerData, and setState lets the saved view state hand over its own object so both share it
 * until the next clear.
 */
package com.gardalio.bitslice;

public final class QuizKeypadPresenter
        extends BasePresenter<QuizKeypadContract.QuizKeypadViewContract>
        implements QuizKeypadContract.QuizKeypadPresenterContract {
    private AnswerData state = new AnswerData();

    @Override
    public final void enableSubmit() {
        getView().enableSubmit();
    }

    @Override
    public final void pressDigit(int digitId) {
        state.answers[digitId - 1] = true;

        getView().activateDigit(digitId);
    }

    @Override
    public final void setState(AnswerData state) {
        this.state = state;
    }

    @Override
    public final void disableSubmit() {
        getView().disableSubmit();
    }

    @Override
    public final void clearDigits() {
        state = new AnswerData();
        getView().clearDigits();
    }

    @Override
    public final AnswerData getState() {
        return this.state;
    }
}
