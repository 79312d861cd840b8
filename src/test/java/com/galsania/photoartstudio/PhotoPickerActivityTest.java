/*
 * Robolectric tests that drive the photo picker over a media provider seeded with four real JPEGs.
 * `start` launches the picker with the `maxCount` and `allowDuplicatePhotos` extras. `check`
 * clicks a grid cell's selection overlay and then drains the main looper, so every assertion sees
 * a finished layout. Together the tests cover the grid order, selection toggling, the Done label,
 * which editor is chosen and the order of the `AppConfig` paths, the max-count tip, duplicate
 * picks, removal from the strip and the full-screen pager.
 */
package com.galsania.photoartstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PhotoPickerActivityTest {
    private String[] paths;

    /** Adds count JPEGs to the stand-in gallery (Robolectric's media provider), oldest first. */
    static String[] gallery(int count) throws Exception {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        String[] paths = new String[count];
        // The loop gives photo i a DATE_ADDED of 1000 + i, so paths[count - 1] is the newest, and
        // the grid is expected to list it first.
        for (int i = 0; i < count; i++) {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".jpg");
            Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            values.clear();
            values.put(MediaStore.Images.Media.DATE_ADDED, 1000 + i);
            resolver.update(uri, values, null, null);
            // The provider chooses the file location, so the DATA column is read back to learn
            // where the JPEG must be written.
            Cursor row = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
            row.moveToFirst();
            File file = new File(row.getString(0));
            row.close();
            // The parent folders are created so the JPEG write has a directory to go into.
            file.getParentFile().mkdirs();
            // Each path holds a decodable 40x30 image, so the grid's image loading finds a real
            // file.
            paths[i] = TestPhotos.jpeg(file.getParentFile(), file.getName(), 40, 30, java.awt.Color.CYAN);
        }
        return paths;
    }

    @Before
    public void setUp() throws Exception {
        // A fresh gallery is built for each test: grid positions 0 to 3 hold paths[3] down to
        // paths[0].
        paths = gallery(4);
    }

    static void idle() {
        // Runs the tasks queued on the main looper, such as posted clicks and RecyclerView layout.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static PhotoPickerActivity start(int maxCount, boolean duplicates) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoPickerActivity.class)
                .putExtra("maxCount", maxCount).putExtra("allowDuplicatePhotos", duplicates);
        PhotoPickerActivity activity = Robolectric.buildActivity(PhotoPickerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static View cell(PhotoPickerActivity activity, int list, int position, int id) {
        RecyclerView recyclerView = (RecyclerView) activity.findViewById(list);
        // The result is null when that position isn't laid out, so callers must only ask for cells
        // that are on screen.
        return recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void check(PhotoPickerActivity activity, int position) {
        cell(activity, R.id.rv_photos, position, R.id.v_selected).performClick();
        idle();
    }

    @Test
    public void theGridListsTheGalleryAndDoneOpensTheEditorForThreePicks() {
        PhotoPickerActivity activity = start(7, false);
        Button done = (Button) activity.findViewById(R.id.btn_done);
        assertEquals(Arrays.asList(paths[3], paths[2], paths[1], paths[0]), activity.photoGridAdapter.getPhotoPaths());
        assertFalse(done.isEnabled());

        // Checking the same cell twice toggles it back off, because duplicates are off here.
        check(activity, 1);
        check(activity, 1);
        assertFalse(cell(activity, R.id.rv_photos, 1, R.id.v_selected).isSelected());
        // The picks go in the order paths[0], paths[3], paths[1]. The assertions below show that
        // the `AppConfig` paths follow click order, not grid order.
        check(activity, 3);
        check(activity, 0);
        check(activity, 2);
        assertTrue(cell(activity, R.id.rv_photos, 3, R.id.v_selected).isSelected());
        assertEquals("Done (3/7)", done.getText().toString());
        done.performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        // Three picks lead to the three-photo editor.
        assertEquals("com.galsania.photoartstudio.EditorActivity_3Grid", editor.getComponent().getClassName());
        assertEquals(paths[0], AppConfig.pickedImagePath1);
        assertEquals(paths[3], AppConfig.pickedImagePath2);
        assertEquals(paths[1], AppConfig.pickedImagePath3);
    }

    @Test
    public void aCheckBeyondMaxCountShowsTheTip() {
        PhotoPickerActivity activity = start(2, false);
        check(activity, 0);
        check(activity, 1);
        // With a limit of 2, the third check is refused: a toast appears and the selection stays
        // at two.
        check(activity, 2);

        assertEquals("You can pick up to 2 photos", ShadowToast.getTextOfLatestToast());
        assertFalse(cell(activity, R.id.rv_photos, 2, R.id.v_selected).isSelected());
        assertEquals(2, activity.photoGridAdapter.getSelectedItems().size());
    }

    @Test
    public void withDuplicatesACheckedPhotoIsAddedAgain() {
        PhotoPickerActivity activity = start(7, true);
        check(activity, 0);
        // With duplicates allowed, a second check adds the photo again instead of unchecking it.
        // The strip then holds two entries, the photo's selected count is 2 and the cell stays
        // selected.
        check(activity, 0);

        assertEquals(2, ((RecyclerView) activity.findViewById(R.id.rv_selected)).getChildCount());
        assertEquals(2, activity.photoGridAdapter.getSelectedItems().get(1).getPhoto().getSelectedCount());
        assertTrue(cell(activity, R.id.rv_photos, 0, R.id.v_selected).isSelected());
    }

    @Test
    public void removingFromTheStripUnchecksThePhoto() {
        PhotoPickerActivity activity = start(7, false);
        check(activity, 0);
        check(activity, 1);

        // Strip position 0 is the first pick, which is grid position 0 (paths[3]). Removing it
        // unchecks only that cell and lowers the count to 1.
        cell(activity, R.id.rv_selected, 0, R.id.v_remove).performClick();
        idle();

        assertFalse(cell(activity, R.id.rv_photos, 0, R.id.v_selected).isSelected());
        assertTrue(cell(activity, R.id.rv_photos, 1, R.id.v_selected).isSelected());
        assertEquals("Done (1/7)", ((Button) activity.findViewById(R.id.btn_done)).getText().toString());
    }

    @Test
    public void aTapOnAPhotoOpensThePagerThereAndBackClosesIt() {
        PhotoPickerActivity activity = start(7, false);
        // Tapping the image rather than its overlay opens the pager at that same position.
        cell(activity, R.id.rv_photos, 2, R.id.iv_photo).performClick();
        idle();

        assertTrue(activity.imagePagerFragment.isVisible());
        assertEquals(2, activity.imagePagerFragment.getViewPager().getCurrentItem());

        // While the pager is showing, Back closes it instead of finishing the activity.
        activity.onBackPressed();
        idle();

        assertFalse(activity.imagePagerFragment.isVisible());
        assertFalse(activity.isFinishing());
    }
}
