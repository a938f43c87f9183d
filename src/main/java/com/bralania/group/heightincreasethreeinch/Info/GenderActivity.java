/*
 * First onboarding screen: it collects a gender and an age and passes both to HeightActivity as
 * string extras. The radio group listener updates the gender field, which starts as "Male", so
 * that value is sent if the user never changes the selection. The next button checks the age first
 * and only then logs the step and starts HeightActivity.
 */
package com.bralania.group.heightincreasethreeinch.Info;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.flurry.android.FlurryAgent;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.bralania.group.heightincreasethreeinch.R;
import com.bralania.group.heightincreasethreeinch.Utils.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class GenderActivity extends BaseActivity {

    private RadioGroup genderGroup;
    Button nextButton;
    private EditText ageEdit;
    /**
     * This default stays in effect until a radio button with the text "Female" or "Male" is
     * checked.
     */
    private String gender = "Male";
    private String age="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        initViews();

        genderGroup = (RadioGroup)findViewById(R.id.groupradio);
        nextButton = (Button)findViewById(R.id.next);
        ageEdit = (EditText)findViewById(R.id.ageedit);

        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                // Hides the keyboard opened by the age field once the user moves on to the radio
                // buttons.
                imm.hideSoftInputFromWindow(genderGroup.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                RadioButton radioButton = (RadioButton)group.findViewById(checkedId);

                // The match is on the button's visible text, ignoring case; a button with any
                // other text leaves gender at its previous value.
                if(radioButton.getText().toString().equalsIgnoreCase("Male")){
                    gender = "Male";
                }else if(radioButton.getText().toString().equalsIgnoreCase("Female")){
                    gender = "Female";
                }
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                age = ageEdit.getText().toString().trim();

                // This stays 0 for empty input, but the first error branch below catches the empty
                // case, so 0 is never range-checked as a real age.
                int ageData = 0;

                if(!age.equalsIgnoreCase("")) {
                    ageData = Integer.parseInt(age);
                }

                if (age.equalsIgnoreCase("")){
                    ageEdit.setError("Please enter your age.");
                }else if(!((ageData>=6)&&(ageData<=40))){
                    ageEdit.setError("Please enter age between 6 to 40.");
                }else {
                    logScreenEvent("height_screen");
                    InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(nextButton.getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    Intent intent = new Intent(GenderActivity.this, HeightActivity.class);
                    intent.putExtra("gender", gender);
                    intent.putExtra("age", age);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Logs "gender_screen" to Firebase and FlurryAgent, with the given screen name as its option,
     * and ends the Flurry timed event at once.
     */
    private void logScreenEvent(String screen){
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("option",screen);
        mFirebaseAnalytics.logEvent("gender_screen",bundle);
        Map<String,String> eventMap = new HashMap<String , String>();
        eventMap.put("option",screen);
        FlurryAgent.logEvent("gender_screen",eventMap,true);
        FlurryAgent.endTimedEvent("gender_screen");
    }
}
