/*
 * Checks the score screens and the answer screen they open, each built from an intent that carries
 * a Quiz made in memory by quiz(right), with no database involved. quiz fixes 40 questions with
 * known answers, pictures and animation flags, and how many were answered right. That lets each
 * test predict the count, the pass or fail colour, the review marks and the answer a tap opens.
 * Helpers find a review row by its exact title and read dialogs, colours and texts from the shown
 * views. Phone, phone landscape and tablet layouts are covered, as are retry, leaving and the
 * two-frame answer picture.
 */
package com.gardalio.bitslice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardalio.sya9a.answeritem.AnswerItemActivity;
import com.gardalio.sya9a.ui.QuizActivity;
import com.gardalio.sya9a.ui.ScoreActivity;
import com.gardalio.sya9a.ui.tablet.ScoreActivityTablet;

import java.util.ArrayList;
import java.util.Arrays;

import nl.dionsegijn.konfetti.KonfettiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {

    /** Quiz 1 of 40 questions (right answer "13" every 3rd, else "2"; every 4th animated), the first `right` answered right, the others "1". */
    private static Quiz quiz(int right) {
        // The question and answer lists are set directly, so nothing is loaded.
        Quiz quiz = new Quiz(1);
        quiz.questions = new ArrayList<>();
        quiz.answers = new ArrayList<>();
        for (int n = 1; n <= 40; n++) {
            // n = 12 is both a third and a fourth question, so its answer is "13" and it is
            // animated.
            Question q = new Question(n, 1, n % 3 == 0 ? "13" : "2", 0, n % 4 == 0 ? 1 : 0, 0);
            q.image = new Asset(10 * n, 40960 * n, 1000 + n, null, null);
            // Reads the animation id set by the constructor: where it is 0 the new asset keeps 0,
            // otherwise it becomes 10 * n + 3, for example 43 for n = 4.
            q.animation = new Asset(q.animation.id == 0 ? 0 : 10 * n + 3, 40960 * n + 3, 2000 + n, null, null);
            quiz.questions.add(q);
            // Digit 1 alone matches neither "2" nor "13", so exactly `right` answers count as
            // right; right = 2 gives questions 1 and 2.
            quiz.answers.add(n <= right ? q.answer : new AnswerData(new boolean[] {true, false, false, false}));
        }
        return quiz;
    }

    private static <T extends Activity> ActivityController<T> scoreScreen(Class<T> type, int right, long duration) {
        // The score screen reads the same QUIZ and DURATION extras that the quiz screen sends it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type)
                .putExtra("QUIZ", quiz(right)).putExtra("DURATION", duration);
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static <T extends Activity> T score(Class<T> type, int right, long duration) {
        return scoreScreen(type, right, duration).get();
    }

    private static View row(Activity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches substrings regardless of case, so "Question 1" would also
        // catch "Question 10" to "Question 19"; removeIf keeps only the exact titles.
        activity.findViewById(R.id.score_review_recycler_view).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        found.removeIf(view -> !((TextView) view).getText().toString().equals(title));
        // Exactly one row may carry the title.
        assertEquals(1, found.size());
        // The row is the title's parent, which holds the mark view and is the view that gets
        // clicked.
        return (View) found.get(0).getParent();
    }

    private static String mark(Activity activity, String title) {
        return ((TextView) row(activity, title).findViewById(R.id.card_review_mark)).getText().toString();
    }

    private static AlertDialog dialog(String message) {
        // Idling first lets a dialog opened by a click or a back press show before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the button's handling, including any finish or activity start.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int color(int id) {
        // Resolves the colour resource to an ARGB int, comparable with the background colour.
        return RuntimeEnvironment.getApplication().getColor(id);
    }

    private static int background(Activity activity) {
        // Expects bg to have a plain colour background.
        return ((ColorDrawable) activity.findViewById(R.id.bg).getBackground()).getColor();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void passedScoreShowsCountTimeAndConfetti() {
        // 30 of 40 passes, and 3725000 ms is 1 h 2 min 5 s, shown as 01:02:05.
        ScoreActivity activity = score(ScoreActivity.class, 30, 3725000L);
        assertEquals("30", text(activity, R.id.score_view));
        assertEquals("01:02:05", text(activity, R.id.timer_view));
        assertEquals(color(R.color.result_passed), background(activity));

        // The confetti falls in from above the view, a little further each frame.
        KonfettiView confetti = activity.findViewById(R.id.confetti_view);
        // Offscreen bitmap the size of the confetti view.
        Bitmap frame = Bitmap.createBitmap(confetti.getWidth(), confetti.getHeight(), Bitmap.Config.ARGB_8888);
        // Each draw moves the particles on; erasing first leaves only the last of the 100 frames
        // in the bitmap.
        for (int i = 0; i < 100; i++) {
            frame.eraseColor(0);
            confetti.draw(new Canvas(frame));
        }
        int[] pixels = new int[frame.getWidth() * frame.getHeight()];
        frame.getPixels(pixels, 0, frame.getWidth(), 0, 0, frame.getWidth(), frame.getHeight());
        // A single pixel in a confetti colour shows particles have reached the view by the last
        // frame.
        assertTrue(Arrays.stream(pixels).anyMatch(p -> p == color(R.color.confetti_light) || p == color(R.color.confetti_dark)));
    }

    @Test
    public void belowThreeQuartersFailsAndADayOrMoreShowsZeros() {
        // 29 is below three quarters of 40, which is 30, so it fails; 86400000 ms is 24 h, which
        // the timer shows as 00:00:00.
        ScoreActivity activity = score(ScoreActivity.class, 29, 86400000L);
        assertEquals("29", text(activity, R.id.score_view));
        assertEquals("00:00:00", text(activity, R.id.timer_view));
        assertEquals(color(R.color.result_failed), background(activity));
        // A failed result starts no confetti system.
        assertTrue(((KonfettiView) activity.findViewById(R.id.confetti_view)).systems.isEmpty());
    }

    @Test
    public void reviewMarksEachQuestionAndATapOpensItsAnswer() {
        ScoreActivity activity = score(ScoreActivity.class, 2, 0L);
        // Question 2 got its own answer, so it is marked right.
        assertEquals("Juste", mark(activity, "Question 2"));
        // Question 3 wants "13": "1" alone is wrong.
        assertEquals("Faux", mark(activity, "Question 3"));
        assertEquals(1, ((android.view.ViewGroup) activity.findViewById(R.id.score_review_banner)).getChildCount());

        // A tap logs an ANSWER event with the question and quiz ids, then opens the answer screen
        // with that question and its given answer.
        row(activity, "Question 3").performClick();
        assertEquals("ANSWER {ID=3, QUIZ=1}", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnswerItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((Question) next.getParcelableExtra("QUESTION")).id);
        // quiz(2) rebuilds the same data, so its answer at index 2, question 3, must equal the one
        // that was sent.
        assertEquals(quiz(2).getAnswer(2), next.getParcelableExtra("ANSWER"));
    }

    @Test
    public void phoneTurnedToLandscapeKeepsTheResultAndAReviewRowToTap() {
        // 31 right passes.
        ActivityController<ScoreActivity> controller = scoreScreen(ScoreActivity.class, 31, 0L);
        // "+land" adds landscape to the current qualifiers, and recreate rebuilds the activity
        // under them.
        RuntimeEnvironment.setQualifiers("+land");
        controller.recreate();
        ScoreActivity activity = controller.get();
        assertEquals("31", text(activity, R.id.score_view));
        View row = row(activity, "Question 1");
        // A true result means part of the row is still on screen in the landscape layout.
        assertTrue(row.getGlobalVisibleRect(new android.graphics.Rect()));

        row.performClick();
        assertEquals(AnswerItemActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tabletShowsTheAnswerInPlaceAndBackRemovesIt() {
        // These qualifiers select the tablet layouts.
        RuntimeEnvironment.setQualifiers("sw600dp-w960dp-h600dp-land");
        ScoreActivityTablet activity = score(ScoreActivityTablet.class, 2, 0L);
        // On the tablet a tap swaps the answer fragment into the same activity instead of starting
        // a new one.
        row(activity, "Question 4").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof QuizFragment);
        // Question 4's right answer is "2", so the second result marker is lit.
        assertTrue(activity.findViewById(R.id.fragment_quiz_result_2).isActivated());

        // Back on the tablet returns to the review, with no quit dialog and without finishing.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getFragmentManager().findFragmentById(R.id.fragment_container) instanceof ScoreReviewFragment);
        // Null means no dialog was shown at any point in this test.
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void retryAsksThenStartsTheSameQuizAfresh() {
        ScoreActivity activity = score(ScoreActivity.class, 2, 0L);
        // Retry asks first; the negative button closes the dialog and starts nothing.
        activity.findViewById(R.id.score_review_retry).performClick();
        press(dialog("Voulez vous réessayer le Quiz ?"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.score_review_retry).performClick();
        // The positive button logs the quiz id and score 2, then starts the quiz screen.
        press(dialog("Voulez vous réessayer le Quiz ?"), AlertDialog.BUTTON_POSITIVE);
        assertEquals("QUIZ_REPEAT {ID=1, SCORE=2}", ShadowLog.getLogsForTag("FirebaseAnalytics").get(0).msg);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuizActivity.class.getName(), next.getComponent().getClassName());
        Quiz again = next.getParcelableExtra("QUIZ");
        assertEquals(1, again.id);
        // The new quiz keeps quiz 1 and its 40 questions but starts at position 0 with every
        // answer null.
        assertEquals(0, again.position);
        assertEquals(40, again.getQuestionCount());
        assertEquals(Arrays.asList(new AnswerData[40]), again.answers);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuToastsTheCountAndBackOrUpAskBeforeLeaving() {
        // With 7 right, the menu toast carries the count 7.
        ScoreActivity activity = score(ScoreActivity.class, 7, 0L);
        shadowOf(activity).clickMenuItem(R.id.action_settings);
        assertEquals("Jebt 7 f l'mti7an dyal l'code !", ShadowToast.getTextOfLatestToast());

        // Back asks before leaving; the negative button keeps the screen open.
        activity.onBackPressed();
        press(dialog("Voulez vous quitter le Correction ?"), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());

        // Up asks the same question, and the positive button finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        press(dialog("Voulez vous quitter le Correction ?"), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    private static ActivityController<AnswerItemActivity> answer(int position) {
        // quiz(0) answers every question with digit 1 alone, so position 2, question 3, is wrong
        // and position 3, question 4, is animated.
        Quiz quiz = quiz(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnswerItemActivity.class)
                .putExtra("QUESTION", quiz.getQuestion(position)).putExtra("ANSWER", quiz.getAnswer(position));
        return Robolectric.buildActivity(AnswerItemActivity.class, intent).setup();
    }

    private static int shown(Activity activity) {
        BitmapDrawable drawable = (BitmapDrawable) ((ImageView) activity.findViewById(R.id.fragment_quiz_image)).getDrawable();
        // 0 stands for no picture yet, so a frame whose top-left pixel is fully transparent black
        // also reads as none.
        return drawable == null ? 0 : drawable.getBitmap().getPixel(0, 0);
    }

    @Test
    public void answerShowsTitleOptionsAndPictureAndKeepsThemOnRecreation() throws Exception {
        ActivityController<AnswerItemActivity> controller = answer(2);
        // Pass 0 checks the fresh screen and pass 1 checks it again after recreate.
        for (int pass = 0; pass < 2; pass++) {
            if (pass == 1) {
                controller.recreate();
            }
            AnswerItemActivity activity = controller.get();
            // The picture loads off the main thread, so the test polls until it is shown.
            TestSupport.waitFor(() -> shown(activity) != 0);
            assertEquals("Question 3", activity.getTitle().toString());
            boolean[] lit = new boolean[8];
            // The first four ids show the given digits and the last four show the right answer.
            int[] ids = {R.id.fragment_quiz_check_side_1, R.id.fragment_quiz_check_side_2, R.id.fragment_quiz_check_side_3, R.id.fragment_quiz_check_side_4,
                R.id.fragment_quiz_result_1, R.id.fragment_quiz_result_2, R.id.fragment_quiz_result_3, R.id.fragment_quiz_result_4};
            for (int i = 0; i < 8; i++) {
                lit[i] = activity.findViewById(ids[i]).isActivated();
            }
            // The given "1" lights side 1, and the right answer "13" lights results 1 and 3.
            assertTrue(Arrays.equals(new boolean[] {true, false, false, false, true, false, true, false}, lit));
        }
        shadowOf(controller.get()).clickMenuItem(R.id.action_settings);
        assertEquals("Dwezt l'mti7an dyal l'code !", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void animatedAnswerAlternatesItsTwoFrames() throws Exception {
        // Question 4 is animated.
        AnswerItemActivity activity = answer(3).get();
        TestSupport.waitFor(() -> shown(activity) != 0);
        int first = shown(activity);
        // The picture changes on real time, so each step polls for up to 10 s.
        TestSupport.waitFor(() -> shown(activity) != first);
        int second = shown(activity);
        TestSupport.waitFor(() -> shown(activity) == first);
        // Returning to the first frame and then to the second shows the picture alternates between
        // exactly two frames in turn.
        TestSupport.waitFor(() -> shown(activity) == second);
    }
}
