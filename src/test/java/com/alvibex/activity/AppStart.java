package com.alvibex.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: launches the app in Robolectric as the launcher does on a fresh install, with the
 * MAIN/LAUNCHER intent to SplashActivity. The user agrees to the privacy dialog and allows the
 * asked permissions, the splash runs out and MainActivity opens. Each screen's texts are printed
 * and a PNG of it is written to target/start/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        launch(true);
    }

    /**
     * Runs the first start and returns the MainActivity it reaches.
     */
    static MainActivity launch(boolean show) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        Dialog policy = ShadowDialog.getLatestDialog();
        if (show) {
            show("1-privacy-dialog", policy.getWindow().getDecorView());
        }
        click(policy.getWindow().getDecorView(), "同意");

        // The system's permission dialog, where the user allows what the splash asks for.
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        splash.onRequestPermissionsResult(100, asked, new int[asked.length]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        if (show) {
            show("2-main", main.getWindow().getDecorView());
        }
        return main;
    }

    /**
     * Clicks the shown view whose text is the given text.
     */
    public static void click(View root, String text) {
        for (TextView view : texts(root)) {
            if (text.contentEquals(view.getText())) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no view shows " + text);
    }

    /**
     * The TextViews under root that are shown and not covered by another view.
     */
    public static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, root, found);
        return found;
    }

    private static void collect(View root, View view, List<TextView> found) {
        if (view.isShown() && view instanceof TextView && ((TextView) view).length() > 0 && onTop(root, view)) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(root, ((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static boolean onTop(View root, View view) {
        int[] rootAt = new int[2];
        int[] viewAt = new int[2];
        root.getLocationInWindow(rootAt);
        view.getLocationInWindow(viewAt);
        return topmostAt(root, viewAt[0] - rootAt[0] + view.getWidth() / 2, viewAt[1] - rootAt[1] + view.getHeight() / 2) == view;
    }

    /**
     * The last drawn view at the point that has a background or shows text.
     */
    private static View topmostAt(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight()) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                View hit = topmostAt(child, x + group.getScrollX() - child.getLeft(), y + group.getScrollY() - child.getTop());
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.getBackground() != null || view instanceof TextView ? view : null;
    }

    static void show(String name, View root) throws Exception {
        StringBuilder line = new StringBuilder();
        for (TextView view : texts(root)) {
            line.append(" [").append(view.getText()).append(']');
        }
        System.out.println("== " + name + ":" + line);
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/start/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   picture: " + file.getPath());
    }
}
