/*
 * Starts the splash screen under Robolectric and follows it on real time, polling the main looper
 * through TestSupport.waitFor, to check how it installs the database. A first start copies the
 * packaged asset to the database path and leads to the main list. A later start leaves an existing
 * file untouched and keeps the status hidden. A failed copy shows an error and stays on the
 * splash.
 */
package com.gardalio.bitslice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gardalio.sya9a.ui.MainActivity;
import com.gardalio.sya9a.ui.SplashActivity;

import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Polls until the splash starts another activity; the one-element array lets the lambda keep
     * the intent it found.
     */
    private static Intent runSplash(SplashActivity splash) throws Exception {
        ShadowActivity shadow = shadowOf(splash);
        Intent[] next = new Intent[1];
        TestSupport.waitFor(() -> (next[0] = shadow.getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void firstStartCopiesTheDatabaseAndListsTheQuizzes() throws Exception {
        File file = TestSupport.databaseFile();
        assertFalse(file.exists());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView status = splash.findViewById(R.id.splash_status);
        Intent next = runSplash(splash);
        // The install text is still shown after the splash has moved on.
        assertEquals("Installation ...", status.getText().toString());

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The copied file must be as long as the packaged asset.
        assertEquals(RuntimeEnvironment.getApplication().getAssets().open("database.md3").available(), file.length());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The list fills in asynchronously, so the test polls until a card title exists.
        TestSupport.waitFor(() -> main.findViewById(R.id.card_quiz_title) != null);
        View list = main.findViewById(R.id.list_recycler_view);
        ArrayList<View> found = new ArrayList<>();
        list.findViewsWithText(found, "Quiz aléatoire", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        // found is not cleared, so a total of 2 means this search added exactly one row to the
        // earlier one.
        list.findViewsWithText(found, "Quiz 2", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(2, found.size());
    }

    @Test
    public void secondStartSkipsTheCopy() throws Exception {
        TestSupport.installDatabase();
        File file = TestSupport.databaseFile();
        // A fixed old time that a rewrite of the file would change.
        file.setLastModified(1000000L);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNotNull(runSplash(splash));

        assertEquals(1000000L, file.lastModified());
        // When nothing is copied, the status is never shown.
        assertEquals(View.GONE, splash.findViewById(R.id.splash_status).getVisibility());
    }

    @Test
    public void failedCopyShowsInsufficientSpace() throws Exception {
        // A plain file where the databases directory belongs makes the install fail.
        File dir = TestSupport.databaseFile().getParentFile();
        dir.delete();
        dir.getParentFile().mkdirs();
        // createNewFile must succeed so that the path really is a file.
        assertTrue(dir.createNewFile());

        List<Throwable> unhandled = new ArrayList<>();
        // Collects errors that RxJava would otherwise send to the thread, so the test can show
        // that none escaped.
        RxJavaPlugins.setErrorHandler(unhandled::add);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView status = splash.findViewById(R.id.splash_status);
        TestSupport.waitFor(() -> "Espace Insuffisant !".equals(status.getText().toString()));
        // Reset before the asserts, so a failing assert does not leave the handler installed.
        RxJavaPlugins.reset();

        // The error is handled, so nothing reaches the thread as a crash.
        assertEquals(List.of(), unhandled);
        assertFalse(splash.isFinishing());
        // No database file was created at the blocked path.
        assertFalse(new File(dir, "pod_22.lck").exists());
    }
}
