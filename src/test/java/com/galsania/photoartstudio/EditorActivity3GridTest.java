package com.galsania.photoartstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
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
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class EditorActivity3GridTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable command) {
                command.run();
            }
        });
        AppConfig.frameIndex = 0;
        AppConfig.pickedImagePath1 = TestPhotos.jpeg(folder.getRoot(), "a.jpg", 80, 60, java.awt.Color.RED);
        AppConfig.pickedImagePath2 = TestPhotos.jpeg(folder.getRoot(), "b.jpg", 60, 80, java.awt.Color.GREEN);
        AppConfig.pickedImagePath3 = TestPhotos.jpeg(folder.getRoot(), "c.jpg", 50, 50, java.awt.Color.BLUE);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static EditorActivity_3Grid startEditor() {
        EditorActivity_3Grid activity = Robolectric.buildActivity(EditorActivity_3Grid.class).setup().get();
        idle();
        return activity;
    }

    static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /** The first x on row y whose mask pixel is transparent (wanted false) or opaque (true). */
    static int maskColumn(MaskFrameLayout cell, int y, boolean opaque) {
        Bitmap mask = cell.getMaskBitmap();
        for (int x = 1; x < mask.getWidth() - 1; x++) {
            if ((mask.getPixel(x, y) != 0) == opaque) {
                return x;
            }
        }
        throw new AssertionError("no such column");
    }

    static float positionX(View photo) throws Exception {
        Field position = photo.getClass().getDeclaredField("position");
        position.setAccessible(true);
        return ((PointVector) position.get(photo)).getX();
    }

    @Test
    public void photosFillTheCellsAndTouchesFollowTheMasks() throws Exception {
        EditorActivity_3Grid activity = startEditor();
        MaskFrameLayout[] cells = {
                (MaskFrameLayout) activity.findViewById(R.id.three_maskedframelayout1),
                (MaskFrameLayout) activity.findViewById(R.id.three_maskedframelayout2),
                (MaskFrameLayout) activity.findViewById(R.id.three_maskedframelayout3)};
        for (MaskFrameLayout cell : cells) {
            assertEquals(1, cell.getChildCount());
        }
        assertEquals("Use fingers to adjust image", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.texttoast)).getText().toString());

        View photo = cells[0].getChildAt(0);
        int y = photo.getHeight() / 2;
        int outside = maskColumn(cells[0], y, false);
        int inside = maskColumn(cells[0], y, true);
        assertFalse(photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, outside, y)));
        assertTrue(photo.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, inside, y)));

        photo.draw(new android.graphics.Canvas(Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888)));
        float before = positionX(photo);
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, inside + 10, y));
        photo.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, inside + 20, y));
        assertEquals(before + 10, positionX(photo), 0.01f);
    }

    @Test
    public void aFrameResultReloadsTheCellsWithThatDesign() {
        EditorActivity_3Grid activity = startEditor();
        MaskFrameLayout cell = (MaskFrameLayout) activity.findViewById(R.id.three_maskedframelayout2);
        View oldPhoto = cell.getChildAt(0);

        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("res", 4));
        idle();

        assertEquals(4, AppConfig.frameIndex);
        assertNotEquals(oldPhoto, cell.getChildAt(0));
        Bitmap design5 = BitmapFactory.decodeResource(activity.getResources(), R.drawable.mask3frame_5_2);
        Bitmap expected = Bitmap.createScaledBitmap(design5, cell.getWidth(), cell.getHeight(), true);
        assertTrue(expected.sameAs(cell.getMaskBitmap()));
    }

    @Test
    public void theTextDialogAddsTheTypedWordAsASticker() {
        EditorActivity_3Grid activity = startEditor();
        activity.textColor = Color.MAGENTA;
        activity.findViewById(R.id.BtnTxt).performClick();
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.dialogEditText)).setText("Hello");
        TextView preview = (TextView) textDialog.findViewById(R.id.text);
        textDialog.findViewById(R.id.tf3).performClick();
        assertEquals("Hello", preview.getText().toString());
        assertEquals(activity.typefaceSnow, preview.getTypeface());

        textDialog.findViewById(R.id.color).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.MAGENTA, preview.getCurrentTextColor());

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
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        View square = activity.findViewById(R.id.mainframelayout);
        assertEquals(square.getWidth(), collage.getWidth());
        assertEquals(square.getHeight(), collage.getHeight());

        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GIFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(AppConfig.savedImagePath, preview.getStringExtra("videourl"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPathThatIsNoImageClosesTheEditor() throws Exception {
        File notAnImage = folder.newFile("notes.txt");
        FileWriter writer = new FileWriter(notAnImage);
        writer.write("not a photo");
        writer.close();
        AppConfig.pickedImagePath2 = notAnImage.getPath();
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        EditorActivity_3Grid activity = startEditor();

        assertEquals("Image format not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
