/*
 * Runs MainActivity through Robolectric's create, start and resume, then walks its view tree depth
 * first and prints every TextView's text, including button labels, since Button extends TextView.
 * Finally it prints which activity the menu started, if any. It asserts nothing and only prints.
 */
package com.garretra.microphone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app as a device's launcher would and prints what its first screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void launch() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        print(activity.getWindow().getDecorView());
        // With fresh preferences USER_GUIDE_KEY is unset, so this is normally the guide's first
        // page.
        Intent next = shadowOf(activity).getNextStartedActivity();
        System.out.println("Opens next: " + (next == null ? "nothing" : next.getComponent().getShortClassName()));
    }

    private static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            // A ViewGroup's children are visited in index order, so texts print in layout order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
