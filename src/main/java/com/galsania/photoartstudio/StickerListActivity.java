/*
 * Shows stickers in two GridViews and returns the tapped one to the caller. onCreate builds one
 * adapter per tab and button and gives each to its click listener. Picks gets the
 * first-of-each-category adapter, and All gets one adapter over every category. Both grids share
 * one item-click handler, which reads the drawable id straight from the adapter item, so every
 * adapter put on either grid must return Integer items. Both grids also report scrolling to the
 * inherited CachedImageActivity handling, whose loadBitmap fills the cells.
 */
package com.galsania.photoartstudio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker chooser: five category tabs fill the sticker list; "Picks" opens a second grid with the
 * first sticker of each category and "All" puts every sticker in it. A tap returns the sticker's
 * drawable id in "res".
 */
public class StickerListActivity extends CachedImageActivity implements AdapterView.OnItemClickListener {
    /**
     * Row i holds the stickers of category i+1, so StickerAdapter's category k reads row k-1, and
     * column 0 feeds StickerGridAdapter.
     */
    private static final int[][] STICKERS = {
            {R.drawable.sticker1_1, R.drawable.sticker1_2, R.drawable.sticker1_3},
            {R.drawable.sticker2_1, R.drawable.sticker2_2, R.drawable.sticker2_3},
            {R.drawable.sticker3_1, R.drawable.sticker3_2, R.drawable.sticker3_3},
            {R.drawable.sticker4_1, R.drawable.sticker4_2, R.drawable.sticker4_3},
            {R.drawable.sticker5_1, R.drawable.sticker5_2, R.drawable.sticker5_3}};

    GridView stickerList;
    GridView stickerGridView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_list);

        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        TextView t = (TextView) tb.findViewById(R.id.toolbar_title);
        t.setText("Stickers");
        t.setTypeface(AppConfig.titleTypeface);
        setSupportActionBar(tb);
        // Clears the toolbar's own title, so only the custom toolbar_title text shows.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        stickerList = (GridView) findViewById(R.id.sticker_list);
        stickerGridView = (GridView) findViewById(R.id.sticker_grid);
        // The activity itself listens to both grids' scrolling through what it inherits from
        // CachedImageActivity.
        stickerList.setOnScrollListener(this);
        stickerGridView.setOnScrollListener(this);
        // One handler serves both grids; it takes the item from whichever grid was tapped.
        stickerList.setOnItemClickListener(this);
        stickerGridView.setOnItemClickListener(this);

        // Category 1 fills the list at start, and tab1 is given this same instance, so returning
        // to tab1 reuses it.
        StickerAdapter1 adapter1 = new StickerAdapter1();
        stickerList.setAdapter(adapter1);
        findViewById(R.id.tab1).setOnClickListener(new StickerTab1ClickListener(this, adapter1));
        findViewById(R.id.tab2).setOnClickListener(new StickerTab2ClickListener(this, new StickerAdapter2()));
        findViewById(R.id.tab3).setOnClickListener(new StickerTab3ClickListener(this, new StickerAdapter3()));
        findViewById(R.id.tab4).setOnClickListener(new StickerTab4ClickListener(this, new StickerAdapter4()));
        findViewById(R.id.tab5).setOnClickListener(new StickerTab5ClickListener(this, new StickerAdapter5()));
        findViewById(R.id.btnPicks).setOnClickListener(new StickerListShowGridListener(this, new StickerGridAdapter()));
        // Categories 1 to 5 in order give 15 stickers, with category 1's three first.
        findViewById(R.id.btnAll).setOnClickListener(new StickerListSetAdapterListener(this, new StickerAdapter(1, 2, 3, 4, 5)));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // The item is the sticker's drawable id as an Integer, taken from the tapped grid's
        // adapter.
        intent.putExtra("res", (Integer) parent.getItemAtPosition(position));
        // RESULT_OK with "res" tells the caller which sticker to add, and finish returns to it at
        // once.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /** The stickers of the given categories (1..5), in order. */
    public class StickerAdapter extends BaseAdapter {
        /**
         * Drawable ids in display order; the constructors fill it once, and StickerGridAdapter
         * fills it itself after an empty super call.
         */
        final List<Integer> stickers = new ArrayList<>();

        /**
         * Example: (2, 4) yields sticker2_1 to sticker2_3, then sticker4_1 to sticker4_3. No
         * categories gives an empty list, and a category outside 1..5 throws
         * ArrayIndexOutOfBoundsException.
         */
        StickerAdapter(int... categories) {
            for (int category : categories) {
                for (int sticker : STICKERS[category - 1]) {
                    stickers.add(sticker);
                }
            }
        }

        @Override
        public int getCount() {
            return stickers.size();
        }

        @Override
        public Integer getItem(int position) {
            return stickers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, not drawable ids; onItemClick reads the item instead.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates item_frame only when no recycled cell is offered; a recycled cell keeps its
            // iv_sticker and only gets a new image.
            if (convertView == null)
                convertView = LayoutInflater.from(StickerListActivity.this).inflate(R.layout.item_frame, parent, false);
            // Hands the drawable id and the cell's image view to the inherited loadBitmap.
            loadBitmap(getItem(position), (ImageView) convertView.findViewById(R.id.iv_sticker));
            return convertView;
        }
    }

    /**
     * Category 1 alone; it is the starting list and tab1's adapter.
     */
    public class StickerAdapter1 extends StickerAdapter {
        StickerAdapter1() {
            super(1);
        }
    }

    /**
     * Category 2 alone, for tab2.
     */
    public class StickerAdapter2 extends StickerAdapter {
        StickerAdapter2() {
            super(2);
        }
    }

    /**
     * Category 3 alone, for tab3.
     */
    public class StickerAdapter3 extends StickerAdapter {
        StickerAdapter3() {
            super(3);
        }
    }

    /**
     * Category 4 alone, for tab4.
     */
    public class StickerAdapter4 extends StickerAdapter {
        StickerAdapter4() {
            super(4);
        }
    }

    /**
     * Category 5 alone, for tab5.
     */
    public class StickerAdapter5 extends StickerAdapter {
        StickerAdapter5() {
            super(5);
        }
    }

    /** The first sticker of each category. */
    public class StickerGridAdapter extends StickerAdapter {
        /**
         * The implicit super call passes no categories, so the list starts empty before the five
         * first stickers are added, giving sticker1_1 to sticker5_1.
         */
        StickerGridAdapter() {
            for (int[] category : STICKERS) {
                stickers.add(category[0]);
            }
        }
    }
}
