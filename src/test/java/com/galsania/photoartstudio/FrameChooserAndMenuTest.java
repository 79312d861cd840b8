/*
 * Checks the frame choosers for the 1-, 2-, 3-, 4-, 5- and 6-grid editors and the options menu of
 * the 3-grid chooser. Each chooser must list its number of designs in the gv grid, return the
 * tapped position as "res" with RESULT_OK, and finish. On the menu, share must send an ACTION_SEND
 * intent with the share text and app URL. The more-apps and rate items must show a toast when no
 * activity can handle the market link.
 */
package com.galsania.photoartstudio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameChooserAndMenuTest {

    private static void assertChooserReturnsTappedPosition(Class<? extends Activity> chooser, int designs) {
        Activity activity = Robolectric.buildActivity(chooser).setup().get();
        GridView grid = (GridView) activity.findViewById(R.id.gv);
        assertEquals(designs, grid.getAdapter().getCount());

        // Position 4 is valid for every chooser, since the smallest lists six designs.
        grid.performItemClick(null, 4, 4);

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -1 makes a missing extra fail instead of passing.
        assertEquals(4, shadowOf(activity).getResultIntent().getIntExtra("res", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachChooserListsItsDesignsAndReturnsTheTappedOne() {
        assertChooserReturnsTappedPosition(OneGridFrameSelectorListActivity.class, 6);
        assertChooserReturnsTappedPosition(TwoGridFrameSelectorListActivity.class, 11);
        assertChooserReturnsTappedPosition(ThreeGridFrameSelectorListActivity.class, 15);
        assertChooserReturnsTappedPosition(FourGridFrameSelectorListActivity.class, 6);
        assertChooserReturnsTappedPosition(FiveGridFrameSelectorListActivity.class, 6);
        assertChooserReturnsTappedPosition(SixGridFrameSelectorListActivity.class, 6);
    }

    @Test
    public void shareSendsTheShareTextAndMarketLinksWithoutMarketShowAToast() {
        Activity activity = Robolectric.buildActivity(ThreeGridFrameSelectorListActivity.class).setup().get();

        activity.onOptionsItemSelected(new RoboMenuItem(R.id.shareapp));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(AppConfig.shareText + AppConfig.appUrl, share.getStringExtra(Intent.EXTRA_TEXT));

        // With activity checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, which is what the market-link items are expected to catch and
        // turn into a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.moreapp));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // Resetting stops the rate-us check from passing on the more-apps toast.
        ShadowToast.reset();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.rateus));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }
}
