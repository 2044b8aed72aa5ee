/*
 * Asks the package manager for the app's launcher activities, then drives each one through its
 * lifecycle and lets queued main-thread work run. It then dumps the decor view twice: as text
 * through the recursive print walk, and as a PNG drawn from the same view. Nothing is asserted, so
 * the printed output and pictures are the result, and any exception from building, drawing or
 * writing fails the test.
 */
package com.torrevio.landarea;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: launches each MAIN/LAUNCHER activity of the manifest under Robolectric,
 * prints its title and the texts it shows, and writes a picture of its screen to target/, on a phone-sized
 * screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryIntentActivities(launcher, 0)) {
            // Copying the launcher intent keeps its action, category and package, so the activity
            // gets the intent a home screen would send, with the component pinned to this one
            // class.
            Intent intent = new Intent(launcher).setClassName(context, info.activityInfo.name);
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent)
                    .setup().get();
            // setup() runs the activity up to resumed; idling then runs messages posted to the
            // main looper during that, so the views reflect them before they are read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getTitle());
            View screen = activity.getWindow().getDecorView();
            print(screen);
            // The size comes from layout on the configured 411x891dp screen; a zero width or
            // height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            // The target directory must already exist, or FileOutputStream throws.
            String file = "target/" + activity.getClass().getSimpleName() + ".png";
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   picture: " + file);
        }
    }

    private static void print(View view) {
        // A view that is not visible drops its whole subtree, since its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // An empty text falls back to the hint, so an empty input field prints its hint; a
            // view with neither prints nothing.
            CharSequence shown = textView.getText().length() > 0 ? textView.getText() : textView.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println("   " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
