/*
 * Runs a seven-photo collage editor. Seven picked photos are decoded off the UI thread, each is
 * wrapped in a RotatableImageView, and each goes into one of seven MaskFrameLayouts whose masks
 * and overlay come from the design chosen by AppConfig.selectedFrame. The user can pan, pinch and
 * rotate each photo inside its mask, and can add stickers and text through StickerLayout. Saving
 * captures mainFrameLayout as a PNG, registers it with the media scanner, stores its path in
 * AppConfig.savedImagePath and opens GIFPreviewActivity, after an interstitial ad when one has
 * loaded. Loading depends on shared fields: rotationDegrees, scaledWidth and scaledHeight are set
 * for each path just before it is decoded, and viewId1 to viewId7 must be set before any touch
 * arrives.
 */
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
import android.view.Gravity;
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

/**
 * The activity owns every bitmap it decodes. It frees frame and overlay bitmaps itself when a new
 * design replaces them, and it runs each load and save as an AsyncTask started from a click or
 * from an activity result.
 */
public class EditorActivity_7Grid extends android.support.v7.app.AppCompatActivity {

    /**
     * maskFrameIdsN holds the mask for cell N. The index into every one of these arrays is the
     * design number, so index 2 in all seven arrays gives the masks of one design. Each array has
     * six entries, so AppConfig.selectedFrame must be 0 to 5.
     */
    private int[] maskFrameIds1 = {R.drawable.mask7frame_1_1, R.drawable.mask7frame_2_1, R.drawable.mask7frame_3_1, R.drawable.mask7frame_4_1,R.drawable.mask7frame_5_1, R.drawable.mask7frame_6_1};

    private int[] maskFrameIds2 = {R.drawable.mask7frame_1_2, R.drawable.mask7frame_2_2, R.drawable.mask7frame_3_2, R.drawable.mask7frame_4_2,R.drawable.mask7frame_5_2, R.drawable.mask7frame_6_2};

    private int[] maskFrameIds3 = {R.drawable.mask7frame_1_3, R.drawable.mask7frame_2_3, R.drawable.mask7frame_3_3, R.drawable.mask7frame_4_3,R.drawable.mask7frame_5_3, R.drawable.mask7frame_6_3};

    private int[] maskFrameIds4 = {R.drawable.mask7frame_1_4, R.drawable.mask7frame_2_4, R.drawable.mask7frame_3_4, R.drawable.mask7frame_4_4,R.drawable.mask7frame_5_4, R.drawable.mask7frame_6_4};
    private int[] maskFrameIds5 = {R.drawable.mask7frame_1_5, R.drawable.mask7frame_2_5, R.drawable.mask7frame_3_5, R.drawable.mask7frame_4_5,R.drawable.mask7frame_5_5, R.drawable.mask7frame_6_5};

    private int[] maskFrameIds6 = {R.drawable.mask7frame_1_6, R.drawable.mask7frame_2_6, R.drawable.mask7frame_3_6, R.drawable.mask7frame_4_6,R.drawable.mask7frame_5_6, R.drawable.mask7frame_6_6};

    private int[] maskFrameIds7 = {R.drawable.mask7frame_1_7, R.drawable.mask7frame_2_7, R.drawable.mask7frame_3_7, R.drawable.mask7frame_4_7,R.drawable.mask7frame_5_7, R.drawable.mask7frame_6_7};
   /**
    * Overlay images, indexed by the same design number as the mask arrays. Index k here belongs
    * with index k of maskFrameIds1 to maskFrameIds7.
    */
   private int[] frameIds = {R.drawable.frame_seven1, R.drawable.frame_seven2, R.drawable.frame_seven3,
 R.drawable.frame_seven4, R.drawable.frame_seven5, R.drawable.frame_seven6};
 private String imagePath1, imagePath2, imagePath3, imagePath4, imagePath5, imagePath6, imagePath7;
   private MaskFrameLayout maskFrame1, maskFrame2, maskFrame3, maskFrame4, maskFrame5, maskFrame6, maskFrame7;
 private FrameLayout mainFrameLayout;
 private FrameLayout inflateLayout;
 private FrameLayout backgroundFrame;
 private SquareImageView squareImageView;
 /**
  * The two drawing-cache fields let saveLayoutAsPng recycle the capture from the previous save
  * once the next capture has been taken.
  */
 private Bitmap previousDrawingCache = null;
 private Bitmap drawingCache = null;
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
   /**
    * The previous* fields hold the bitmaps currently on screen, so a later design change can
    * recycle them after the new drawables are installed.
    */
   private Bitmap previousBackground = null;
    private Bitmap frameOneBitmap = null, frameTwoBitmap = null, frameThreeBitmap = null, frameFourBitmap = null, frameFiveBitmap = null, frameSixBitmap = null, frameSevenBitmap = null;
   private Bitmap backgroundBitmap = null;
   private Bitmap previousFrame1 = null;
   private Bitmap previousFrame2 = null;
   private Bitmap previousFrame3 = null;
    private Bitmap previousFrame4 = null;
    private Bitmap previousFrame5 = null;
    private Bitmap previousFrame6 = null;
    private Bitmap previousFrame7 = null;
  private Context context;
  private Resources resources;
  private int screenWidth;
  private View maskView1;
  private View maskView2;
    private View maskView3;
    private View maskView4;
    private View maskView5;
    private View maskView6;
    private View maskView7;
   /**
    * Read by decodeFile. loadScaledBitmap sets it from the EXIF data of the path that is about to
    * be decoded.
    */
   private float rotationDegrees = 0;
    private Display display;
    int u;
    int textColor;
    StickerLayout stickerLayout;
    /**
     * Ids given to the seven photo views. onTouch compares the touched view's id against these to
     * pick which mask to test.
     */
    private int viewId1, viewId2, viewId3, viewId4, viewId5, viewId6, viewId7;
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

    /**
     * Decodes in doInBackground and does all view work in onPostExecute, which runs on the UI
     * thread. The non-cancelable dialog stays up until every cell has been rebuilt or the activity
     * has finished.
     */
    private class LoadImagesTask extends AsyncTask<String, Void, String> {
    ProgressDialog progressDialog;

    /**
     * The execute argument is ignored; the paths come from the imagePath fields. The loads run one
     * after another because they share the rotationDegrees, scaledWidth and scaledHeight fields.
     */
    protected String doInBackground(String... k) {
        // A null result marks a file that could not be read or decoded. onPostExecute checks all
        // seven results before it uses any of them.
        photoBitmap1 = loadScaledBitmap(imagePath1, screenWidth);
        photoBitmap2 = loadScaledBitmap(imagePath2, screenWidth);
        photoBitmap3 = loadScaledBitmap(imagePath3, screenWidth);
        photoBitmap4 = loadScaledBitmap(imagePath4, screenWidth);
        photoBitmap5 = loadScaledBitmap(imagePath5, screenWidth);
        photoBitmap6 = loadScaledBitmap(imagePath6, screenWidth);
        photoBitmap7 = loadScaledBitmap(imagePath7, screenWidth);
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
        // One failed photo ends the editor, because every cell needs a bitmap before
        // RotatableImageView can read its size.
        if (photoBitmap1 == null || photoBitmap2 == null || photoBitmap3 == null || photoBitmap4 == null || photoBitmap5 == null || photoBitmap6 == null || photoBitmap7 == null) {
            Toast.makeText(context, "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // New views are built on each load. setFrameDrawables swaps them into the cells, dropping
        // the views from any earlier load.
        maskView1 = new RotatableImageView(context, photoBitmap1);
        maskView2 = new RotatableImageView(context, photoBitmap2);
        maskView3 = new RotatableImageView(context, photoBitmap3);
        maskView4 = new RotatableImageView(context, photoBitmap4);
        maskView5 = new RotatableImageView(context, photoBitmap5);
        maskView6 = new RotatableImageView(context, photoBitmap6);
        maskView7 = new RotatableImageView(context, photoBitmap7);
        // generateViewId exists from API 17. Older devices get the fixed ids 1 to 7. Either way
        // the seven ids differ, which onTouch depends on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            viewId1 = View.generateViewId();
            maskView1.setId(viewId1);
            viewId2 = View.generateViewId();
            maskView2.setId(viewId2);
            viewId3 = View.generateViewId();
            maskView3.setId(viewId3);
            viewId4 = View.generateViewId();
            maskView4.setId(viewId4);
            viewId5 = View.generateViewId();
            maskView5.setId(viewId5);
            viewId6 = View.generateViewId();
            maskView6.setId(viewId6);
            viewId7 = View.generateViewId();
            maskView7.setId(viewId7);
        } else {
            maskView1.setId(1);
            viewId1 = 1;
            maskView2.setId(2);
            viewId2 = 2;
            maskView3.setId(3);
            viewId3 = 3;
            maskView4.setId(4);
            viewId4 = 4;
            maskView5.setId(5);
            viewId5 = 5;
            maskView6.setId(6);
            viewId6 = 6;
            maskView7.setId(7);
            viewId7 = 7;
        }
        // selectedFrame picks one design across the eight arrays. For example, 3 loads
        // mask7frame_4_1 to mask7frame_4_7 and frame_seven4. A value outside 0 to 5 throws
        // ArrayIndexOutOfBoundsException here.
        frameOneBitmap = BitmapFactory.decodeResource(resources, maskFrameIds1[AppConfig.selectedFrame]);
        frameTwoBitmap = BitmapFactory.decodeResource(resources, maskFrameIds2[AppConfig.selectedFrame]);
        frameThreeBitmap = BitmapFactory.decodeResource(resources, maskFrameIds3[AppConfig.selectedFrame]);
        frameFourBitmap = BitmapFactory.decodeResource(resources, maskFrameIds4[AppConfig.selectedFrame]);
        frameFiveBitmap = BitmapFactory.decodeResource(resources, maskFrameIds5[AppConfig.selectedFrame]);
        frameSixBitmap = BitmapFactory.decodeResource(resources, maskFrameIds6[AppConfig.selectedFrame]);
        frameSevenBitmap = BitmapFactory.decodeResource(resources, maskFrameIds7[AppConfig.selectedFrame]);
        backgroundBitmap = BitmapFactory.decodeResource(resources, frameIds[AppConfig.selectedFrame]);
        // This has to run after the maskView fields are assigned above, because setFrameDrawables
        // adds those views to the cells.
        setFrameDrawables(new BitmapDrawable(resources, frameOneBitmap), new BitmapDrawable(resources, frameTwoBitmap), new BitmapDrawable(resources, frameThreeBitmap), new BitmapDrawable(resources, frameFourBitmap), new BitmapDrawable(resources, frameFiveBitmap), new BitmapDrawable(resources, frameSixBitmap), new BitmapDrawable(resources, frameSevenBitmap), new BitmapDrawable(resources, backgroundBitmap));
        // The old bitmap is recycled only after the new drawables are in place, so no view is left
        // drawing a recycled bitmap. On the first load these fields are null and nothing is
        // recycled. The isRecycled test prevents a second recycle.
        if (!(previousFrame1 == null || previousFrame1.isRecycled())) {
            previousFrame1.recycle();
            previousFrame1 = null;
        }
        previousFrame1 = frameOneBitmap;
        if (!(previousFrame2 == null || previousFrame2.isRecycled())) {
            previousFrame2.recycle();
            previousFrame2 = null;
        }
        previousFrame2 = frameTwoBitmap;
        if (!(previousFrame3 == null || previousFrame3.isRecycled())) {
            previousFrame3.recycle();
            previousFrame3 = null;
        }
        previousFrame3 = frameThreeBitmap;
        if (!(previousFrame4 == null || previousFrame4.isRecycled())) {
            previousFrame4.recycle();
            previousFrame4 = null;
        }
        previousFrame4 = frameFourBitmap;
        if (!(previousFrame5 == null || previousFrame5.isRecycled())) {
            previousFrame5.recycle();
            previousFrame5 = null;
        }
        previousFrame5 = frameFiveBitmap;
        if (!(previousFrame6 == null || previousFrame6.isRecycled())) {
            previousFrame6.recycle();
            previousFrame6 = null;
        }
        previousFrame6 = frameSixBitmap;
        if (!(previousFrame7 == null || previousFrame7.isRecycled())) {
            previousFrame7.recycle();
            previousFrame7 = null;
        }
        previousFrame7 = frameSevenBitmap;
        if (!(previousBackground == null || previousBackground.isRecycled())) {
            previousBackground.recycle();
            previousBackground = null;
        }
        previousBackground = backgroundBitmap;
        // Shown once per load, after the cells can take touches.
        showFingersToast(context);
    }
}
 /**
  * Shared by all seven photo views. onTouch writes them and reads them back within the same call,
  * so no value is carried from one event to the next.
  */
 private int touchX;
 private int touchY;
  public EditorActivity_7Grid() {
    }

  /**
   * Returns the clockwise turn, in degrees, that makes the stored pixels upright. decodeFile
   * applies it after scaling.
   */
  private float getExifRotation(String path) {
        float degrees;
        try {
            // Only the three pure rotations turn the photo. Mirrored values, and a missing tag
            // (default ORIENTATION_NORMAL), give 0 degrees.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180.0f;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90.0f;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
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
    private int scaledWidth;
    private int scaledHeight;
    /**
     * Fits the raw image, before any EXIF rotation, so its longer side equals containerWidth. A
     * 4000x3000 image with containerWidth 1080 has aspect 1.333 and gives 1080x810. A 3000x4000
     * image has aspect 0.75 and gives 810x1080.
     */
    private void initWidthHeight(String imagePath, int containerWidth) {
        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
        bitmapOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, bitmapOptions);
        float imageAspect = (float) bitmapOptions.outWidth / bitmapOptions.outHeight;
        float scaledWidth;
        float scaledHeight;
        // A square image, with aspect exactly 1.0, takes the else branch and ends up
        // containerWidth on both sides.
        if (imageAspect > 1.0f) {
            scaledWidth = containerWidth;
            scaledHeight = scaledWidth / imageAspect;
        } else {
            scaledHeight = containerWidth;
            scaledWidth = imageAspect * scaledHeight;
        }
        // Truncation rounds down. For example, 1080 / 1.5 = 720 exactly, but 1080 / 1.7 = 635.29
        // is stored as 635.
        this.scaledWidth = (int) scaledWidth;
        this.scaledHeight = (int) scaledHeight;
    }
    /**
     * Asks for a new ad only when none is loading and none is loaded, so a ready ad is never
     * replaced and requests do not stack up.
     */
    private void loadInterstitialAd() {
        if (!this.interstitialAd.isLoading() && !this.interstitialAd.isLoaded()) {
            this.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
    /**
     * GIFPreviewActivity receives the path of the last save. This editor then finishes, so going
     * back from the preview does not return here.
     */
    final void openPreview() {
        Intent i = new Intent(getApplicationContext(), GIFPreviewActivity.class);
        i.putExtra("videourl", AppConfig.savedImagePath);
        i.putExtra("isfrommain", true);
        startActivity(i);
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
        // The fonts are loaded from assets each time the dialog opens. Font fields 1 to 15 match
        // buttons b1 to b15.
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

        // Each button shows its own typeface, so it works as a sample of the font it selects.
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
        // Copies the text into the preview on each change, so the preview always matches the
        // EditText.
        edt.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                txt.setText(s);
            }
        });
       // Every font button also resets the preview to size 20, so a size set elsewhere does not
       // carry over to the next font choice.
       b1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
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

       // The picker opens on red. Only the preview's color changes, and the sticker picks it up in
       // the OK handler.
       btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                ColorPickerDialog cpd = new ColorPickerDialog(EditorActivity_7Grid.this, new OnColorSelectedListener() {
                    public void colorSelected(Integer color) {
                        txt.setTextColor(color);
                    }
                }, Color.parseColor("#FF0000"));
                cpd.show();
            }
        });
        // Builds an outlined TextStickerView from the preview's typeface and its size in pixels.
        // The size is read before the preview's size is changed below.
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            String add;

            public void onClick(DialogInterface dialog, int which) {
                this.add = txt.getText().toString();
                TextStickerView tivCustom = new TextStickerView(EditorActivity_7Grid.this, txt.getTypeface(), (int) txt.getTextSize());
                tivCustom.setType(TextStickerView.Type.OUTLINE);
                tivCustom.setText(this.add);
                // The black text color is replaced below by the preview's colors.
                tivCustom.setTextColor(Color.BLACK);
                // Frame, stroke and outline are white with a weight of 10, which gives the sticker
                // text a white edge.
                tivCustom.setFrameColor(Color.WHITE);
                tivCustom.setStrokeColor(Color.WHITE);
                tivCustom.setFrameStrokeWeight(10.0f);
                tivCustom.setOutlineColor(Color.WHITE);
                tivCustom.setFrameColor(Color.WHITE);
                tivCustom.setTextStrokeWidth(10.0f);
                txt.setTextSize((int) ((20.0f * getResources().getDisplayMetrics().density) + 0.5f));
                // Uses the color state list of the preview, which holds the color picked in the
                // color picker, if any.
                tivCustom.setTextColor(txt.getTextColors());
                    tivCustom.setText(this.add);
                  // The sticker joins the StickerLayout, which is inside the area that
                  // saveLayoutAsPng captures.
                  stickerLayout.addTextSticker(tivCustom);
            }
        });
        // Cancelling discards the preview. Nothing is added to stickerLayout.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    /**
     * With no ad ready, the preview opens at once. Otherwise the AdListener set in onCreate opens
     * it when the ad is closed.
     */
    private void showAdThenPreview() {
        if (this.interstitialAd == null || !this.interstitialAd.isLoaded()) {
            openPreview();
        } else {
            this.interstitialAd.show();
        }
    }

    /**
     * Draws the layout, so it runs on the UI thread. Returns null when no file was written.
     */
    public Bitmap saveLayoutAsPng(FrameLayout layout, String path) {
        // The drawing cache must be enabled before buildDrawingCache, or getDrawingCache would not
        // return this capture.
        layout.setDrawingCacheEnabled(true);
        layout.buildDrawingCache();
        // Keeps the previous capture in previousDrawingCache so it can be recycled after the new
        // one is taken. The new capture goes into drawingCache and is returned.
        this.previousDrawingCache = this.drawingCache;
        this.drawingCache = layout.getDrawingCache();
        try {
            // FileOutputStream fails if the parent directory is missing. Callers must pass a path
            // inside AppConfig.folderName, because only that directory is created.
            File folder = new File(Environment.getExternalStorageDirectory() + File.separator + AppConfig.folderName + File.separator);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(path);
            try {
                // PNG is lossless, so the quality value 100 has no effect on the output. A failed
                // write, such as on a full disk, shows only in compress's result.
                if (!this.drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    throw new IOException("The PNG was not written");
                }
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            return null;
        } finally {
            // Runs on success and on failure, so the cache is not held after each call.
            layout.destroyDrawingCache();
        }
        // The old capture is skipped when it is the same object as the new one, because recycling
        // it would free the returned bitmap.
        if (!(this.previousDrawingCache == null || this.previousDrawingCache == this.drawingCache || this.previousDrawingCache.isRecycled())) {
            this.previousDrawingCache.recycle();
            this.previousDrawingCache = null;
        }
        System.gc();
        return this.drawingCache;
    }

    /**
     * Returns the photo fitted to width and turned upright. A 4000x3000 file with rotation 90 and
     * width 1080 is sized to 1080x810 and then turned, giving an 810x1080 bitmap.
     */
    public Bitmap loadScaledBitmap(String path, int width) {
        // decodeFile reads the rotation from the shared rotationDegrees field, not from its
        // arguments. That field has to be set for this same path before the decode, and this order
        // does that.
        this.rotationDegrees = getExifRotation(path);
        initWidthHeight(path, width);
        return decodeFile(path, this.scaledWidth, this.scaledHeight);
    }

    /**
     * Decodes in two passes over the file: a bounds-only read to choose a power-of-two sample
     * size, then a pixel read at that size. A matrix then scales the result to exactly newWidth by
     * newHeight and turns it by rotationDegrees.
     */
    public Bitmap decodeFile(String path, int newWidth, int newHeight) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            FileInputStream boundsStream = new FileInputStream(path);
            BitmapFactory.decodeStream(boundsStream, null, options);
            boundsStream.close();
            int imageWidth = options.outWidth;
            int imageHeight = options.outHeight;
            int scale = 1;
            // Halves while half the width still exceeds newWidth. Take width 4000 and newWidth
            // 1080: 2000 is greater than 1080, so imageWidth becomes 2000 and scale becomes 2.
            // Then 1000 is not greater, so the loop stops. Only the width is tested, because the
            // target sizes keep the image's aspect ratio.
            while (true) {
                if (imageWidth / 2 <= newWidth) {
                    break;
                }
                imageWidth /= 2;
                imageHeight /= 2;
                scale *= 2;
            }
            // Exact correction after the coarse sample size. In that example xScale = 1080 / 2000
            // = 0.54, so the final bitmap ends up newWidth by newHeight. imageWidth and imageHeight
            // use integer halving to predict the decoded size.
            float xScale = (float) newWidth / imageWidth;
            float yScale = (float) newHeight / imageHeight;
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inSampleSize = scale;
            // ARGB_8888 with inScaled turned off keeps full color and stops density scaling from
            // changing the size that was predicted above.
            options.inScaled = false;
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            FileInputStream pixelStream = new FileInputStream(path);
            Bitmap decodedBitmap = BitmapFactory.decodeStream(pixelStream, null, options);
            pixelStream.close();
            // A null bitmap here means the file was not a decodable image, and the method returns
            // null.
            if (decodedBitmap != null) {
                Matrix matrix = new Matrix();
                // Scaling is applied before rotation, so xScale and yScale act on the stored pixel
                // axes, which match the bounds measured above.
                matrix.postScale(xScale, yScale);
                matrix.postRotate(this.rotationDegrees);
                return Bitmap.createBitmap(decodedBitmap, 0, 0, decodedBitmap.getWidth(), decodedBitmap.getHeight(), matrix, true);
            }
            return null;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The context must be an Activity, because the cast and the layout lookup need one.
     * LoadImagesTask passes the activity itself.
     */
    public void showFingersToast(Context context) {
        Activity activity = (Activity) context;
        View layout = activity.getLayoutInflater().inflate(R.layout.designtoast, (ViewGroup) activity.findViewById(R.id.toastcustom));
        ((TextView) layout.findViewById(R.id.texttoast)).setText("Use fingers to adjust image");
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Installs one mask per cell and the design overlay on backgroundFrame, then puts the current
     * photo view into each cell.
     */
    void setFrameDrawables(Drawable maskDrawable1, Drawable maskDrawable2, Drawable maskDrawable3, Drawable maskDrawable4, Drawable maskDrawable5, Drawable maskDrawable6, Drawable maskDrawable7, Drawable mainFrameDrawable) {
        this.maskFrame1.setmDrawableMask(maskDrawable1);
        this.maskFrame2.setmDrawableMask(maskDrawable2);
        this.maskFrame3.setmDrawableMask(maskDrawable3);
        this.maskFrame4.setmDrawableMask(maskDrawable4);
        this.maskFrame5.setmDrawableMask(maskDrawable5);
        this.maskFrame6.setmDrawableMask(maskDrawable6);
        this.maskFrame7.setmDrawableMask(maskDrawable7);
        // The background frame gets the design's overlay, drawn over the masked cells.
        this.backgroundFrame.setBackgroundDrawable(mainFrameDrawable);
        // removeAllViews drops the photo view from any earlier load. Without it, each design
        // change would stack another photo view in the cell.
        this.maskFrame1.removeAllViews();
        this.maskFrame1.addView(this.maskView1);
        this.maskFrame2.removeAllViews();
        this.maskFrame2.addView(this.maskView2);
        this.maskFrame3.removeAllViews();
        this.maskFrame3.addView(this.maskView3);
        this.maskFrame4.removeAllViews();
        this.maskFrame4.addView(this.maskView4);
        this.maskFrame5.removeAllViews();
        this.maskFrame5.addView(this.maskView5);
        this.maskFrame6.removeAllViews();
        this.maskFrame6.addView(this.maskView6);
        this.maskFrame7.removeAllViews();
        this.maskFrame7.addView(this.maskView7);
    }

    /**
     * Must run before loadImages, because onPostExecute uses maskFrame1 to maskFrame7 and
     * backgroundFrame through setFrameDrawables.
     */
    void initViews() {
        this.stickerLayout = (StickerLayout) findViewById(R.id.sticker_layout);
        // The three icons are the handles that StickerLayout shows for resizing, removing and
        // rotating a sticker.
        this.stickerLayout.setZoomRes(R.mipmap.ic_resize);
        this.stickerLayout.setRemoveRes(R.mipmap.ic_remove);
        this.stickerLayout.setRotateRes(R.mipmap.ic_rotate);
        this.stickbtn =(ImageButton)findViewById(R.id.BtnSticker);
        this.txtbtn=(ImageButton)findViewById(R.id.BtnTxt);
        this.frmbtn=(ImageButton)findViewById(R.id.btnPIPFrame);
        this.bkgbtn=(ImageButton)findViewById(R.id.btnBackground);
        this.savebtn=(ImageButton)findViewById(R.id.btnSave);
        this.inflateLayout = (FrameLayout) findViewById(R.id.Inflatelayout);
        this.mainFrameLayout = (FrameLayout) findViewById(R.id.mainframelayout);
        this.squareImageView = (SquareImageView) findViewById(R.id.squareImageview);
        // Inflating against mainFrameLayout supplies layout params, but nothing is attached there; the view
        // is added to inflateLayout instead.
        View inflatedView = getLayoutInflater().inflate(R.layout.frameinflate_for7grid, this.mainFrameLayout, false);
        this.inflateLayout.addView(inflatedView);
        // The cells are looked up inside the inflated view, so they exist only after the addView
        // call above.
        this.maskFrame1 = (MaskFrameLayout) inflatedView.findViewById(R.id.five_maskedframelayout1);
        this.maskFrame2 = (MaskFrameLayout) inflatedView.findViewById(R.id.five_maskedframelayout2);
        this.maskFrame3 = (MaskFrameLayout) inflatedView.findViewById(R.id.five_maskedframelayout3);
        this.maskFrame4 = (MaskFrameLayout) inflatedView.findViewById(R.id.five_maskedframelayout4);
        this.maskFrame5 = (MaskFrameLayout) inflatedView.findViewById(R.id.five_maskedframelayout5);
        this.maskFrame6 = (MaskFrameLayout) inflatedView.findViewById(R.id.five_maskedframelayout6);
        this.maskFrame7 = (MaskFrameLayout) inflatedView.findViewById(R.id.five_maskedframelayout7);
         this.backgroundFrame = (FrameLayout) inflatedView.findViewById(R.id.five_framelayout8);

    }

    /**
     * Each call starts a new task and a new progress dialog. onActivityResult calls this again
     * after a design is chosen, which reloads all seven photos.
     */
    public void loadImages() {
        new LoadImagesTask().execute(new String[]{AppConfig.pickedImagePath1});
    }

  @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {

            // Request code 100 comes from the frame chooser. Picking a frame decodes all seven
            // photos again and replaces the cell views. A missing "res" extra selects frame 0.
            if (resultCode == RESULT_OK && requestCode == 100) {
                // The new index must be 0 to 5, because onPostExecute uses it on the six-entry
                // arrays.
                AppConfig.selectedFrame = data.getIntExtra("res", 0);
                loadImages();
            }
        }
      if (data != null) {
               // Request code 300 comes from the sticker list. Its int "res" extra, or 0 when
               // missing, goes straight to addSticker.
               if (resultCode == RESULT_OK && requestCode == 300) {
         stickerLayout.addSticker(data.getIntExtra("res", 0));
            }
        }

    }

    /**
     * Sets up the toolbar, reads the seven paths from AppConfig, builds the views, starts loading,
     * wires the five buttons and loads the first ad.
     */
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
        // context and resources are kept for LoadImagesTask, which decodes frames and builds views
        // in onPostExecute.
        this.context = this;
        this.resources = this.context.getResources();
        this.imagePath1 = AppConfig.pickedImagePath1;
         this.imagePath2 = AppConfig.pickedImagePath2;
        this.imagePath3 = AppConfig.pickedImagePath3;
        this.imagePath4 = AppConfig.pickedImagePath4;
        this.imagePath5 = AppConfig.pickedImagePath5;
        this.imagePath6 = AppConfig.pickedImagePath6;
        this.imagePath7 = AppConfig.pickedImagePath7;
        this.display = getWindowManager().getDefaultDisplay();
        this.screenWidth = this.display.getWidth();
        initViews();
        // The collage container is made square at the full screen width. Photos are fitted so
        // their longer side equals that same width screenWidth.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) this.mainFrameLayout.getLayoutParams();
        lp.width = this.screenWidth;
        lp.height = this.screenWidth;
        this.mainFrameLayout.setLayoutParams(lp);
        // Only the first path is checked here. A null in any later path surfaces as a failed
        // decode, and onPostExecute then ends the activity.
        if (this.imagePath1 != null) {
            loadImages();
        } else {
            Toast.makeText(getApplicationContext(), "Image format not supported", Toast.LENGTH_SHORT).show();
            finish();
        }

        Bitmap saveBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.save);
        LinearLayout.LayoutParams buttonParams;
        buttonParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        buttonParams.width = (int)(0.8*saveBitmap.getWidth());

        buttonParams.height = (int)(0.8*saveBitmap.getWidth());
        myanim.setRepeatCount(Animation.INFINITE);

        // Opens the design chooser for a result. The chosen index comes back through
        // onActivityResult with request code 100.
        frmbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditorActivity_7Grid.this, SevanGridFrameSelectorListActivity.class);
                startActivityForResult(intent, 100);

            }
        });
        // The background screen is opened without asking for a result, so nothing on return
        // changes this editor.
        bkgbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(EditorActivity_7Grid.this, Craft.class);
                startActivity(intent);

            }
        });
        // The chosen sticker comes back through onActivityResult with request code 300.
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
        // getPreview runs on stickerLayout first. SaveImageTask then captures mainFrameLayout in
        // its onPreExecute, on the UI thread.
        savebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickerLayout.getPreview();
                new SaveImageTask().execute();

            }
        });

this.interstitialAd = new InterstitialAd(this);
this.interstitialAd.setAdUnitId(getString(R.string.InterstitialAd));
// Closing the ad is what moves on to the preview, and another ad is requested for the next save.
this.interstitialAd.setAdListener(new AdListener() {
    public void onAdLoaded() {
        super.onAdLoaded();
    }

    public void onAdClosed() {
        openPreview();
        loadInterstitialAd();
    }
});
    // Preloads an ad so that one may be ready by the time the user saves.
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
        // The up arrow returns to PhotoPickerActivity. CLEAR_TOP removes activities above an
        // existing instance of it, and this editor also finishes.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this, PhotoPickerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return true;
        }

        if (item.getItemId() == R.id.shareapp) {

            // Shares plain text made of AppConfig.shareText followed directly by AppConfig.appUrl,
            // with no separator added.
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
                // With no app able to open the link, a toast is shown instead of letting the
                // exception end the activity.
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

        // Menu items not handled above, and the three that are handled here, all go on to the
        // superclass.
        return super.onOptionsItemSelected(item);

    }
    /**
     * Captures and writes the PNG in onPreExecute, registers it with the media scanner in
     * doInBackground, and opens the preview in onPostExecute. A null savedFile carries a failed
     * write through all three steps.
     */
    class SaveImageTask extends AsyncTask<String, Void, String> {
        ProgressDialog progressDialog;
        File savedFile;
        @Override
        protected void onPreExecute() {
            progressDialog=new ProgressDialog(EditorActivity_7Grid.this);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // Views may only be drawn on the UI thread, so the collage is saved here. A random
            // UUID name keeps each save from overwriting an earlier one.
            String imageName = UUID.randomUUID() + ".png";
            savedFile = new File(Environment.getExternalStorageDirectory() + "/" + AppConfig.folderName + "/" + imageName);
            if (saveLayoutAsPng(mainFrameLayout, savedFile.getPath()) == null) {
                savedFile = null;
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // When the write failed, null is returned, so onPostExecute shows "Image not saved"
            // and opens nothing.
            if (savedFile == null) {
                return null;
            }

            // The scan lets the gallery and other media apps list the new file. The empty listener
            // ignores when the scan finishes.
            MediaScannerConnection.scanFile(context, new String[] {savedFile.toString()}, null, new MediaScannerConnection.OnScanCompletedListener() {
                public void onScanCompleted(String path, Uri uri) {

                }
            });
            // openPreview reads this field, so it must be set before showAdThenPreview runs.
            AppConfig.savedImagePath = savedFile.getPath();
       return AppConfig.savedImagePath;
        }
        @Override
        protected void onPostExecute(String result) {

          progressDialog.dismiss();
            // No path means no file was written, so there is nothing to preview.
            if (result == null) {
                Toast.makeText(EditorActivity_7Grid.this, "Image not saved", Toast.LENGTH_SHORT).show();
                return;
            }

            showAdThenPreview();

        }
    }
    /**
     * Draws one bitmap centered on a movable point, with a scale and rotation set by touch. One
     * finger pans it, and two fingers pinch to zoom and turn.
     */
    public class RotatableImageView extends View implements View.OnTouchListener {
        private Matrix matrix = new Matrix();
        /**
         * pointerTracker supplies the current and previous positions of each finger. onTouch uses
         * them to compute movement, distance and angle.
         */
        public TouchPointerTracker pointerTracker = new TouchPointerTracker(2);
        Paint paint;
        private final Bitmap bitmap;
       /**
        * The view point where the bitmap's center is drawn. It is set to the view's middle on the
        * first draw and then moved by one-finger drags.
        */
       private PointVector center = new PointVector();
      private float scale = 1.0f;
       /**
        * Stored in radians. onDraw converts it to degrees for the matrix.
        */
       private float rotation = 0.0f;
       private final int bitmapWidth;
        private final int bitmapHeight;
        /**
         * The view size is not known in the constructor, so the first onDraw sets center and this
         * flag stops later draws from resetting a panned position.
         */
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

        private float radiansToDegrees(float angle) {
            // For example, an angle of π/2 gives 90 degrees.
            return (float) ((angle * 180.0d) / Math.PI);
        }

        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (!this.centered) {
                this.center.setXY(getWidth() / 2, getHeight() / 2);
                this.centered = true;
            }
            this.matrix.reset();
            // Moves the bitmap's own center to the origin so the rotation and scale turn about it,
            // then moves that center to center. In a 540x540 view with no touches yet, a 1080x810
            // bitmap is centered at (270, 270).
            this.matrix.postTranslate(-this.bitmapWidth / 2.0f, -this.bitmapHeight / 2.0f);
            this.matrix.postRotate(radiansToDegrees(this.rotation));
            this.matrix.postScale(this.scale, this.scale);
            this.matrix.postTranslate(this.center.getX(), this.center.getY());
            canvas.drawBitmap(this.bitmap, this.matrix, this.paint);
        }

        /**
         * Returns false for touches that land on a transparent mask pixel or outside the view.
         * Android then passes that touch to other views under the same point, so overlapping cells
         * each take only the touches inside their own visible shape.
         */
        public boolean onTouch(View v, MotionEvent event) {
            // Touches outside the visible part of a cell's mask are not handled
            if (v.getId() == viewId7) {
                // A mask pixel value of 0 is fully transparent, which marks the area outside this
                // cell's shape. A touch on the very edge, at 0 or at the full width or height, is
                // also rejected.
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                if (touchX <= 0 || touchY <= 0 || touchX >= v.getWidth() || touchY >= v.getHeight() || maskFrame7.getMaskBitmap().getPixel(touchX, touchY) == 0) {
                    return false;
                }
            }
            // Each branch tests only the cell whose id matches the touched view. It relies on
            // viewId1..viewId7 being distinct and being set in onPostExecute before any touch arrives.
            if (v.getId() == viewId6) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                if (touchX <= 0 || touchY <= 0 || touchX >= v.getWidth() || touchY >= v.getHeight() || maskFrame6.getMaskBitmap().getPixel(touchX, touchY) == 0) {
                    return false;
                }
            }
            if (v.getId() == viewId5) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                if (touchX <= 0 || touchY <= 0 || touchX >= v.getWidth() || touchY >= v.getHeight() || maskFrame5.getMaskBitmap().getPixel(touchX, touchY) == 0) {
                    return false;
                }
            }
            if (v.getId() == viewId4) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                if (touchX <= 0 || touchY <= 0 || touchX >= v.getWidth() || touchY >= v.getHeight() || maskFrame4.getMaskBitmap().getPixel(touchX, touchY) == 0) {
                    return false;
                }
            }
            if (v.getId() == viewId3) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                if (touchX <= 0 || touchY <= 0 || touchX >= v.getWidth() || touchY >= v.getHeight() || maskFrame3.getMaskBitmap().getPixel(touchX, touchY) == 0) {
                    return false;
                }
            }
            if (v.getId() == viewId2) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                if (touchX <= 0 || touchY <= 0 || touchX >= v.getWidth() || touchY >= v.getHeight() || maskFrame2.getMaskBitmap().getPixel(touchX, touchY) == 0) {
                    return false;
                }
            }
            if (v.getId() == viewId1) {
                touchX = (int) event.getX();
                touchY = (int) event.getY();
                if (touchX <= 0 || touchY <= 0 || touchX >= v.getWidth() || touchY >= v.getHeight() || maskFrame1.getMaskBitmap().getPixel(touchX, touchY) == 0) {
                    return false;
                }
            }
            // The point fields are cleared on every event, so a gesture never reuses positions
            // from an earlier event.
            this.touchPoint1 = null;
            this.touchPoint2 = null;
            this.previousPoint1 = null;
            this.previousPoint2 = null;
            try {
                this.pointerTracker.updatePointers(event);
                // With one finger down, the photo moves by that finger's movement since the last
                // event.
                if (this.pointerTracker.countActivePointers() == 1) {
                    // The finger left down is pointer 1 when pointer 0 was lifted first.
                    int pointer = this.pointerTracker.isPointerDown(0) ? 0 : 1;
                    this.touchPoint1 = this.pointerTracker.getCurrentPoint(pointer);
                    this.previousPoint1 = this.pointerTracker.getPreviousPoint(pointer);
                    this.center.add(this.pointerTracker.getPointMovement(pointer));
                } else if (this.pointerTracker.countActivePointers() == 2) {
                    // With two fingers, the change in distance between them sets the zoom and the
                    // change in their angle sets the turn.
                    this.touchPoint1 = this.pointerTracker.getCurrentPoint(0);
                    this.previousPoint1 = this.pointerTracker.getPreviousPoint(0);
                    this.touchPoint2 = this.pointerTracker.getCurrentPoint(1);
                    this.previousPoint2 = this.pointerTracker.getPreviousPoint(1);
                    PointVector current = this.pointerTracker.getCurrentDelta(0, 1);
                    PointVector previous = this.pointerTracker.getPointDelta(0, 1);
                    float currentLength = current.length();
                    float previousLength = previous.length();
                    // The scale is multiplied by the change in spread. For example, fingers 200
                    // pixels apart that move to 300 apart give a factor of 1.5. When the previous
                    // distance is zero the scale is kept, which avoids dividing by zero.
                    if (previousLength != 0.0f) {
                        this.scale *= currentLength / previousLength;
                    }
                    this.rotation -= PointVector.angleBetween(current, previous);
                }
                // Redraws with the new center, scale and rotation. onDraw rebuilds the matrix from
                // these on every draw.
                invalidate();
                return true;
            } catch (Throwable th) {
                // Any error during tracking still counts as handled, so the gesture keeps this
                // view as its target.
                return true;
            }
        }
    }
}
