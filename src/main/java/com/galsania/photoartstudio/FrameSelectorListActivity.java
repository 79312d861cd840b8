/*
 * Base screen for the per-size frame pickers: subclasses supply drawable ids in design order, the
 * adapter draws one tile per id, and a tap hands the tile's position back to the editor that
 * started it. It also carries the share, more-apps and rate menu items, which use AppConfig's
 * share text and store links.
 */
package com.galsania.photoartstudio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Grid of one collage size's frame designs, built like ThreeGridFrameSelectorListActivity; a tap
 * returns the chosen index as "res" and closes this screen. Subclasses name the tiles in design
 * order.
 */
public abstract class FrameSelectorListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Called on every adapter call, so it should return a fixed array; its length sets the tile
     * count and its order sets the returned indices.
     */
    abstract int[] frameTiles();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selector);
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        tb.setTitle("Select Frame");
        TextView t = (TextView) tb.findViewById(R.id.toolbar_title);
        t.setTypeface(AppConfig.titleTypeface);
        setSupportActionBar(tb);
        // Clearing the action bar title leaves the custom toolbar_title view as the only visible
        // title.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        GridView gridView = (GridView) findViewById(R.id.gv);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return frameTiles().length;
            }

            @Override
            public Integer getItem(int position) {
                return frameTiles()[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflating with a null root drops the item layout's own layout parameters, so the
                // grid applies its defaults.
                if (convertView == null)
                    convertView = LayoutInflater.from(FrameSelectorListActivity.this).inflate(R.layout.item_frame, null);
                ((ImageView) convertView.findViewById(R.id.iv_sticker)).setImageResource(getItem(position));
                return convertView;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The launching intent is reused as the result, so any extras the editor sent come back
        // beside "res"; tapping the third tile returns res = 2.
        Intent intent = getIntent();
        intent.putExtra("res", position);
        // A back press skips this path and yields the default RESULT_CANCELED with no "res".
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.shareapp) {
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, AppConfig.shareText + AppConfig.appUrl);
            startActivity(sharingIntent);
        } else if (item.getItemId() == R.id.moreapp || item.getItemId() == R.id.rateus) {
            String link = item.getItemId() == R.id.moreapp ? AppConfig.moreAppsUrl : AppConfig.appUrl;
            try {
                // These links need an app that handles the market scheme; without one,
                // startActivity throws ActivityNotFoundException and a toast is shown instead.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }
        // Every item, handled here or not, returns the superclass result.
        return super.onOptionsItemSelected(item);
    }
}
