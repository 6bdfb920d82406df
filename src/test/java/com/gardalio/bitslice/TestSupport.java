package com.gardalio.bitslice;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/**
 * Waits for work on the app's real background threads, and installs the database as the splash
 * does, for tests that start past the splash.
 */
final class TestSupport {

    /**
     * Runs the main looper until done holds, for up to 10 s.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        fail("timed out");
    }

    static File databaseFile() {
        return RuntimeEnvironment.getApplication().getDatabasePath("pod_22.lck");
    }

    static void installDatabase() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = databaseFile();
        file.getParentFile().mkdirs();
        try (InputStream in = context.getAssets().open("database.md3");
                FileOutputStream out = new FileOutputStream(file)) {
            in.transferTo(out);
        }
    }
}
