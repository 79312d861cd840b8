/*
 * Shows a grid of three-photo collage frame thumbnails and returns the tapped frame's index to the
 * caller. onCreate sets up the custom toolbar, builds the ordered list of drawable ids and binds
 * it through the nested adapter. A tap puts the position into the launching intent as the result
 * and finishes the activity. The options menu can share the app link or open store pages, and
 * shows a toast when no app can open them.
 */
package com.galsania.photoartstudio;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import java.util.ArrayList;
import java.util.List;

public class ThreeGridFrameSelectorListActivity extends android.support.v7.app.AppCompatActivity implements AdapterView.OnItemClickListener {

    /**
     * Drawable ids in display order; a frame's index in this list is the value returned to the
     * caller.
     */
    private List<Integer> frameIds;
    private GridView gridView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selector);



        // Custom Toolbar
        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        tb.setTitle("Select Frame");
        TextView t =(TextView) tb.findViewById(R.id.toolbar_title);
        t.setTypeface(AppConfig.titleTypeface);
        setSupportActionBar(tb);
        // Once the toolbar is the action bar, its built-in title is cleared, leaving the custom
        // toolbar_title view styled with the shared title typeface.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);



        gridView = (GridView) findViewById(R.id.gv);
        gridView.setOnItemClickListener(this);
        // Order matters: fifteen frames map to positions 0 to 14, and the caller receives that
        // position, not the drawable id.
        frameIds = new ArrayList<>();
        frameIds.add(R.drawable.collage_three1);
        frameIds.add(R.drawable.collage_three2);
        frameIds.add(R.drawable.collage_three3);
        frameIds.add(R.drawable.collage_three4);
        frameIds.add(R.drawable.collage_three5);
        frameIds.add(R.drawable.collage_three6);
        frameIds.add(R.drawable.collage_three7);
        frameIds.add(R.drawable.collage_three8);
        frameIds.add(R.drawable.collage_three9);
        frameIds.add(R.drawable.collage_three10);
        frameIds.add(R.drawable.collage_three11);
        frameIds.add(R.drawable.collage_three12);
        frameIds.add(R.drawable.collage_three13);
        frameIds.add(R.drawable.collage_three14);
        frameIds.add(R.drawable.collage_three15);

        // The adapter keeps the same list, so its positions line up with the ones reported by
        // onItemClick.
        ThreeGridFrameAdapter adapter = new ThreeGridFrameAdapter(this, frameIds);
        gridView.setAdapter(adapter);
    }




    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // Returning true makes the inflated menu show.
        return true;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The launching intent is reused as the result and carries the zero-based position under
        // "res"; tapping the third frame returns 2.
        Intent intent = getIntent();
        intent.putExtra("res", position);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId()==R.id.shareapp){
            // The shared text is the app's message followed directly by the app link, with no
            // separator added here.
            String shareBody = AppConfig.shareText+ AppConfig.appUrl;
            Intent sharingIntent = new Intent();
            sharingIntent.setAction(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(sharingIntent);

        }
        else if(item.getItemId()==R.id.moreapp){
            Uri uri = Uri.parse(AppConfig.moreAppsUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // If no installed app can open the link, startActivity throws
            // ActivityNotFoundException and a toast is shown instead.
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }
        else if (item.getItemId() == R.id.rateus) {
            Uri uri = Uri.parse(AppConfig.appUrl);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        }
        // Each branch falls through to the superclass result instead of returning true.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Adapter that renders each drawable id in the list as one image cell.
     */
    private static class ThreeGridFrameAdapter extends BaseAdapter{

        private Context context;
        private List<Integer> frameIds;

        public ThreeGridFrameAdapter(Context context, List<Integer> frameIds) {
            this.context = context;
            this.frameIds = frameIds;
        }

        @Override
        public int getCount() {
            return frameIds.size();
        }

        @Override
        public Integer getItem(int position) {
            // Returns the drawable resource id at this position.
            return frameIds.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as item ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused, and a new one is inflated only when none is offered.
            // Inflating with a null parent means the item root's layout params are not applied.
            if(convertView == null)
                convertView = LayoutInflater.from(context).inflate(R.layout.item_frame, null);
            final ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_sticker);
            // The image is set on every call, so a recycled cell never keeps the previous frame.
            imageView.setImageResource(getItem(position));
            return convertView;
        }
    }
}
