/*
 * Screen that plays a quiz question by question, receiving it as the parcelable QUIZ argument. It
 * creates a QuizPlayPresenter over a QuizRepository, allocates the two reusable bitmaps the
 * presenter decodes into, and implements the view calls that show details, seconds left, images
 * and frame swaps. Each of these calls also records what is on screen in QuizMediaState, the saved
 * view state. Pause and resume are forwarded to the presenter, and the host context serves as the
 * QuizActivityListener.
 */
package com.gardalio.bitslice;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public final class QuizPlayFragment
        extends BaseMvpFragment
        implements QuizPlayContract.QuizViewContract {
    private QuizPlayContract.QuizActivityListener listener;
    private TextView timerView;
    private TextView titleView;
    private TextView scoreView;
    private TextView statsView;
    private ImageView imageView;
    private DelayedImageSwitcher player;

    /**
     * Bitmaps made once in onCreate; the presenter decodes each question's image into first and
     * its animation frame into second, overwriting the previous question's pixels.
     */
    public Pair<Bitmap, Bitmap> frames;

    /**
     * The quiz travels as a parcelable under QUIZ, which createPresenter reads back.
     */
    public static QuizPlayFragment newInstance(Quiz quiz) {
        Bundle args = new Bundle();
        args.putParcelable("QUIZ", quiz);

        QuizPlayFragment fragment = new QuizPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets the saved mode to 0 before start; saveProgress sets it to 1 once a question is
     * rendered.
     */
    @Override
    public final void loadContent() {
        ((QuizMediaState) state).state = 0;
        ((QuizPlayContract.QuizPresenterContract) presenter).start();
    }

    @Override
    public final MvpPresenter createPresenter() {
        Quiz quiz = getArguments().getParcelable("QUIZ");

        return new QuizPlayPresenter(quiz, new QuizRepository(getContext()));
    }

    @Override
    public final ViewState createState() {
        return new QuizMediaState();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        return inflater.inflate(R.layout.fragment_quiz, container, false);
    }

    @Override
    public final Pair<Bitmap, Bitmap> getFrames() {
        return frames;
    }

    /**
     * Saves the seconds in the view state and activates the timer at 10 seconds or less: 11 shows
     * plain, 10 shows activated.
     */
    @Override
    public final void showSecondsLeft(long t) {
        ((QuizMediaState) state).time = t;
        timerView.setText(t + " s");
        timerView.setActivated(t <= 10);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        listener = (QuizPlayContract.QuizActivityListener) context;
    }

    /**
     * Image mode 1 records that a single bitmap is showing, as opposed to mode 2 for a frame swap.
     */
    @Override
    public final void showImage(Bitmap image) {
        ((QuizMediaState) state).image = 1;
        imageView.setImageBitmap(image);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps the bitmaps and player across configuration changes instead of
        // allocating them again.
        setRetainInstance(true);
        // Each 640 by 480 ARGB_8888 bitmap takes 640 × 480 × 4 = 1,228,800 bytes, so the pair
        // needs about 2.4 MB.
        frames = new Pair<>(Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888), Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888));
        player = new DelayedImageSwitcher();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        timerView = (TextView) view.findViewById(R.id.seconds_left);
        titleView = (TextView) view.findViewById(R.id.quiz_title);
        scoreView = (TextView) view.findViewById(R.id.quiz_score);
        statsView = (TextView) view.findViewById(R.id.quiz_stats);
        imageView = (ImageView) view.findViewById(R.id.image);
    }

    @Override
    public final void showQuizDetails(Quiz quiz) {
        // Quiz id 0 is the random quiz, for which the presenter loads random questions: id 0 shows
        // QR and id 7 shows Q7.
        titleView.setText("Q" + (quiz.id == 0 ? "R" : quiz.id));
        scoreView.setText(String.valueOf(quiz.getCurrentQuestion().id));
        statsView.setText(String.valueOf(quiz.getQuestionCount()));
    }

    /**
     * Stores the quiz and the presenter's elapsedMillis, which is still the start time while the
     * quiz runs, and sets mode 1 so restoreQuiz can take both back.
     */
    @Override
    public final void saveProgress(Quiz quiz, long duration) {
        ((QuizMediaState) state).duration = duration;
        QuizMediaState mediaState = (QuizMediaState) state;
        mediaState.state = 1;
        mediaState.quiz = quiz;
    }

    /**
     * Image mode 2 records a frame swap; the player schedules the exchange of both bitmaps on
     * imageView.
     */
    @Override
    public final void showFrames(Pair<Bitmap, Bitmap> frames) {
        ((QuizMediaState) state).image = 2;
        player.scheduleSwap(imageView, frames);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final DelayedImageSwitcher getPlayer() {
        return player;
    }

    @Override
    public final QuizPlayContract.QuizActivityListener getListener() {
        return listener;
    }

    @Override
    public final void onResume() {
        // super.onResume() runs first, so the fragment is resumed before playback restarts.
        super.onResume();
        ((QuizPlayContract.QuizPresenterContract) presenter).resume();
    }

    /**
     * The presenter pauses before super.onPause, so countdown ticks and audio stop while the
     * fragment is still resumed.
     */
    @Override
    public final void onPause() {
        ((QuizPlayContract.QuizPresenterContract) presenter).pause();
        super.onPause();
    }

    /**
     * Recycles both bitmaps after super.onDestroy and requests garbage collection; with a retained
     * instance this happens only when the fragment is finally destroyed.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        frames.first.recycle();
        frames.second.recycle();
        Runtime.getRuntime().gc();
    }
}
