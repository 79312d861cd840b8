/*
 * Runs one set of editor scenarios against five editors that share GridEditorActivity. Each
 * parameter row gives the editor class, its number of cells and one font button id. setUp runs
 * async work inline, zeroes every per-editor design index and points all six photo paths at one
 * 80x60 JPEG. The tests then drive each editor through its base-class members: masks, fonts,
 * design(), and the text, sticker and save buttons. They cover photo loading and reloading after a
 * frame result, dragging with the finger left down, the text dialog, sticker results, a successful
 * and a failed save, and an undecodable photo.
 */
package com.galsania.photoartstudio;

import static org.junit.Assert.assertEquals;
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
import android.widget.TextView;

import com.galsania.photoartstudio.sticker.StickerLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.Executor;

/**
 * The 1-, 2-, 4-, 5- and 6-grid editors, each through the listeners it wires: photos, designs,
 * text, stickers and save.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class GridEditorsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Class<? extends GridEditorActivity> editor;
    private final int cells;
    private final int fontButton;

    public GridEditorsTest(Class<? extends GridEditorActivity> editor, int cells, int fontButton) {
        this.editor = editor;
        this.cells = cells;
        this.fontButton = fontButton;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> editors() {
        // Each font button id has the form tfN, from which the font test derives font index N-1.
        return Arrays.asList(new Object[][]{
                {EditorActivity_1Grid.class, 1, R.id.tf9},
                {EditorActivity_2Grid.class, 2, R.id.tf2},
                {EditorActivity_4Grid.class, 4, R.id.tf1},
                {EditorActivity_5Grid.class, 5, R.id.tf12},
                {EditorActivity_6Grid.class, 6, R.id.tf15}});
    }

    @Before
    public void setUp() throws Exception {
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable command) {
                command.run();
            }
        });
        // One setUp serves every row, so all five design indexes are reset no matter which editor
        // runs.
        AppConfig.oneGridFrame = AppConfig.twoGridFrame = AppConfig.fourGridFrame = 0;
        AppConfig.fiveGridFrame = AppConfig.sixGridFrame = 0;
        String photo = TestPhotos.jpeg(folder.getRoot(), "photo.jpg", 80, 60, java.awt.Color.RED);
        AppConfig.pickedImagePath1 = AppConfig.pickedImagePath2 = AppConfig.pickedImagePath3 = photo;
        AppConfig.pickedImagePath4 = AppConfig.pickedImagePath5 = AppConfig.pickedImagePath6 = photo;
    }

    private GridEditorActivity start() {
        GridEditorActivity activity = Robolectric.buildActivity(editor).setup().get();
        EditorActivity3GridTest.idle();
        return activity;
    }

    private MaskFrameLayout cell(Activity activity, int index) {
        // Every editor's cells use the ids five_maskedframelayout1 to 6; index is 0-based, and an
        // index above 5 throws ArrayIndexOutOfBoundsException.
        int[] ids = {R.id.five_maskedframelayout1, R.id.five_maskedframelayout2, R.id.five_maskedframelayout3,
                R.id.five_maskedframelayout4, R.id.five_maskedframelayout5, R.id.five_maskedframelayout6};
        return (MaskFrameLayout) activity.findViewById(ids[index]);
    }

    @Test
    public void photosLoadAndAFrameResultReloadsThemWithThatDesign() {
        GridEditorActivity activity = start();
        for (int i = 0; i < cells; i++) {
            assertEquals(1, cell(activity, i).getChildCount());
        }

        // Worked example: a result of 3 makes design() return 3, and the 4-grid's last cell (index
        // 3) should then carry masks[3][3].
        activity.onActivityResult(100, Activity.RESULT_OK, new Intent().putExtra("res", 3));
        EditorActivity3GridTest.idle();

        assertEquals(3, activity.design());
        MaskFrameLayout last = cell(activity, cells - 1);
        Bitmap design4 = BitmapFactory.decodeResource(activity.getResources(), activity.masks[3][cells - 1]);
        assertTrue(Bitmap.createScaledBitmap(design4, last.getWidth(), last.getHeight(), true).sameAs(last.getMaskBitmap()));
    }

    @Test
    public void aPhotoFollowsTheFingerLeftDown() throws Exception {
        EditorActivity3GridTest.assertTheFingerLeftDownMovesThePhoto(cell(start(), 0), "position");
    }

    @Test
    public void theTextDialogAddsTheTextInTheChosenFontAndColour() throws Exception {
        GridEditorActivity activity = start();
        // getDeclaredField on the concrete editor class means textColor must be declared there,
        // not only in GridEditorActivity.
        editor.getDeclaredField("textColor").setInt(activity, Color.MAGENTA);
        activity.textButton.performClick();
        AlertDialog textDialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) textDialog.findViewById(R.id.dialogEditText)).setText("Hi");
        TextView preview = (TextView) textDialog.findViewById(R.id.text);
        textDialog.findViewById(fontButton).performClick();
        // Worked example: for tf12 the entry name "tf12" gives "12" after substring(2), so the
        // preview must use fonts[11].
        assertEquals(activity.fonts[Integer.parseInt(activity.getResources().getResourceEntryName(fontButton).substring(2)) - 1],
                preview.getTypeface());

        textDialog.findViewById(R.id.color).performClick();
        EditorActivity3GridTest.idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        EditorActivity3GridTest.idle();
        assertEquals("Color Picker Closed", ShadowToast.getTextOfLatestToast());
        textDialog.findViewById(R.id.color).performClick();
        EditorActivity3GridTest.idle();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorActivity3GridTest.idle();
        assertEquals(Color.MAGENTA, preview.getCurrentTextColor());

        textDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        EditorActivity3GridTest.idle();
        assertEquals(1, ((StickerLayout) activity.findViewById(R.id.sticker_layout)).getChildCount());
    }

    @Test
    public void aStickerResultAddsASticker() {
        GridEditorActivity activity = start();
        activity.stickerButton.performClick();
        // The sticker button starts StickerListActivity for a result; a result under request code
        // 300 with a drawable id in "res" adds one sticker.
        assertEquals(StickerListActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        activity.onActivityResult(300, Activity.RESULT_OK, new Intent().putExtra("res", R.drawable.sticker2_1));

        assertEquals(1, ((StickerLayout) activity.findViewById(R.id.sticker_layout)).getChildCount());
    }

    @Test
    public void saveWritesTheCollageAndOpensThePreview() {
        GridEditorActivity activity = start();
        activity.saveButton.performClick();
        EditorActivity3GridTest.idle();

        File saved = new File(AppConfig.savedImagePath);
        assertEquals(new File(Environment.getExternalStorageDirectory(), AppConfig.folderName), saved.getParentFile());
        View square = activity.findViewById(R.id.mainframelayout);
        assertEquals(square.getWidth(), BitmapFactory.decodeFile(saved.getPath()).getWidth());
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GIFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(AppConfig.savedImagePath, preview.getStringExtra("videourl"));
    }

    @Test
    public void saveDrawsTheCollageOnTheUiThread() throws Exception {
        GridEditorActivity activity = start();
        EditorActivity3GridTest.assertSaveDrawsOnTheUiThread(activity, activity.saveButton);
    }

    @Test
    public void aSaveThatWritesNoFileSaysSoAndOpensNoPreview() throws Exception {
        GridEditorActivity activity = start();
        EditorActivity3GridTest.assertAFailedSaveSaysSo(activity, activity.saveButton);
    }

    @Test
    public void aPathThatIsNoImageClosesTheEditor() throws Exception {
        File notAnImage = folder.newFile("notes.txt");
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        // The 1-grid editor has only cell 1, so its first path is the bad one; every other editor
        // gets the bad file in its second cell.
        if (cells == 1) {
            AppConfig.pickedImagePath1 = notAnImage.getPath();
        } else {
            AppConfig.pickedImagePath2 = notAnImage.getPath();
        }

        GridEditorActivity activity = start();

        assertEquals("Image format not supported", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
