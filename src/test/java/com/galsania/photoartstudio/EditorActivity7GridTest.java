/*
 * Runs the 3-grid scenarios against EditorActivity_7Grid and reuses that class's helpers. The
 * seven cells and their masks are looked up by resource name at runtime. The design index lives in
 * AppConfig.selectedFrame and each photo path is set in setUp. Another test checks that
 * SevanGridFrameSelectorListActivity lists six designs and returns the tapped one as the "res"
 * result.
 */
package com.galsania.photoartstudio;

import static com.galsania.photoartstudio.EditorActivity3GridTest.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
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
import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class EditorActivity7GridTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Runs async work inline on the calling thread, like the anonymous executor in the 3-grid
        // tests.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppConfig.selectedFrame = 0;
        String wide = TestPhotos.jpeg(folder.getRoot(), "a.jpg", 80, 60, java.awt.Color.RED);
        String tall = TestPhotos.jpeg(folder.getRoot(), "b.jpg", 60, 80, java.awt.Color.GREEN);
        // Odd-numbered cells get the 80x60 landscape photo and even-numbered cells the 60x80
        // portrait one.
        AppConfig.pickedImagePath1 = AppConfig.pickedImagePath3 = AppConfig.pickedImagePath5 = AppConfig.pickedImagePath7 = wide;
        AppConfig.pickedImagePath2 = AppConfig.pickedImagePath4 = AppConfig.pickedImagePath6 = tall;
    }

    static EditorActivity_7Grid startEditor() {
        EditorActivity_7Grid activity = Robolectric.buildActivity(EditorActivity_7Grid.class).setup().get();
        idle();
        return activity;
    }

    static int res(Activity activity, String name, String type) {
        // getIdentifier returns 0 for a name that does not exist.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    static MaskFrameLayout cell(Activity activity, int c) {
        // The seven-grid layout's cells carry the ids five_maskedframelayout1 to 7, so they are
        // built from the cell number c (1-based).
        return (MaskFrameLayout) activity.findViewById(res(activity, "five_maskedframelayout" + c, "id"));
    }

    @Test
    public void photosFillTheSevenCellsAndFollowTheFingerLeftDown() throws Exception {
        EditorActivity_7Grid activity = startEditor();
        for (int c = 1; c <= 7; c++) {
            assertEquals(1, cell(activity, c).getChildCount());
        }

        // This editor's photo view keeps its offset in a field named center rather than position.
        EditorActivity3GridTest.assertTheFingerLeftDownMovesThePhoto(cell(activity, 1), "center");
    }

    @Test
    public void frameResultThreeReloadsTheCellsWithDesignFour() {
        EditorActivity_7Grid activity = startEditor();
        View oldPhoto = cell(activity, 1).getChildAt(0);

        // Worked example: a result of 3 sets selectedFrame to 3, and cell c is then expected to
        // carry mask7frame_4_c, for example mask7frame_4_5 for cell 5.
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("res", 3));
        idle();

        assertEquals(3, AppConfig.selectedFrame);
        assertNotEquals(oldPhoto, cell(activity, 1).getChildAt(0));
        for (int c = 1; c <= 7; c++) {
            Bitmap mask = BitmapFactory.decodeResource(activity.getResources(), res(activity, "mask7frame_4_" + c, "drawable"));
            MaskFrameLayout cell = cell(activity, c);
            assertTrue(Bitmap.createScaledBitmap(mask, cell.getWidth(), cell.getHeight(), true).sameAs(cell.getMaskBitmap()));
        }
    }

    @Test
    public void theTextDialogAddsAnOutlinedStickerInThePickedColour() throws Exception {
        // textColor is not set here; accepting the colour dialog unchanged is expected to give
        // red.
        EditorActivity_7Grid activity = startEditor();
        activity.findViewById(R.id.BtnTxt).performClick();
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.dialogEditText)).setText("Hello");
        TextView preview = (TextView) textDialog.findViewById(R.id.text);

        textDialog.findViewById(R.id.color).performClick();
        idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Color.RED, preview.getCurrentTextColor());

        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        StickerLayout stickers = (StickerLayout) activity.findViewById(R.id.sticker_layout);
        assertEquals(1, stickers.getChildCount());
        TextStickerView sticker = (TextStickerView) stickers.getChildAt(0);
        assertEquals("Hello", sticker.getText());
        assertEquals(Color.RED, sticker.getTextColor());
        // type is private, so it is read reflectively to check that the sticker is drawn outlined.
        Field type = TextStickerView.class.getDeclaredField("type");
        type.setAccessible(true);
        assertEquals(TextStickerView.Type.OUTLINE, type.get(sticker));
    }

    @Test
    public void saveWritesThePngAndOpensThePreview() {
        EditorActivity_7Grid activity = startEditor();
        activity.findViewById(R.id.btnSave).performClick();
        idle();

        File saved = new File(AppConfig.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName), saved.getParentFile());
        assertTrue(saved.getName().endsWith(".png"));
        // Only the width is compared with the mainframelayout square.
        assertEquals(activity.findViewById(R.id.mainframelayout).getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GIFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(AppConfig.savedImagePath, preview.getStringExtra("videourl"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveDrawsTheCollageOnTheUiThread() throws Exception {
        EditorActivity_7Grid activity = startEditor();
        EditorActivity3GridTest.assertSaveDrawsOnTheUiThread(activity, activity.findViewById(R.id.btnSave));
    }

    @Test
    public void aSaveThatWritesNoFileSaysSoAndOpensNoPreview() throws Exception {
        EditorActivity_7Grid activity = startEditor();
        EditorActivity3GridTest.assertAFailedSaveSaysSo(activity, activity.findViewById(R.id.btnSave));
    }

    @Test
    public void oneUndecodablePathClosesTheEditor() throws Exception {
        // newFile creates an empty file, so only cell 5's photo fails to decode.
        AppConfig.pickedImagePath5 = folder.newFile("notes.txt").getPath();
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        EditorActivity_7Grid activity = startEditor();

        assertEquals("Image format not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theChooserListsSixDesignsAndReturnsTheTappedOne() {
        Activity chooser = Robolectric.buildActivity(SevanGridFrameSelectorListActivity.class).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.gv);
        assertEquals(6, grid.getAdapter().getCount());
        // Tapping position 3 must come back as res 3 with RESULT_OK.
        grid.performItemClick(null, 3, 3);
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        assertEquals(3, shadowOf(chooser).getResultIntent().getIntExtra("res", -1));
    }
}
