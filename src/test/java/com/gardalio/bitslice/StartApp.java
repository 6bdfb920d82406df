package com.gardalio.bitslice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: launches the manifest's launcher activity on a
 * fresh install, follows each activity that it starts, prints each screen's visible texts and saves
 * a PNG of it under target/start/. It ends on the main screen once the quiz list is loaded.
 * Run with: mvn -q test -Dtest=StartApp (add -Dtablet=true for a sw600dp screen).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        if (Boolean.getBoolean("tablet")) {
            RuntimeEnvironment.setQualifiers("sw600dp-w960dp-h600dp-land");
        }
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        new File("target/start").mkdirs();
        for (int screen = 1; intent != null; screen++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            intent = null;
            // Waits up to 20 s for the screen to start another one, or for the quiz list to show.
            for (int i = 0; i < 400 && intent == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                intent = shadowOf(activity).getNextStartedActivity();
                if (activity.findViewById(R.id.card_quiz_title) != null) {
                    break;
                }
                Thread.sleep(50);
            }
            shadowOf(Looper.getMainLooper()).idle();
            show(activity, screen);
        }
    }

    private static void show(Activity activity, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        String name = screen + "-" + activity.getClass().getSimpleName();
        System.out.println("== " + name);
        printTexts(root);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved target/start/" + name + ".png");
    }

    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
