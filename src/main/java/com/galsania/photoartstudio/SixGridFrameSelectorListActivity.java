/*
 * Hands FrameSelectorListActivity the six 6-grid frame drawables through frameTiles(); the static
 * array gives the same order on every call.
 */
package com.galsania.photoartstudio;

/**
 * The 6-grid editor's frame designs; a tap returns the design's index.
 */
public class SixGridFrameSelectorListActivity extends FrameSelectorListActivity {
    private static final int[] FRAME_TILES = {R.drawable.collage_six1, R.drawable.collage_six2, R.drawable.collage_six3, R.drawable.collage_six4, R.drawable.collage_six5, R.drawable.collage_six6};

    @Override
    int[] frameTiles() {
        return FRAME_TILES;
    }
}
