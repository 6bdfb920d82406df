/*
 * Runnable that calls ResultFragment.onQuizTimer with the fragment, quiz and time fixed at create,
 * so the call can be posted and run later.
 */
package com.gardalio.bitslice;

final class QuizTimerTask implements Runnable {
    private final ResultFragment owner;
    private final Quiz quiz;
    private final long time;

    private QuizTimerTask(ResultFragment owner, Quiz quiz, long time) {
        this.owner = owner;
        this.quiz = quiz;
        this.time = time;
    }

    public static Runnable create(ResultFragment resultFragment, Quiz quiz, long time) {
        return new QuizTimerTask(resultFragment, quiz, time);
    }

    @Override
    public final void run() {
        ResultFragment.onQuizTimer(this.owner, this.quiz, this.time);
    }
}
