/*
 * Drives the quiz screen under Robolectric, with a TestScheduler replacing RxJava's computation
 * scheduler so that countdowns and picture frames move only when a test calls advance. Each test
 * installs the database and starts the activity through start. It then reads the views and the
 * presenter's Quiz to check the question number, the countdown text, the lit keypad digits and the
 * shown picture. Every view helper reads the shared controller field, so start must run before
 * them, and a second start replaces the activity they look at.
 */
package com.gardalio.bitslice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardalio.sya9a.ui.QuizActivity;
import com.gardalio.sya9a.ui.ScoreActivity;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class QuizActivityTest {
    /**
     * Index d of an answer array maps to DIGITS[d]; lit and the click loops rely on this order.
     */
    private static final int[] DIGITS = {R.id.digit1, R.id.digit2, R.id.digit3, R.id.digit4};

    /**
     * Virtual clock that moves only through advance, so every timing assertion below is exact to
     * the millisecond.
     */
    private final TestScheduler time = new TestScheduler();
    /**
     * Set by start and read by every view helper.
     */
    private ActivityController<QuizActivity> controller;

    @Before
    public void useTestTime() {
        // Must be installed before start builds the activity, so that any computation-scheduler
        // work it begins runs on the virtual clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> time);
    }

    @After
    public void resetTime() {
        // Restores the default schedulers so the handler does not carry over into other test
        // classes.
        RxJavaPlugins.reset();
    }

    /** Starts the quiz as the list does and waits until its questions are loaded. */
    private QuizActivity start(int id) throws Exception {
        // The quiz reads its questions from the database file, so the file is copied before the
        // activity is created.
        TestSupport.installDatabase();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuizActivity.class)
                .putExtra("QUIZ", new Quiz(id));
        // setup brings the activity to resumed, so the fragment and its presenter exist when
        // waitFor polls them.
        controller = Robolectric.buildActivity(QuizActivity.class, intent).setup();
        // Question loading runs on real threads, not on the virtual clock, so this polls the main
        // looper for up to 10 s instead of advancing time.
        TestSupport.waitFor(() -> quiz().hasQuestions());
        return controller.get();
    }

    private QuizPlayFragment quizFragment() {
        // Looks in the platform fragment manager; the interstitial fragment further down is found
        // through the support manager instead.
        return (QuizPlayFragment) controller.get().getFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private Quiz quiz() {
        // Reads the presenter's quiz field directly, so answers and position are seen as the
        // presenter holds them.
        return ((QuizPlayPresenter) quizFragment().getPresenter()).quiz;
    }

    private void advance(long millis) {
        // advance(0) moves no time and only runs the actions already due.
        time.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        // What the main thread then starts on the computation scheduler runs at once too.
        shadowOf(Looper.getMainLooper()).idle();
        time.triggerActions();
        // This last idle delivers to the views whatever the second batch of actions posted back to
        // the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        controller.get().findViewById(id).performClick();
        // A click can schedule work at time zero, and running it here lets the next assertion see
        // the updated screen.
        advance(0);
    }

    private boolean[] lit() {
        // Entry i is true when DIGITS[i] is activated, which is how the keypad shows a pressed
        // digit.
        boolean[] lit = new boolean[4];
        for (int i = 0; i < 4; i++) {
            lit[i] = controller.get().findViewById(DIGITS[i]).isActivated();
        }
        return lit;
    }

    private Bitmap shown() {
        ImageView image = controller.get().findViewById(R.id.image);
        // Expects a BitmapDrawable; callers compare its Bitmap by identity with the fragment's
        // frames pair.
        return ((BitmapDrawable) image.getDrawable()).getBitmap();
    }

    private AlertDialog back() {
        // Back does not leave at once: it opens a confirmation dialog whose buttons the caller
        // presses.
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the one just opened, and the message check confirms it is the quit
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Voulez vous quitter le Quiz ?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @Test
    public void quizRunsToTheScoreScreenWithTheAnswersGiven() throws Exception {
        QuizActivity activity = start(1);
        // Submit stays disabled until the work due at time zero runs; advance(0) then enables it.
        assertFalse(activity.findViewById(R.id.submit).isEnabled());
        advance(0);
        assertTrue(activity.findViewById(R.id.submit).isEnabled());
        assertEquals("Q1", text(R.id.quiz_title));
        // quiz_score shows the 1-based number of the current question, and quiz_stats shows the
        // total of 40.
        assertEquals("1", text(R.id.quiz_score));
        assertEquals("40", text(R.id.quiz_stats));
        // A still question shows the first frame, which is drawn fully opaque at its corner.
        assertSame(quizFragment().frames.first, shown());
        assertEquals(0xFF, Color.alpha(shown().getPixel(0, 0)));

        // given[i] keeps the digits pressed for question i, to compare with the answers the score
        // screen receives.
        boolean[][] given = new boolean[40][];
        for (int i = 0; i < 40; i++) {
            assertEquals(String.valueOf(i + 1), text(R.id.quiz_score));
            // The first question is answered right, the second with all four digits.
            given[i] = i == 0 ? quiz().getQuestion(0).answer.answers.clone() : new boolean[4];
            if (i == 1) {
                Arrays.fill(given[i], true);
            }
            // Only the true entries are pressed, so the submitted answer matches given[i].
            for (int d = 0; d < 4; d++) {
                if (given[i][d]) {
                    click(DIGITS[d]);
                }
            }
            // The 40th submit ends the quiz and starts the score screen.
            click(R.id.submit);
        }

        Intent score = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), score.getComponent().getClassName());
        // The default of -1 makes a missing DURATION extra fail the check.
        assertTrue(score.getLongExtra("DURATION", -1) >= 0);
        Quiz done = score.getParcelableExtra("QUIZ");
        for (int i = 0; i < 40; i++) {
            // Questions 3 to 40 got no digits, so their recorded answers are all false.
            assertArrayEquals(given[i], done.getAnswer(i).answers);
        }
        // A count of 1 shows that pressing all four digits on the second question is not counted
        // right.
        assertEquals(1, done.countCorrect());
        // The finish event is the first analytics log entry of this test.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg.startsWith("QUIZ_FINISH"));
        // The quiz activity closes itself once it has started the score screen.
        assertTrue(activity.isFinishing());

        // With no ad object the score screen still follows.
        activity = start(2);
        ((InterstitialFragment) activity.getSupportFragmentManager().findFragmentByTag("INTERSTITIAL")).interstitialAd = null;
        advance(0);
        // Forty submits with nothing pressed run through every question.
        for (int i = 0; i < 40; i++) {
            click(R.id.submit);
        }
        assertEquals(ScoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countdownEndSubmitsThePressedDigits() throws Exception {
        start(1);
        advance(0);
        // Digit 2 is index 1 of the answer array.
        click(R.id.digit2);
        // The countdown starts at 30 s, so one second in it shows 29 s.
        advance(1000);
        assertEquals("29 s", text(R.id.seconds_left));
        // After 1 + 18 = 19 s, 11 s remain and the label is not yet activated.
        advance(18000);
        assertEquals("11 s", text(R.id.seconds_left));
        assertFalse(controller.get().findViewById(R.id.seconds_left).isActivated());
        // At 10 s left the label becomes activated, so the change falls between 11 s and 10 s.
        advance(1000);
        assertTrue(controller.get().findViewById(R.id.seconds_left).isActivated());
        // 30 s have now passed: time runs out, the pressed digit is submitted and question 2
        // opens.
        advance(10000);

        assertEquals("0 s", text(R.id.seconds_left));
        assertEquals("2", text(R.id.quiz_score));
        assertArrayEquals(new boolean[] {false, true, false, false}, quiz().getAnswer(0).answers);
        // The keypad starts the new question with every digit unlit.
        assertArrayEquals(new boolean[4], lit());
    }

    @Test
    public void quizLoadsItsOwnQuestionsInOrderAndIdZeroRandomOnes() throws Exception {
        // Quiz 2's questions arrive in id order 1 to 40, and each carries quiz id 2.
        start(2);
        for (int i = 0; i < 40; i++) {
            assertEquals(i + 1, quiz().getQuestion(i).id);
            assertEquals(2, quiz().getQuestion(i).quizId);
        }

        // Quiz id 0 builds a random quiz titled QR.
        start(0);
        advance(0);
        assertEquals("QR", text(R.id.quiz_title));
        Set<Integer> quizzes = new HashSet<>();
        for (int i = 0; i < 40; i++) {
            Question question = quiz().getQuestion(i);
            // Ids run 1 to 40 by position, while quizId keeps each question's source quiz.
            assertEquals(i + 1, question.id);
            quizzes.add(question.quizId);
            // Each asset row is loaded in place of the bare id.
            assertTrue(question.image.length > 0 && question.audio.length > 0);
            // Animation data is present exactly when the question is animated.
            assertEquals(question.isAnimated(), question.animation.length > 0);
        }
        // More than one source quiz, and none with id 0, shows the questions are drawn from real
        // quizzes.
        assertTrue(quizzes.size() > 1 && !quizzes.contains(0));
    }

    @Test
    public void backPausesTheQuizAndContinueResumesWhereItWas() throws Exception {
        start(3);
        advance(0);
        for (int i = 0; i < 3; i++) {
            // Three submits reach the fourth question, index 3.
            click(R.id.submit);
        }
        assertTrue(quiz().getCurrentQuestion().isAnimated());
        // Running time so far is 1500 ms: one countdown tick has passed, and the picture is on its
        // second frame.
        advance(1500);
        assertEquals("29 s", text(R.id.seconds_left));
        assertSame(quizFragment().frames.second, shown());

        AlertDialog dialog = back();
        // With the dialog open, five virtual seconds change neither the countdown nor the frame,
        // so the quiz is paused.
        advance(5000);
        assertEquals("29 s", text(R.id.seconds_left));
        assertSame(quizFragment().frames.second, shown());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(0);
        // Running time is now 1500 + 750 = 2250 ms: two ticks give 28 s, and the paused 5000 ms do
        // not count.
        advance(750);
        assertEquals("28 s", text(R.id.seconds_left));
        assertSame(quizFragment().frames.first, shown());
        // Still question 4, so pausing and resuming did not submit an answer.
        assertEquals("4", text(R.id.quiz_score));

        // The negative button quits: it logs a cancel event with the quiz id and finishes the
        // activity.
        back().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        advance(0);
        assertEquals("QUIZ_CANCEL {ID=3}", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void keypadLightsDigitsKeepsThemOnRotationAndClearPutsThemOut() throws Exception {
        start(1);
        advance(0);
        // Moving on to question 2 lets the rotation check show that the position is kept.
        click(R.id.submit);
        for (int id : DIGITS) {
            click(id);
        }
        // 3 s pass, so the countdown stands at 27 s before the rotation.
        advance(3000);
        assertArrayEquals(new boolean[] {true, true, true, true}, lit());

        // Turned to phone landscape, the picture sits beside the keypad and keeps a height.
        RuntimeEnvironment.setQualifiers("+land");
        // recreate destroys and rebuilds the activity; the lit digits, question number, countdown
        // and shown frame must all survive it.
        controller.recreate();
        advance(0);
        // A height above zero means the picture was laid out and not squeezed to nothing in
        // landscape.
        assertTrue(controller.get().findViewById(R.id.image).getHeight() > 0);
        assertSame(quizFragment().frames.first, shown());
        assertArrayEquals(new boolean[] {true, true, true, true}, lit());
        assertEquals("2", text(R.id.quiz_score));
        assertEquals("27 s", text(R.id.seconds_left));

        // Clear unlights all four digits at once.
        click(R.id.clear);
        assertArrayEquals(new boolean[4], lit());
        click(R.id.digit4);
        click(R.id.submit);
        // Only digit 4 is recorded for question 2, index 1, so the digits cleared earlier left no
        // trace.
        assertArrayEquals(new boolean[] {false, false, false, true}, quiz().getAnswer(1).answers);
    }
}
