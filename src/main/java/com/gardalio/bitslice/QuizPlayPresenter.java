/*
 * Runs one quiz: loads its questions if needed, renders each question and times the answer. start
 * loads questions on the io scheduler when the quiz has none, and QuizLoadedHandler then calls
 * renderQuiz. renderQuiz decodes media off the main thread and ends by starting a 30-second
 * countdown whose completion calls submitAnswer. submitAnswer stores the keypad's answer and
 * either renders the next question or reports the result with the elapsed time. The running flag,
 * shared with the countdown's filter, holds back ticks while paused.
 */
package com.gardalio.bitslice;

import android.graphics.Bitmap;
import android.util.Pair;

import java.util.concurrent.atomic.AtomicBoolean;

import net.sollanix.AudioProvider;
import net.sollanix.ImageProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public final class QuizPlayPresenter
        extends BasePresenter<QuizPlayContract.QuizViewContract>
        implements QuizPlayContract.QuizPresenterContract {
    private QuizSourceContract.QuizSource dataSource;
    private Disposable loadSubscription;
    private Disposable renderSubscription;
    /**
     * Set on the main thread and read by RunningPredicate on the computation thread. While false,
     * interval ticks are filtered out and not counted by take(30), so a 5-second pause stretches
     * the countdown to about 35 seconds.
     */
    AtomicBoolean running;
    Quiz quiz;

    /**
     * Holds the start time in milliseconds while the quiz runs; submitAnswer on the last question
     * turns it into a duration, so a start at 1,000 and a finish at 91,000 give 90,000.
     */
    private long elapsedMillis;
    AudioProvider audioProvider;
    ImageProvider imageProvider;
    /**
     * Created and replaced by CountdownStarter, disposed by submitAnswer and destroy.
     */
    Disposable countdownSubscription;

    public QuizPlayPresenter(Quiz quiz, QuizSourceContract.QuizSource source) {
        this.quiz = quiz;
        this.dataSource = source;
        this.imageProvider = new ImageProvider();
        this.audioProvider = new AudioProvider();
        this.running = new AtomicBoolean(false);
    }

    @Override
    public final void start() {
        running.set(true);

        // 0 means not started, so only the first start records the time; a value set by
        // restoreQuiz is kept.
        if (elapsedMillis == 0L) {
            elapsedMillis = System.currentTimeMillis();
        }

        if (quiz.hasQuestions()) {
            renderQuiz(quiz.getCurrentQuestion());
        } else {
            if (loadSubscription != null) {
                loadSubscription.dispose();
            }

            Observable source;
            // Id 0 is the random quiz, whose questions come from loadRandomQuestions instead of
            // the quiz's own list.
            if (quiz.id == 0) {
                source = dataSource.loadRandomQuestions();
            } else {
                source = dataSource.loadQuestions(quiz);
            }

            loadSubscription = source
                    .subscribeOn(Schedulers.io())
                    .toList()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new QuizLoadedHandler(this));
        }
    }

    /**
     * Order matters: the listener is notified and progress saved before decoding starts. The chain
     * decodes the image into frames.first, then the animation frame into frames.second, then audio.
     * After that come the playback-finished call, details, image display and cache refresh. On
     * completion CountdownStarter runs. Errors are dropped.
     */
    final void renderQuiz(final Question question) {
        // A new render disposes the previous chain and cancels the player's pending swap, so the
        // earlier question stops reaching the shared frames and the view.
        if (renderSubscription != null) {
            renderSubscription.dispose();
            getView().getPlayer().cancel();
        }

        QuizPlayContract.QuizActivityListener listener = getView().getListener();
        listener.onPlaybackStarted();
        listener.onQuizPresented();
        getView().saveProgress(quiz, elapsedMillis);

        // The same two bitmaps serve every question, so the decode steps overwrite the previous
        // question's pixels.
        Pair<Bitmap, Bitmap> frames = getView().getFrames();

        renderSubscription = Observable.just(question)
                .subscribeOn(Schedulers.computation())
                .doOnNext(new ImageFrameConsumer(this, frames))
                .doOnNext(new SecondaryFrameConsumer(this, frames))
                .doOnNext(new AudioPlaybackConsumer(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new PlaybackFinishedConsumer(listener))
                .doOnNext(new QuizDetailsConsumer(this))
                .doOnNext(new QuizImageConsumer(this, frames))
                .doOnNext(new CacheRefreshConsumer(this))
                .subscribe(NoOpConsumer.getInstance(),
                        IgnoreQuizErrorConsumer.getInstance(),
                        new CountdownStarter(this));
    }

    @Override
    public final void restoreQuiz(Quiz quiz, long duration) {
        this.quiz = quiz;
        this.elapsedMillis = duration;
    }

    @Override
    public final void pause() {
        running.set(false);
        audioProvider.pause();

        // Checking hasQuestions first avoids asking for a current question before the list is
        // loaded; only animated questions touch the player.
        if (quiz.hasQuestions() && quiz.getCurrentQuestion().isAnimated()) {
            getView().getPlayer().loading = false;
        }
    }

    @Override
    public final void resume() {
        running.set(true);
        audioProvider.play();

        if (quiz.hasQuestions() && quiz.getCurrentQuestion().isAnimated()) {
            getView().getPlayer().loading = true;
        }
    }

    /**
     * Disposes the countdown first, so submitting by tap stops the old timer before the next
     * question starts its own.
     */
    @Override
    public final void submitAnswer() {
        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }

        QuizPlayContract.QuizActivityListener listener = getView().getListener();
        // Stores the keypad's AnswerData, read through the listener, at the current position.
        quiz.answers.set(quiz.position, listener.getAnswerState());

        if (quiz.isLastQuestion()) {
            elapsedMillis = System.currentTimeMillis() - elapsedMillis;
            listener.onQuizResult(quiz, elapsedMillis);
        } else {
            if (!quiz.isLastQuestion()) {
                quiz.position++;
            }
            renderQuiz(quiz.getCurrentQuestion());
        }
    }

    /**
     * Cancels the player and the question load only; the render chain and countdown are left for
     * destroy.
     */
    @Override
    public final void detachView() {
        getView().getPlayer().cancel();

        if (loadSubscription != null) {
            loadSubscription.dispose();
        }

        super.detachView();
    }

    /**
     * Disposes the render chain and countdown and releases the audio provider before the base
     * destroy.
     */
    @Override
    public final void destroy() {
        if (renderSubscription != null) {
            renderSubscription.dispose();
        }

        if (countdownSubscription != null) {
            countdownSubscription.dispose();
        }

        audioProvider.destroy();

        super.destroy();
    }
}
