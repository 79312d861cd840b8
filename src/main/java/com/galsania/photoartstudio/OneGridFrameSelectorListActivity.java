package com.galsania.photoartstudio;

/**
 * The 1-grid editor's frame designs; a tap returns the design's index.
 */
public class OneGridFrameSelectorListActivity extends FrameSelectorListActivity {
    private static final int[] FRAME_TILES = {R.drawable.collage_one1, R.drawable.collage_one2, R.drawable.collage_one3, R.drawable.collage_one4, R.drawable.collage_one5, R.drawable.collage_one6};

    @Override
    int[] frameTiles() {
        return FRAME_TILES;
    }
}
