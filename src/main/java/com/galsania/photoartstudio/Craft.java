package com.galsania.photoartstudio;

// SKELETON until its issue lands.
public class Craft extends android.support.v7.app.AppCompatActivity {
}
