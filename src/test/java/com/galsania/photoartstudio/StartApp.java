/*
 * Starts the picker with no intent extras over three seeded photos and prints its title, the
 * number of grid children and the Done button's label and enabled state.
 */
package com.galsania.photoartstudio;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Starts the app (the picker) under Robolectric with three photos in the stand-in gallery and prints its screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        PhotoPickerActivityTest.gallery(3);
        PhotoPickerActivity picker = Robolectric.buildActivity(PhotoPickerActivity.class).setup().get();
        // The looper is drained first, or the grid may have no children bound yet.
        shadowOf(Looper.getMainLooper()).idle();

        Button done = (Button) picker.findViewById(R.id.btn_done);
        System.out.println("Title:  " + ((TextView) picker.findViewById(R.id.toolbar_title)).getText());
        // getChildCount counts the views laid out, which can be fewer than the adapter's items on
        // a small screen.
        System.out.println("Photos: " + ((RecyclerView) picker.findViewById(R.id.rv_photos)).getChildCount() + " in the grid");
        System.out.println("Button: " + done.getText() + (done.isEnabled() ? " (enabled)" : " (disabled)"));
    }
}
