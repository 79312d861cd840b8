/*
 * Configures the five-photo editor: six five-mask designs with overlays, and the design index in
 * AppConfig.fiveGridFrame. It replaces only the text and frame button listeners and builds its
 * add-text dialog's OK and Cancel inline. The dialog copies fonts[2] through fonts[14] into
 * thirteen fields read by the font listeners. OK then renders the styled preview TextView into a
 * bitmap, records it in AppConfig.textBitmap and adds it to the sticker layer.
 */
package com.galsania.photoartstudio;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

/**
 * Editor for five photos in masked frame designs.
 */
public class EditorActivity_5Grid extends GridEditorActivity {
    /**
     * Row i holds the five masks of design i and pairs with OVERLAYS[i], so the design index must
     * stay in 0..5.
     */
    private static final int[][] MASKS = {
            {R.drawable.mask5frame_1_1, R.drawable.mask5frame_1_2, R.drawable.mask5frame_1_3, R.drawable.mask5frame_1_4, R.drawable.mask5frame_1_5},
            {R.drawable.mask5frame_2_1, R.drawable.mask5frame_2_2, R.drawable.mask5frame_2_3, R.drawable.mask5frame_2_4, R.drawable.mask5frame_2_5},
            {R.drawable.mask5frame_3_1, R.drawable.mask5frame_3_2, R.drawable.mask5frame_3_3, R.drawable.mask5frame_3_4, R.drawable.mask5frame_3_5},
            {R.drawable.mask5frame_4_1, R.drawable.mask5frame_4_2, R.drawable.mask5frame_4_3, R.drawable.mask5frame_4_4, R.drawable.mask5frame_4_5},
            {R.drawable.mask5frame_5_1, R.drawable.mask5frame_5_2, R.drawable.mask5frame_5_3, R.drawable.mask5frame_5_4, R.drawable.mask5frame_5_5},
            {R.drawable.mask5frame_6_1, R.drawable.mask5frame_6_2, R.drawable.mask5frame_6_3, R.drawable.mask5frame_6_4, R.drawable.mask5frame_6_5}};
    private static final int[] OVERLAYS = {
            R.drawable.frame_five1, R.drawable.frame_five2, R.drawable.frame_five3,
            R.drawable.frame_five4, R.drawable.frame_five5, R.drawable.frame_five6};

    public EditorActivity_5Grid() {
        super(MASKS, OVERLAYS, R.layout.frameinflate_for5grid);
    }

    @Override
    int design() {
        // Backed by a static, so the choice outlives this activity instance and can be read back
        // after the picker returns.
        return AppConfig.fiveGridFrame;
    }

    @Override
    void setDesign(int design) {
        AppConfig.fiveGridFrame = design;
    }

    Typeface fontChristmasSnow, fontChristmasEve, fontChristmasLightness, fontDickensian, fontFrosty,
            fontGingerbread, fontKingthingsChristmas, fontKingthingsEggypeg, fontKrCane, fontMountains,
            fontPwHappy, fontSantbsb, fontScars;
    int textColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each tap calls showTextDialog on the outer instance, which builds a new dialog every
        // time.
        textButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTextDialog();
            }
        });
        frameButton.setOnClickListener(new FiveGridFrameSelectorOpener(this));
    }

    /**
     * Opens the add-text dialog, whose OK puts the previewed text on the sticker layer.
     */
    final void showTextDialog() {
        View dialogView = textDialogView();
        // Final so the inline OK handler can capture the preview.
        final TextView textView = (TextView) dialogView.findViewById(R.id.text);
        // fonts[2] through fonts[14] fill these thirteen fields, one for each of the buttons tf3
        // to tf15 bound below; fonts[0] and fonts[1] are not offered in this dialog.
        fontChristmasSnow = fonts[2];
        fontChristmasEve = fonts[3];
        fontChristmasLightness = fonts[4];
        fontDickensian = fonts[5];
        fontFrosty = fonts[6];
        fontGingerbread = fonts[7];
        fontKingthingsChristmas = fonts[8];
        fontKingthingsEggypeg = fonts[9];
        fontKrCane = fonts[10];
        fontMountains = fonts[11];
        fontPwHappy = fonts[12];
        fontSantbsb = fonts[13];
        fontScars = fonts[14];
        dialogView.findViewById(R.id.tf3).setOnClickListener(new Grid5FontClickListener1(this, textView));
        dialogView.findViewById(R.id.tf4).setOnClickListener(new Grid5FontClickListener2(this, textView));
        dialogView.findViewById(R.id.tf5).setOnClickListener(new Grid5FontClickListener3(this, textView));
        dialogView.findViewById(R.id.tf6).setOnClickListener(new FiveGridFontApplier1(this, textView));
        dialogView.findViewById(R.id.tf7).setOnClickListener(new FiveGridFontApplier2(this, textView));
        dialogView.findViewById(R.id.tf8).setOnClickListener(new FiveGridFontApplier3(this, textView));
        dialogView.findViewById(R.id.tf9).setOnClickListener(new FiveGridFontApplier4(this, textView));
        dialogView.findViewById(R.id.tf10).setOnClickListener(new FiveGridFontApplier5(this, textView));
        dialogView.findViewById(R.id.tf11).setOnClickListener(new FiveGridFontApplier6(this, textView));
        dialogView.findViewById(R.id.tf12).setOnClickListener(new FiveGridFontApplier7(this, textView));
        dialogView.findViewById(R.id.tf13).setOnClickListener(new FiveGridFontApplier8(this, textView));
        dialogView.findViewById(R.id.tf14).setOnClickListener(new FiveGridFontApplier9(this, textView));
        dialogView.findViewById(R.id.tf15).setOnClickListener(new FiveGridFontApplier10(this, textView));
        dialogView.findViewById(R.id.color).setOnClickListener(new FiveGridColorPickerOpener(this, textView));
        new AlertDialog.Builder(this)
                .setTitle("Add Text")
                .setView(dialogView)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // With the cache enabled, getDrawingCache returns a bitmap of the preview
                        // carrying the font and colour chosen in this dialog.
                        textView.setDrawingCacheEnabled(true);
                        // createBitmap gives an immutable bitmap from that cache. It is stored in
                        // AppConfig before the sticker layer gets it, so the static always holds
                        // the latest text.
                        AppConfig.textBitmap = Bitmap.createBitmap(textView.getDrawingCache());
                        stickerLayout.addSticker(AppConfig.textBitmap);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel closes the dialog without touching the sticker layer or
                        // AppConfig.textBitmap.
                        dialog.cancel();
                    }
                })
                .show();
    }
}
