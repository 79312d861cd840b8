/*
 * Hands FrameSelectorListActivity the six 7-grid frame drawables through frameTiles(); the array
 * is static, so every call returns the same array in the same order.
 */
package com.galsania.photoartstudio;

/**
 * The 7-grid editor's frame designs; a tap returns the design's index.
 */
public class SevanGridFrameSelectorListActivity extends FrameSelectorListActivity {
    private static final int[] FRAME_TILES = {R.drawable.collage_seven1, R.drawable.collage_seven2, R.drawable.collage_seven3, R.drawable.collage_seven4, R.drawable.collage_seven5, R.drawable.collage_seven6};

    @Override
    int[] frameTiles() {
        return FRAME_TILES;
    }
}
