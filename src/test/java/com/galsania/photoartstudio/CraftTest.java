/*
 * Checks the saved-collage gallery shown by Craft. The first test saves two collages through the
 * 3-grid editor and moves the first file's timestamp back. It then opens the gallery from the
 * editor's background button and checks that the files are listed newest first. It also checks
 * that tapping one starts GIFPreviewActivity with that file's path. The second test builds Craft
 * with no intent and expects an empty grid.
 */
package com.galsania.photoartstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class CraftTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        // Each test gets a new TemporaryFolder root, so whatever prepareEditor places there starts
        // fresh for every test.
        StickerListActivityTest.prepareEditor(folder.getRoot());
    }

    /**
     * Builds Craft with the given intent (null is accepted, as the empty-grid test shows), runs it
     * through setup and returns its grid with id gv.
     */
    private static GridView grid(Intent intent) {
        return (GridView) Robolectric.buildActivity(Craft.class, intent).setup().get().findViewById(R.id.gv);
    }

    @Test
    public void listsTheSavedCollagesNewestFirstAndOpensTheTappedOne() {
        EditorActivity_3Grid editor = EditorActivity3GridTest.startEditor();
        editor.findViewById(R.id.btnSave).performClick();
        EditorActivity3GridTest.idle();
        File older = new File(AppConfig.savedImagePath);
        // Moving the first file back 60 s gives the two saves distinct modification times even if
        // both land in the same clock tick, so newest-first order is determined.
        older.setLastModified(System.currentTimeMillis() - 60000);
        editor.findViewById(R.id.btnSave).performClick();
        EditorActivity3GridTest.idle();
        // savedImagePath is overwritten by every save, which is why the older file had to be
        // captured before the second click.
        File newer = new File(AppConfig.savedImagePath);

        // Drops the previews queued by the two saves, so the next started activity is the one
        // launched by the background button.
        shadowOf(editor).clearNextStartedActivities();
        editor.findViewById(R.id.btnBackground).performClick();
        GridView grid = grid(shadowOf(editor).getNextStartedActivity());
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals(newer, grid.getAdapter().getItem(0));
        assertEquals(older, grid.getAdapter().getItem(1));

        grid.performItemClick(null, 1, 1);
        Intent preview = shadowOf((android.app.Activity) grid.getContext()).getNextStartedActivity();
        assertEquals(GIFPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(older.getPath(), preview.getStringExtra("videourl"));
        // The default of true means a missing extra fails the check; only an explicit false
        // passes.
        assertFalse(preview.getBooleanExtra("isfrommain", true));
    }

    @Test
    public void noSavedFolderGivesAnEmptyGrid() {
        assertEquals(0, grid(null).getAdapter().getCount());
    }
}
