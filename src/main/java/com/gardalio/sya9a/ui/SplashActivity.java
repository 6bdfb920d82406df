/*
 * Startup screen that makes sure a local database file exists before anything else opens. A
 * reactive chain checks the target file under the app's databases directory. If the file is
 * missing, the chain removes stale directories and the databases directory's contents on an I/O
 * thread and then copies the bundled database.md3 asset into it. If the file exists, it passes
 * straight through. After a one-second delay the file reaches SplashStartConsumer on the main
 * thread, errors go to SplashCopyConsumer, and an early dispose marks the operation incomplete.
 * The static helpers update the status text, record whether an install ran, and start the phone or
 * tablet main screen.
 */
package com.gardalio.sya9a.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardalio.bitslice.BaseActivity;
import com.gardalio.bitslice.FileUtils;
import com.gardalio.bitslice.R;
import com.gardalio.bitslice.SplashCopyConsumer;
import com.gardalio.bitslice.SplashFileDeleteConsumer;
import com.gardalio.bitslice.SplashFinishConsumer;
import com.gardalio.bitslice.SplashStartConsumer;
import com.gardalio.bitslice.UiUtils;
import com.gardalio.sya9a.ui.tablet.MainActivityTablet;

import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.operators.flowable.FlowableConcatMap;
import io.reactivex.internal.operators.flowable.FlowableDelay;
import io.reactivex.internal.operators.flowable.FlowableDoOnEach;
import io.reactivex.internal.operators.flowable.FlowableDoOnLifecycle;
import io.reactivex.internal.operators.flowable.FlowableEmpty;
import io.reactivex.internal.operators.flowable.FlowableScalarXMap;
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn;
import io.reactivex.internal.util.ErrorMode;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Publisher;

public class SplashActivity extends BaseActivity {

    private FirebaseAnalytics analytics;

    // #############################################
    //  Lifecycle
    // ############################################

    private boolean installing;
    /**
     * Kept so onDestroy can dispose the chain if the activity goes away while it still runs.
     */
    private Disposable installSubscription;

    /**
     * Logs STARTUP with whether an install ran in this launch and whether the device counts as a
     * tablet, then starts the matching main activity; finishing keeps back from returning to the
     * splash.
     */
    public static void openMainScreen(SplashActivity activity) {

        boolean isTablet = UiUtils.isTablet(activity);

        Bundle input = new Bundle();
        // True only if onInstallStarted ran before this call.
        input.putBoolean("SETUP", activity.installing);
        input.putBoolean("TABLET", isTablet);

        activity.analytics.logEvent("STARTUP", input);

        Class<?> activityClass = MainActivity.class;
        if (isTablet) activityClass = MainActivityTablet.class;
        Intent intent = new Intent(activity, activityClass);
        activity.startActivity(intent);

        activity.finish();

    }

    private TextView statusView;

    private String databaseName = "database.md3";
    /**
     * Paths relative to the app's data directory, removed before a fresh copy.
     */
    private String[] staleDirs = {"files/icu"};

    /**
     * Deleting the partly written file means the next launch finds it missing and copies again.
     */
    public static void onInsufficientSpace(SplashActivity activity, File file) {
        file.delete();

        activity.statusView.setVisibility(View.VISIBLE);
        activity.statusView.setText("Espace Insuffisant !");
    }

    /**
     * mkdir creates only the immediate parent, not missing ancestors, and its result is ignored,
     * so an existing directory is no problem.
     */
    public static void ensureParentDir(File toCheck) {
        File destDir = toCheck.getParentFile();
        destDir.mkdir();
    }

    /**
     * Sets the flag that openMainScreen logs and shows the install status.
     */
    public static void onInstallStarted(SplashActivity activity) {
        activity.installing = true;

        activity.statusView.setVisibility(View.VISIBLE);
        activity.statusView.setText("Installation ...");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        statusView = (TextView) findViewById(R.id.splash_status);

        // The same file serves as the existence check and as the copy destination; its parent is
        // the databases directory that gets emptied first.
        File extractedFile = new File(getApplicationInfo().dataDir + "/databases/pod_22.lck");

        analytics = FirebaseAnalytics.getInstance(this);

        // Copy the bundled database when it is missing, then open the main screen
        Flowable source = Flowable.just(extractedFile).subscribeOn(Schedulers.io());

        // Runs once for the single emitted file. When it is missing, one consumer runs on the main
        // thread, then the delete steps and the copy run in order on the I/O scheduler, each
        // seeing the same File; an existing file is emitted unchanged.
        Function mapper = (Function<File, Publisher>) file -> !file.exists()
                ? Flowable.just(file)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new SplashFinishConsumer(this))
                        .observeOn(Schedulers.io())
                        .doOnNext(SplashFileDeleteConsumer.getInstance())
                        .doOnNext((Consumer<File>) f -> {
                            // Each stale directory goes first, then every file in the databases
                            // directory, then that directory itself is passed to
                            // deleteRecursively.
                            for (String dir : staleDirs) FileUtils.deleteRecursively(new File(getApplicationInfo().dataDir + "/" + dir), true);
                            File[] prunableFiles = f.getParentFile().listFiles();
                            for (File prune : prunableFiles) prune.delete();
                            FileUtils.deleteRecursively(f.getParentFile(), false);
                        })
                        .doOnNext((Consumer<File>) f -> {
                            // Copies in 4096-byte chunks until read returns no more bytes;
                            // try-with-resources closes both streams even when a write fails, and
                            // any IOException becomes an error in the chain.
                            byte[] buffer = new byte[4096];
                            try (OutputStream output = new FileOutputStream(f.getPath());
                                    InputStream input = getAssets().open(databaseName)) {
                                int read;
                                while((read = input.read(buffer)) > 0) output.write(buffer, 0, read);
                                output.flush();
                            }
                        })
                : Flowable.just(file);

        // FlatMap
        int bufferSize = Flowable.bufferSize();
        // Both counts are positive, so these checks never throw here.
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Flowable flatMapped;
        // source is the subscribeOn wrapper rather than a bare just, so it is not a ScalarCallable
        // and the concat-map branch below is the one taken.
        if (source instanceof ScalarCallable) {
            Object value = ((ScalarCallable) source).call();
            // In the scalar branch a null value gives an empty stream; otherwise the mapper is
            // applied to the value when subscribed.
            flatMapped = value == null
                    ? RxJavaPlugins.onAssembly(FlowableEmpty.INSTANCE)
                    : FlowableScalarXMap.scalarXMap(value, mapper);
        } else {
            // With one upstream item this subscribes to the single inner publisher; IMMEDIATE ends
            // the stream as soon as that publisher fails.
            flatMapped = RxJavaPlugins.onAssembly(new FlowableConcatMap(source, mapper, bufferSize, ErrorMode.IMMEDIATE));
        }

        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Holds the item for one second on the computation scheduler before moving it to the main
        // thread, so the splash stays up at least that long; with delayError false an error is
        // passed on without that wait.
        Flowable delayed = RxJavaPlugins.onAssembly(new FlowableDelay(flatMapped, 1L, unit, scheduler, false))
                .observeOn(AndroidSchedulers.mainThread());

        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        // Subscribes on the main thread; true also issues upstream requests on that scheduler.
        Flowable onMainThread = RxJavaPlugins.onAssembly(new FlowableSubscribeOn(delayed, mainThread, true));

        // Runs only when the subscription is cancelled before the stream ends, as onDestroy's
        // dispose does mid-copy, so a half-written file is deleted and copied again on the next
        // start.
        Action onDispose = () -> {
            extractedFile.delete();
            statusView.setVisibility(View.VISIBLE);
            statusView.setText("Opération Incomplete !");
        };
        Consumer onSubscribe = Functions.emptyConsumer();
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        ObjectHelper.requireNonNull(onDispose, "onDispose is null");
        Flowable withLifecycle = RxJavaPlugins.onAssembly(new FlowableDoOnLifecycle(onMainThread, onSubscribe,
                Functions.EMPTY_LONG_CONSUMER, onDispose));

        // Final. An error is shown by the doOnEach handler, and the subscriber takes it as
        // handled.
        installSubscription = new FlowableDoOnEach(withLifecycle, Functions.emptyConsumer(),
                        new SplashCopyConsumer(this, extractedFile),
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribe(new SplashStartConsumer(this), Functions.emptyConsumer());

    }

    // #############################################
    //  Cleanup
    // ############################################

    @Override protected void onDestroy() {
        // Disposing an unfinished chain triggers the onDispose action; after it has ended, dispose
        // has no effect on it.
        if (installSubscription != null) installSubscription.dispose();
        super.onDestroy();
    }

}
