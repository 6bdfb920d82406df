/*
 * Hosts one quiz run, which ends either through the back dialog or by handing the finished quiz to
 * the score screen, with an interstitial ad shown first when one is loaded. On first creation it
 * adds the keypad overlay, the play fragment built from the QUIZ extra, a view-less interstitial
 * fragment that is found again by tag, and a banner. When playback starts, the keypad's submit is
 * disabled, and it is enabled again when playback finishes. A keypad submit reaches the play
 * presenter as an answer, a newly presented question clears the keypad digits, and getAnswerState
 * exposes the keypad's state.
 */
package com.gardalio.sya9a.ui;

import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardalio.bitslice.AdCallback;
import com.gardalio.bitslice.AlertDialogCompat;
import com.gardalio.bitslice.AnswerData;
import com.gardalio.bitslice.BannerFragment;
import com.gardalio.bitslice.BaseActivity;
import com.gardalio.bitslice.FragmentManager;
import com.gardalio.bitslice.FragmentTransaction;
import com.gardalio.bitslice.InterstitialFragment;
import com.gardalio.bitslice.Quiz;
import com.gardalio.bitslice.QuizPlayContract;
import com.gardalio.bitslice.QuizExitClickListener;
import com.gardalio.bitslice.QuizPlayFragment;
import com.gardalio.bitslice.QuizKeypadContract;
import com.gardalio.bitslice.QuizKeypadFragment;
import com.gardalio.bitslice.QuizResetClickListener;
import com.gardalio.bitslice.R;
import com.gardalio.bitslice.UiUtils;
import com.gardalio.sya9a.ui.tablet.ScoreActivityTablet;

/**
 * Runs a quiz with two cooperating fragments, QuizPlayFragment in fragment_container and the
 * QuizKeypadFragment overlay. This activity relays events between their presenters.
 */
public class QuizActivity extends BaseActivity
        implements QuizKeypadContract.QuizKeypadListener,
                   QuizPlayContract.QuizActivityListener {

    private FirebaseAnalytics analytics;

    // #############################################
    //  Fragments
    // ############################################

    private QuizPlayFragment playFragment;
    /**
     * Set in onCreate to the restored or newly added fragment; the relay methods below use them to
     * reach each fragment's presenter.
     */
    private QuizKeypadFragment keypadFragment;
    /**
     * Holds the ad and the callback that onQuizResult installs.
     */
    private InterstitialFragment interstitialFragment;

    // #############################################
    //  Lifecycle
    // ############################################

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_quiz);

        // cancelQuiz reads this extra again, so the launch intent carries the quiz for the whole
        // run.
        Quiz quiz = getIntent().getParcelableExtra("QUIZ");

        // Overlay
        keypadFragment = (QuizKeypadFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_overlay);

        // After recreation the overlay is restored already and is reused rather than added twice.
        if (keypadFragment == null) {
            keypadFragment = QuizKeypadFragment.newInstance();
            UiUtils.addFragment(getSupportFragmentManager(), keypadFragment, R.id.fragment_overlay, false);
        }

        playFragment = (QuizPlayFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);

        if (playFragment == null) {
            playFragment = QuizPlayFragment.newInstance(quiz);
            UiUtils.addFragment(getSupportFragmentManager(), playFragment, R.id.fragment_container, false);
        }

        // This fragment has no container, so it is looked up by the tag it was added under rather
        // than by id.
        interstitialFragment = (InterstitialFragment) getSupportFragmentManager().findFragmentByTag("INTERSTITIAL");
        if (interstitialFragment == null) {
            interstitialFragment = InterstitialFragment.newInstance();

            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // Adding with only a tag attaches the fragment without placing any view in the layout.
            ft.add(interstitialFragment, "INTERSTITIAL");
            ft.commit();

        }

        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_banner);

        if (bannerFragment == null) {
            bannerFragment = BannerFragment.newInstance(R.string.banner_quiz_banner_pulling);
            UiUtils.addFragment(getSupportFragmentManager(), bannerFragment, R.id.fragment_banner, false);
        }

        analytics = FirebaseAnalytics.getInstance(this);
    }

    // #############################################
    //  QuizActivity Listener
    // ############################################

    @Override public final void onPlaybackStarted() {
        ((QuizKeypadContract.QuizKeypadPresenterContract) keypadFragment.getPresenter()).disableSubmit();
    }

    @Override public final void onPlaybackFinished() {
        ((QuizKeypadContract.QuizKeypadPresenterContract) keypadFragment.getPresenter()).enableSubmit();
    }

    /**
     * SCORE is the count of correct answers when the quiz ends; the same duration goes to both the
     * event and the score screen.
     */
    @Override public final void onQuizResult(Quiz quiz, long duration) {

        Bundle input = new Bundle();
        input.putInt("ID", quiz.id);
        input.putInt("SCORE", quiz.countCorrect());
        input.putLong("DURATION", duration);


        analytics.logEvent("QUIZ_FINISH", input);

        Class<?> activityClass = ScoreActivity.class;
        // ScoreActivity reads QUIZ and DURATION back, with 0 as the default duration.
        if (UiUtils.isTablet(this)) activityClass = ScoreActivityTablet.class;
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("QUIZ", quiz);
        intent.putExtra("DURATION", duration);

        // show an ad before the result, or go straight on when none is loaded
        // The score screen is started, and this activity finished, only from onAdClosed. This runs
        // after an ad is dismissed, or at once when no ad is shown.
        interstitialFragment.adCallback = new AdCallback() {
            // Finishing right after starting the score screen drops the finished quiz, so back
            // from the score does not return to it.
            @Override public final void onAdClosed() {
                startActivity(intent);
                finish();
                super.onAdClosed();
            }
        };
        // The ad may not exist yet; when it does, registering the callback as its listener makes
        // its dismissal run the same onAdClosed.
        if (interstitialFragment.interstitialAd != null) {
            interstitialFragment.interstitialAd.setAdListener(interstitialFragment.adCallback);
        }

        if (interstitialFragment.interstitialAd != null && interstitialFragment.interstitialAd.isLoaded()) {
            interstitialFragment.interstitialAd.show();
        } else {
            interstitialFragment.adCallback.onAdClosed();
        }

    }

    /**
     * Passes the keypad's submit to the play presenter as an answer.
     */
    @Override public final void onKeypadSubmit() {
        ((QuizPlayContract.QuizPresenterContract) playFragment.getPresenter()).submitAnswer();
    }

    @Override public final void onQuizPresented() {
        ((QuizKeypadContract.QuizKeypadPresenterContract) keypadFragment.getPresenter()).clearDigits();
    }

    /**
     * Static entry point that resumes the play presenter of the given activity.
     */
    public static void submitQuiz(QuizActivity activity) {
        ((QuizPlayContract.QuizPresenterContract) activity.playFragment.getPresenter()).resume();
    }

    @Override public final AnswerData getAnswerState() {
        return ((QuizKeypadContract.QuizKeypadPresenterContract) keypadFragment.getPresenter()).getState();
    }

    /**
     * The quiz comes from the launch intent, not the play fragment; only its id is logged, and the
     * activity finishes without opening a score screen.
     */
    public static void cancelQuiz(QuizActivity activity) {
        Quiz quiz = activity.getIntent().getParcelableExtra("QUIZ");

        Bundle input = new Bundle();
        input.putInt("ID", quiz.id);

        activity.analytics.logEvent("QUIZ_CANCEL", input);

        activity.finish();
    }

    /**
     * Up in the toolbar takes the same path as back, so it also pauses and asks first.
     */
    @Override public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Back pauses the play presenter while the dialog is up and never calls super, so the back key
     * alone never finishes the quiz; leaving goes through the dialog's buttons.
     */
    @Override public void onBackPressed() {
        ((QuizPlayContract.QuizPresenterContract) playFragment.getPresenter()).pause();

        new AlertDialogCompat.DialogBuilder(this, R.style.Theme_Dialog_Alert)
                .setMessage("Voulez vous quitter le Quiz ?")
                .setNotCancelable()
                .setNegativeButton("Quitter", QuizExitClickListener.create(this))
                .setPositiveButton("Continuer", QuizResetClickListener.create(this))
                .show();
    }
}
