/*
 * First page of the user guide. Its Next button opens page two and passes on the two flags this
 * page was started with, SHOW_START_MICROPHONE_BUTTON and FINISH_ON_BUTTON_PRESSED, both of which
 * default to false when no extras are given.
 */
package com.garretra.microphone;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class UserGuidePage1Activity extends AAActivity {
    boolean showStartMicrophoneButton = false;
    boolean finishOnButtonPressed = false;

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide_page1);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(-10888796);
        }
        // Without extras both flags keep false, and a missing key also reads as false through
        // getBoolean.
        if (getIntent().getExtras() != null) {
            showStartMicrophoneButton = getIntent().getExtras().getBoolean("SHOW_START_MICROPHONE_BUTTON");
            finishOnButtonPressed = getIntent().getExtras().getBoolean("FINISH_ON_BUTTON_PRESSED");
        }
        final Button buttonNext = findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                Intent intent = new Intent(getBaseContext(),
                        UserGuidePage2Activity.class);
                // The flags are only relayed here; page three is where they decide what happens.
                intent.putExtra("SHOW_START_MICROPHONE_BUTTON", showStartMicrophoneButton);
                intent.putExtra("FINISH_ON_BUTTON_PRESSED", finishOnButtonPressed);

                startActivity(intent);
                // When the flag is set, this page closes behind page two, so Back skips it.
                if(finishOnButtonPressed == true){
                    finish();
                }
            }
        });
    }
}
