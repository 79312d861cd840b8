/*
 * Configures the four-photo editor: six four-mask designs with overlays, the chosen design kept in
 * AppConfig.fourGridFrame, and listeners for every toolbar button and the interstitial ad. Its
 * text dialog offers fonts[0] and fonts[1] and a colour picker, and OK hands the preview to
 * SaveBitmapDialogListenerFourGrid.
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
 * Editor for four photos in masked frame designs.
 */
public class EditorActivity_4Grid extends GridEditorActivity {
    /**
     * Six rows of four masks, one per photo slot; row i pairs with OVERLAYS[i], so the design
     * index must stay in 0..5.
     */
    private static final int[][] MASKS = {
            {R.drawable.mask4frame_1_1, R.drawable.mask4frame_1_2, R.drawable.mask4frame_1_3, R.drawable.mask4frame_1_4},
            {R.drawable.mask4frame_2_1, R.drawable.mask4frame_2_2, R.drawable.mask4frame_2_3, R.drawable.mask4frame_2_4},
            {R.drawable.mask4frame_3_1, R.drawable.mask4frame_3_2, R.drawable.mask4frame_3_3, R.drawable.mask4frame_3_4},
            {R.drawable.mask4frame_4_1, R.drawable.mask4frame_4_2, R.drawable.mask4frame_4_3, R.drawable.mask4frame_4_4},
            {R.drawable.mask4frame_5_1, R.drawable.mask4frame_5_2, R.drawable.mask4frame_5_3, R.drawable.mask4frame_5_4},
            {R.drawable.mask4frame_6_1, R.drawable.mask4frame_6_2, R.drawable.mask4frame_6_3, R.drawable.mask4frame_6_4}};
    private static final int[] OVERLAYS = {
            R.drawable.frame_four1, R.drawable.frame_four2, R.drawable.frame_four3,
            R.drawable.frame_four4, R.drawable.frame_four5, R.drawable.frame_four6};

    public EditorActivity_4Grid() {
        super(MASKS, OVERLAYS, R.layout.frameinflate_for4grid);
    }

    @Override
    int design() {
        // Static, so the design chosen in the picker is still there when this or a later editor
        // instance reads it.
        return AppConfig.fourGridFrame;
    }

    @Override
    void setDesign(int design) {
        AppConfig.fourGridFrame = design;
    }

    Typeface fontHappyHolly, fontWonderland;
    int textColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        stickerButton.setOnClickListener(new StickerLauncherFourGrid(this));
        textButton.setOnClickListener(new PreviewShowClickListenerFourGrid(this));
        frameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Opens the four-grid picker with the same request code, 100, as the other
                // editors.
                startActivityForResult(new Intent(EditorActivity_4Grid.this, FourGridFrameSelectorListActivity.class), 100);
            }
        });
        backgroundButton.setOnClickListener(new NoOpClickListenerFourGrid(this));
        saveButton.setOnClickListener(new Grid4PreviewClickListener(this));
        interstitialAd.setAdListener(new Grid4AdListener(this));
    }

    /**
     * Binds a scan-completion listener to the task whose saved file is being scanned.
     */
    @Override
    MediaScannerConnection.OnScanCompletedListener scanListener(SaveImageTask task) {
        return new Grid4SaveScanListener(task);
    }

    /**
     * Opens the add-text dialog, whose OK puts the previewed text on the sticker layer.
     */
    final void showAddTextDialog() {
        View dialogView = textDialogView();
        TextView textView = (TextView) dialogView.findViewById(R.id.text);
        // These fields are refreshed on every open. The two font listeners read them when tapped,
        // so the copy must come before the buttons are bound and the dialog is shown.
        fontHappyHolly = fonts[0];
        fontWonderland = fonts[1];
        dialogView.findViewById(R.id.tf1).setOnClickListener(new Grid4FontClickListener1(this, textView));
        dialogView.findViewById(R.id.tf2).setOnClickListener(new Grid4FontClickListener2(this, textView));
        // The colour and font listeners all style the same preview view, which OK later captures.
        dialogView.findViewById(R.id.color).setOnClickListener(new TextColorPickerOpenerFourGrid(this, textView));
        new AlertDialog.Builder(this)
                .setTitle("Add Text")
                .setView(dialogView)
                .setPositiveButton("OK", new SaveBitmapDialogListenerFourGrid(this, textView))
                .setNegativeButton("Cancel", new NoOpDialogListenerFourGrid(this))
                .show();
    }
}
