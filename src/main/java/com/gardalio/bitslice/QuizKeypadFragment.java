/*
 * Keypad screen with four digit buttons, a clear button and a submit button. onViewCreated looks
 * up the buttons and wires each to a small listener that calls the presenter, which updates its
 * AnswerData and calls back into activateDigit, clearDigits, enableSubmit or disableSubmit here.
 * Pressed digits are mirrored into QuizKeypadState so they can be saved and replayed, while submit
 * clicks go straight to the host captured in onAttach. The view methods use button fields set in
 * onViewCreated, so they must not be called before it.
 */
package com.gardalio.bitslice;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class QuizKeypadFragment
        extends BaseMvpFragment
        implements QuizKeypadContract.QuizKeypadViewContract {
    /**
     * Host context captured in onAttach; SubmitClickListener reads it on each submit click.
     */
    QuizKeypadContract.QuizKeypadListener listener;

    private View clearButton;
    private View digit1Button;
    private View digit3Button;
    private View digit2Button;
    private View digit4Button;
    private View submitButton;

    public static QuizKeypadFragment newInstance() {
        return new QuizKeypadFragment();
    }

    /**
     * Fresh start: clears any pressed digits through the presenter and disables submit.
     */
    @Override
    public final void loadContent() {
        ((QuizKeypadContract.QuizKeypadPresenterContract) presenter).clearDigits();
        ((QuizKeypadContract.QuizKeypadPresenterContract) presenter).disableSubmit();
    }

    @Override
    public final MvpPresenter createPresenter() {
        return new QuizKeypadPresenter();
    }

    @Override
    public final ViewState createState() {
        return new QuizKeypadState();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_keypad, container, false);
    }

    @Override
    public final void enableSubmit() {
        // submitButton is assigned in onViewCreated, so this must not run before the view is
        // created.
        submitButton.setEnabled(true);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host context implements
        // QuizKeypadListener.
        listener = (QuizKeypadContract.QuizKeypadListener) context;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submitButton = view.findViewById(R.id.submit);
        clearButton = view.findViewById(R.id.clear);
        digit1Button = view.findViewById(R.id.digit1);
        digit2Button = view.findViewById(R.id.digit2);
        digit3Button = view.findViewById(R.id.digit3);
        digit4Button = view.findViewById(R.id.digit4);

        // Each listener holds this fragment and looks up fragment.presenter or fragment.listener
        // only when clicked.
        submitButton.setOnClickListener(SubmitClickListener.create(this));
        clearButton.setOnClickListener(ClearClickListener.create(this));
        digit1Button.setOnClickListener(Digit1ClickListener.create(this));
        digit2Button.setOnClickListener(Digit2ClickListener.create(this));
        digit3Button.setOnClickListener(Digit3ClickListener.create(this));
        digit4Button.setOnClickListener(Digit4ClickListener.create(this));
    }

    @Override
    public final void disableSubmit() {
        submitButton.setEnabled(false);
    }

    /**
     * Writes the digit into the saved view state as well as lighting its button. The presenter's
     * clearDigits replaces its own AnswerData while this class's clearDigits resets the state's
     * separately, so after a clear the two objects differ and each press must reach both. digitId
     * is 1-based: digit 3 sets answers[2] and activates digit3Button; the switch ignores ids it
     * has no button for.
     */
    @Override
    public final void activateDigit(int digitId) {
        ((QuizKeypadState) state).state.answers[digitId - 1] = true;

        switch (digitId) {
            case 1:
                digit1Button.setActivated(true);
                break;
            case 2:
                digit2Button.setActivated(true);
                break;
            case 3:
                digit3Button.setActivated(true);
                break;
            case 4:
                digit4Button.setActivated(true);
                break;
            default:
                break;
        }
    }

    /**
     * Reached through the presenter's clearDigits: resets the saved state to a new AnswerData and
     * deactivates all four digit buttons.
     */
    @Override
    public final void clearDigits() {
        ((QuizKeypadState) state).reset();
        digit1Button.setActivated(false);
        digit2Button.setActivated(false);
        digit3Button.setActivated(false);
        digit4Button.setActivated(false);
    }
}
