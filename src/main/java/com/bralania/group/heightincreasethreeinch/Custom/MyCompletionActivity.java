/*
 * Shows a completion message naming the finished training, taken from the "training_name" intent
 * extra, and shows a full-screen ad when one exists. A text-to-speech engine is set to UK English
 * once ready and is shut down in onDestroy. The finish button logs its own label and moves on to
 * TrackGoal, closing this screen.
 */
package com.bralania.group.heightincreasethreeinch.Custom;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;
import com.bralania.group.heightincreasethreeinch.Utils.InterstitialAdManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MyCompletionActivity extends BaseActivity {
    private TextView milestoneText;
    private Button finishButton;
    String trainingName = "";
    /**
     * Created in onCreate and released in onDestroy.
     */
    TextToSpeech textToSpeech;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycompletion);
        milestoneText = findViewById(R.id.milestone_text);
        finishButton = findViewById(R.id.finishbtn);

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set only when the engine reports an init status other than
                // ERROR.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                }
            }
        });

        Bundle bundle = getIntent().getExtras();
        // With no extras, trainingName stays empty. With extras but no "training_name" key,
        // getString returns null and the text shows "null".
        if (bundle != null) {
            trainingName = bundle.getString("training_name");
        }
        milestoneText.setText("You have finished \n" + trainingName + " exercises.");


        initViews();
        initAdViews();

        // Initialize AdManager and show a full screen ad
        adManager = InterstitialAdManager.getInstance();

        // If the interstitial is already loaded, show it
        if (adManager.interstitial != null && adManager.interstitial.isReady()) {
            adManager.showInterstitial(adContainer);
        }
        // Otherwise show it as long as an interstitial exists
        else if (adManager.interstitial != null) {
            adManager.showInterstitial(adContainer);
        }



        finishButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logged option is the button's visible label, so it changes whenever the
                // label text changes.
                logCompletionEvent(finishButton.getText().toString());

                Intent intent = new Intent(MyCompletionActivity.this, TrackGoal.class);
                finish();
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the speech engine before the base class tears down the activity.
        textToSpeech.shutdown();
        super.onDestroy();
    }

    /**
     * Logs the same "mycompletion_screen" event to Firebase and to FlurryAgent. The tracker event
     * is started as timed and ended straight away.
     */
    private void logCompletionEvent(String eventName) {
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle onClickEvent = new Bundle();
        onClickEvent.putString("option", eventName);
        mFirebaseAnalytics.logEvent("mycompletion_screen", onClickEvent);
        Map<String, String> data = new HashMap<>();
        data.put("option", eventName);
        FlurryAgent.logEvent("mycompletion_screen", data, true);
        FlurryAgent.endTimedEvent("mycompletion_screen");
    }
}
