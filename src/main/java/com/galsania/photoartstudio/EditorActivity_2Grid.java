/*
 * Configures the two-photo editor: eleven two-mask designs with matching overlays, the design
 * index kept in AppConfig.twoGridFrame, and listeners for the sticker, text, frame, background and
 * save buttons plus the interstitial ad. The frame button starts TwoGridFrameSelectorListActivity
 * for a result, and each save gets its media-scan callback from scanListener. The text dialog
 * styles a preview TextView with two fonts and a colour, and OK hands it to
 * SaveBitmapDialogListenerTwoGrid.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Editor for two photos in masked frame designs.
 */
public class EditorActivity_2Grid extends GridEditorActivity {
    /**
     * Eleven rows of two masks, one per photo slot; row i pairs with OVERLAYS[i], so design
     * indices run 0..10.
     */
    private static final int[][] MASKS = {
            {R.drawable.mask2frame_1_1, R.drawable.mask2frame_1_2},
            {R.drawable.mask2frame_2_1, R.drawable.mask2frame_2_2},
            {R.drawable.mask2frame_3_1, R.drawable.mask2frame_3_2},
            {R.drawable.mask2frame_4_1, R.drawable.mask2frame_4_2},
            {R.drawable.mask2frame_5_1, R.drawable.mask2frame_5_2},
            {R.drawable.mask2frame_6_1, R.drawable.mask2frame_6_2},
            {R.drawable.mask2frame_7_1, R.drawable.mask2frame_7_2},
            {R.drawable.mask2frame_8_1, R.drawable.mask2frame_8_2},
            {R.drawable.mask2frame_9_1, R.drawable.mask2frame_9_2},
            {R.drawable.mask2frame_10_1, R.drawable.mask2frame_10_2},
            {R.drawable.mask2frame_11_1, R.drawable.mask2frame_11_2}};
    private static final int[] OVERLAYS = {
            R.drawable.frame_two1, R.drawable.frame_two2, R.drawable.frame_two3,
            R.drawable.frame_two4, R.drawable.frame_two5, R.drawable.frame_two6,
            R.drawable.frame_two7, R.drawable.frame_two8, R.drawable.frame_two9,
            R.drawable.frame_two10, R.drawable.frame_two11};

    public EditorActivity_2Grid() {
        super(MASKS, OVERLAYS, R.layout.frameinflate_for2grid);
    }

    @Override
    int design() {
        return AppConfig.twoGridFrame;
    }

    @Override
    void setDesign(int design) {
        AppConfig.twoGridFrame = design;
    }

    Typeface font1, font2;
    int textColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stickerButton.setOnClickListener(new StickerLauncherTwoGrid(this));
        textButton.setOnClickListener(new PreviewShowClickListenerTwoGrid(this));
        frameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Request code 100 is the same one the other editors use for their frame pickers.
                startActivityForResult(new Intent(EditorActivity_2Grid.this, TwoGridFrameSelectorListActivity.class), 100);
            }
        });
        backgroundButton.setOnClickListener(new NoOpClickListenerTwoGrid(this));
        saveButton.setOnClickListener(new ShareTaskClickListenerTwoGrid(this));
        interstitialAd.setAdListener(new Grid2AdListener(this));
    }

    /**
     * Gives each save task its own scan listener, built around that task, for when the saved file
     * has been scanned.
     */
    @Override
    MediaScannerConnection.OnScanCompletedListener scanListener(SaveImageTask task) {
        return new Grid2SaveScanListener(task);
    }

    /**
     * Opens the add-text dialog, whose OK puts the previewed text on the sticker layer.
     */
    final void showAddTextDialog() {
        View dialogView = textDialogView();
        // Final so the anonymous colour listener below can capture the preview view.
        final TextView textView = (TextView) dialogView.findViewById(R.id.text);
        font1 = fonts[0];
        font2 = fonts[1];
        dialogView.findViewById(R.id.tf1).setOnClickListener(new Grid2FontClickListener1(this, textView));
        dialogView.findViewById(R.id.tf2).setOnClickListener(new Grid2FontClickListener2(this, textView));
        dialogView.findViewById(R.id.color).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The picker opens on the last colour confirmed with OK; textColor starts at 0,
                // the int default, until the first OK.
                new AmbilWarnaDialog(EditorActivity_2Grid.this, textColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
                    public void onCancel(AmbilWarnaDialog dialog) {
                        Toast.makeText(EditorActivity_2Grid.this, "Color Picker Closed", Toast.LENGTH_SHORT).show();
                    }

                    public void onOk(AmbilWarnaDialog dialog, int color) {
                        // OK stores the colour for the next open and applies it to the preview;
                        // cancelling only shows a toast and changes neither.
                        textColor = color;
                        textView.setTextColor(color);
                    }
                }).show();
            }
        });
        new AlertDialog.Builder(this)
                .setTitle("Add Text")
                .setView(dialogView)
                .setPositiveButton("OK", new SaveBitmapDialogListenerTwoGrid(this, textView))
                .setNegativeButton("Cancel", new NoOpDialogListenerTwoGrid(this))
                .show();
    }
}
