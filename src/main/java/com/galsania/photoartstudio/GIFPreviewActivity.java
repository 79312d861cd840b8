package com.galsania.photoartstudio;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows a saved collage, the PNG at extra "videourl". Opened right after a save ("isfrommain"
 * true), Back and Up go to the photo picker; opened from the gallery, they just close it.
 */
public class GIFPreviewActivity extends AppCompatActivity {
    private boolean fromMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gif_preview);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(AppConfig.titleTypeface);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        fromMain = getIntent().getBooleanExtra("isfrommain", false);
        ImageView preview = (ImageView) findViewById(R.id.preview_image);
        preview.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("videourl")));
    }

    @Override
    public void onBackPressed() {
        if (fromMain) {
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
