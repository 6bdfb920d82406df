/*
 * Shows the outcome of a finished quiz: a ResultFragment in the overlay built from the QUIZ and
 * DURATION extras, a ScoreReviewFragment for the quiz in the main container, and a banner.
 * Choosing a reviewed question opens it as a QuizFragment in the container on tablets or as
 * AnswerItemActivity on phones. onLoaded raises a retry dialog that leads to retryQuiz, and back
 * asks for confirmation unless a question detail is in the container.
 */
package com.gardalio.sya9a.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardalio.bitslice.AlertDialogCompat;
import com.gardalio.bitslice.AnswerData;
import com.gardalio.bitslice.BaseActivity;
import com.gardalio.bitslice.BannerFragment;
import com.gardalio.bitslice.Question;
import com.gardalio.bitslice.QuizCallbacks;
import com.gardalio.bitslice.QuizFragment;
import com.gardalio.bitslice.Quiz;
import com.gardalio.bitslice.R;
import com.gardalio.bitslice.ResultFragment;
import com.gardalio.bitslice.ScoreExitClickListener;
import com.gardalio.bitslice.ScoreRetryClickListener;
import com.gardalio.bitslice.ScoreReviewFragment;
import com.gardalio.bitslice.Toaster;
import com.gardalio.bitslice.UiUtils;
import com.gardalio.sya9a.answeritem.AnswerItemActivity;
import com.gardalio.sya9a.ui.tablet.QuizActivityTablet;

public class ScoreActivity extends BaseActivity
        implements QuizCallbacks.Listener {

    private FirebaseAnalytics analytics;

    // #############################################
    //  Lifecycle
    // ############################################

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_score);

        Quiz quiz = getIntent().getParcelableExtra("QUIZ");
        // A missing duration reads as 0.
        long duration = getIntent().getLongExtra("DURATION", 0);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ResultFragment resultFragment = (ResultFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_overlay);

        if (resultFragment == null) {
            resultFragment = ResultFragment.newInstance(quiz, duration);
            UiUtils.replaceFragment(getSupportFragmentManager(), resultFragment, R.id.fragment_overlay);
        }

        // Tested only for null: after recreation the container may hold a restored question detail
        // or review, and nothing is replaced.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            ScoreReviewFragment reviewFragment = ScoreReviewFragment.newInstance(quiz);
            UiUtils.replaceFragment(getSupportFragmentManager(), reviewFragment, R.id.fragment_container);
        }

        BannerFragment bannerFragment = (BannerFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_banner);

        if (bannerFragment == null) {
            bannerFragment = BannerFragment.newInstance(R.string.banner_raya_banner_pulling);
            UiUtils.addFragment(getSupportFragmentManager(), bannerFragment, R.id.fragment_banner, false);
        }

        analytics = FirebaseAnalytics.getInstance(this);
    }

    // #############################################
    //  Menu
    // ############################################

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toast shows the correct-answer count of the quiz from the launch intent.
        if (id == R.id.action_settings) {
            Quiz quiz = getIntent().getParcelableExtra("QUIZ");

            Toaster.show(this, "Jebt " + quiz.countCorrect() + " f l'mti7an dyal l'code !");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // #############################################
    //  Navigation
    // ############################################

    @Override public final boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Static helper that takes the activity explicitly; it only finishes the score screen.
     */
    public static void closeScore(ScoreActivity activity) {
        activity.finish();
    }

    /**
     * The score is read before reset() runs on the same object, which then goes to the new quiz
     * screen; finishing means back from the new attempt skips the old result.
     */
    public static void retryQuiz(ScoreActivity activity, Quiz quiz) {

        Bundle input = new Bundle();
        input.putInt("ID", quiz.id);
        input.putInt("SCORE", quiz.countCorrect());

        activity.analytics.logEvent("QUIZ_REPEAT", input);

        Class<?> activityClass = QuizActivity.class;
        if (UiUtils.isTablet(activity)) activityClass = QuizActivityTablet.class;
        Intent intent = new Intent(activity, activityClass);

        quiz.reset();

        intent.putExtra("QUIZ", quiz);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Réessayer passes the quiz to ScoreRetryClickListener; Annuler has no listener.
     */
    @Override public final void onLoaded(Quiz quiz) {
        new AlertDialogCompat.DialogBuilder(this, R.style.Theme_Dialog_Alert)
                .setMessage("Voulez vous réessayer le Quiz ?")
                .setNotCancelable()
                .setNegativeButton("Annuler", null)
                .setPositiveButton("Réessayer", ScoreRetryClickListener.create(this, quiz))
                .show();
    }

    @Override public void onBackPressed() {
        // A question detail added by onAnswered on tablets sits in the container, and back then
        // uses the default handling; otherwise back always asks before leaving.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof QuizFragment) {
            super.onBackPressed();
        } else {

            new AlertDialogCompat.DialogBuilder(this, R.style.Theme_Dialog_Alert)
                    .setMessage("Voulez vous quitter le Correction ?")
                    .setNotCancelable()
                    .setNegativeButton("Annuler", null)
                    .setPositiveButton("Quitter", ScoreExitClickListener.create(this))
                    .show();

        }
    }

    /**
     * Logs the question id with its quiz id as ANSWER; phones pass state and question under ANSWER
     * and QUESTION, the keys AnswerItemActivity reads.
     */
    @Override public final void onAnswered(Question question, AnswerData state) {

        Bundle input = new Bundle();
        input.putInt("ID", question.id);
        input.putInt("QUIZ", question.quizId);

        analytics.logEvent("ANSWER", input);

        if (UiUtils.isTablet(this)) {
            QuizFragment detailFragment = QuizFragment.newInstance(question, state);
            UiUtils.addFragment(getSupportFragmentManager(), detailFragment, R.id.fragment_container, true);
        } else {
            Intent intent = new Intent(this, AnswerItemActivity.class);
            intent.putExtra("ANSWER", state);
            intent.putExtra("QUESTION", question);

            startActivity(intent);
        }
    }
}
