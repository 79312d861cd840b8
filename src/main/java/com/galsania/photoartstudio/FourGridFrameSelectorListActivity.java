/*
 * Feeds the six 4-grid tiles to the shared picker. Tile i must show row i of
 * EditorActivity_4Grid.MASKS, because the tapped position becomes that editor's design index.
 */
package com.galsania.photoartstudio;

/**
 * The 4-grid editor's frame designs; a tap returns the design's index.
 */
public class FourGridFrameSelectorListActivity extends FrameSelectorListActivity {
    private static final int[] FRAME_TILES = {R.drawable.collage_four1, R.drawable.collage_four2, R.drawable.collage_four3, R.drawable.collage_four4, R.drawable.collage_four5, R.drawable.collage_four6};

    @Override
    int[] frameTiles() {
        return FRAME_TILES;
    }
}
