/*
 * Feeds the six 5-grid tiles to the shared picker. Tile i must show row i of
 * EditorActivity_5Grid.MASKS, because the tapped position becomes that editor's design index.
 */
package com.galsania.photoartstudio;

/**
 * The 5-grid editor's frame designs; a tap returns the design's index.
 */
public class FiveGridFrameSelectorListActivity extends FrameSelectorListActivity {
    private static final int[] FRAME_TILES = {R.drawable.collage_five1, R.drawable.collage_five2, R.drawable.collage_five3, R.drawable.collage_five4, R.drawable.collage_five5, R.drawable.collage_five6};

    @Override
    int[] frameTiles() {
        return FRAME_TILES;
    }
}
