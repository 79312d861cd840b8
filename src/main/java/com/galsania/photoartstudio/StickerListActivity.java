package com.galsania.photoartstudio;

// SKELETON until its issue lands.
public class StickerListActivity extends CachedImageActivity {
}
