/*
 * Robolectric tests in four groups: CachedToken's encode and parse round trip and its staleness,
 * CircularProgressDrawable's animation as seen in drawn pixels, the bitsliced circuits' lane
 * independence, and the banner size that AdSizeRunnable chooses. The drawable tests pause the
 * choreographer and step the main looper 20 ms at a time, so frames come at known times, and they
 * judge each state by drawing into a 100 x 100 bitmap. The circuit test reaches every long field
 * of BitsliceState by reflection, so it covers whatever words the state declares.
 */
package com.gardalio.bitslice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;

import com.gardalio.sya9a.ui.MainActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class CallsTest {

    // --- CachedToken

    @Test
    public void cachedTokenParsesBackAndGoesStale() {
        long now = System.currentTimeMillis();
        // Encoded with version "7" a minute ago: fresh for that version, stale once the version
        // asked about differs.
        CachedToken fresh = CachedToken.parse(CachedToken.encode("tok", "7", now - 60_000));
        assertEquals("tok", fresh.token);
        assertFalse(fresh.isStale("7"));
        assertTrue(fresh.isStale("8"));
        // Seven days and a minute old is stale even for the matching version.
        assertTrue(CachedToken.parse(CachedToken.encode("tok", "7", now - 7 * 86_400_000L - 60_000)).isStale("7"));

        // A plain string still parses to its token, but counts as stale.
        CachedToken bare = CachedToken.parse("bare-token");
        assertEquals("bare-token", bare.token);
        assertTrue(bare.isStale("7"));
        // An empty string, and a record holding only token and timestamp, both give null.
        assertNull(CachedToken.parse(""));
        assertNull(CachedToken.parse("{\"token\":\"tok\",\"timestamp\":1}"));
    }

    // --- CircularProgressDrawable

    /** Pixels drawn (alpha over half) into a 100 x 100 bitmap: {count, red-ish, blue-ish, centre x, centre y}. */
    private static int[] draw(Drawable drawable) {
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        drawable.draw(new Canvas(bitmap));
        int[] r = new int[5];
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 100; x++) {
                int p = bitmap.getPixel(x, y);
                if (Color.alpha(p) > 128) {
                    r[0]++;
                    // Each counted pixel goes to exactly one colour bucket, so r[1] + r[2] ==
                    // r[0]; ties count as blue.
                    r[Color.red(p) > Color.blue(p) ? 1 : 2]++;
                    r[3] += x;
                    r[4] += y;
                }
            }
        }
        // When nothing was drawn the division is skipped, and the centre stays 0, 0.
        if (r[0] > 0) {
            r[3] /= r[0];
            r[4] /= r[0];
        }
        return r;
    }

    /** Runs the animation frames, one each 20 ms. */
    private static void advance(long ms) {
        for (long t = 0; t < ms; t += 20) {
            // Idling in 20 ms slices, rather than one long idle, lets one frame run per slice.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /**
     * Counts invalidateDrawable calls. drawable() resets it, so each test starts at zero.
     */
    private static final int[] invalidations = new int[1];

    private static CircularProgressDrawable drawable() {
        // Frames run only as the clock is advanced, so the endless spinner cannot hold the looper.
        ShadowChoreographer.setPaused(true);
        CircularProgressDrawable.Builder builder = new CircularProgressDrawable.Builder(RuntimeEnvironment.getApplication());
        // Two colours, so the red and blue split in draw() shows which colour the arc is on.
        builder.colors = new int[] {Color.RED, Color.BLUE};
        CircularProgressDrawable drawable = builder.build();
        // The bounds match the 100 x 100 bitmap that draw() renders into.
        drawable.setBounds(0, 0, 100, 100);
        invalidations[0] = 0;
        // The callback only counts invalidations; scheduling requests are ignored.
        drawable.setCallback(CALLBACK);
        return drawable;
    }

    private static final Drawable.Callback CALLBACK = new Drawable.Callback() {
        @Override public void invalidateDrawable(Drawable who) { invalidations[0]++; }
        @Override public void scheduleDrawable(Drawable who, Runnable what, long when) { }
        @Override public void unscheduleDrawable(Drawable who, Runnable what) { }
    };

    @Test
    public void progressDrawableTurnsGrowsShrinksThroughItsColoursAndStopClears() {
        // Timeline: at 100 ms the arc is short and red; at 600 ms it is over five times larger and
        // still red; at 1300 ms it is below a fifth of that and blue.
        CircularProgressDrawable drawable = drawable();
        drawable.start();
        advance(100);
        int[] small = draw(drawable);
        advance(500);
        int[] grown = draw(drawable);
        advance(700);
        int[] shrunk = draw(drawable);
        // small[1] == small[0] means every drawn pixel is red.
        assertTrue(small[0] > 20 && small[1] == small[0]);
        assertTrue(grown[0] > 5 * small[0] && grown[1] == grown[0]);
        // Shrunk back, and on the next colour.
        assertTrue(shrunk[0] < grown[0] / 5 && shrunk[2] == shrunk[0]);
        // The arc has turned: the two small arcs lie apart.
        assertTrue(Math.abs(small[3] - shrunk[3]) + Math.abs(small[4] - shrunk[4]) > 30);

        // After stop, nothing is drawn.
        drawable.stop();
        assertEquals(0, draw(drawable)[0]);
        // A stop in mid-grow chains no further animation.
        int seen = invalidations[0];
        // 1.5 s more of frames; any animator still running would invalidate the drawable and raise
        // the count.
        advance(1500);
        assertEquals(seen, invalidations[0]);
    }

    @Test
    public void powerSaveAtStartDrawsAStillArc() {
        CircularProgressDrawable drawable = drawable();
        Context context = RuntimeEnvironment.getApplication();
        // Power save is on before start, so the drawable sees it as it starts.
        shadowOf((PowerManager) context.getSystemService(Context.POWER_SERVICE)).setIsPowerSaveMode(true);
        drawable.start();
        int[] first = draw(drawable);
        advance(700);
        int[] later = draw(drawable);
        // The arc has over 800 pixels at once, and neither the count nor the centre moves after
        // 700 ms: a fixed arc with no animation.
        assertTrue(first[0] > 800);
        assertEquals(first[0], later[0]);
        assertEquals(first[3], later[3]);
        assertEquals(first[4], later[4]);
        drawable.stop();
        assertEquals(0, draw(drawable)[0]);
    }

    // --- Bitsliced circuits

    @Test
    public void circuitsRunEachBitAsAnIndependentLaneInPlace() throws Exception {
        List<Field> words = new ArrayList<>();
        // Each long field is one word of the state: 64 lanes, one bit per lane.
        for (Field f : BitsliceState.class.getDeclaredFields()) {
            if (f.getType() == long.class) {
                f.setAccessible(true);
                words.add(f);
            }
        }
        // Each circuit is built over a state and changes that state in place when applied; all
        // three take the byte 0.
        List<Function<BitsliceState, BlockTransform>> circuits = List.of(
                s -> new BitslicePermutation(s, (byte) 0),
                s -> new BitsliceTransform(s, (byte) 0),
                s -> new BitslicedBlockProcessor(s, (byte) 0));
        // The fixed seed keeps the inputs, and any failure, reproducible.
        Random random = new Random(6);
        for (Function<BitsliceState, BlockTransform> circuit : circuits) {
            BitsliceState state = new BitsliceState();
            long[] in = new long[words.size()];
            for (int w = 0; w < in.length; w++) {
                in[w] = random.nextLong();
                words.get(w).setLong(state, in[w]);
            }
            // One run over all 64 lanes at once, with null buffers; the lane runs below pass empty
            // arrays instead.
            circuit.apply(state).apply(null, null);
            int changed = 0;
            for (int w = 0; w < in.length; w++) {
                changed += words.get(w).getLong(state) != in[w] ? 1 : 0;
            }
            // More than 20 words changed, so the circuit did more than leave the state as it was.
            assertTrue(changed > 20);

            for (int lane = 0; lane < 64; lane++) {
                BitsliceState alone = new BitsliceState();
                for (int w = 0; w < in.length; w++) {
                    // Spreads one lane's bit over all 64 bits of each word: 0 stays 0, and 1
                    // becomes -1L, all ones.
                    words.get(w).setLong(alone, (in[w] >>> lane & 1) == 0 ? 0 : -1L);
                }
                circuit.apply(alone).apply(new byte[0], new byte[0]);
                for (int w = 0; w < in.length; w++) {
                    // With independent lanes, every bit of the lone run must equal this lane's bit
                    // from the full run.
                    long bit = words.get(w).getLong(state) >>> lane & 1;
                    assertEquals(words.get(w).getName() + " lane " + lane,
                            bit == 0 ? 0 : -1L, words.get(w).getLong(alone));
                }
            }
        }
    }

    // --- AdSizeRunnable

    @Test
    public void mainScreenBannerTakesTheFullWidth() throws Exception {
        TestSupport.installDatabase();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BannerFragment banner = (BannerFragment) main.getFragmentManager().findFragmentById(R.id.fragment_banner);
        // Waits until the ad view reports its size, marked by text longer than two characters.
        TestSupport.waitFor(() -> banner.adView != null && banner.adView.getText().length() > 2);
        // On the main screen the banner takes the full width, at height 50.
        assertEquals("Ad full width x50", banner.adView.getText().toString());
    }

    /** The size chosen for a view that many dp wide, and the loads requested, under the qualifiers. */
    private static String sizeFor(String qualifiers, int dp) {
        // The qualifiers fix orientation and screen size before the activity is built.
        RuntimeEnvironment.setQualifiers(qualifiers);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BannerFragment fragment = BannerFragment.newInstance(R.string.banner_main_banner);
        activity.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        int[] loads = new int[1];
        // The real AdView is swapped for one that only counts loadAd calls, after the fragment has
        // attached.
        fragment.adView = new AdView(activity) {
            @Override
            public void loadAd(AdRequest request) {
                loads[0]++;
            }
        };
        View view = new View(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        // The view is measured exactly dp times density pixels wide; height spec 0 is unspecified.
        view.measure(View.MeasureSpec.makeMeasureSpec((int) (dp * density), View.MeasureSpec.EXACTLY), 0);
        // Runs the size choice at once on that measured width.
        AdSizeRunnable.create(fragment, view).run();
        return fragment.adView.getText() + " loads " + loads[0];
    }

    @Test
    public void bannerSizeFollowsWidthAndOrientation() {
        // Portrait: 400 dp gets 320x50, 500 dp gets 468x60, and 728 dp already gets 728x90, so the
        // bound is inclusive.
        assertEquals("Ad 320x50 loads 1", sizeFor("port", 400));
        assertEquals("Ad 468x60 loads 1", sizeFor("port", 500));
        assertEquals("Ad 728x90 loads 1", sizeFor("port", 800));
        assertEquals("Ad 728x90 loads 1", sizeFor("port", 728));
        // A phone in landscape at 500 dp still gets 320x50, unlike portrait.
        assertEquals("Ad 320x50 loads 1", sizeFor("land", 500));
        // A large landscape screen gets 320x100 at 400 dp, and 468x60 at 500 dp; each case loads
        // exactly once.
        assertEquals("Ad 320x100 loads 1", sizeFor("sw600dp-w960dp-h600dp-land", 400));
        assertEquals("Ad 468x60 loads 1", sizeFor("sw600dp-w960dp-h600dp-land", 500));
    }
}
