/*
 * Configures the six-photo editor: six six-mask designs with overlays, the chosen design in
 * AppConfig.sixGridFrame, and listeners for all toolbar buttons and the interstitial ad. Its text
 * dialog offers three fonts, fonts[0], fonts[1] and fonts[14], on buttons tf1, tf2 and tf15, plus
 * a colour picker. OK passes the preview to SaveBitmapDialogListenerSixGrid. Saves use the inner
 * SaveCollageTask type, which the scan listener expects.
 */
package com.galsania.photoartstudio;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Editor for six photos in masked frame designs.
 */
public class EditorActivity_6Grid extends GridEditorActivity {
    /**
     * Row i holds the six masks of design i, one per photo, and pairs with OVERLAYS[i]; the design
     * index must stay in 0..5.
     */
    private static final int[][] MASKS = {
            {R.drawable.mask6frame_1_1, R.drawable.mask6frame_1_2, R.drawable.mask6frame_1_3, R.drawable.mask6frame_1_4, R.drawable.mask6frame_1_5, R.drawable.mask6frame_1_6},
            {R.drawable.mask6frame_2_1, R.drawable.mask6frame_2_2, R.drawable.mask6frame_2_3, R.drawable.mask6frame_2_4, R.drawable.mask6frame_2_5, R.drawable.mask6frame_2_6},
            {R.drawable.mask6frame_3_1, R.drawable.mask6frame_3_2, R.drawable.mask6frame_3_3, R.drawable.mask6frame_3_4, R.drawable.mask6frame_3_5, R.drawable.mask6frame_3_6},
            {R.drawable.mask6frame_4_1, R.drawable.mask6frame_4_2, R.drawable.mask6frame_4_3, R.drawable.mask6frame_4_4, R.drawable.mask6frame_4_5, R.drawable.mask6frame_4_6},
            {R.drawable.mask6frame_5_1, R.drawable.mask6frame_5_2, R.drawable.mask6frame_5_3, R.drawable.mask6frame_5_4, R.drawable.mask6frame_5_5, R.drawable.mask6frame_5_6},
            {R.drawable.mask6frame_6_1, R.drawable.mask6frame_6_2, R.drawable.mask6frame_6_3, R.drawable.mask6frame_6_4, R.drawable.mask6frame_6_5, R.drawable.mask6frame_6_6}};
    private static final int[] OVERLAYS = {
            R.drawable.frame_six1, R.drawable.frame_six2, R.drawable.frame_six3,
            R.drawable.frame_six4, R.drawable.frame_six5, R.drawable.frame_six6};

    public EditorActivity_6Grid() {
        super(MASKS, OVERLAYS, R.layout.frameinflate_for6grid);
    }

    @Override
    int design() {
        // Static, so the design survives between instances of this editor and across the return
        // from its picker.
        return AppConfig.sixGridFrame;
    }

    @Override
    void setDesign(int design) {
        AppConfig.sixGridFrame = design;
    }

    Typeface font1, fontBeyondWonderland, fontScarsBeforeChristmas;
    int textColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stickerButton.setOnClickListener(new StickerLauncherSixGrid(this));
        textButton.setOnClickListener(new Grid6PanelClickListener(this));
        frameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Uses the same request code, 100, as the other editors' frame pickers.
                startActivityForResult(new Intent(EditorActivity_6Grid.this, SixGridFrameSelectorListActivity.class), 100);
            }
        });
        backgroundButton.setOnClickListener(new NoOpClickListenerSixGrid(this));
        saveButton.setOnClickListener(new Grid6PreviewClickListener(this));
        interstitialAd.setAdListener(new Grid6AdListener(this));
    }

    @Override
    MediaScannerConnection.OnScanCompletedListener scanListener(SaveImageTask task) {
        // The cast requires the base to pass a SaveCollageTask here; any other SaveImageTask
        // throws ClassCastException.
        return new Grid6SaveScanListener((SaveCollageTask) task);
    }

    /**
     * Opens the add-text dialog, whose OK puts the previewed text on the sticker layer.
     */
    final void showAddTextDialog() {
        View dialogView = textDialogView();
        TextView textView = (TextView) dialogView.findViewById(R.id.text);
        // These fields are refreshed on every open, before the listeners that read them on tap are
        // bound.
        font1 = fonts[0];
        fontBeyondWonderland = fonts[1];
        fontScarsBeforeChristmas = fonts[14];
        dialogView.findViewById(R.id.tf1).setOnClickListener(new Grid6FontClickListener1(this, textView));
        dialogView.findViewById(R.id.tf2).setOnClickListener(new Grid6FontClickListener2(this, textView));
        dialogView.findViewById(R.id.tf15).setOnClickListener(new TypefaceClickListenerSixGrid(this, textView));
        // Every button here styles the same preview TextView that OK captures.
        dialogView.findViewById(R.id.color).setOnClickListener(new TextColorPickerOpenerSixGrid(this, textView));
        new AlertDialog.Builder(this)
                .setTitle("Add Text")
                .setView(dialogView)
                .setPositiveButton("OK", new SaveBitmapDialogListenerSixGrid(this, textView))
                .setNegativeButton("Cancel", new NoOpDialogListenerSixGrid(this))
                .show();
    }

    /** The save task of this editor, named as its listeners name it. */
    class SaveCollageTask extends SaveImageTask {
    }
}
