package com.bralania.group.heightincreasethreeinch;

import static org.robolectric.Shadows.shadowOf;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class HomeShotTmp {
    static void shot(View root, String name) throws Exception {
        int w = 720, h = 1280;
        root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, w, root.getMeasuredHeight());
        Bitmap b = Bitmap.createBitmap(w, Math.max(1, root.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream("/tmp/home-backup/" + name + ".png")) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    @Test public void shots() throws Exception {
        Class<?>[] cs = {MainActivity.class, DetailsActivity.class, SettingsActivity.class, PrivacySettingsActivity.class, NutritionActivity.class, MoreApps.class};
        com.bralania.group.heightincreasethreeinch.Utils.ExerciseData.selectedGender = "15 Milestones challenge";
        RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE).edit().putString("reminder","Weekly").putBoolean("monday",true).putString("hours","19").putString("mints","0").commit();
        for (Class<?> c : cs) {
            Activity a = (Activity) Robolectric.buildActivity((Class) c).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            shot(a.getWindow().getDecorView(), c.getSimpleName());
            if (c == MainActivity.class) {
                Dialog d = ShadowDialog.getLatestDialog();
                shot(d.getWindow().getDecorView(), "consent");
                d.findViewById(R.id.agree).performClick();
                a.onBackPressed();
                shot(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "exit");
            }
            if (c == SettingsActivity.class) {
                a.findViewById(R.id.editreminder).performClick();
                shot(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "reminder");
            }
        }
    }
}
