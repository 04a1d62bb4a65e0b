/*
 * Second user guide page, built the same way as the first. Next opens page three and relays
 * SHOW_START_MICROPHONE_BUTTON and FINISH_ON_BUTTON_PRESSED unchanged from this page's intent.
 */
package com.garretra.microphone;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

public class UserGuidePage2Activity extends AAActivity {
    /**
     * Both flags stay false unless the launching intent carries them.
     */
    boolean showStartMicrophoneButton = false;
    boolean finishOnButtonPressed = false;
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guide_page2);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(-10888796);
        }
        // getExtras is null when the intent has no extras at all, so it is checked before any flag
        // is read.
        if (getIntent().getExtras() != null) {
            showStartMicrophoneButton = getIntent().getExtras().getBoolean("SHOW_START_MICROPHONE_BUTTON");
            finishOnButtonPressed = getIntent().getExtras().getBoolean("FINISH_ON_BUTTON_PRESSED");
        }
        final Button buttonNext = findViewById(R.id.buttonNext);
        buttonNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View clickedView) {
                Intent intent = new Intent(getBaseContext(),
                        UserGuidePage3Activity.class);
                // Forwarding both flags keeps the choice made on page one intact up to the final
                // page.
                intent.putExtra("SHOW_START_MICROPHONE_BUTTON", showStartMicrophoneButton);
                intent.putExtra("FINISH_ON_BUTTON_PRESSED", finishOnButtonPressed);

                startActivity(intent);
                // Finishing after startActivity removes this page from the back stack once the
                // next one is launched.
                if(finishOnButtonPressed == true){
                    finish();
                }
            }
        });
    }
}
