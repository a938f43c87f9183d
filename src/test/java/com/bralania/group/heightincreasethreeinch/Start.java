/*
 * boot follows a launch through to the second screen. installProviders creates every provider the
 * package declares, and the launch intent's activity goes through show. The main looper is then
 * advanced two seconds so that a hand-off posted with a delay can run, and the activity that
 * hand-off started, if any, is shown as well. show sets an activity up, drains the main looper,
 * draws its window into a bitmap the size of the display and writes it as a PNG named after the
 * activity class. main runs the same test through JUnit outside a build tool.
 */
package com.bralania.group.heightincreasethreeinch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The README's start command: Robolectric hosts the app as a launcher would. It creates the
 * manifest's content providers (as Android does at process start), starts the launcher activity,
 * lets its hand-off run, brings up the activity it started and saves a PNG of each screen under
 * target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        // runClasses honours @RunWith, so Robolectric still hosts the test when it is started from
        // main.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // The exit status, 0 on success and 1 otherwise, lets a script tell whether the start went
        // through.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void boot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Providers go first, as on a device, where they exist before any activity of the process
        // is created.
        installProviders(context);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = show(launch);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // getNextStartedActivity returns the intent passed to startActivity, or null if none was
        // started; in that case only the first screen is saved.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            show(next);
        }
    }

    /** Creates each content provider the manifest declares, as the Android host does. */
    static void installProviders(Context context) throws Exception {
        ProviderInfo[] providers = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_PROVIDERS).providers;
        for (ProviderInfo provider : providers) {
            // setupContentProvider creates the provider and attaches it under its declared
            // authority. asSubclass throws ClassCastException if the named class is not a
            // ContentProvider.
            Robolectric.setupContentProvider(
                    Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    private Activity show(Intent intent) throws Exception {
        // The intent must name an explicit component, because its class name picks the activity to
        // build.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Idling runs what the lifecycle posted, so the screenshot includes it.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        int width = root.getResources().getDisplayMetrics().widthPixels;
        int height = root.getResources().getDisplayMetrics().heightPixels;
        // The qualifiers give 360dp by 640dp at xhdpi (density 2), so the decor view is measured
        // and laid out at 720 by 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // NATIVE graphics mode makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        // Files are named by simple class name, so showing the same activity twice overwrites its
        // picture.
        File file = new File(dir, type.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Reached " + type.getSimpleName() + " (screen saved to " + file + ")");
        return activity;
    }
}
