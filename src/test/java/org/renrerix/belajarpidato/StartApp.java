/*
 * Builds whichever activity the manifest names as launcher and prints its action bar title. It
 * then walks the content view depth first and prints each visible TextView in child order.
 */
package org.renrerix.belajarpidato;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in Robolectric the way Android's launcher does and prints what its first screen
 * shows, the action bar title and then each text: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> first = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(first, launcher).setup().get();
        // The cast assumes the first screen is an AppCompatActivity.
        System.out.println(((AppCompatActivity) activity).getSupportActionBar().getTitle());
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // isShown also checks every ancestor, so text inside a hidden group is skipped even though
        // the group itself is still walked.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
