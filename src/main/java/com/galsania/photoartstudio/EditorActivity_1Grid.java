/*
 * Configures the one-photo editor on top of GridEditorActivity: it hands the base six single-mask
 * designs, their overlays and a layout, and keeps the chosen design in AppConfig.oneGridFrame.
 * onCreate wires four toolbar buttons to this editor's listeners. The add-text dialog first copies
 * thirteen shared typefaces into fields that its font listeners read on click. OK then passes the
 * styled preview to OneGridSaveBitmapListener.
 */
package com.galsania.photoartstudio;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Editor for one photo in a masked frame design.
 */
public class EditorActivity_1Grid extends GridEditorActivity {
    /**
     * Row i holds the masks of design i, one per photo slot, and pairs with OVERLAYS[i]. Both
     * arrays must keep the same length and order, and the stored design index must stay in 0..5.
     */
    private static final int[][] MASKS = {
            {R.drawable.mask1frame_1_1},
            {R.drawable.mask1frame_2_1},
            {R.drawable.mask1frame_3_1},
            {R.drawable.mask1frame_4_1},
            {R.drawable.mask1frame_5_1},
            {R.drawable.mask1frame_6_1}};
    private static final int[] OVERLAYS = {
            R.drawable.frame_one1, R.drawable.frame_one2, R.drawable.frame_one3,
            R.drawable.frame_one4, R.drawable.frame_one5, R.drawable.frame_one6};

    public EditorActivity_1Grid() {
        // The base receives its mask, overlay and layout tables here, before onCreate runs.
        super(MASKS, OVERLAYS, R.layout.frameinflate_for1grid);
    }

    @Override
    int design() {
        // The index lives in a static, so it outlasts this activity instance and is seen by any
        // later instance of this editor.
        return AppConfig.oneGridFrame;
    }

    @Override
    void setDesign(int design) {
        AppConfig.oneGridFrame = design;
    }

    Typeface font1, font2, font3, font4, font5, font6, font7;
    Typeface typefaceOne, typefaceTwo, typefaceThree, typefaceFour, typefaceFive, typefaceSix;
    int textColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The button fields are inherited and used right after super.onCreate, so the base must
        // have bound them by then.
        super.onCreate(savedInstanceState);
        stickerButton.setOnClickListener(new OneGridStickerListOpener(this));
        textButton.setOnClickListener(new OneGridPanelShowListener(this));
        frameButton.setOnClickListener(new OneGridFrameSelectorOpener(this));
        backgroundButton.setOnClickListener(new OneGridNoOpClickListener(this));
    }

    /**
     * Opens the add-text dialog, whose OK puts the previewed text on the sticker layer.
     */
    final void showAddTextDialog() {
        View dialogView = textDialogView();
        TextView textView = (TextView) dialogView.findViewById(R.id.text);
        // These fields are refreshed from fonts[0] through fonts[12] on every open. The font
        // listeners read them when tapped, so this copy must run before the dialog is shown.
        font1 = fonts[0];
        font2 = fonts[1];
        font3 = fonts[2];
        font4 = fonts[3];
        font5 = fonts[4];
        font6 = fonts[5];
        font7 = fonts[6];
        typefaceOne = fonts[7];
        typefaceTwo = fonts[8];
        typefaceThree = fonts[9];
        typefaceFour = fonts[10];
        typefaceFive = fonts[11];
        typefaceSix = fonts[12];
        dialogView.findViewById(R.id.tf1).setOnClickListener(new Grid1FontClickListener1(this, textView));
        dialogView.findViewById(R.id.tf2).setOnClickListener(new Grid1FontClickListener2(this, textView));
        dialogView.findViewById(R.id.tf3).setOnClickListener(new Grid1FontClickListener3(this, textView));
        dialogView.findViewById(R.id.tf4).setOnClickListener(new Grid1FontClickListener4(this, textView));
        dialogView.findViewById(R.id.tf5).setOnClickListener(new Grid1FontClickListener5(this, textView));
        dialogView.findViewById(R.id.tf6).setOnClickListener(new Grid1FontClickListener6(this, textView));
        dialogView.findViewById(R.id.tf7).setOnClickListener(new Grid1FontClickListener7(this, textView));
        dialogView.findViewById(R.id.tf8).setOnClickListener(new OneGridFontApplier1(this, textView));
        dialogView.findViewById(R.id.tf9).setOnClickListener(new OneGridFontApplier2(this, textView));
        dialogView.findViewById(R.id.tf10).setOnClickListener(new OneGridFontApplier3(this, textView));
        dialogView.findViewById(R.id.tf11).setOnClickListener(new OneGridFontApplier4(this, textView));
        dialogView.findViewById(R.id.tf12).setOnClickListener(new OneGridFontApplier5(this, textView));
        dialogView.findViewById(R.id.tf13).setOnClickListener(new OneGridFontApplier6(this, textView));
        // The colour button gets the same preview view, so colour and font changes pile up on it
        // until OK or Cancel.
        dialogView.findViewById(R.id.color).setOnClickListener(new OneGridColorPickerOpener(this, textView));
        new AlertDialog.Builder(this)
                .setTitle("Add Text")
                .setView(dialogView)
                .setPositiveButton("OK", new OneGridSaveBitmapListener(this, textView))
                .setNegativeButton("Cancel", new OneGridDialogNoOpListener(this))
                .show();
    }
}
