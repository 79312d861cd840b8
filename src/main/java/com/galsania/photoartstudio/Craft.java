/*
 * Lists the PNG files in the app folder on external storage, sorts them newest first and shows
 * each one as a downsampled tile in a grid. The collages list is filled once in onCreate and read
 * by both the adapter and the click handler, so a grid position always indexes the same file. A
 * tap sends that file's path to GIFPreviewActivity. Files saved later appear only when this screen
 * is created again.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The saved collages (PNGs in the app folder), newest first; a tap opens one in the preview.
 */
public class Craft extends android.support.v7.app.AppCompatActivity implements AdapterView.OnItemClickListener {
    private final List<File> collages = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_selector);

        Toolbar tb = (Toolbar) findViewById(R.id.toolbar);
        TextView t = (TextView) tb.findViewById(R.id.toolbar_title);
        t.setText("My Creations");
        t.setTypeface(AppConfig.titleTypeface);
        setSupportActionBar(tb);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The filter matches the name case-sensitively, so a file ending in ".PNG" is skipped.
        File[] files = new File(Environment.getExternalStorageDirectory(), AppConfig.folderName).listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".png");
            }
        });
        // A missing folder gives null, which leaves the grid empty.
        if (files != null) {
            collages.addAll(Arrays.asList(files));
        }
        // Comparing b before a gives descending order: with a modified at 100 and b at 200,
        // Long.compare(200, 100) is 1, so a sorts after b and the newer file comes first.
        Collections.sort(collages, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });

        GridView gridView = (GridView) findViewById(R.id.gv);
        gridView.setOnItemClickListener(this);
        gridView.setAdapter(new CollageAdapter());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, GIFPreviewActivity.class);
        // These extra keys must match what GIFPreviewActivity reads; the path is the one built
        // from the storage folder and file name.
        intent.putExtra("videourl", collages.get(position).getPath());
        intent.putExtra("isfrommain", false);
        startActivity(intent);
    }

    private class CollageAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return collages.size();
        }

        @Override
        public File getItem(int position) {
            return collages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null)
                convertView = LayoutInflater.from(Craft.this).inflate(R.layout.item_frame, parent, false);
            // A quarter-size decode is enough for a tile.
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only every fourth pixel in each direction is kept, so a 2000×1600 PNG loads as
            // 500×400, a sixteenth of the memory. An unreadable file decodes to null and leaves
            // the tile blank.
            options.inSampleSize = 4;
            ((ImageView) convertView.findViewById(R.id.iv_sticker))
                    .setImageBitmap(BitmapFactory.decodeFile(getItem(position).getPath(), options));
            return convertView;
        }
    }
}
