/*
 * Process-wide mutable statics that carry state between screens instead of intent extras: picked
 * photo paths, each editor's design index, share and store links, and the last rendered text
 * bitmap. Nothing here is persisted, so every value lasts only as long as the process does.
 */
package com.galsania.photoartstudio;

import android.graphics.Bitmap;
import android.graphics.Typeface;

/**
 * Settings and state shared by the picker, the editors and the preview.
 */
public class AppConfig {
    /**
     * Ends with a space because the share menu appends appUrl straight after it.
     */
    public static String shareText = "Make photo collages with Photo Art Studio: ";
    public static String appUrl = "market://details?id=com.galsania.photoartstudio";
    public static String moreAppsUrl = "market://search?q=pub:Galsania";
    /** Folder under external storage where collages are saved. */
    public static String folderName = "PhotoArtStudio";
    /** Asset name of the toolbar title font. */
    public static String titleFont = "Austie Bost Happy Holly.ttf";
    public static Typeface titleTypeface;

    /** Photos picked in the picker, in order; an editor for n photos reads the first n. */
    public static String pickedImagePath1, pickedImagePath2, pickedImagePath3, pickedImagePath4,
            pickedImagePath5, pickedImagePath6, pickedImagePath7;

    /** Design index of each editor: 3-grid 0..14, 7-grid 0..5, 2-grid 0..10, the others 0..5. */
    public static int frameIndex = 0;
    public static int selectedFrame = 0;
    public static int oneGridFrame = 0, twoGridFrame = 0, fourGridFrame = 0, fiveGridFrame = 0,
            sixGridFrame = 0;

    public static String savedImagePath;
    public static String savePath;
    /**
     * Overwritten by each add-text OK just before that same bitmap is handed to the sticker layer.
     */
    public static Bitmap textBitmap;
}
