package com.galsania.photoartstudio;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsania.photoartstudio.adapter.PhotoGridAdapter;
import com.galsania.photoartstudio.adapter.SelectedPhotoAdapter;
import com.galsania.photoartstudio.fragment.ImagePagerFragment;
import com.galsania.photoartstudio.model.Photo;
import com.galsania.photoartstudio.model.SelectedPhoto;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

/**
 * The launcher: the device's photos in a grid, the picked ones in a strip below, and Done opens
 * the editor for that many photos. Extras: "maxCount" (default 7), "allowDuplicatePhotos".
 */
public class PhotoPickerActivity extends AppCompatActivity {
    private static final Class<?>[] EDITORS = {EditorActivity_1Grid.class, EditorActivity_2Grid.class,
            EditorActivity_3Grid.class, EditorActivity_4Grid.class, EditorActivity_5Grid.class,
            EditorActivity_6Grid.class, EditorActivity_7Grid.class};
    int maxCount;
    boolean allowDuplicatePhotos;
    PhotoGridAdapter photoGridAdapter;
    SelectedPhotoAdapter selectedPhotoAdapter;
    ImagePagerFragment imagePagerFragment;
    AdView adView;
    private Button doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        AppConfig.titleTypeface = Typeface.createFromAsset(getAssets(), AppConfig.titleFont);
        ((TextView) toolbar.findViewById(R.id.toolbar_title)).setTypeface(AppConfig.titleTypeface);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        maxCount = getIntent().getIntExtra("maxCount", 7);
        allowDuplicatePhotos = getIntent().getBooleanExtra("allowDuplicatePhotos", false);

        int thumbnailSize = getResources().getDisplayMetrics().widthPixels / 3;
        photoGridAdapter = new PhotoGridAdapter(loadDevicePhotos(), thumbnailSize,
                new PhotoPickerSelectionListener(this), new PhotoPickerItemClickListener(this));
        RecyclerView photoGrid = (RecyclerView) findViewById(R.id.rv_photos);
        photoGrid.setLayoutManager(new GridLayoutManager(this, 3));
        photoGrid.setAdapter(photoGridAdapter);

        selectedPhotoAdapter = new SelectedPhotoAdapter(photoGridAdapter.getSelectedItems(), thumbnailSize,
                new PhotoPickerRemoveListener(this));
        RecyclerView selectedStrip = (RecyclerView) findViewById(R.id.rv_selected);
        selectedStrip.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedStrip.setAdapter(selectedPhotoAdapter);

        doneButton = (Button) findViewById(R.id.btn_done);
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor();
            }
        });
        updateSelectionState();

        adView = (AdView) findViewById(R.id.banner_AdView);
        adView.setAdListener(new PhotoPickerAdListener(this));
        adView.loadAd(new AdRequest.Builder().build());
    }

    /** The gallery's photo files, newest first. */
    private List<Photo> loadDevicePhotos() {
        List<Photo> photos = new ArrayList<>();
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // query returns null when no media provider answers.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(new Photo(cursor.getString(0)));
            }
            cursor.close();
        }
        return photos;
    }

    PhotoPickerActivity getPickerActivity() {
        return this;
    }

    void updateSelectionState() {
        int count = photoGridAdapter.getSelectedItems().size();
        doneButton.setText(getString(R.string.done_count, count, maxCount));
        doneButton.setEnabled(count > 0);
    }

    void addImagePagerFragment(ImagePagerFragment fragment, boolean addToBackStack) {
        imagePagerFragment = fragment;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.container, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    @Override
    public void onBackPressed() {
        if (imagePagerFragment != null && imagePagerFragment.isVisible()) {
            new Handler().post(new PhotoPickerDeferredCleanup(this));
        } else {
            super.onBackPressed();
        }
    }

    /** The editor for n photos reads pickedImagePath1..n. */
    private void openEditor() {
        List<SelectedPhoto> picked = photoGridAdapter.getSelectedItems();
        String[] paths = new String[7];
        for (int i = 0; i < picked.size(); i++) {
            paths[i] = picked.get(i).getPhoto().getPath();
        }
        AppConfig.pickedImagePath1 = paths[0];
        AppConfig.pickedImagePath2 = paths[1];
        AppConfig.pickedImagePath3 = paths[2];
        AppConfig.pickedImagePath4 = paths[3];
        AppConfig.pickedImagePath5 = paths[4];
        AppConfig.pickedImagePath6 = paths[5];
        AppConfig.pickedImagePath7 = paths[6];
        startActivity(new Intent(this, EDITORS[picked.size() - 1]));
    }
}
