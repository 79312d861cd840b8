package com.galsania.photoartstudio;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.galsania.photoartstudio.sticker.StickerLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class EditorActivity_7Grid extends android.support.v7.app.AppCompatActivity {

    /**
     * Element i of maskFrameIds1..7 is the mask for cells 1..7 in design i, and frameIds[i] is
     * that design's overlay. All eight arrays must keep the same length and order.
     */
    private int[] maskFrameIds1 = {R.drawable.mask7frame_1_1, R.drawable.mask7frame_2_1, R.drawable.mask7frame_3_1, R.drawable.mask7frame_4_1,R.drawable.mask7frame_5_1, R.drawable.mask7frame_6_1};

    private int[] maskFrameIds2 = {R.drawable.mask7frame_1_2, R.drawable.mask7frame_2_2, R.drawable.mask7frame_3_2, R.drawable.mask7frame_4_2,R.drawable.mask7frame_5_2, R.drawable.mask7frame_6_2};

    private int[] maskFrameIds3 = {R.drawable.mask7frame_1_3, R.drawable.mask7frame_2_3, R.drawable.mask7frame_3_3, R.drawable.mask7frame_4_3,R.drawable.mask7frame_5_3, R.drawable.mask7frame_6_3};

    private int[] maskFrameIds4 = {R.drawable.mask7frame_1_4, R.drawable.mask7frame_2_4, R.drawable.mask7frame_3_4, R.drawable.mask7frame_4_4,R.drawable.mask7frame_5_4, R.drawable.mask7frame_6_4};
    private int[] maskFrameIds5 = {R.drawable.mask7frame_1_5, R.drawable.mask7frame_2_5, R.drawable.mask7frame_3_5, R.drawable.mask7frame_4_5,R.drawable.mask7frame_5_5, R.drawable.mask7frame_6_5};

    private int[] maskFrameIds6 = {R.drawable.mask7frame_1_6, R.drawable.mask7frame_2_6, R.drawable.mask7frame_3_6, R.drawable.mask7frame_4_6,R.drawable.mask7frame_5_6, R.drawable.mask7frame_6_6};

    private int[] maskFrameIds7 = {R.drawable.mask7frame_1_7, R.drawable.mask7frame_2_7, R.drawable.mask7frame_3_7, R.drawable.mask7frame_4_7,R.drawable.mask7frame_5_7, R.drawable.mask7frame_6_7};
   private int[] frameIds = {R.drawable.frame_seven1, R.drawable.frame_seven2, R.drawable.frame_seven3,
 R.drawable.frame_seven4, R.drawable.frame_seven5, R.drawable.frame_seven6};
 private String imagePath1, imagePath2, imagePath3, imagePath4, imagePath5, imagePath6, imagePath7;
   private MaskFrameLayout one, two, three, four, five, six, seven;
 private FrameLayout eight;
 private FrameLayout inflateLayout;
 private FrameLayout ninth;
 private SquareImageView squareImageView;
 private Bitmap drawingCache = null;
 private Bitmap oldScaledBitmap = null;
 private Bitmap photoBitmap1 = null;
 private Bitmap photoBitmap2 = null;
 private Bitmap photoBitmap3 = null;
 private Bitmap photoBitmap4 = null;
 private Bitmap photoBitmap5 = null;
  private Bitmap photoBitmap6 = null;
 private Bitmap photoBitmap7 = null;
   private Bitmap scaledBitmap1 = null;
 private Bitmap scaledBitmap2 = null;
 private Bitmap scaledBitmap3 = null;
   private Bitmap last = null;
    private Bitmap frameOneBitmap = null, frameTwoBitmap = null, frameThreeBitmap = null, frameFourBitmap = null, frameFiveBitmap = null, frameSixBitmap = null, frameSevenBitmap = null;
   private Bitmap frameNineBitmap = null;
   private Bitmap bitmap1 = null;
   private Bitmap bitmap2 = null;
   private Bitmap bitmap3 = null;
    private Bitmap bitmap4 = null;
    private Bitmap bitmap5 = null;
    private Bitmap bitmap6 = null;
    private Bitmap bitmap7 = null;
  private Context c_n;
  private Resources resources;
  private int sw;
  private View lay1;
  private View lay2;
    private View lay3;
    private View lay4;
    private View lay5;
    private View lay6;
    private View lay7;
   private float orientation = 0;
    private Display display;
    int u;
    int pendingCount;
    StickerLayout stickerLayout;
    private int gm1, gm2, gm3, gm4, gm5, gm6, gm7;
    private InterstitialAd interstitialAd;
    ImageButton stickbtn,txtbtn,frmbtn,bkgbtn,savebtn;
    Animation myanim;
    Typeface font1;
    Typeface font2;
    Typeface font3;
    Typeface font4;
    Typeface font5;
    Typeface font6;
    Typeface font7;
    Typeface font8;
    Typeface font9;
    Typeface font10;
    Typeface font11;
    Typeface font12;
    Typeface font13;
    Typeface font14;
    Typeface font15;

    private class LoadImagesTask extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;

    /**
     * The execute argument is ignored; the paths come from the imagePath fields. The loads run one
     * after another because they share the orientation, wid and hig fields.
     */
    protected String doInBackground(String... k) {
        EditorActivity_7Grid editorActivity7Grid = EditorActivity_7Grid.this;
        editorActivity7Grid.photoBitmap1 = editorActivity7Grid.loadScaledBitmap(editorActivity7Grid.imagePath1, EditorActivity_7Grid.this.sw);
        editorActivity7Grid.photoBitmap2 = editorActivity7Grid.loadScaledBitmap(editorActivity7Grid.imagePath2, EditorActivity_7Grid.this.sw);
        editorActivity7Grid.photoBitmap3 = editorActivity7Grid.loadScaledBitmap(editorActivity7Grid.imagePath3, EditorActivity_7Grid.this.sw);
        editorActivity7Grid.photoBitmap4 = editorActivity7Grid.loadScaledBitmap(editorActivity7Grid.imagePath4, EditorActivity_7Grid.this.sw);
        editorActivity7Grid.photoBitmap5 = editorActivity7Grid.loadScaledBitmap(editorActivity7Grid.imagePath5, EditorActivity_7Grid.this.sw);
        editorActivity7Grid.photoBitmap6 = editorActivity7Grid.loadScaledBitmap(editorActivity7Grid.imagePath6, EditorActivity_7Grid.this.sw);
        editorActivity7Grid.photoBitmap7 = editorActivity7Grid.loadScaledBitmap(editorActivity7Grid.imagePath7, EditorActivity_7Grid.this.sw);
        return null;
    }

    protected void onPreExecute() {
        this.progressDialog = new ProgressDialog(EditorActivity_7Grid.this);
        this.progressDialog.setCancelable(false);
        this.progressDialog.setMessage("Loading...");
        this.progressDialog.show();
    }

    protected void onPostExecute(String result) {
        this.progressDialog.dismiss();
        // A single undecodable image (decodeFile returns null) ends the whole editor, because all
        // seven cells need a photo.
        if (EditorActivity_7Grid.this.photoBitmap1 == null || EditorActivity_7Grid.this.photoBitmap2 == null || EditorActivity_7Grid.this.photoBitmap3 == null || EditorActivity_7Grid.this.photoBitmap4 == null || EditorActivity_7Grid.this.photoBitmap5 == null || EditorActivity_7Grid.this.photoBitmap6 == null || EditorActivity_7Grid.this.photoBitmap7 == null) {
            Toast.makeText(EditorActivity_7Grid.this.c_n, "Image format not supported", Toast.LENGTH_SHORT).show();
            EditorActivity_7Grid.this.finish();
            return;
        }
        EditorActivity_7Grid editorActivity7Grid = EditorActivity_7Grid.this;
        // The cell views are created here on the UI thread, after decoding finishes.
        // RotatableImageView needs a non-null bitmap for its size.
        editorActivity7Grid.lay1 = editorActivity7Grid.new RotatableImageView(editorActivity7Grid.c_n, EditorActivity_7Grid.this.photoBitmap1);
        editorActivity7Grid.lay2 = editorActivity7Grid.new RotatableImageView(editorActivity7Grid.c_n, EditorActivity_7Grid.this.photoBitmap2);
        editorActivity7Grid.lay3 = editorActivity7Grid.new RotatableImageView(editorActivity7Grid.c_n, EditorActivity_7Grid.this.photoBitmap3);
        editorActivity7Grid.lay4 = editorActivity7Grid.new RotatableImageView(editorActivity7Grid.c_n, EditorActivity_7Grid.this.photoBitmap4);
        editorActivity7Grid.lay5 = editorActivity7Grid.new RotatableImageView(editorActivity7Grid.c_n, EditorActivity_7Grid.this.photoBitmap5);
        editorActivity7Grid.lay6 = editorActivity7Grid.new RotatableImageView(editorActivity7Grid.c_n, EditorActivity_7Grid.this.photoBitmap6);
        editorActivity7Grid.lay7 = editorActivity7Grid.new RotatableImageView(editorActivity7Grid.c_n, EditorActivity_7Grid.this.photoBitmap7);
        // Ids are how onTouch tells the seven cells apart. Before API 17 the fixed ids 1 to 7
        // stand in, so nothing else that gets touched may reuse those values.
        if (Build.VERSION.SDK_INT >= 17) {
            EditorActivity_7Grid.this.gm1 = View.generateViewId();
            EditorActivity_7Grid.this.lay1.setId(EditorActivity_7Grid.this.gm1);
            EditorActivity_7Grid.this.gm2 = View.generateViewId();
            EditorActivity_7Grid.this.lay2.setId(EditorActivity_7Grid.this.gm2);
            EditorActivity_7Grid.this.gm3 = View.generateViewId();
            EditorActivity_7Grid.this.lay3.setId(EditorActivity_7Grid.this.gm3);
            EditorActivity_7Grid.this.gm4 = View.generateViewId();
            EditorActivity_7Grid.this.lay4.setId(EditorActivity_7Grid.this.gm4);
            EditorActivity_7Grid.this.gm5 = View.generateViewId();
            EditorActivity_7Grid.this.lay5.setId(EditorActivity_7Grid.this.gm5);
            EditorActivity_7Grid.this.gm6 = View.generateViewId();
            EditorActivity_7Grid.this.lay6.setId(EditorActivity_7Grid.this.gm6);
            EditorActivity_7Grid.this.gm7 = View.generateViewId();
            EditorActivity_7Grid.this.lay7.setId(EditorActivity_7Grid.this.gm7);
        } else {
            EditorActivity_7Grid.this.lay1.setId(1);
            EditorActivity_7Grid.this.gm1 = 1;
            EditorActivity_7Grid.this.lay2.setId(2);
            EditorActivity_7Grid.this.gm2 = 2;
            EditorActivity_7Grid.this.lay3.setId(3);
            EditorActivity_7Grid.this.gm3 = 3;
            EditorActivity_7Grid.this.lay4.setId(4);
            EditorActivity_7Grid.this.gm4 = 4;
            EditorActivity_7Grid.this.lay5.setId(5);
            EditorActivity_7Grid.this.gm5 = 5;
            EditorActivity_7Grid.this.lay6.setId(6);
            EditorActivity_7Grid.this.gm6 = 6;
            EditorActivity_7Grid.this.lay7.setId(7);
            EditorActivity_7Grid.this.gm7 = 7;
        }
        // AppConfig.selectedFrame indexes six-entry arrays, so it has to stay between 0 and 5. The
        // same index picks one design across all eight arrays.
        editorActivity7Grid.frameOneBitmap = BitmapFactory.decodeResource(editorActivity7Grid.resources, EditorActivity_7Grid.this.maskFrameIds1[AppConfig.selectedFrame]);
        editorActivity7Grid.frameTwoBitmap = BitmapFactory.decodeResource(editorActivity7Grid.resources, EditorActivity_7Grid.this.maskFrameIds2[AppConfig.selectedFrame]);
        editorActivity7Grid.frameThreeBitmap = BitmapFactory.decodeResource(editorActivity7Grid.resources, EditorActivity_7Grid.this.maskFrameIds3[AppConfig.selectedFrame]);
        editorActivity7Grid.frameFourBitmap = BitmapFactory.decodeResource(editorActivity7Grid.resources, EditorActivity_7Grid.this.maskFrameIds4[AppConfig.selectedFrame]);
        editorActivity7Grid.frameFiveBitmap = BitmapFactory.decodeResource(editorActivity7Grid.resources, EditorActivity_7Grid.this.maskFrameIds5[AppConfig.selectedFrame]);
        editorActivity7Grid.frameSixBitmap = BitmapFactory.decodeResource(editorActivity7Grid.resources, EditorActivity_7Grid.this.maskFrameIds6[AppConfig.selectedFrame]);
        editorActivity7Grid.frameSevenBitmap = BitmapFactory.decodeResource(editorActivity7Grid.resources, EditorActivity_7Grid.this.maskFrameIds7[AppConfig.selectedFrame]);
        editorActivity7Grid.frameNineBitmap = BitmapFactory.decodeResource(editorActivity7Grid.resources, EditorActivity_7Grid.this.frameIds[AppConfig.selectedFrame]);
        editorActivity7Grid.setFrameDrawables(new BitmapDrawable(editorActivity7Grid.resources, EditorActivity_7Grid.this.frameOneBitmap), new BitmapDrawable(EditorActivity_7Grid.this.resources, EditorActivity_7Grid.this.frameTwoBitmap), new BitmapDrawable(EditorActivity_7Grid.this.resources, EditorActivity_7Grid.this.frameThreeBitmap), new BitmapDrawable(EditorActivity_7Grid.this.resources, EditorActivity_7Grid.this.frameFourBitmap), new BitmapDrawable(EditorActivity_7Grid.this.resources, EditorActivity_7Grid.this.frameFiveBitmap), new BitmapDrawable(EditorActivity_7Grid.this.resources, EditorActivity_7Grid.this.frameSixBitmap), new BitmapDrawable(EditorActivity_7Grid.this.resources, EditorActivity_7Grid.this.frameSevenBitmap), new BitmapDrawable(EditorActivity_7Grid.this.resources, EditorActivity_7Grid.this.frameNineBitmap));
        // The previous load's frame bitmaps are recycled only after setFrameDrawables has
        // installed the new ones. That way no visible mask still points at a recycled bitmap. The
        // guard skips null and already recycled bitmaps on the first load.
        if (!(EditorActivity_7Grid.this.bitmap1 == null || EditorActivity_7Grid.this.bitmap1.isRecycled())) {
            EditorActivity_7Grid.this.bitmap1.recycle();
            EditorActivity_7Grid.this.bitmap1 = null;
        }
        editorActivity7Grid.bitmap1 = editorActivity7Grid.frameOneBitmap;
        if (!(EditorActivity_7Grid.this.bitmap2 == null || EditorActivity_7Grid.this.bitmap2.isRecycled())) {
            EditorActivity_7Grid.this.bitmap2.recycle();
            EditorActivity_7Grid.this.bitmap2 = null;
        }
        editorActivity7Grid.bitmap2 = editorActivity7Grid.frameTwoBitmap;
        if (!(EditorActivity_7Grid.this.bitmap3 == null || EditorActivity_7Grid.this.bitmap3.isRecycled())) {
            EditorActivity_7Grid.this.bitmap3.recycle();
            EditorActivity_7Grid.this.bitmap3 = null;
        }
        editorActivity7Grid.bitmap3 = editorActivity7Grid.frameThreeBitmap;
        if (!(EditorActivity_7Grid.this.bitmap4 == null || EditorActivity_7Grid.this.bitmap4.isRecycled())) {
            EditorActivity_7Grid.this.bitmap4.recycle();
            EditorActivity_7Grid.this.bitmap4 = null;
        }
        editorActivity7Grid.bitmap4 = editorActivity7Grid.frameFourBitmap;
        if (!(EditorActivity_7Grid.this.bitmap5 == null || EditorActivity_7Grid.this.bitmap5.isRecycled())) {
            EditorActivity_7Grid.this.bitmap5.recycle();
            EditorActivity_7Grid.this.bitmap5 = null;
        }
        editorActivity7Grid.bitmap5 = editorActivity7Grid.frameFiveBitmap;
        if (!(EditorActivity_7Grid.this.bitmap6 == null || EditorActivity_7Grid.this.bitmap6.isRecycled())) {
            EditorActivity_7Grid.this.bitmap6.recycle();
            EditorActivity_7Grid.this.bitmap6 = null;
        }
        editorActivity7Grid.bitmap6 = editorActivity7Grid.frameSixBitmap;
        if (!(EditorActivity_7Grid.this.bitmap7 == null || EditorActivity_7Grid.this.bitmap7.isRecycled())) {
            EditorActivity_7Grid.this.bitmap7.recycle();
            EditorActivity_7Grid.this.bitmap7 = null;
        }
        editorActivity7Grid.bitmap7 = editorActivity7Grid.frameSevenBitmap;
        if (!(EditorActivity_7Grid.this.last == null || EditorActivity_7Grid.this.last.isRecycled())) {
            EditorActivity_7Grid.this.last.recycle();
            EditorActivity_7Grid.this.last = null;
        }
        editorActivity7Grid.last = editorActivity7Grid.frameNineBitmap;
        editorActivity7Grid.showFingersToast(editorActivity7Grid.c_n);
    }
}
 private int sl;
 private int tp;
  public EditorActivity_7Grid() {
    }

  private float getExifRotation(String path) {
        float degrees;
        try {
            // EXIF orientations 3, 6 and 8 are the pure rotations. Mirrored values, and a missing
            // tag (default 1), give 0 degrees.
            switch (new ExifInterface(path).getAttributeInt("Orientation", 1)) {
                case 3:
                    degrees = 180.0f;
                    break;
                case 6:
                    degrees = 90.0f;
                    break;
                case 8:
                    degrees = 270.0f;
                    break;
                default:
                    degrees = 0.0f;
                    break;
            }
            return degrees;
        } catch (IOException e) {
            e.printStackTrace();
            return 0.0f;
        }
    }
    private int wid;
    private int hig;
    private void initWidthHeight(String imagePath, int containerWidth) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bitmapOptions);
        // Fits the longer side to containerWidth and keeps the aspect ratio. 4000x3000 with width
        // 1080 gives 1080x810, 3000x4000 gives 810x1080, and a square image takes the else branch
        // and gives 1080x1080.
        float imageAspect = ((float) bitmapOptions.outWidth) / ((float) bitmapOptions.outHeight);
        float scaledWidth;
        float scaledHeight;
        if (imageAspect > 1.0f) {
            scaledWidth = (float) containerWidth;
            scaledHeight = scaledWidth / imageAspect;
        } else {
            scaledHeight = (float) containerWidth;
            scaledWidth = imageAspect * scaledHeight;
        }
        this.wid = (int) scaledWidth;
        this.hig = (int) scaledHeight;
    }
    private void loadInterstitialAd() {
        if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
    final void openPreview() {
        Intent i = new Intent(getApplicationContext(), GIFPreviewActivity.class);
        i.putExtra("videourl", AppConfig.savedImagePath);
        i.putExtra("isfrommain", true);
        startActivity(i);
        // Finishing means Back from the preview does not return to this editor.
        finish();
    }
    @SuppressLint("InflateParams")
    final void showAddTextDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);

        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.dialog, null);
        final EditText edt = (EditText) dialogView.findViewById(R.id.dialogEditText);
        final TextView txt = (TextView) dialogView.findViewById(R.id.text);
        final Button btn = (Button) dialogView.findViewById(R.id.color);
        final Button b1 = (Button) dialogView.findViewById(R.id.tf1);
        final Button b2 = (Button) dialogView.findViewById(R.id.tf2);
        final Button b3 = (Button) dialogView.findViewById(R.id.tf3);
        final Button b4 = (Button) dialogView.findViewById(R.id.tf4);
        final Button b5 = (Button) dialogView.findViewById(R.id.tf5);
        final Button b6 = (Button) dialogView.findViewById(R.id.tf6);
        final Button b7 = (Button) dialogView.findViewById(R.id.tf7);
        final Button b8 = (Button) dialogView.findViewById(R.id.tf8);
        final Button b9 = (Button) dialogView.findViewById(R.id.tf9);
        final Button b10= (Button) dialogView.findViewById(R.id.tf10);
        final Button b11 = (Button) dialogView.findViewById(R.id.tf11);
        final Button b12 = (Button) dialogView.findViewById(R.id.tf12);
        final Button b13 = (Button) dialogView.findViewById(R.id.tf13);
        final Button b14 = (Button) dialogView.findViewById(R.id.tf14);
        final Button b15= (Button) dialogView.findViewById(R.id.tf15);
        // Fonts are read from assets every time the dialog opens.
        font1 = Typeface.createFromAsset(getAssets(), "Austie Bost Happy Holly.ttf");
        font2 = Typeface.createFromAsset(getAssets(), "Beyond Wonderland.ttf");
        font3 = Typeface.createFromAsset(getAssets(), "Christmas Snow.ttf");
        font4 = Typeface.createFromAsset(getAssets(), "christmaseve.ttf");
        font5= Typeface.createFromAsset(getAssets(), "ChristmasLigtness.ttf");
        font6= Typeface.createFromAsset(getAssets(), "DickensianChristmas.ttf");
        font7= Typeface.createFromAsset(getAssets(), "FROSTY__.ttf");
        font8= Typeface.createFromAsset(getAssets(), "Gingerbread House.ttf");
        font9= Typeface.createFromAsset(getAssets(), "Kingthings Christmas 2.2.ttf");
        font10= Typeface.createFromAsset(getAssets(), "Kingthings Eggypeg.ttf");
        font11= Typeface.createFromAsset(getAssets(), "KR Cane Letters.ttf");
        font12= Typeface.createFromAsset(getAssets(), "MountainsofChristmas-Regular.ttf");
        font13= Typeface.createFromAsset(getAssets(), "PWHappyChristmas.ttf");
        font14= Typeface.createFromAsset(getAssets(), "SANTBSB_.ttf");
        font15= Typeface.createFromAsset(getAssets(), "Scars before christmas.ttf");

        b1.setTypeface(font1);
        b2.setTypeface(font2);
        b3.setTypeface(font3);
        b4.setTypeface(font4);
        b5.setTypeface(font5);
        b6.setTypeface(font6);
        b7.setTypeface(font7);
        b8.setTypeface(font8);
        b9.setTypeface(font9);
        b10.setTypeface(font10);
        b11.setTypeface(font11);
        b12.setTypeface(font12);
        b13.setTypeface(font13);
        b14.setTypeface(font14);
        b15.setTypeface(font15);
        builder.setTitle("Add Text");
        builder.setView(dialogView);
        edt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The preview TextView mirrors the input, and OK reads the text from the preview,
                // not from the EditText.
                txt.setText(s);
            }
        });
       b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // A font choice also sets the preview to size 20 in the default unit of
                // setTextSize.
                txt.setTextSize(20);
               txt.setTypeface(font1);
            }
        });
        b2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font2);
            }
        });
        b3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font3);
            }
        });
        b4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font4);
            }
        });
        b5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font5);
            }
        });
        b6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font6);
            }
        });
        b7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font7);
            }
        });
        b8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font8);
            }
        });
        b9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font9);
            }
        });
        b10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font10);
            }
        });
        b11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font11);
            }
        });
        b12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font12);
            }
        });
        b13.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font13);
            }
        });
        b14.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font14);
            }
        });
        b15.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                txt.setTextSize(20);
                txt.setTypeface(font15);
            }
        });

       btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ColorPickerDialog cpd = new ColorPickerDialog(EditorActivity_7Grid.this, new OnColorSelectedListener() {
                    public void colorSelected(Integer ch) {
                        txt.setTextColor(ch);
                    }
                }, Color.parseColor("#FF0000"));
                cpd.show();
            }
        });
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            String add;

            public void onClick(DialogInterface dialog, int which) {
                this.add = txt.getText().toString();
                // getTextSize returns pixels, so the sticker gets the preview's current size in px
                // along with its current typeface.
                TextStickerView tivCustom = new TextStickerView(EditorActivity_7Grid.this, txt.getTypeface(), (int) txt.getTextSize());
                tivCustom.setType(TextStickerView.Type.OUTLINE);
                tivCustom.setText(this.add);
                // -16777216 is 0xFF000000 (opaque black) and -1 is 0xFFFFFFFF (opaque white). The
                // black text color is replaced below by the preview's colors.
                tivCustom.setTextColor(-16777216);
                tivCustom.setFrameColor(-1);
                tivCustom.setStrokeColor(-1);
                tivCustom.setFrameStrokeWeight(10.0f);
                tivCustom.setOutlineColor(-1);
                tivCustom.setFrameColor(-1);
                tivCustom.setTextStrokeWidth(10.0f);
                // Resets the preview size for the next use. At density 2.0 this is (int)(40 + 0.5)
                // = 40.
                txt.setTextSize((float) ((int) ((20.0f * getResources().getDisplayMetrics().density) + 0.5f)));
                // The sticker takes the color chosen with the picker, which overrides the black
                // set above.
                tivCustom.setTextColor(txt.getTextColors());
                    tivCustom.setText(this.add);
                  stickerLayout.addTextSticker(tivCustom);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    private void showAdThenPreview() {
        InterstitialAd interstitial = this.interstitialAd;
        // When no ad is shown here, the preview opens right away. When one is shown, onAdClosed
        // opens the preview instead, so it opens exactly once either way.
        if (interstitial == null || !interstitial.isLoaded()) {
            openPreview();
        } else {
            this.interstitialAd.show();
        }
    }

    /**
     * Draws the layout, so it runs on the UI thread. Returns null when no file was written.
     */
    public Bitmap saveLayoutAsPng(FrameLayout ll, String path) {
        ll.setDrawingCacheEnabled(true);
        ll.buildDrawingCache();
        // Keeps the previous capture in drawingCache so it can be recycled after the new one is
        // taken. The new capture goes into oldScaledBitmap and is returned.
        this.drawingCache = this.oldScaledBitmap;
        this.oldScaledBitmap = ll.getDrawingCache();
        try {
            // FileOutputStream fails if the parent directory is missing. Callers must pass a path
            // inside AppConfig.folderName, because only that directory is created.
            File file1 = new File(Environment.getExternalStorageDirectory() + File.separator + AppConfig.folderName + File.separator);
            if (!file1.exists()) {
                file1.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(path);
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output. A failed
                // write, such as on a full disk, shows only in compress's result.
                if (!this.oldScaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("The PNG was not written");
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            ll.destroyDrawingCache();
        }
        // The older capture is recycled only when it is a different object from the one just
        // returned, so the caller never gets a recycled bitmap.
        if (!(this.drawingCache == null || this.drawingCache == this.oldScaledBitmap || this.drawingCache.isRecycled())) {
            this.drawingCache.recycle();
            this.drawingCache = null;
        }
        System.gc();
        return this.oldScaledBitmap;
    }

    public Bitmap loadScaledBitmap(String path, int width) {
        float fRotation = getExifRotation(path);
        // decodeFile reads the rotation from the shared orientation field, not from its arguments.
        // That field has to be set for this same path before the decode, and this order does that.
        this.orientation = fRotation;
        initWidthHeight(path, width);
        return decodeFile(path, this.wid, this.hig);
    }

    public Bitmap decodeFile(String path, int newWidth, int newHeight) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(path);
            BitmapFactory.decodeStream(boundsStream, null, o);
            boundsStream.close();
            int width_tmp = o.outWidth;
            int height_tmp = o.outHeight;
            int scale = 1;
            // Power-of-two downsampling: halve until one more halving would drop below newWidth.
            // For a 4000 px wide file and newWidth 1080, one pass gives 2000 and stops, since 1000
            // <= 1080, so scale is 2. Height is halved in step and never checked, so only the
            // width limits the loop.
            while (true) {
                if (width_tmp / 2 <= newWidth) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            // Exact correction after the coarse sample size. In that example xScale = 1080 / 2000
            // = 0.54, so the final bitmap ends up newWidth by newHeight. width_tmp and height_tmp
            // use integer halving to predict the decoded size.
            float xScale = ((float) newWidth) / ((float) width_tmp);
            float yScale = ((float) newHeight) / ((float) height_tmp);
            o.inJustDecodeBounds = false;
            o.inDither = false;
            o.inSampleSize = scale;
            o.inScaled = false;
            o.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream pixelStream = new FileInputStream(path);
            Bitmap getResizedBitmap = BitmapFactory.decodeStream(pixelStream, null, o);
            pixelStream.close();
            if (getResizedBitmap != null) {
                Matrix matrix = new Matrix();
                matrix.postScale(xScale, yScale);
                // postRotate comes after postScale, so newWidth and newHeight describe the
                // unrotated image. After a 90 or 270 degree turn the visible width and height
                // swap.
                matrix.postRotate(this.orientation);
                return Bitmap.createBitmap(getResizedBitmap, 0, 0, getResizedBitmap.getWidth(), getResizedBitmap.getHeight(), matrix, true);
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    public void showFingersToast(Context context) {
        // The context has to be an Activity, because the cast throws otherwise.
        Activity activity = (Activity) context;
        View layout = activity.getLayoutInflater().inflate(R.layout.designtoast, (ViewGroup) activity.findViewById(R.id.toastcustom));
        ((TextView) layout.findViewById(R.id.texttoast)).setText("Use fingers to adjust image");
        Toast toast = new Toast(context);
        toast.setView(layout);
        // 0 is Toast.LENGTH_SHORT and 17 is Gravity.CENTER.
        toast.setDuration(0);
        toast.setGravity(17, 0, 0);
        toast.show();
    }

    void setFrameDrawables(Drawable d_one, Drawable d_two, Drawable d_three, Drawable d_four, Drawable d_five, Drawable d_six, Drawable d_seven, Drawable d_eight) {
        this.one.setmDrawableMask(d_one);
        this.two.setmDrawableMask(d_two);
        this.three.setmDrawableMask(d_three);
        this.four.setmDrawableMask(d_four);
        this.five.setmDrawableMask(d_five);
        this.six.setmDrawableMask(d_six);
        this.seven.setmDrawableMask(d_seven);
        // The ninth layer gets the design's overlay frame, drawn over the masked cells.
        this.ninth.setBackgroundDrawable(d_eight);
        // Clearing each cell before adding its view means reloading replaces the photos instead of
        // stacking them.
        this.one.removeAllViews();
        this.one.addView(this.lay1);
        this.two.removeAllViews();
        this.two.addView(this.lay2);
        this.three.removeAllViews();
        this.three.addView(this.lay3);
        this.four.removeAllViews();
        this.four.addView(this.lay4);
        this.five.removeAllViews();
        this.five.addView(this.lay5);
        this.six.removeAllViews();
        this.six.addView(this.lay6);
        this.seven.removeAllViews();
        this.seven.addView(this.lay7);
    }

    void initViews() {
        this.stickerLayout = (StickerLayout) findViewById(R.id.sticker_layout);
        this.stickerLayout.setZoomRes(R.mipmap.ic_resize);
        this.stickerLayout.setRemoveRes(R.mipmap.ic_remove);
        this.stickerLayout.setRotateRes(R.mipmap.ic_rotate);
        this.stickbtn =(ImageButton)findViewById(R.id.BtnSticker);
        this.txtbtn=(ImageButton)findViewById(R.id.BtnTxt);
        this.frmbtn=(ImageButton)findViewById(R.id.btnPIPFrame);
        this.bkgbtn=(ImageButton)findViewById(R.id.btnBackground);
        this.savebtn=(ImageButton)findViewById(R.id.btnSave);
        this.inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        this.eight = (FrameLayout) findViewById(R.id.mainframelayout);
        this.squareImageView = (SquareImageView) findViewById(R.id.squareImageview);
        // Inflating against eight supplies layout params, but nothing is attached there; the view
        // is added to inflateLayout instead.
        View frame_view = getLayoutInflater().inflate(R.layout.frameinflate_for7grid, this.eight, false);
        this.inflateLayout.addView(frame_view);
        this.one = (MaskFrameLayout) frame_view.findViewById(R.id.five_maskedframelayout1);
        this.two = (MaskFrameLayout) frame_view.findViewById(R.id.five_maskedframelayout2);
        this.three = (MaskFrameLayout) frame_view.findViewById(R.id.five_maskedframelayout3);
        this.four = (MaskFrameLayout) frame_view.findViewById(R.id.five_maskedframelayout4);
        this.five = (MaskFrameLayout) frame_view.findViewById(R.id.five_maskedframelayout5);
        this.six = (MaskFrameLayout) frame_view.findViewById(R.id.five_maskedframelayout6);
        this.seven = (MaskFrameLayout) frame_view.findViewById(R.id.five_maskedframelayout7);
         this.ninth = (FrameLayout) frame_view.findViewById(R.id.five_framelayout8);

    }

    public void loadImages() {
        new LoadImagesTask().execute(new String[]{AppConfig.pickedImagePath1});
    }

  @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {

            // Request code 100 comes from the frame chooser, and -1 is RESULT_OK. Picking a frame
            // decodes all seven photos again and replaces the cell views. A missing "res" extra
            // selects frame 0.
            if (resultCode == -1 && requestCode == 100) {
                AppConfig.selectedFrame = data.getIntExtra("res", 0);
                loadImages();
            }
        }
      if (data != null) {
               // Request code 300 comes from the sticker picker; a missing "res" extra passes 0 to
               // addSticker.
               if (resultCode == -1 && requestCode == 300) {
                 int selectedsticker=data.getIntExtra("res", 0);

         stickerLayout.addSticker(selectedsticker);
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.poster_activity);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        TextView appTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        Typeface typeface = Typeface.createFromAsset(getAssets(), AppConfig.titleFont);   // font code
        appTitle.setTypeface(typeface);
        setSupportActionBar(toolbar);
        // add back arrow to toolbar
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
       //////For animation
        this.myanim =AnimationUtils.loadAnimation(getApplicationContext(), R.anim.scale);
        this.c_n = this;
        this.resources = this.c_n.getResources();
        this.imagePath1 = AppConfig.pickedImagePath1;
         this.imagePath2 = AppConfig.pickedImagePath2;
        this.imagePath3 = AppConfig.pickedImagePath3;
        this.imagePath4 = AppConfig.pickedImagePath4;
        this.imagePath5 = AppConfig.pickedImagePath5;
        this.imagePath6 = AppConfig.pickedImagePath6;
        this.imagePath7 = AppConfig.pickedImagePath7;
        this.display = getWindowManager().getDefaultDisplay();
        this.sw = this.display.getWidth();
        initViews();
        // The collage container is made square at the full screen width. Photos are fitted so
        // their longer side equals that same width sw.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.eight.getLayoutParams();
        lp.width = this.sw;
        lp.height = this.sw;
        this.eight.setLayoutParams(lp);
        // Only the first path is checked here; the other six are only checked later, as decode
        // results in onPostExecute.
        if (this.imagePath1 != null) {
            loadImages();
        } else {
            Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
        }

        Bitmap frmbitm = BitmapFactory.decodeResource(getResources(), R.drawable.save);
        LinearLayout.LayoutParams l;
        l = (LinearLayout.LayoutParams) new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Both sides are taken from the bitmap's width, so these params are square.
        int newWidth = (int)(0.8*frmbitm.getWidth());
        l.width = newWidth;

        int newHeight = (int)(0.8*frmbitm.getWidth());
        l.height = newHeight;
        myanim.setRepeatCount(Animation.INFINITE);

        frmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(EditorActivity_7Grid.this, SevanGridFrameSelectorListActivity.class);
                startActivityForResult(i1, 100);

            }
        });
        bkgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i1 = new Intent(EditorActivity_7Grid.this, Craft.class);
                startActivity(i1);

            }
        });
        stickbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(EditorActivity_7Grid.this, StickerListActivity.class);
                startActivityForResult(main, 300);

            }
        });
        txtbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddTextDialog();

            }
        });
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerLayout.getPreview();
                new SaveImageTask().execute(new String[0]);

            }
        });

this.interstitialAd = new InterstitialAd(this);
this.interstitialAd.setAdUnitId(getString(R.string.InterstitialAd));
this.interstitialAd.setAdListener(new AdListener() {
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    public void onAdClosed() {
        // Opening the preview finishes this activity; the next ad is then requested for later use.
        EditorActivity_7Grid.this.openPreview();
        EditorActivity_7Grid.this.loadInterstitialAd();
    }
});
    this.loadInterstitialAd();
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            // CLEAR_TOP reuses an existing picker in the back stack and removes the activities
            // above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (item.getItemId() == R.id.shareapp) {

            String sAux = AppConfig.shareText + AppConfig.appUrl;
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_TEXT, sAux);
            startActivity(share);

        } else if (item.getItemId() == R.id.moreapp) {
            Uri uri = Uri.parse(AppConfig.moreAppsUrl);
        Intent   moreApps = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(moreApps);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }

        } else if (item.getItemId() == R.id.rateus) {
            Uri uri = Uri.parse(AppConfig.appUrl);
           Intent rateApp  = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(rateApp);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(getApplicationContext(), " unable to find market app", Toast.LENGTH_LONG).show();
            }
        }

        return super.onOptionsItemSelected(item);

    }
    class SaveImageTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        File save;
        @Override
        protected void onPreExecute() {
            progressDialog=new ProgressDialog(EditorActivity_7Grid.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            String ImageName= "";

            // Views may only be drawn on the UI thread, so the collage is saved here. A random
            // UUID name keeps each save from overwriting an earlier one.
            UUID uuid = UUID.randomUUID();
            ImageName = uuid.toString() + ".png";
            save = new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.folderName + "/" + ImageName);
            if (saveLayoutAsPng(eight, save.getPath()) == null) {
                save = null;
            }
        }

        @Override
        protected String doInBackground(String... params) {
            if (save == null) {
                return null;
            }

            // Scanning runs asynchronously; the save does not wait for it to finish.
            MediaScannerConnection.scanFile(c_n, new String[] {save.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });
            // openPreview reads this path. onPostExecute runs after this point, so the preview
            // always gets the file just written.
            AppConfig.savedImagePath = save.getPath();
       return AppConfig.savedImagePath;
        }
        @Override
        protected void onPostExecute(String aVoid) {

          progressDialog.dismiss();
            // No path means no file was written, so there is nothing to preview.
            if (aVoid == null) {
                Toast.makeText(EditorActivity_7Grid.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }

            showAdThenPreview();

        }
    }
    public class RotatableImageView extends View implements View.OnTouchListener {
        private Matrix matrix = new Matrix();
        public TouchPointerTracker pointerTracker = new TouchPointerTracker(2);
        Paint paint;
        private final Bitmap bitmap;
       private PointVector center = new PointVector();
      private float scale = 1.0f;
       private float rotation = 0.0f;
       private final int bitmapWidth;
        private final int bitmapHeight;
        private boolean centered = false;
        private PointVector touchPoint1 = null;
        private PointVector touchPoint2 = null;
        private PointVector previousPoint1 = null;
        private PointVector previousPoint2 = null;

        public RotatableImageView(Context c, Bitmap bitmap) {
            super(c);
            this.bitmap = bitmap;
            this.bitmapWidth = bitmap.getWidth();
            this.bitmapHeight = bitmap.getHeight();
            setOnTouchListener(this);
            this.paint = new Paint();
            this.paint.setFilterBitmap(true);
            this.paint.setAntiAlias(true);
            this.paint.setDither(true);
        }

        /**
         * Converts radians to degrees for Matrix: pi radians gives 180.
         */
        private float radiansToDegrees(float angle) {
            return (float) ((((double) angle) * 180.0d) / 3.141592653589793d);
        }

        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The center is set on the first draw, not in the constructor, because getWidth and
            // getHeight are 0 until layout. After that, only dragging moves it.
            if (!this.centered) {
                this.center.setXY((float) (getWidth() / 2), (float) (getHeight() / 2));
                this.centered = true;
            }
            // Order matters: move the bitmap center to the origin, then rotate and scale about
            // that point, then move it to the stored center. Any other order would pivot around
            // the bitmap's top-left corner.
            this.matrix.reset();
            this.matrix.postTranslate(((float) (-this.bitmapWidth)) / 2.0f, ((float) (-this.bitmapHeight)) / 2.0f);
            this.matrix.postRotate(radiansToDegrees(this.rotation));
            this.matrix.postScale(this.scale, this.scale);
            this.matrix.postTranslate(this.center.getX(), this.center.getY());
            canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        }

        public boolean onTouch(View v, MotionEvent event) {
            // Touches outside the visible part of a cell's mask are not handled
            if (v.getId() == EditorActivity_7Grid.this.gm7) {
                EditorActivity_7Grid.this.sl = (int) event.getX();
                EditorActivity_7Grid.this.tp = (int) event.getY();
                // Bounds are checked before getPixel because getPixel throws for coordinates
                // outside the mask bitmap. This assumes the mask bitmap is at least as large as
                // the touched view. Edge pixels (0 or width/height) count as outside, and only a
                // pixel value of exactly 0 is treated as empty, so partly transparent pixels
                // accept the touch.
                if (EditorActivity_7Grid.this.sl <= 0 || EditorActivity_7Grid.this.tp <= 0 || EditorActivity_7Grid.this.sl >= v.getWidth() || EditorActivity_7Grid.this.tp >= v.getHeight() || EditorActivity_7Grid.this.seven.getMaskBitmap().getPixel(EditorActivity_7Grid.this.sl, EditorActivity_7Grid.this.tp) == 0) {
                    return false;
                }
            }
            // Each branch tests only the cell whose id matches the touched view. It relies on
            // gm1..gm7 being distinct and being set in onPostExecute before any touch arrives.
            if (v.getId() == EditorActivity_7Grid.this.gm6) {
                EditorActivity_7Grid.this.sl = (int) event.getX();
                EditorActivity_7Grid.this.tp = (int) event.getY();
                if (EditorActivity_7Grid.this.sl <= 0 || EditorActivity_7Grid.this.tp <= 0 || EditorActivity_7Grid.this.sl >= v.getWidth() || EditorActivity_7Grid.this.tp >= v.getHeight() || EditorActivity_7Grid.this.six.getMaskBitmap().getPixel(EditorActivity_7Grid.this.sl, EditorActivity_7Grid.this.tp) == 0) {
                    return false;
                }
            }
            if (v.getId() == EditorActivity_7Grid.this.gm5) {
                EditorActivity_7Grid.this.sl = (int) event.getX();
                EditorActivity_7Grid.this.tp = (int) event.getY();
                if (EditorActivity_7Grid.this.sl <= 0 || EditorActivity_7Grid.this.tp <= 0 || EditorActivity_7Grid.this.sl >= v.getWidth() || EditorActivity_7Grid.this.tp >= v.getHeight() || EditorActivity_7Grid.this.five.getMaskBitmap().getPixel(EditorActivity_7Grid.this.sl, EditorActivity_7Grid.this.tp) == 0) {
                    return false;
                }
            }
            if (v.getId() == EditorActivity_7Grid.this.gm4) {
                EditorActivity_7Grid.this.sl = (int) event.getX();
                EditorActivity_7Grid.this.tp = (int) event.getY();
                if (EditorActivity_7Grid.this.sl <= 0 || EditorActivity_7Grid.this.tp <= 0 || EditorActivity_7Grid.this.sl >= v.getWidth() || EditorActivity_7Grid.this.tp >= v.getHeight() || EditorActivity_7Grid.this.four.getMaskBitmap().getPixel(EditorActivity_7Grid.this.sl, EditorActivity_7Grid.this.tp) == 0) {
                    return false;
                }
            }
            if (v.getId() == EditorActivity_7Grid.this.gm3) {
                EditorActivity_7Grid.this.sl = (int) event.getX();
                EditorActivity_7Grid.this.tp = (int) event.getY();
                if (EditorActivity_7Grid.this.sl <= 0 || EditorActivity_7Grid.this.tp <= 0 || EditorActivity_7Grid.this.sl >= v.getWidth() || EditorActivity_7Grid.this.tp >= v.getHeight() || EditorActivity_7Grid.this.three.getMaskBitmap().getPixel(EditorActivity_7Grid.this.sl, EditorActivity_7Grid.this.tp) == 0) {
                    return false;
                }
            }
            if (v.getId() == EditorActivity_7Grid.this.gm2) {
                EditorActivity_7Grid.this.sl = (int) event.getX();
                EditorActivity_7Grid.this.tp = (int) event.getY();
                if (EditorActivity_7Grid.this.sl <= 0 || EditorActivity_7Grid.this.tp <= 0 || EditorActivity_7Grid.this.sl >= v.getWidth() || EditorActivity_7Grid.this.tp >= v.getHeight() || EditorActivity_7Grid.this.two.getMaskBitmap().getPixel(EditorActivity_7Grid.this.sl, EditorActivity_7Grid.this.tp) == 0) {
                    return false;
                }
            }
            if (v.getId() == EditorActivity_7Grid.this.gm1) {
                EditorActivity_7Grid.this.sl = (int) event.getX();
                EditorActivity_7Grid.this.tp = (int) event.getY();
                if (EditorActivity_7Grid.this.sl <= 0 || EditorActivity_7Grid.this.tp <= 0 || EditorActivity_7Grid.this.sl >= v.getWidth() || EditorActivity_7Grid.this.tp >= v.getHeight() || EditorActivity_7Grid.this.one.getMaskBitmap().getPixel(EditorActivity_7Grid.this.sl, EditorActivity_7Grid.this.tp) == 0) {
                    return false;
                }
            }
            // Touch points are cleared on every event so values from an earlier gesture never
            // carry over.
            this.touchPoint1 = null;
            this.touchPoint2 = null;
            this.previousPoint1 = null;
            this.previousPoint2 = null;
            try {
                this.pointerTracker.updatePointers(event);
                if (this.pointerTracker.countActivePointers() == 1) {
                    // The finger left down is pointer 1 when pointer 0 was lifted first.
                    int pointer = this.pointerTracker.isPointerDown(0) ? 0 : 1;
                    this.touchPoint1 = this.pointerTracker.getCurrentPoint(pointer);
                    this.previousPoint1 = this.pointerTracker.getPreviousPoint(pointer);
                    this.center.add(this.pointerTracker.getPointMovement(pointer));
                } else if (this.pointerTracker.countActivePointers() == 2) {
                    this.touchPoint1 = this.pointerTracker.getCurrentPoint(0);
                    this.previousPoint1 = this.pointerTracker.getPreviousPoint(0);
                    this.touchPoint2 = this.pointerTracker.getCurrentPoint(1);
                    this.previousPoint2 = this.pointerTracker.getPreviousPoint(1);
                    PointVector current = this.pointerTracker.getCurrentDelta(0, 1);
                    PointVector previous = this.pointerTracker.getPointDelta(0, 1);
                    float currentLength = current.length();
                    float previousLength = previous.length();
                    // A zero previous distance (two pointers on the same spot) would divide by
                    // zero and leave scale infinite or NaN. Otherwise scale follows the pinch
                    // ratio: fingers going from 100 px to 150 px apart multiply scale by 1.5.
                    if (previousLength != 0.0f) {
                        this.scale *= currentLength / previousLength;
                    }
                    // rotation is kept in radians and changed by the angle between the previous
                    // and current finger vectors. onDraw turns it into degrees.
                    this.rotation -= PointVector.angleBetween(current, previous);
                }
                invalidate();
                return true;
            } catch (Throwable th) {
                return true;
            }
        }
    }
}
