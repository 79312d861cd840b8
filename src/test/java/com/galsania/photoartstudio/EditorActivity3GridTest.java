/*
 * Tests EditorActivity_3Grid and provides helpers that the 7-grid and other editor tests reuse:
 * looper draining, editor start-up, touch builders, mask probing, reflective position reads and
 * two save assertions. setUp swaps AsyncTask's executor for one that runs work inline on the
 * calling thread. It resets the design index and writes three differently sized JPEGs as the
 * picked photos. The tests cover masked touch handling, reloading after a frame result, the text
 * dialog, a successful save, which thread draws during a save, a failed save and a photo path that
 * cannot be decoded.
 */
package com.galsania.photoartstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.galsania.photoartstudio.sticker.StickerLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EditorActivity3GridTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Inline executor: a task's background work runs during performClick itself, and a later
        // idle() runs whatever the task posts back to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable command) {
                command.run();
            }
        });
        // AppConfig fields are static, so each test sets the design index and the three photo
        // paths itself instead of inheriting them from an earlier test.
        AppConfig.frameIndex = 0;
        // Three distinct shapes and colours: 80x60 landscape red, 60x80 portrait green and 50x50
        // square blue.
        AppConfig.pickedImagePath1 = TestPhotos.jpeg(folder.getRoot(), "a.jpg", 80, 60, java.awt.Color.RED);
        AppConfig.pickedImagePath2 = TestPhotos.jpeg(folder.getRoot(), "b.jpg", 60, 80, java.awt.Color.GREEN);
        AppConfig.pickedImagePath3 = TestPhotos.jpeg(folder.getRoot(), "c.jpg", 50, 50, java.awt.Color.BLUE);
    }

    static void idle() {
        // Runs every task queued on the paused main looper, including work posted by layout and by
        // finished async tasks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditorActivity_3Grid startEditor() {
        // setup() takes the activity through create, start, resume and visible; the idle()
        // afterwards lets posted work such as photo loading and toasts finish before the test
        // looks.
        EditorActivity_3Grid activity = Robolectric.buildActivity(EditorActivity_3Grid.class).setup().get();
        idle();
        return activity;
    }

    static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Single-pointer event with meta state 0 whose down time equals its event time.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** The first x on row y whose mask pixel is transparent (wanted false) or opaque (true). */
    static int maskColumn(MaskFrameLayout cell, int y, boolean opaque) {
        // The scan skips the first and last columns, so the result is in 1..width-2. Any pixel
        // value other than 0 counts as opaque. If no column matches, an AssertionError ends the
        // test.
        Bitmap mask = cell.getMaskBitmap();
        for (int x = 1; x < mask.getWidth() - 1; x++) {
            if ((mask.getPixel(x, y) != 0) == opaque) {
                return x;
            }
        }
        throw new AssertionError("no such column");
    }

    static float positionX(View photo, String field) throws Exception {
        // getDeclaredField only finds fields declared on the photo's exact runtime class, not
        // inherited ones, so the name must match that class; the field must hold a PointVector.
        Field position = photo.getClass().getDeclaredField(field);
        position.setAccessible(true);
        return ((PointVector) position.get(photo)).getX();
    }

    /** An event whose pointers have the ids firstId, firstId + 1, ... at the given x, y pairs. */
    static MotionEvent touches(int action, int firstId, float... xy) {
        // Values come in x, y pairs; an odd trailing value is ignored.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            // Consecutive ids let a later event carry only id 1 after id 0 has lifted, as a real
            // second finger would.
            properties[i].id = firstId + i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // The trailing arguments are meta state 0, button state 0, x and y precision 1, device id
        // 0, edge flags 0, source 0 and flags 0.
        return MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /**
     * Two fingers go down, the first is lifted, and the second moves twice, 10 px right the
     * second time, and is lifted. A finger's first move is never counted.
     */
    static void dragWithTheSecondOfTwoFingers(View photo, int x, int y) {
        photo.dispatchTouchEvent(touches(MotionEvent.ACTION_DOWN, 0, x, y));
        // The shifted 1 puts pointer index 1 in the action, so the second finger (id 1) is the one
        // going down, 5 px right of the first.
        photo.dispatchTouchEvent(touches(MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 0, x, y, x + 5, y));
        // Pointer-index bits are 0, so pointer index 0 (id 0) is the finger lifted.
        photo.dispatchTouchEvent(touches(MotionEvent.ACTION_POINTER_UP, 0, x, y, x + 5, y));
        // Worked example: id 1 goes from x+5 to x+15 (its first move, not counted) and then from
        // x+15 to x+25, so the photo ends 10 px right.
        photo.dispatchTouchEvent(touches(MotionEvent.ACTION_MOVE, 1, x + 15, y));
        photo.dispatchTouchEvent(touches(MotionEvent.ACTION_MOVE, 1, x + 25, y));
        photo.dispatchTouchEvent(touches(MotionEvent.ACTION_UP, 1, x + 25, y));
    }

    /** Draws the photo once, drags it with the second of two fingers, and checks it moved 10 px. */
    static void assertTheFingerLeftDownMovesThePhoto(MaskFrameLayout cell, String positionField) throws Exception {
        View photo = cell.getChildAt(0);
        // The baseline is read only after a first draw into a throwaway bitmap, matching the
        // single-finger test, so anything the view sets while drawing happens before the
        // measurement.
        photo.draw(new Canvas(Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888)));
        float before = positionX(photo, positionField);
        int y = photo.getHeight() / 2;
        // The gesture starts on an opaque mask column of the middle row, because a down outside
        // the mask is refused.
        dragWithTheSecondOfTwoFingers(photo, maskColumn(cell, y, true), y);
        assertEquals(before + 10, positionX(photo, positionField), 0.01f);
    }

    /** Presses save with the task's work on a worker thread and checks every draw was on the UI thread. */
    static void assertSaveDrawsOnTheUiThread(Activity activity, View saveButton) throws Exception {
        // The probe view records the thread of every draw call. Adding it at 10x10 to
        // mainframelayout means it is drawn whenever the collage frame is drawn.
        final List<Thread> drawingThreads = new ArrayList<>();
        ((ViewGroup) activity.findViewById(R.id.mainframelayout)).addView(new View(activity) {
            @Override
            public void draw(Canvas canvas) {
                drawingThreads.add(Thread.currentThread());
                super.draw(canvas);
            }
        }, 10, 10);
        // Idling before the save lets the probe's normal main-thread draws happen first; the check
        // then also covers draws made while saving.
        idle();
        ExecutorService worker = Executors.newSingleThreadExecutor();
        // A real single worker thread replaces the inline executor, so doInBackground runs off the
        // main thread and any draw made from it would record that worker.
        ShadowPausedAsyncTask.overrideExecutor(worker);
        saveButton.performClick();
        // shutdown() plus awaitTermination waits up to 10 s for the background work to end; only
        // then does idle() run the completion posted to the main looper.
        worker.shutdown();
        assertTrue(worker.awaitTermination(10, TimeUnit.SECONDS));
        idle();

        // The emptiness check keeps the loop from passing vacuously if the probe was never drawn.
        assertFalse(drawingThreads.isEmpty());
        for (Thread thread : drawingThreads) {
            assertEquals(Looper.getMainLooper().getThread(), thread);
        }
        assertTrue(new File(AppConfig.savedImagePath).isFile());
    }

    /**
     * Puts a plain file where the save folder goes, so no PNG can be written, presses save and
     * checks that the editor says so and opens no preview.
     */
    static void assertAFailedSaveSaysSo(Activity activity, View saveButton) throws Exception {
        // createNewFile must return true, so the test stops here if the folder already exists
        // instead of passing for the wrong reason.
        File blocker = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName);
        blocker.getParentFile().mkdirs();
        assertTrue(blocker.createNewFile());
        // Cleared first, so the null check below shows that this save set no path rather than
        // failing on a stale path from an earlier test.
        AppConfig.savedImagePath = null;
        saveButton.performClick();
        idle();

        assertEquals("Image not saved", ShadowToast.getTextOfLatestToast());
        assertNull(AppConfig.savedImagePath);
        // Null means the editor started no activity at all, including no preview.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void photosFillTheCellsAndTouchesFollowTheMasks() throws Exception {
        EditorActivity_3Grid activity = startEditor();
        MaskFrameLayout[] cells = {
                (MaskFrameLayout) activity.findViewById(R.id.three_maskedframelayout1),
                (MaskFrameLayout) activity.findViewById(R.id.three_maskedframelayout2),
                (MaskFrameLayout) activity.findViewById(R.id.three_maskedframelayout3)};
        for (MaskFrameLayout cell : cells) {
            // Each cell holds exactly one child, the photo view.
            assertEquals(1, cell.getChildCount());
        }
        // This toast uses a custom layout, so its text is read from the texttoast view rather than
        // with getTextOfLatestToast.
        assertEquals("Use fingers to adjust image", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.texttoast)).getText().toString());

        View photo = cells[0].getChildAt(0);
        int y = photo.getHeight() / 2;
        int outside = maskColumn(cells[0], y, false);
        int inside = maskColumn(cells[0], y, true);
        // A down on a transparent mask pixel is not consumed, while one on an opaque pixel is.
        assertFalse(photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, outside, y)));
        assertTrue(photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, inside, y)));

        photo.draw(new Canvas(Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888)));
        float before = positionX(photo, "position");
        // Worked example: the move to inside+10 is the finger's first move and is not counted; the
        // move to inside+20 shifts the photo by 10.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, inside + 10, y));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, inside + 20, y));
        assertEquals(before + 10, positionX(photo, "position"), 0.01f);
        // Lifting the finger ends this gesture before the two-finger drag begins.
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, inside + 20, y));

        dragWithTheSecondOfTwoFingers(photo, inside, y);
        // The drag adds another 10 px, for 20 in total from the baseline.
        assertEquals(before + 20, positionX(photo, "position"), 0.01f);
    }

    @Test
    public void aFrameResultReloadsTheCellsWithThatDesign() {
        EditorActivity_3Grid activity = startEditor();
        MaskFrameLayout cell = (MaskFrameLayout) activity.findViewById(R.id.three_maskedframelayout2);
        View oldPhoto = cell.getChildAt(0);

        // A result of 4 under request code 100 selects design index 4.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("res", 4));
        idle();

        assertEquals(4, AppConfig.frameIndex);
        assertNotEquals(oldPhoto, cell.getChildAt(0));
        // Design index 4 corresponds to mask3frame_5_2 for the second cell. Scaling the mask to
        // the cell's size with filtering and comparing with sameAs checks every pixel of the mask
        // that was loaded.
        Bitmap design5 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mask3frame_5_2);
        Bitmap expected = Bitmap.createScaledBitmap(design5, cell.getWidth(), cell.getHeight(), true);
        assertTrue(expected.sameAs(cell.getMaskBitmap()));
    }

    @Test
    public void theTextDialogAddsTheTypedWordAsASticker() {
        EditorActivity_3Grid activity = startEditor();
        // textColor is set directly; accepting the colour dialog without picking anything is
        // expected to leave the preview in this colour.
        activity.textColor = Color.MAGENTA;
        activity.findViewById(R.id.BtnTxt).performClick();
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.dialogEditText)).setText("Hello");
        TextView preview = (TextView) textDialog.findViewById(R.id.text);
        // The tf3 font button is expected to select typefaceSnow.
        textDialog.findViewById(R.id.tf3).performClick();
        assertEquals("Hello", preview.getText().toString());
        assertEquals(activity.typefaceSnow, preview.getTypeface());

        textDialog.findViewById(R.id.color).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.MAGENTA, preview.getCurrentTextColor());

        // Accepting the text dialog adds exactly one view to the sticker layout.
        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        StickerLayout stickers = (StickerLayout) activity.findViewById(R.id.sticker_layout);
        assertEquals(1, stickers.getChildCount());
    }

    @Test
    public void saveWritesTheCollageAndOpensThePreview() {
        EditorActivity_3Grid activity = startEditor();
        activity.findViewById(R.id.btnSave).performClick();
        idle();

        File saved = new File(AppConfig.savedImagePath);
        // The PNG goes into folderName under external storage, and its pixel size equals the
        // mainframelayout square's size.
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        View square = activity.findViewById(R.id.mainframelayout);
        assertEquals(square.getWidth(), collage.getWidth());
        assertEquals(square.getHeight(), collage.getHeight());

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GIFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(AppConfig.savedImagePath, preview.getStringExtra("videourl"));
        // After opening the preview, the editor finishes itself.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveDrawsTheCollageOnTheUiThread() throws Exception {
        EditorActivity_3Grid activity = startEditor();
        assertSaveDrawsOnTheUiThread(activity, activity.findViewById(R.id.btnSave));
    }

    @Test
    public void aSaveThatWritesNoFileSaysSoAndOpensNoPreview() throws Exception {
        EditorActivity_3Grid activity = startEditor();
        assertAFailedSaveSaysSo(activity, activity.findViewById(R.id.btnSave));
        // On a failed save the editor stays open.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPathThatIsNoImageClosesTheEditor() throws Exception {
        // The file holds plain text, not image data.
        File notAnImage = folder.newFile("notes.txt");
        FileWriter writer = new FileWriter(notAnImage);
        writer.write("not a photo");
        writer.close();
        AppConfig.pickedImagePath2 = notAnImage.getPath();
        // With invalid image data disallowed, Robolectric's BitmapFactory returns null for
        // non-image bytes instead of a placeholder bitmap, so the editor sees a decode failure.
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        EditorActivity_3Grid activity = startEditor();

        assertEquals("Image format not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
