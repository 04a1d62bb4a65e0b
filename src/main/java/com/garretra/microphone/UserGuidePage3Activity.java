/*
 * Last user guide page. It records in the default shared preferences that the guide was seen, and
 * its one button leaves the guide by a route picked from the two flags relayed from the earlier
 * pages.
 */
package com.garretra.microphone;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class UserGuidePage3Activity extends AAActivity {
    boolean showStartMicrophoneButton = false;
    boolean finishOnButtonPressed = false;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide_page3);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(-10888796);
        }
        if (getIntent().getExtras() != null) {
            showStartMicrophoneButton = getIntent().getExtras().getBoolean("SHOW_START_MICROPHONE_BUTTON");
            finishOnButtonPressed = getIntent().getExtras().getBoolean("FINISH_ON_BUTTON_PRESSED");
        }
        Button btMicrophone = findViewById(R.id.buttonMicrophone);
        btMicrophone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                // SHOW_START_MICROPHONE_BUTTON takes priority over FINISH_ON_BUTTON_PRESSED. With
                // both true, the button opens MicrophoneActivity. With only the finish flag, it
                // just closes this page. With neither flag, it opens MainActivity.
                if(showStartMicrophoneButton == true){
                    Intent intent = new Intent(getBaseContext(),
                            MicrophoneActivity.class);
                    startActivity(intent);
                    UserGuidePage3Activity.this.finish();
                } else if(finishOnButtonPressed == true){
                    UserGuidePage3Activity.this.finish();
                }else{
                    Intent intent = new Intent(getBaseContext(),
                            MainActivity.class);
                    startActivity(intent);
                    UserGuidePage3Activity.this.finish();
                }
            }
        });
        // Unless the microphone route is on, the button is labelled as the main menu, even when it
        // only closes the page.
        if(showStartMicrophoneButton == false){
        	btMicrophone.setText(R.string.main_menu);
        }
        //Setting userGuide option to true
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("USER_GUIDE_KEY", true);
        // commit writes before returning, and the key is stored every time this page is created,
        // even if the guide was seen before.
        editor.commit();
    }
}
