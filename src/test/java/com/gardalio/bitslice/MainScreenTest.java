/*
 * Robolectric tests that drive MainActivity, MainActivityTablet and InfractionItemsActivity over a
 * database installed before each test. They read the screen as the visible TextViews in view-tree
 * order, and they click cards and tabs through their views. They follow the rating prompt through
 * RatingHelper's SharedPreferences, and they check analytics through log lines tagged
 * FirebaseAnalytics. The views and answer helpers idle the main looper first, so that posted work
 * and dialog clicks have landed before a test asserts.
 */
package com.gardalio.bitslice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static java.util.stream.Collectors.toList;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toolbar;

import com.gardalio.sya9a.infractionitems.InfractionItemsActivity;
import com.gardalio.sya9a.ui.MainActivity;
import com.gardalio.sya9a.ui.tablet.MainActivityTablet;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Milliseconds in a day, used to move the stored first-start date back.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    /**
     * Infraction titles as the installed database lists them, in display order.
     */
    private static final List<String> INFRACTIONS = List.of("Excès de vitesse",
            "Feu rouge non respecté", "Téléphone au volant", "Ceinture non bouclée",
            "Stationnement dangereux");

    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        TestSupport.installDatabase();
        // The same preferences file that RatingHelper writes, so tests can seed and read its
        // counters directly.
        prefs = new RatingHelper(RuntimeEnvironment.getApplication()).prefs;
    }

    private static <T extends Activity> ActivityController<T> start(Class<T> type) throws Exception {
        ActivityController<T> controller = Robolectric.buildActivity(type).setup();
        T activity = controller.get();
        // Waits until both lists show a card, since they fill after setup returns.
        TestSupport.waitFor(() -> activity.findViewById(R.id.card_infraction_title) != null
                && activity.findViewById(R.id.card_quiz_title) != null);
        return controller;
    }

    /** The TextViews shown under the view with this id (0: the window), in order. */
    private static List<TextView> views(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        // Id 0 means the whole decor view; any other id means the subtree under that view.
        return views(id == 0 ? activity.getWindow().getDecorView() : activity.findViewById(id));
    }

    private static List<TextView> views(View view) {
        List<TextView> views = new ArrayList<>();
        // isShown also folds in hidden ancestors, so text under a hidden parent is left out even
        // though its children are still walked.
        if (view.isShown() && view instanceof TextView) {
            views.add((TextView) view);
        }
        // Depth-first with each parent before its children, so the list follows the tree's order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    private static List<String> shown(Activity activity, int id) {
        return views(activity, id).stream().map(view -> view.getText().toString()).collect(toList());
    }

    /**
     * Infraction cards only: each title TextView with the card title id.
     */
    private static List<TextView> cards(Activity activity) {
        return views(activity, 0).stream().filter(view -> view.getId() == R.id.card_infraction_title)
                .collect(toList());
    }

    private static List<String> titles(Activity activity) {
        return cards(activity).stream().map(card -> card.getText().toString()).collect(toList());
    }

    /**
     * Clicks the parent of the title TextView, so the card item gets the click; the title must be
     * on screen or get fails.
     */
    private static void tap(Activity activity, String title) {
        ((View) cards(activity).get(titles(activity).indexOf(title)).getParent()).performClick();
    }

    /**
     * Clicks the tab at that position: 0 shows quizzes and 1 shows infractions in the tests below.
     */
    private static void showTab(Activity activity, int index) {
        ((ViewGroup) activity.findViewById(R.id.tab_layout)).getChildAt(index).performClick();
    }

    /**
     * Only the latest dialog is checked, and it counts only while it is still showing.
     */
    private static boolean prompting() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing();
    }

    // The dialog hands a click on through the looper.
    private static void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<String> events() {
        // Analytics events arrive as log messages under this tag, and tests read them in order.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(item -> item.msg).collect(toList());
    }

    private static void restart(ActivityController<?> controller) {
        // Stop, then restart: the rating logic counts this as one more start.
        controller.pause().stop().restart().resume();
    }

    @Test
    public void mainScreenSwitchesTabsShowsTheBannerAndOffersRateAndFacebook() throws Exception {
        MainActivity main = start(MainActivity.class).get();
        // Tab 0 shows quizzes and hides infractions; tab 1 does the reverse.
        assertTrue(shown(main, 0).contains("Quiz 1"));
        assertFalse(shown(main, 0).contains("Excès de vitesse"));

        showTab(main, 1);
        assertTrue(shown(main, 0).contains("Excès de vitesse"));
        assertFalse(shown(main, 0).contains("Quiz 1"));

        ViewGroup banner = main.findViewById(R.id.fragment_banner_container);
        // The banner container's first child is the AdView, and it is visible.
        assertTrue(banner.getChildAt(0) instanceof AdView && banner.getChildAt(0).isShown());

        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();
        assertEquals("Rate", menu.getItem(0).getTitle());
        assertEquals("Facebook", menu.getItem(1).getTitle());
        // Rate from the menu shows the prompt at once, whatever the counters hold.
        menu.performIdentifierAction(R.id.menu_action_rate, 0);
        assertTrue(prompting());
    }

    @Test
    public void facebookOpensTheAppPageOrElseTheWebProfile() throws Exception {
        // Unhandled intents throw, as on a device.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // At first only the web URL resolves, so the menu falls back to it; after handle(app), the
        // app page link is used.
        String web = "https://www.facebook.com/profile.php?id=100000000000001";
        String app = "fb://page/100000000000001";
        handle(web);
        MainActivity main = start(MainActivity.class).get();
        Menu menu = ((Toolbar) main.findViewById(R.id.toolbar)).getMenu();

        menu.performIdentifierAction(R.id.menu_action_facebook, 0);
        assertEquals(web, shadowOf(main).getNextStartedActivity().getDataString());
        // The tap also logs a FACEBOOK event.
        assertEquals("FACEBOOK", events().get(0));

        handle(app);
        menu.performIdentifierAction(R.id.menu_action_facebook, 0);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals(app, next.getDataString());
    }

    /**
     * Registers a resolver for a VIEW intent on this URI, so checkActivities lets that intent
     * through.
     */
    private static void handle(String uri) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)), info);
    }

    @Test
    public void ratingPromptComesOnTheSixteenthStartAndYesEndsItForGood() throws Exception {
        // start is the first launch, and the loop adds fourteen more: 15 starts with no prompt.
        ActivityController<MainActivity> controller = start(MainActivity.class);
        for (int i = 2; i <= 15; i++) {
            restart(controller);
        }
        assertEquals(15, prefs.getInt("KEY_LAUNCH_TIMES", 0));
        assertFalse(prompting());

        // The sixteenth start prompts.
        restart(controller);
        assertTrue(prompting());
        answer(AlertDialog.BUTTON_POSITIVE);
        // Yes logs the vote and opens the store page for this package.
        assertEquals("RATING {VOTE=true}", events().get(events().size() - 1));
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=com.gardalio.bitslice", rate.getDataString());

        // After a yes no prompt comes again, though the counter still goes on to 16.
        restart(controller);
        assertFalse(prompting());
        assertEquals(16, prefs.getInt("KEY_LAUNCH_TIMES", 0));
    }

    @Test
    public void ratingPromptAfterMoreThanThreeWholeDaysAndLaterOrCancelPutItOff() throws Exception {
        long now = System.currentTimeMillis();
        // Four days less a minute ago is not enough, so there is no prompt.
        prefs.edit().putLong("KEY_FIRST_HIT_DATE", now - 4 * DAY + 60000).commit();
        ActivityController<MainActivity> controller = start(MainActivity.class);
        assertFalse(prompting());

        // Exactly four days ago brings the prompt.
        prefs.edit().putLong("KEY_FIRST_HIT_DATE", now - 4 * DAY).commit();
        restart(controller);
        assertTrue(prompting());
        // Later calls remindLater, which sets the counter to 0 and the first-start date to now.
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertFalse(prompting());
        restart(controller);
        assertFalse(prompting());
        // The restart after Later counted once, from 0 to 1, and the new date keeps the age rule
        // from prompting.
        assertEquals(1, prefs.getInt("KEY_LAUNCH_TIMES", 0));

        // Forcing 15 makes the next start the sixteenth again.
        prefs.edit().putInt("KEY_LAUNCH_TIMES", 15).commit();
        restart(controller);
        assertTrue(prompting());
        // Cancelling resets the counts as Later does, so one more start leaves 1.
        ShadowAlertDialog.getLatestAlertDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        restart(controller);
        assertFalse(prompting());
        assertEquals(1, prefs.getInt("KEY_LAUNCH_TIMES", 0));
    }

    @Test
    public void tappingAnInfractionOpensItsDetailScreen() throws Exception {
        MainActivity main = start(MainActivity.class).get();
        showTab(main, 1);
        // The infraction tab lists all five, in database order.
        assertEquals(INFRACTIONS, titles(main));

        tap(main, "Feu rouge non respecté");
        // The tap logs the infraction's id and name, then starts the detail screen with an intent
        // made by the list.
        assertEquals("INFRACTION {ID=2, NAME=Feu rouge non respecté}", events().get(0));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The list's intent goes to a new detail activity, to check what the intent carries.
        InfractionItemsActivity items =
                Robolectric.buildActivity(InfractionItemsActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> items.findViewById(R.id.infraction_detail_points) != null);

        assertEquals("Feu rouge non respecté", items.getActionBar().getTitle());
        assertEquals(List.of("Franchissement d'un feu rouge fixe."),
                shown(items, R.id.infraction_details_metrics_subtitle));
        // Rows read points, then description; "-" marks a row with no points.
        assertEquals(List.of("4 pts", "Retrait de points sur le permis.", "-", "Amende forfaitaire."),
                shown(items, R.id.infraction_details_recycler_view));

        shadowOf(items).clickMenuItem(R.id.menu_metrics_add);
        // The add action only shows a toast.
        assertEquals("Wejed l'permis m3a 'Sya9a Maroc'", ShadowToast.getTextOfLatestToast());
        shadowOf(items).clickMenuItem(android.R.id.home);
        // Home finishes the detail screen.
        assertTrue(items.isFinishing());
    }

    @Test
    public void listsAndDetailKeepWhatTheyShowWhenRecreated() throws Exception {
        ActivityController<MainActivity> controller = start(MainActivity.class);
        showTab(controller.get(), 1);
        // After recreation the infraction tab still lists the same titles in the same order.
        controller.recreate();
        assertEquals(INFRACTIONS, titles(controller.get()));
        showTab(controller.get(), 0);
        assertTrue(shown(controller.get(), 0).containsAll(List.of("Quiz aléatoire", "Quiz 3")));

        // Built directly, with an Infraction parcelable under INFRACTION.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfractionItemsActivity.class)
                .putExtra("INFRACTION", new Infraction(4, "Ceinture non bouclée", null));
        ActivityController<InfractionItemsActivity> items =
                Robolectric.buildActivity(InfractionItemsActivity.class, intent).setup();
        TestSupport.waitFor(() -> items.get().findViewById(R.id.infraction_detail_points) != null);
        // Recreated after its content has loaded, the detail keeps its title and rows.
        items.recreate();
        assertEquals("Ceinture non bouclée", items.get().getActionBar().getTitle());
        assertEquals(List.of("3 pts", "Conducteur sans ceinture.", "3 pts", "Passager mineur sans ceinture."),
                shown(items.get(), R.id.fragment_container));
    }

    @Test
    public void tabletPaneShowsOneDetailAtATimeAndBackReturnsToTheList() throws Exception {
        // Tablet qualifiers select the two-pane layout.
        RuntimeEnvironment.setQualifiers("sw600dp-w960dp-h600dp-land");
        ActivityController<MainActivityTablet> controller = start(MainActivityTablet.class);
        MainActivityTablet main = controller.get();
        List<String> listPane = List.of("Choisissez une infraction");
        // Before any tap the detail pane holds only a prompt, and the second toolbar is hidden.
        assertEquals(listPane, shown(main, R.id.fragment_container));
        assertFalse(main.findViewById(R.id.toolbar2).isShown());

        showTab(main, 1);
        tap(main, "Excès de vitesse");
        TestSupport.waitFor(() -> shown(main, R.id.fragment_container).contains("6 pts"));
        Toolbar toolbar2 = main.findViewById(R.id.toolbar2);
        assertTrue(toolbar2.isShown());
        assertEquals("Excès de vitesse", toolbar2.getTitle());

        // A second tap replaces the detail rather than stacking on it: the first infraction's
        // points are gone.
        tap(main, "Ceinture non bouclée");
        TestSupport.waitFor(() -> shown(main, R.id.fragment_container).contains("Conducteur sans ceinture."));
        assertFalse(shown(main, R.id.fragment_container).contains("6 pts"));

        // After recreation the pane keeps the last detail and its toolbar.
        controller.recreate();
        MainActivityTablet again = controller.get();
        assertTrue(shown(again, R.id.fragment_container).contains("Conducteur sans ceinture."));
        assertTrue(again.findViewById(R.id.toolbar2).isShown());

        // Back empties the detail pane back to the prompt and hides toolbar2, without finishing
        // the activity.
        again.onBackPressed();
        assertEquals(listPane, shown(again, R.id.fragment_container));
        assertFalse(again.findViewById(R.id.toolbar2).isShown());
        assertFalse(again.isFinishing());
    }
}
