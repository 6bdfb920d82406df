package com.gardalio.bitslice;

import java.util.concurrent.TimeUnit;

/**
 * Starts the 30-second answer timer. When it completes, the answer is submitted automatically.
 */
final class CountdownStarter implements czf {
    private final QuizPresenter2 presenter;

    CountdownStarter(QuizPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void a() {
        QuizPresenter2 presenter = this.presenter;
        // Calls a() on any earlier countdown before it is replaced, so only one timer drives
        // submitAnswer.
        if (presenter.countdownSubscription != null) {
            presenter.countdownSubscription.a();
        }

        // one tick per second while the quiz is running, limited to 30 ticks
        cyj ticks = cyj.a(1L, TimeUnit.SECONDS, dbw.b()).a(new RunningPredicate(presenter));
        if (30L < 0L) {
            throw new IllegalArgumentException("count >= 0 required but it was 30");
        }
        cyj limitedTicks = dbv.a(new dat(ticks, 30L));
        // Each tick adds 1 to the running count.
        czg accumulator = IncrementFunction.getInstance();
        czs.a(accumulator, "accumulator is null");
        // Completion calls submitAnswer, so running out of time submits whatever digits are
        // currently set.
        presenter.countdownSubscription = dbv.a(new dar(limitedTicks, accumulator))
                .a(cyt.a())
                .a(new CountdownRemainingConsumer(presenter))
                .a(IgnoreCountdownTickConsumer.getInstance(),
                        IgnoreCountdownErrorConsumer.getInstance(),
                        () -> presenter.submitAnswer());
    }
}
