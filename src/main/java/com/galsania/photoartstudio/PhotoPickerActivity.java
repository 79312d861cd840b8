package com.galsania.photoartstudio;

// SKELETON until its issue lands.
public class PhotoPickerActivity extends android.support.v7.app.AppCompatActivity {
}
