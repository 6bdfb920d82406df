package com.gardalio.sya9a.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.gardalio.bitslice.Action;
import com.gardalio.bitslice.AndroidSchedulers;
import com.gardalio.bitslice.BaseActivity;
import com.gardalio.bitslice.CallableSupplier;
import com.gardalio.bitslice.Consumer;
import com.gardalio.bitslice.Disposable;
import com.gardalio.bitslice.EmptySubscription;
import com.gardalio.bitslice.FileUtils;
import com.gardalio.bitslice.FlowableConcatMap;
import com.gardalio.bitslice.FlowableDefaults;
import com.gardalio.bitslice.FlowableDelay;
import com.gardalio.bitslice.FlowableDoOnLifecycle;
import com.gardalio.bitslice.FlowableScalarXMap;
import com.gardalio.bitslice.FlowableSubscribeOn;
import com.gardalio.bitslice.Function;
import com.gardalio.bitslice.Functions;
import com.gardalio.bitslice.ObjectHelper;
import com.gardalio.bitslice.Observable;
import com.gardalio.bitslice.Publisher;
import com.gardalio.bitslice.R;
import com.gardalio.bitslice.RxPlugins;
import com.gardalio.bitslice.Scheduler;
import com.gardalio.bitslice.Schedulers;
import com.gardalio.bitslice.SplashCopyConsumer;
import com.gardalio.bitslice.SplashFileDeleteConsumer;
import com.gardalio.bitslice.SplashFinishConsumer;
import com.gardalio.bitslice.SplashStartConsumer;
import com.gardalio.bitslice.UiUtils;
import com.gardalio.sya9a.ui.tablet.MainActivityTablet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

/**
 * First screen. It copies the bundled database out of the assets when the target file is missing,
 * then opens the main screen.
 */
public class SplashActivity extends BaseActivity {

    private FirebaseAnalytics analytics;

    // #############################################
    //  Lifecycle
    // ############################################

    private boolean installing;
    private Disposable installSubscription;

    /**
     * Logs whether an install ran and whether the device is a tablet, then replaces the splash
     * with the matching main activity.
     */
    public static void openMainScreen(SplashActivity activity) {

        boolean isTablet = UiUtils.isTablet(activity);

        Bundle input = new Bundle();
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
    private String[] staleDirs = {"files/icu"};

    /**
     * This runs for any error from the install chain. Deleting the partial file makes the
     * existence check repeat the copy on the next launch.
     */
    public static void onInsufficientSpace(SplashActivity activity, File file) {
        file.delete();

        activity.statusView.setVisibility(View.VISIBLE);
        activity.statusView.setText("Espace Insuffisant !");
    }

    /**
     * Creates only the immediate parent directory.
     */
    public static void ensureParentDir(File toCheck) {
        File destDir = toCheck.getParentFile();
        destDir.mkdir();
    }

    public static void onInstallStarted(SplashActivity activity) {
        activity.installing = true;

        activity.statusView.setVisibility(View.VISIBLE);
        activity.statusView.setText("Installation ...");
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_splash);
        statusView = (TextView) findViewById(R.id.splash_status);

        // Whether this file exists decides if the install runs, and it is also the copy target.
        // The dispose and error handlers delete it so an unfinished copy is not taken as
        // installed.
        File extractedFile = new File(getApplicationInfo().dataDir + "/databases/pod_22.lck");

        analytics = FirebaseAnalytics.getInstance(this);

        // Copy the bundled database when it is missing, then open the main screen
        Observable source = Observable.just(extractedFile).subscribeOn(Schedulers.io());

        // Install branch: the status is shown on the main thread, then the file work runs on the
        // io scheduler. An existing file passes straight through unchanged.
        Function mapper = (Function<File, Publisher>) file -> !file.exists()
                ? Observable.just(file)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnNext(new SplashFinishConsumer(this))
                        .observeOn(Schedulers.io())
                        .doOnNext(SplashFileDeleteConsumer.getInstance())
                        .doOnNext((Consumer<File>) f -> {
                            // Stale directories and every file in the target's directory are
                            // removed before copying, so nothing from an earlier database is left
                            // beside the new one.
                            for (String dir : staleDirs) FileUtils.deleteRecursively(new File(getApplicationInfo().dataDir + "/" + dir), true);
                            File[] prunableFiles = f.getParentFile().listFiles();
                            for (File prune : prunableFiles) prune.delete();
                            FileUtils.deleteRecursively(f.getParentFile(), false);
                        })
                        .doOnNext((Consumer<File>) f -> {
                            // The copy runs in 4096-byte chunks, and a read returning 0 or -1 ends
                            // the loop.
                            byte[] buffer = new byte[4096];
                            try (OutputStream output = new FileOutputStream(f.getPath());
                                    InputStream input = getAssets().open(databaseName)) {
                                int read;
                                while((read = input.read(buffer)) > 0) output.write(buffer, 0, read);
                                output.flush();
                            }
                        })
                : Observable.just(file);

        // FlatMap
        int bufferSize = FlowableDefaults.bufferSize();
        // Argument checks run before assembly. A scalar source is mapped at once; a null value
        // gives an empty sequence and anything else goes through the concat operator.
        ObjectHelper.requireNonNull(mapper, "mapper is null");
        ObjectHelper.verifyPositive(Integer.MAX_VALUE, "maxConcurrency");
        ObjectHelper.verifyPositive(bufferSize, "bufferSize");
        Observable flatMapped;
        if (source instanceof CallableSupplier) {
            Object value = ((CallableSupplier) source).call();
            flatMapped = value == null
                    ? RxPlugins.onAssembly(EmptySubscription.INSTANCE)
                    : FlowableScalarXMap.scalarXMap(value, mapper);
        } else {
            flatMapped = RxPlugins.onAssembly(new FlowableConcatMap(source, mapper, bufferSize));
        }

        TimeUnit unit = TimeUnit.SECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Emissions pass through the delay stage on the computation scheduler and are then moved
        // back to the main thread.
        Observable delayed = RxPlugins.onAssembly(new FlowableDelay(flatMapped, unit, scheduler))
                .observeOn(AndroidSchedulers.mainThread());

        Scheduler mainThread = AndroidSchedulers.mainThread();
        ObjectHelper.requireNonNull(mainThread, "scheduler is null");
        // The subscription itself is made on the main thread.
        Observable onMainThread = RxPlugins.onAssembly(new FlowableSubscribeOn(delayed, mainThread));

        // Runs when the chain is disposed, for example from onDestroy. It deletes the target and
        // reports the incomplete operation.
        Action onDispose = () -> {
            extractedFile.delete();
            statusView.setVisibility(View.VISIBLE);
            statusView.setText("Opération Incomplete !");
        };
        Consumer onSubscribe = Functions.emptyConsumer();
        ObjectHelper.requireNonNull(onSubscribe, "onSubscribe is null");
        ObjectHelper.requireNonNull(onDispose, "onDispose is null");
        Observable withLifecycle = RxPlugins.onAssembly(new FlowableDoOnLifecycle(onMainThread, onSubscribe, onDispose));

        // Final. An error is shown by the doOnEach handler, and the subscriber takes it as
        // handled.
        installSubscription = withLifecycle
                .doOnEach(Functions.emptyConsumer(),
                        new SplashCopyConsumer(this, extractedFile),
                        Functions.EMPTY_ACTION, Functions.EMPTY_ACTION)
                .subscribe(new SplashStartConsumer(this), Functions.emptyConsumer());

    }

    // #############################################
    //  Cleanup
    // ############################################

    @Override protected void onDestroy() {
        // Disposing stops a running copy when the activity goes away and triggers the dispose
        // handler above.
        if (installSubscription != null) installSubscription.dispose();
        super.onDestroy();
    }

}
