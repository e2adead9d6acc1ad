package app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jallero.cam.ry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StandInServer;

/**
 * The start command (not a test; surefire's default includes leave it out):
 * mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 * Runs the app as its host does: Robolectric creates the Application from the manifest, the
 * launcher activity starts with the stand-in server answering, the main looper runs the app's own
 * timers and each activity the app starts is followed. Every screen and dialog is printed with its
 * visible texts and drawn to a PNG under the build directory's app-start/. A dialog is answered
 * with its first choice (the agreement's "agree"), as a first-time user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private File out;
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageManager pm = app.getPackageManager();
        List<String> missing = new ArrayList<>();
        for (ActivityInfo activity : pm.getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            try {
                Class.forName(activity.name);
            } catch (ClassNotFoundException e) {
                missing.add(activity.name);
            }
        }
        Intent intent = pm.getLaunchIntentForPackage(app.getPackageName());
        if (missing.contains(intent.getComponent().getClassName())) {
            List<String> excluded = new ArrayList<>();
            Matcher m = Pattern.compile("<exclude>(.*?)</exclude>").matcher(new String(Files.readAllBytes(Paths.get("pom.xml"))));
            while (m.find()) {
                excluded.add(m.group(1));
            }
            fail("The launch closure is not built yet. Screens not in the build: " + missing
                    + "\nFiles pom.xml still keeps out of the build (" + excluded.size() + "): " + excluded);
        }
        StandInServer.start();
        // Next to the resources the build linked (the build directory, target/ by default).
        Properties config = new Properties();
        config.load(ClassLoader.getSystemResourceAsStream("com/android/tools/test_config.properties"));
        out = new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "app-start");
        out.mkdirs();
        Set<Dialog> answered = new HashSet<>();
        List<ActivityController<? extends Activity>> behind = new ArrayList<>();
        ActivityController<? extends Activity> current = null;
        while (intent != null) {
            String name = intent.getComponent().getClassName();
            if (missing.contains(name)) {
                System.out.println("== " + name + " is not in the build yet");
                return;
            }
            ActivityController<? extends Activity> next = Robolectric.buildActivity(
                    Class.forName(name).asSubclass(Activity.class), intent);
            if (current != null) {
                current.pause();
            }
            next.setup();
            if (current != null) {
                behind.add(current.stop());
            }
            current = next;
            shadowOf(Looper.getMainLooper()).idle();
            show(current.get().getClass().getSimpleName(), current.get().getWindow().getDecorView());
            intent = null;
            // Up to 30 s of the app's time (with real time for the stand-in server to answer).
            for (int second = 0; second < 30 && intent == null && !current.get().isFinishing(); second++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                Thread.sleep(200);
                for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                    if (dialog.isShowing() && answered.add(dialog)) {
                        show(dialog.getClass().getSimpleName(), dialog.getWindow().getDecorView());
                        View first = dialog.findViewById(R.id.first);
                        if (first != null) {
                            first.performClick();
                        }
                    }
                }
                // Finished screens behind the current one are destroyed, as the host does.
                behind.removeIf(screen -> screen.get().isFinishing() && screen.destroy() != null);
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        System.out.println(current.get().isFinishing() ? "== " + current.get().getClass().getSimpleName()
                + " finished" : "== no further screen within 30 s");
    }

    private void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        File png = new File(out, String.format("%02d-%s.png", ++shots, name));
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream stream = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== " + name + "\n   texts: " + texts + "\n   screenshot: " + png.getCanonicalPath());
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
