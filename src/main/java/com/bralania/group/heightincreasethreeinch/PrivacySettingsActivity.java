/*
 * Shows a privacy consent screen with a radio choice and a Confirm button. A choice whose text is
 * "Agree" logs and closes the screen. Any other choice opens a dialog that cannot be cancelled. In
 * that dialog, OK stores privacy=true in the "mypref" preferences, passes the "mainActivity" and
 * "settingsActivity" keys to ExerciseData.finishActivity and closes this screen, while Cancel only
 * closes the dialog. Each button press is logged under the "privacy_settings_screen" event to
 * Firebase and Flurry.
 */
package com.bralania.group.heightincreasethreeinch;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.ExerciseData;

import java.util.HashMap;
import java.util.Map;

public class PrivacySettingsActivity extends BaseActivity {

    private ImageView backButton;
    Button confirmButton;
    RadioGroup radioGroup;
    RadioButton selectedRadioButton;
    AlertDialog confirmDialog;

    /**
     * Stays null until the dialog's OK button opens the "mypref" file.
     */
    SharedPreferences prefs = null;

    /**
     * Sends the option to Firebase, then logs it to Flurry as a timed event that is ended at once.
     */
    private void logPrivacyOption(String optionName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option", optionName);
        mFirebaseAnalytics.logEvent("privacy_settings_screen", bundle);

        Map<String, String> logEvt = new HashMap<>();
        logEvt.put("option", optionName);

        FlurryAgent.logEvent("privacy_settings_screen", logEvt, true);
        FlurryAgent.endTimedEvent("privacy_settings_screen");
    }

    /**
     * Builds the two-button dialog from the doublebtn_popup layout with the given title. The
     * dialog is kept in confirmDialog so that both button handlers can dismiss it.
     */
    private void showConfirmDialog(String title) {
        AlertDialog.Builder adb = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        View dialogView = getLayoutInflater().inflate(R.layout.doublebtn_popup, null);
        adb.setView(dialogView);

        TextView textView = dialogView.findViewById(R.id.coundowntitle);
        textView.setText(title);

        Button cancel = dialogView.findViewById(R.id.cancelbtn);
        final Button ok = dialogView.findViewById(R.id.okbtn);


        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logPrivacyOption("ok_click");
                prefs = getSharedPreferences("mypref", MODE_PRIVATE);
                // apply() writes to disk in the background and does not block the click.
                prefs.edit().putBoolean("privacy", true).apply();
                // The dialog is dismissed before this activity finishes, so no dialog is left
                // showing.
                confirmDialog.dismiss();
                ExerciseData.finishActivity("mainActivity");
                ExerciseData.finishActivity("settingsActivity");
                finish();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                logPrivacyOption("cancel_click");
                confirmDialog.dismiss();
            }
        });

        confirmDialog = adb.create();
        confirmDialog.show();
        // Although it is set after show(), this still takes effect: back presses and outside taps
        // do not close the dialog, only its two buttons do.
        confirmDialog.setCancelable(false);
    }

    /**
     * Its signature fits a handler named by an android:onClick attribute in a layout.
     */
    public void backbtn(View v) {
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // Keeps the display on while this screen is in front.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        backButton = findViewById(R.id.back);
        radioGroup = findViewById(R.id.rd_group);
        confirmButton = findViewById(R.id.btn_confirm);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The choice is decided by the checked button's visible text, compared to "Agree"
                // without regard to case. For example, "agree" also counts as agreeing.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                selectedRadioButton = findViewById(selectedId);

                if (selectedRadioButton.getText().toString().equalsIgnoreCase("Agree")) {
                    logPrivacyOption("agree_click");
                    finish();
                } else {
                    showConfirmDialog("You are unable to access all features of this app.");
                }
            }
        });

        // Runs after the click listeners are set up.
        initViews();

    }

}
