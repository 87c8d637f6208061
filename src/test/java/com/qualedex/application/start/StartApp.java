package com.qualedex.application.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.qualedex.application.http.HttpClientApi;
import com.qualedex.stub.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import cn.k3.bao66.R;

/**
 * The README's start command, not a test (its name matches none of surefire's test patterns, so
 * only -Dtest=StartApp runs it). It starts the stub API server, launches the manifest's launcher
 * activity under Robolectric as the host, follows the screens it starts to the main screen, prints
 * the texts shown there and saves a screenshot to target/app-start.png. Drawing needs Robolectric's
 * native graphics, which run on x86_64 only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ApiServer server = new ApiServer(0).start();
        System.setProperty(HttpClientApi.PROPERTY_BASE_URL, server.getBaseUrl());
        try {
            Activity main = followToMainScreen(launcherIntent());
            // Time for the pages' first requests and images.
            settle(3000);
            System.out.println("== " + main.getClass().getSimpleName() + " ==");
            printTexts(main.getWindow().getDecorView());
            System.out.println("screenshot: " + screenshot(main).getAbsolutePath());
        } finally {
            server.stop();
            System.clearProperty(HttpClientApi.PROPERTY_BASE_URL);
        }
    }

    private static Intent launcherIntent() {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(intent, 0).get(0);
        return intent.setClassName(app.getPackageName(), launcher.activityInfo.name);
    }

    /**
     * Starts the activities the screens ask for, as the host does: the last one started is shown,
     * the ones started with it wait below it until it finishes. On the guide, the last page's
     * open button is tapped.
     */
    private static Activity followToMainScreen(Intent launcher) throws Exception {
        Deque<Intent> below = new ArrayDeque<>();
        ActivityController<? extends Activity> top = launch(launcher);
        for (int step = 0; step < 60; step++) {
            Activity activity = top.get();
            if (activity.findViewById(R.id.bottomNavigationView) != null) {
                return activity;
            }
            settle(500);
            // Robolectric hands the started intents back newest first.
            List<Intent> newestFirst = new ArrayList<>();
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                newestFirst.add(next);
            }
            for (int i = newestFirst.size() - 1; i >= 0; i--) {
                below.push(newestFirst.get(i));
            }
            boolean started = !newestFirst.isEmpty();
            if (!started && !activity.isFinishing() && activity.findViewById(R.id.btnOpen) != null) {
                openFromGuide((FragmentActivity) activity);
                continue;
            }
            if (!started && !activity.isFinishing()) {
                continue;
            }
            top.pause().stop();
            if (activity.isFinishing()) {
                top.destroy();
            }
            assertNotNull("the app closed before its main screen", below.peek());
            top = launch(below.pop());
        }
        throw new AssertionError("no main screen after " + top.get().getClass().getSimpleName());
    }

    private static ActivityController<? extends Activity> launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class);
        System.out.println("-> " + type.getSimpleName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static void openFromGuide(FragmentActivity guide) {
        ViewPager2 pager = guide.findViewById(R.id.contentViewPager);
        int last = pager.getAdapter().getItemCount() - 1;
        pager.setCurrentItem(last, false);
        settle(500);
        TextView open = guide.getSupportFragmentManager().findFragmentByTag("f" + last).requireView()
                .findViewById(R.id.btnOpen);
        System.out.println("guide: " + (last + 1) + " pages, tapped \"" + open.getText() + "\"");
        open.performClick();
    }

    /** Runs the main looper through ms of clock time, letting answers from the server arrive. */
    private static void settle(long ms) {
        for (long t = 0; t < ms; t += 100) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** One line per text on screen: shown views inside the window's visible area. */
    private static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim();
            if (!text.isEmpty()) {
                System.out.println(text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static File screenshot(Activity activity) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File("target", "app-start.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
