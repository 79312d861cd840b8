/*
 * Checks that GIFPreviewActivity shows the file named by the "videourl" extra. On back it starts
 * PhotoPickerActivity and finishes when "isfrommain" is true. When it is false it only finishes.
 */
package com.galsania.photoartstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GIFPreviewActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private GIFPreviewActivity open(boolean fromMain) throws Exception {
        // The file holds JPEG data under a .png name; the check relies only on its decoded 40x30
        // size.
        String png = TestPhotos.jpeg(folder.getRoot(), "saved.png", 40, 30, java.awt.Color.ORANGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GIFPreviewActivity.class)
                .putExtra("videourl", png).putExtra("isfrommain", fromMain);
        return Robolectric.buildActivity(GIFPreviewActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheSavedImageAndBackFromASaveGoesToThePicker() throws Exception {
        GIFPreviewActivity activity = open(true);
        ImageView image = (ImageView) activity.findViewById(R.id.preview_image);
        // A width of 40 ties the displayed bitmap to the file that was passed in.
        assertEquals(40, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth());

        activity.onBackPressed();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoPickerActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromTheGalleryOnlyCloses() throws Exception {
        GIFPreviewActivity activity = open(false);

        activity.onBackPressed();

        // Null means back starts no activity when the preview was opened from the gallery.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }
}
