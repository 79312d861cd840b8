/*
 * Tests the sticker picker on its own and as a round trip from the three-photo editor. Each tab
 * must list three stickers named after the tab, and the two buttons switch the grid between 15 and
 * 5 items. In the round trip the editor's sticker button asks for a result with code 300. Picking
 * a sticker returns its drawable id under `res`. The editor then places one sticker that can be
 * dragged and removed through its handle.
 */
package com.galsania.photoartstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.galsania.photoartstudio.EditorActivity3GridTest.touch;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;

import com.galsania.photoartstudio.sticker.StickerLayout;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class StickerListActivityTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        prepareEditor(folder.getRoot());
    }

    /** Inline AsyncTasks and three photos for a 3-grid editor, as in EditorActivity3GridTest. */
    static void prepareEditor(File dir) throws Exception {
        // Runs every AsyncTask synchronously on the calling thread, so the editor's photo loading
        // completes before the next statement.
        ShadowPausedAsyncTask.overrideExecutor(new Executor() {
            public void execute(Runnable command) {
                command.run();
            }
        });
        AppConfig.frameIndex = 0;
        // The three photos differ in size and aspect: 80x60, 60x80 and 50x50.
        AppConfig.pickedImagePath1 = TestPhotos.jpeg(dir, "a.jpg", 80, 60, java.awt.Color.RED);
        AppConfig.pickedImagePath2 = TestPhotos.jpeg(dir, "b.jpg", 60, 80, java.awt.Color.GREEN);
        AppConfig.pickedImagePath3 = TestPhotos.jpeg(dir, "c.jpg", 50, 50, java.awt.Color.BLUE);
    }

    @Test
    public void eachTabShowsItsOwnStickersAndThePicksButtonOpensTheSecondGrid() {
        StickerListActivity activity = Robolectric.buildActivity(StickerListActivity.class).setup().get();
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4, R.id.tab5};
        for (int c = 1; c <= 5; c++) {
            // Tab c must list sticker{c}_1 to sticker{c}_3, in that order, as adapter items 0 to
            // 2.
            activity.findViewById(tabs[c - 1]).performClick();
            ListAdapter adapter = activity.stickerList.getAdapter();
            assertEquals(3, adapter.getCount());
            for (int i = 1; i <= 3; i++) {
                int sticker = activity.getResources().getIdentifier("sticker" + c + "_" + i, "drawable", activity.getPackageName());
                assertEquals(sticker, adapter.getItem(i - 1));
            }
        }
        // Tab 5 is the last one clicked, so once the tiles are bound the first tile must hold the
        // pixels of sticker5_1.
        EditorActivity3GridTest.idle();
        ImageView tile = (ImageView) activity.stickerList.getChildAt(0).findViewById(R.id.iv_sticker);
        assertTrue(BitmapFactory.decodeResource(activity.getResources(), R.drawable.sticker5_1)
                .sameAs(((BitmapDrawable) tile.getDrawable()).getBitmap()));

        // After All the grid is hidden but holds all 5 x 3 = 15 stickers. Picks shows it with 5.
        activity.findViewById(R.id.btnAll).performClick();
        assertEquals(View.GONE, activity.stickerGridView.getVisibility());
        assertEquals(15, activity.stickerGridView.getAdapter().getCount());
        activity.findViewById(R.id.btnPicks).performClick();
        assertEquals(View.VISIBLE, activity.stickerGridView.getVisibility());
        assertEquals(5, activity.stickerGridView.getAdapter().getCount());
    }

    @Test
    public void aTappedStickerLandsOnTheEditorDragsAndItsRemoveHandleTakesItOff() {
        EditorActivity_3Grid editor = EditorActivity3GridTest.startEditor();
        editor.findViewById(R.id.BtnSticker).performClick();
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(300, request.requestCode);

        StickerListActivity list = Robolectric.buildActivity(StickerListActivity.class, request.intent).setup().get();
        list.findViewById(R.id.tab3).performClick();
        // Position 1 of tab 3 is the second sticker, sticker3_2.
        list.stickerList.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        Intent result = shadowOf(list).getResultIntent();
        assertEquals(R.drawable.sticker3_2, result.getIntExtra("res", 0));
        assertTrue(list.isFinishing());

        shadowOf(editor).receiveResult(request.intent, Activity.RESULT_OK, result);
        StickerLayout layout = (StickerLayout) editor.findViewById(R.id.sticker_layout);
        assertEquals(1, layout.getChildCount());
        View sticker = layout.getChildAt(0);
        // This assumes a new sticker is centred. For example, a 1000-pixel-wide layout and a
        // 200-pixel sticker give left = 400 and x = 500.
        float left = (layout.getWidth() - sticker.getMeasuredWidth()) / 2f;
        float top = (layout.getHeight() - sticker.getMeasuredHeight()) / 2f;
        float x = left + sticker.getMeasuredWidth() / 2f, y = top + sticker.getMeasuredHeight() / 2f;

        assertTrue(layout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y)));
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, x + 100, y));
        // After a 100-pixel drag, a touch at the old centre misses and one at the new centre hits,
        // which shows the sticker really moved.
        assertFalse(layout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x, y)));
        assertTrue(layout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, x + 100, y)));

        // A touch at the moved sticker's top-right corner hits the remove handle and takes the
        // sticker off the layout.
        layout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN,
                left + 100 + sticker.getMeasuredWidth(), top));
        assertEquals(0, layout.getChildCount());
    }
}
