package com.gardalio.bitslice;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableScanSeed;
import io.reactivex.internal.operators.observable.ObservableTake;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * Starts the 30-second answer timer. When it completes, the answer is submitted automatically.
 */
final class CountdownStarter implements Action {
    private final QuizPlayPresenter presenter;

    CountdownStarter(QuizPlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        // Calls dispose() on any earlier countdown before it is replaced, so only one timer drives
        // submitAnswer.
        if (presenter.countdownSubscription != null) {
            presenter.countdownSubscription.dispose();
        }

        // one tick per second while the quiz is running, limited to 30 ticks
        Observable ticks = Observable.interval(1L, TimeUnit.SECONDS, Schedulers.computation()).filter(new RunningPredicate(presenter));
        if (30L < 0L) {
            throw new IllegalArgumentException("count >= 0 required but it was 30");
        }
        Observable limitedTicks = RxJavaPlugins.onAssembly(new ObservableTake(ticks, 30L));
        // Each tick adds 1 to the running count.
        Function accumulator = IncrementFunction.getInstance();
        ObjectHelper.requireNonNull(accumulator, "accumulator is null");
        // The count starts at 0, which is skipped, so each passing tick carries the ticks counted
        // so far, 1 to 30. Completion calls submitAnswer, so running out of time submits whatever
        // digits are currently set.
        presenter.countdownSubscription = RxJavaPlugins.onAssembly(new ObservableScanSeed(limitedTicks,
                Functions.justCallable(0L), (count, tick) -> accumulator.apply(count)))
                .skip(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new CountdownRemainingConsumer(presenter))
                .subscribe(IgnoreCountdownTickConsumer.getInstance(),
                        IgnoreCountdownErrorConsumer.getInstance(),
                        () -> presenter.submitAnswer());
    }
}
