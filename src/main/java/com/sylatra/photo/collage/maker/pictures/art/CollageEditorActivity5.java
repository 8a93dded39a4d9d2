/*
 * Runs the collage editing screen. It loads a frame bitmap and its cell geometry from
 * FramePointsProvider, lets the user fill each cell with a gallery photo clipped to that cell's
 * outline, and layers floating stickers, text stickers and freehand drawing on top inside
 * CollageView3. Cell centres and outlines are stored in frame bitmap pixels; computeRect maps them
 * to view coordinates and leaves scaleX and scaleY behind, and the outline loops reuse those
 * factors, so computeRect must run before an outline is built. Opening one bottom panel hides the
 * others. Picked files come back through onActivityResult into background tasks, and saving
 * captures the view only once nextIndex passes the frame's cell count.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.sylatra.collage.task.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Acts as the tap, empty-slot, item-selection, font and color callback target for the collage
 * view, adapters and dialogs, so most user actions arrive here as listener calls.
 */
public class CollageEditorActivity5 extends Activity implements
        View.OnClickListener, EmptySlotListener5,
        ItemSelectListener2, ColorListener {
/**
 * Chooses which saved preference openColorPicker reads: true means the text color key color_2,
 * false means the drawing color key color_1.
 */
boolean textColorMode;
    AdView adView;
    private SeekBar brushSizeSeekBar;
    private TextSticker textSticker;
    private TouchState selectedTouchItem;
    ColorAdapter colorAdapter;
    /**
     * Supplies cell centres and cell outlines, both looked up by frameIndex and expressed in frame
     * bitmap pixels.
     */
    private FramePointsProvider frameData;
    /**
     * One-based number of the last empty cell tapped; addFrameImage subtracts one to index the
     * centre and outline arrays.
     */
    private int slotNumber;
    LinearLayout backgroundPanel;
    CollageView3 collageView;
    /**
     * frameIndex is passed to decodeBitmap as a drawable resource id and to FramePointsProvider as
     * the lookup key, so one value names both the frame image and its geometry; zero means none
     * was supplied.
     */
    private int frameType, frameIndex;
    private float density;

    int alignMode = 1;
    InterstitialAd interstitialAd;

    /**
     * Static, so it is shared by all instances; onCreate reassigns it and creates the folder if it
     * is absent.
     */
    private static File photoDir;

    private String fontName;
    /**
     * Drawable id of the background texture, picked at random in onCreate and reused by
     * onFrameChanged so a frame change keeps the same texture.
     */
    private int textureId;
    int brushSize;

    /**
     * Display size in pixels; it is passed as the size arguments when decoding picked photos and
     * is the area computeRect fits the frame into.
     */
    private Point screenSize;
    private LinearLayout categoryContainer;
    private LinearLayout framePanel;
    private EditText textInput;
    private View donePanel, textPanel;
    /**
     * Next photo count to report; it starts at 1 and grows by one for each photo placed through
     * addFrameImage, and saving is allowed once it exceeds the frame's cell count.
     */
    private int nextIndex = 1;
    private View stickerPanel, photoPanel;
    ImageView keyboardButton, backgroundButton, colorButton, alignButton, doneButton,
            fontButton;
    BackDismissEditText textEditor;
    GridView fontGrid, backgroundGrid;
    FontAdapter fontAdapter;
    ProgressDialogHelper progressHelper;
    Dialog textDialog;
    int textBackgroundColor;
    BackgroundAdapter backgroundAdapter;
    private SeekBar textOpacitySeekBar;
    private LinearLayout fontPanel;
    private GridView stickerGrid;
    private ImageView stickerEmojiButton;
    private ImageView stickerSnapButton;
    private ImageView stickerLoveButton;
    private ImageView stickerEmoticonsButton;
    private ImageView stickerFoodButton;
    private ImageView stickerFlowerButton;
    private ImageView stickerHandButton;
    private ImageView stickerComicButton;
    private ImageView stickerVectorButton;
    private ImageView stickerFlagButton;
    private ImageView stickerExtraButton;
    GridView colorGrid;
    StickerAdapter stickerAdapter;
    private Dialog stickerDialog;

    Context context;
    /**
     * Frame-to-view scale factors written by computeRect and read by every loop that maps outline
     * points; they keep their last value until computeRect runs again.
     */
    private float scaleX, scaleY;
    private String[] fontSamples = {"Abc", "Abc", "Abc", "Abc", "Abc",
            "Abc", "Abc", "Abc", "Abc", "Abc","Abc", "Abc", "Abc", "Abc", "Abc",
            "Abc", "Abc", "Abc", "Abc", "Abc","Abc", "Abc", "Abc", "Abc", "Abc",
            "Abc", "Abc", "Abc", "Abc", "Abc","Abc", "Abc", "Abc", "Abc", "Abc",
            "Abc", "Abc", "Abc", "Abc"};
    private Bitmap frameBitmap;

    /**
     * Asset-relative font paths; asset lookup is case-sensitive, so each extension must match its
     * file exactly, for example .TTF versus .ttf.
     */
    String[] fontPaths = {"fonts/f1.ttf", "fonts/f2.otf",
            "fonts/f3.TTF", "fonts/f4.otf", "fonts/f5.ttf",
            "fonts/f6.otf", "fonts/f7.TTF", "fonts/f8.ttf", "fonts/fonts1.ttf","fonts/fonts2.ttf", "fonts/fonts3.otf",
            "fonts/fonts4.ttf", "fonts/fonts5.ttf","fonts/fonts6.otf", "fonts/fonts7.ttf", "fonts/fonts8.ttf",
            "fonts/fonts9.ttf","fonts/fonts10.otf", "fonts/fonts11.ttf", "fonts/fonts12.ttf", "fonts/fonts14.ttf",
            "fonts/fonts15.ttf","fonts/fonts16.ttf", "fonts/fonts17.otf", "fonts/fonts18.ttf", "fonts/fonts19.ttf",
            "fonts/fonts20.ttf","fonts/fonts21.otf", "fonts/fonts22.otf", "fonts/fonts23.ttf", "fonts/fonts24.ttf",
            "fonts/fonts25.otf","fonts/fonts26.otf", "fonts/fonts27.ttf", "fonts/fonts28.ttf", "fonts/fonts29.ttf",
            "fonts/fonts30.ttf","fonts/fonts31.ttf"
    };

    private ArrayList<Object> elements;

    boolean hasPhoto;
    Bitmap originalBitmap;
    String savePath;
    boolean useDefaultColor;

    /**
     * Sets the starting state: an empty element list, default color use on, sticker mode off, and
     * fresh font sample and font path arrays.
     */
    public CollageEditorActivity5() {
        this.elements = new ArrayList<Object>();
        this.useDefaultColor = true;
        this.fontSamples = new String[]{"Abc", "Abc", "Abc", "Abc", "Abc",
                "Abc", "Abc", "Abc", "Abc", "Abc","Abc", "Abc", "Abc", "Abc", "Abc",
                "Abc", "Abc", "Abc", "Abc", "Abc","Abc", "Abc", "Abc", "Abc", "Abc",
                "Abc", "Abc", "Abc", "Abc", "Abc","Abc", "Abc", "Abc", "Abc", "Abc",
                "Abc", "Abc", "Abc", "Abc"};

        this.fontPaths = new String[]{"fonts/f1.ttf", "fonts/f2.otf",
                "fonts/f3.TTF", "fonts/f4.otf", "fonts/f5.ttf",
                "fonts/f6.otf", "fonts/f7.TTF", "fonts/f8.ttf", "fonts/fonts1.ttf","fonts/fonts2.ttf", "fonts/fonts3.otf",
                "fonts/fonts4.ttf", "fonts/fonts5.ttf","fonts/fonts6.otf", "fonts/fonts7.ttf", "fonts/fonts8.ttf",
                "fonts/fonts9.ttf","fonts/fonts10.otf", "fonts/fonts11.ttf", "fonts/fonts12.ttf", "fonts/fonts14.ttf",
                "fonts/fonts15.ttf","fonts/fonts16.ttf", "fonts/fonts17.otf", "fonts/fonts18.ttf", "fonts/fonts19.ttf",
                "fonts/fonts20.ttf","fonts/fonts21.otf", "fonts/fonts22.otf", "fonts/fonts23.ttf", "fonts/fonts24.ttf",
                "fonts/fonts25.otf","fonts/fonts26.otf", "fonts/fonts27.ttf", "fonts/fonts28.ttf", "fonts/fonts29.ttf",
                "fonts/fonts30.ttf","fonts/fonts31.ttf"};
        this.isStickerMode = false;
    }

    /**
     * When true, onStickerSelected passes the chosen resource to the collage view instead of
     * adding a new floating ImageSticker.
     */
    boolean isStickerMode;
    /**
     * Slot photo most recently chosen in onItemSelected, stored together with selectedTouchItem.
     */
    ImageSticker selectedSticker;

    /**
     * Returns a copy of the bitmap with a black blurred halo behind it. extractAlpha with a
     * 15-pixel SOLID blur yields an alpha mask and the offset at which that mask lines up with the
     * source. The mask is drawn in black at that offset, and the original is then drawn on top at
     * the origin. The result keeps the input's size, so any part of the halo that falls outside it
     * is cut off.
     */
    public Bitmap createShadow(Bitmap bitmap) {
        // ARGB_8888 keeps an alpha channel, so the halo's partial transparency survives.
        Bitmap result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // Starts from a fully transparent canvas, so only the halo and the image end up with
        // visible pixels.
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        Paint paint = new Paint();
        paint.setMaskFilter(new BlurMaskFilter(15.0f, BlurMaskFilter.Blur.SOLID));
        int[] offsetXY = new int[2];
        Bitmap b1 = bitmap.extractAlpha(paint, offsetXY);
        paint = new Paint();
        paint.setColor(Color.BLACK);
        canvas.drawBitmap(b1, offsetXY[0], offsetXY[1], paint);
        // The mask is recycled once it is drawn, because only its pixels on the result canvas are
        // kept.
        b1.recycle();
        canvas.drawBitmap(bitmap, 0, 0, null);
        return result;
    }

    // Replaces the photo in the touched cell with the picked image, keeping its transform.
    void placeImageInPath(String filePath, Path path, Object activeItem) {
        // Finds the cell whose centre, mapped with the current scaleX and scaleY, lies inside the
        // selected photo. This relies on the scale factors left by an earlier computeRect call,
        // because computeRect only runs further down.
        float[][] bounds = this.frameData.getCenters(this.frameIndex);
        int slot = 0;
        // Precondition: the selected photo must contain one of the mapped centres, because the
        // search keeps advancing slot until a match is found.
        while (!((ImageSticker) activeItem).containsPoint(bounds[slot][0] * this.scaleX + this.collageView.frameRect.left,
                bounds[slot][1] * this.scaleY + this.collageView.frameRect.top)) {
            slot++;
        }
        float[] point = bounds[slot];
        float centerX = point[0];
        float centerY = point[1];
        // Zero-size rect at the cell centre in frame coordinates; computeRect below maps it into
        // the view.
        RectF stickerBounds = new RectF(centerX - 0f, centerY - 0f, centerX + 0f, centerY + 0f);

        Bitmap decodedBitmap = BitmapUtils.decodeSampled(this, this.screenSize.x,
                this.screenSize.y, true, null, filePath);

        // Besides mapping the rect, this refreshes scaleX and scaleY.
        RectF mappedBounds = computeRect(this.screenSize, stickerBounds);

        // Region.setPath needs a clip region, so the outline's own bounds, truncated to whole
        // pixels, serve as the clip.
        Region pathRegion = new Region();
        RectF pathBounds = new RectF();
        path.computeBounds(pathBounds, true);

        pathRegion.setPath(path, new Region((int) pathBounds.left, (int) pathBounds.top, (int) pathBounds.right, (int) pathBounds.bottom));

        // The test reads only selectedTouchItem's centre and never index. Either the first pass
        // replaces the photo, or every pass fails and the method returns with nothing changed.
        int index = 0;
        while (index < bounds.length) {
            if (!pathRegion.contains((int) this.selectedTouchItem.getCenterX(),
                    (int) this.selectedTouchItem.getCenterY())) {
                index++;
            } else {
                ImageSticker newSticker = new ImageSticker(decodedBitmap, getResources());
                newSticker.setBounds(stickerBounds);
                // The old photo's transform is read before the photo is removed, so the new photo
                // can take the same transform; when the item holds none, the view's stored
                // transform is used instead.
                TransformState activeTransform = ((ImageSticker) activeItem).getTransform();
                if (activeTransform == null) {
                    activeTransform = this.collageView.readTransform(activeItem);
                }
                // Removing before adding leaves the cell holding one photo rather than two.
                this.collageView.getItems().remove(activeItem);
                newSticker.setLabel(filePath);
                newSticker.setFloating(false);
                newSticker.setSelected(false);
                this.collageView.addItem(newSticker);
                // Runs after addItem with the view-space bounds and the cell outline, before the
                // saved transform is reapplied.
                this.collageView.applyItemEffect(getBaseContext(), mappedBounds, path);
                // When neither source yields a transform, the new photo keeps its default
                // placement.
                if (activeTransform != null) {
                    newSticker.applyTransform(activeTransform);
                }
                return;
            }
        }
    }

    /**
     * Places a picked photo into the empty cell recorded by onEmptySlotTapped and clips it to that
     * cell's outline. Example: after the third cell is tapped, slotNumber 3 selects centre and
     * outline entry 2, and cell 2 is marked done.
     */
    void addFrameImage(String filePath) {
        float[][] bounds = this.frameData.getCenters(this.frameIndex);
        float[][][] paths = FramePointsProvider.getPaths(this.frameIndex);
        Path drawPath = new Path();
        float[] point = bounds[this.slotNumber - 1];
        float centerX = point[0];
        float centerY = point[1];
        RectF stickerBounds = new RectF(centerX - 0f, centerY - 0f, centerX + 0f, centerY + 0f);

        Bitmap decodedBitmap = BitmapUtils.decodeSampled(this, this.screenSize.x,
                this.screenSize.y, true, null, filePath);

        // Must run before the outline loop below, because it sets the scaleX and scaleY that the
        // loop multiplies by.
        RectF mappedBounds = computeRect(this.screenSize, stickerBounds);

        int pathIndex = this.slotNumber - 1;
        float[][] pathPoints = paths[pathIndex];

        int pointIndex = 0;
        // Only the first point starts the path with moveTo. toggle turns false on that pass and
        // never turns true again, so every later point adds a lineTo.
        boolean toggle = true;

        while (pointIndex < pathPoints.length) {
            if (toggle) {
                if (toggle) {
                    toggle = false;
                } else {
                    toggle = true;
                }
                float[] pathPoint = pathPoints[pointIndex];
                // Each point is scaled from frame pixels and shifted by the frame's offset in the
                // view. Example: x 100 with scaleX 2.0 and frameRect.left 40 lands at 240.
                drawPath.moveTo(pathPoint[0] * this.scaleX + this.collageView.frameRect.left,
                        pathPoint[1] * this.scaleY + this.collageView.frameRect.top);
            } else {
                float[] pathPoint = pathPoints[pointIndex];
                drawPath.lineTo(pathPoint[0] * this.scaleX + this.collageView.frameRect.left,
                        pathPoint[1] * this.scaleY + this.collageView.frameRect.top);
            }
            pointIndex++;
        }

        ImageSticker stickerRef = new ImageSticker(decodedBitmap, getResources());
        stickerRef.setBounds(stickerBounds);
        stickerRef.setFloating(false);
        stickerRef.setLabel(filePath);
        stickerRef.setSelected(false);
        this.collageView.addItem(stickerRef);
        this.collageView.applyItemEffect(getBaseContext(), mappedBounds, drawPath);
        this.collageView.markFrameDone(this.slotNumber - 1);
        // setCount receives the value from before the increment. After this line and the next,
        // nextIndex is exactly one larger, for example 1 becomes 2.
        this.collageView.setCount(nextIndex++);
        nextIndex = nextIndex++;
    }

    /**
     * Sets up ads, storage folders, the chosen frame, the drawing tools and the panels, then the
     * frame source and a random masked background. The background comes after the frame is handed
     * to the view, because makeMaskedTexture reads collageView.getFrameBitmap().
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.e5);

        this.textBackgroundColor = 0;
        AppConfig.editorStarted = true;

        // Create and configure InterstitialAd instance
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        interstitialAd.setAdListener(new InterstitialCloseListener3(this));
        // Starts loading the interstitial right away, so it may already be loaded when
        // showInterstitialOrLoad runs later.
        loadAd();
        // The banner is shown and requested only when a network is available; any exception here
        // is ignored and the screen runs without it.
        try {
            if (AppConfig.isNetworkAvailable(getApplicationContext())) {
                adView = (AdView) this.findViewById(R.id.mainLayout1);
                adView.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder()
                        .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                        .tagForChildDirectedTreatment(
                                true).build();
                adView.loadAd(adRequest);
            }
        } catch (Exception e) {
        }

        this.context = this;
        this.frameData = new FramePointsProvider();

        // Both working folders are created up front; mkdirs also builds any missing parent
        // folders.
        photoDir = new File(AppConfig.photoDirPath);
        if (!photoDir.exists()) {
            photoDir.mkdirs();
        }

        File outputDir = new File(AppConfig.workDirPath);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }

        this.stickerPanel = findViewById(R.id.ISP987);
        this.frameIndex = 0;
        Bundle extras = getIntent().getExtras();

        // type is read only when frame is present. Without a frame extra, frameType and frameIndex
        // both stay 0.
        if (extras != null && extras.containsKey("frame")) {
            this.frameType = extras.getInt("type");
            this.frameIndex = extras.getInt("frame");
        }
        this.collageView = (CollageView3) findViewById(R.id.svp);
        this.collageView.setOnTapListener(this);
        this.collageView.setOnButtonClickListener(this);

        // Restores the last drawing color, or a fixed default when none is saved; openColorPicker
        // reads the same key in drawing mode.
        int savedColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_1", -845543);
        this.collageView.setDrawColor(savedColor);

        this.brushSizeSeekBar = (SeekBar) findViewById(R.id.SBS233);
        // Brush size ranges from 0 to 50 and starts at 10.
        this.brushSizeSeekBar.setMax(50);
        this.brushSizeSeekBar.setProgress(10);
        this.brushSizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener3(this));

        this.textPanel = findViewById(R.id.TP);
        this.donePanel = findViewById(R.id.SP147787);
        this.fontPanel = (LinearLayout) findViewById(R.id.TSP);
        this.categoryContainer = (LinearLayout) findViewById(R.id.CT212);
        loadCategoryIcons();
        this.textPanel.setVisibility(View.GONE);
        this.photoPanel = findViewById(R.id.LTF);
        // Screen size is measured before any bitmap work, because computeRect and photo decoding
        // both use it.
        WindowManager windowManager = (WindowManager) getSystemService("window");
        Display display = windowManager.getDefaultDisplay();
        this.screenSize = getDisplaySize(display);

        // The add-photo placeholder is decoded without density scaling, while a frame is decoded
        // with it.
        Bitmap placeholderBitmap = decodeBitmap(R.drawable.ic_add_photo,
                false);
        // Only a nonzero frame id has a frame bitmap to decode.
        if (this.frameIndex != 0) {
            this.frameBitmap = decodeBitmap(this.frameIndex, true);
            this.collageView.setFrameBitmap(this.frameBitmap);
            this.collageView.invalidate();
        }
        this.textInput = (EditText) findViewById(R.id.editText);

        setupTextListeners();

        this.elements.clear();
        this.framePanel = (LinearLayout) findViewById(R.id.LBE);
        // INVISIBLE rather than GONE keeps the panel's space in the layout.
        this.framePanel.setVisibility(View.INVISIBLE);

        this.collageView.setFrameSource(this.frameIndex, placeholderBitmap,
                this.screenSize);
        this.density = getResources().getDisplayMetrics().density;

        // Picks one texture from backgroundIds at random and keeps it in textureId, so
        // onFrameChanged can rebuild the same background for a new frame.
        this.textureId = pickRandomElement(FramePointsProvider.backgroundIds);
        this.collageView.setBackgroundBitmap(
                createShadow(makeMaskedTexture(this.textureId)));

        this.collageView.invalidate();

        LinearLayout frameContainer = (LinearLayout) this.findViewById(R.id.containerFrame_style);
        // Fills the frame style strip with thumbnails for frameType, with this activity as the
        // click target.
        FrameThumbnailPopulator.addThumbnails(this, frameContainer, this, this.frameType);

    }

    /**
     * Returns a uniformly chosen entry. An empty array makes nextInt(0) throw
     * IllegalArgumentException.
     */
    public static int pickRandomElement(int[] array) {
        Random rand = new Random();
        int index = rand.nextInt(array.length);
        return array[index];
    }

    /**
     * The text input reacts to edits and to losing focus through two listener objects that each
     * receive this activity.
     */
    private void setupTextListeners() {
        this.textInput.addTextChangedListener(new TextInputWatcher(this));

        this.textInput.setOnFocusChangeListener(new TextFocusLossListener(this));
    }

    /**
     * Hides the soft keyboard using the window token taken from the text input.
     */
    final void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
        imm.hideSoftInputFromWindow(this.textInput.getWindowToken(), 0);
    }

    /**
     * Rebuilds the background texture strip. Existing views are removed, then one inflated row per
     * backgroundIds entry is added with its preview image. Each row's view id is set to its array
     * index (0, 1, 2 and so on), and each row gets its own ColorPaletteClickListener.
     */
    @SuppressLint("InflateParams")
    private void loadCategoryIcons() {

        if (this.categoryContainer != null) {
            this.categoryContainer.removeAllViews();
        }

        LayoutInflater inflater = (LayoutInflater) getSystemService("layout_inflater");

        for (int index = 0; index < FramePointsProvider.backgroundIds.length; index++) {

            RelativeLayout categoryItem = (RelativeLayout) inflater.inflate(
                    R.layout.a17, null);

            int categoryId = index;
            categoryItem.setId(categoryId);

            ColorPaletteClickListener clickListener = new ColorPaletteClickListener(this);
            categoryItem.setOnClickListener(clickListener);

            ImageView previewImage = (ImageView) categoryItem.findViewById(R.id.imageViewCategoryIcon);
            previewImage.setImageResource(FramePointsProvider.backgroundIds[index]);

            this.categoryContainer.addView(categoryItem);
        }
    }


    // Tiles the texture over the frame and clears it wherever the frame is transparent.
    protected Bitmap makeMaskedTexture(int textureRes) {
        // Output size follows the frame bitmap, so the frame must already be set on the view.
        Bitmap frame = this.collageView.getFrameBitmap();
        float width = frame.getWidth();
        float height = frame.getHeight();

        Rect destRect = new Rect(0, 0, (int) width, (int) height);

        BitmapDrawable textureDrawable = (BitmapDrawable) getResources().getDrawable(textureRes);
        // REPEAT tiling makes the texture cover the whole frame however small the drawable is.
        textureDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

        Bitmap textureBitmap = Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(textureBitmap);
        textureDrawable.setBounds(destRect);
        textureDrawable.draw(canvas);

        // Two full-frame pixel buffers; a 1000 by 1000 frame needs one million ints, about 4 MB,
        // for each.
        int[] sourcePixels = new int[destRect.width() * destRect.height()];
        int[] targetPixels = new int[destRect.width() * destRect.height()];

        frame.getPixels(sourcePixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
        textureBitmap.getPixels(targetPixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());

        int i = 0;
        // Only a frame pixel exactly equal to zero (fully transparent black) clears the texture;
        // partly transparent frame pixels keep the texture beneath them.
        while (i < sourcePixels.length) {
            if (sourcePixels[i] == 0) {
                targetPixels[i] = 0;
            }
            i++;
        }

        textureBitmap.setPixels(targetPixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());

        return textureBitmap;
    }

    /**
     * Masks the same way as makeMaskedTexture but with a flat color. The frame-sized bitmap is
     * filled with colorValue, and each pixel is cleared wherever the frame pixel equals zero, so
     * the color remains only where the frame has a nonzero pixel.
     */
    protected Bitmap makeColoredMask(int colorValue) {
        Bitmap frame = this.collageView.getFrameBitmap();
        float width = frame.getWidth();
        float height = frame.getHeight();

        Rect destRect = new Rect(0, 0, (int) width, (int) height);

        Bitmap coloredBitmap = Bitmap.createBitmap(destRect.width(), destRect.height(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(coloredBitmap);
        canvas.drawColor(colorValue);

        int[] sourcePixels = new int[destRect.width() * destRect.height()];
        int[] targetPixels = new int[destRect.width() * destRect.height()];

        frame.getPixels(sourcePixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());
        coloredBitmap.getPixels(targetPixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());

        int i = 0;
        while (i < sourcePixels.length) {
            if (sourcePixels[i] == 0) {
                targetPixels[i] = 0;
            }
            i++;
        }

        coloredBitmap.setPixels(targetPixels, 0, destRect.width(), 0, 0, destRect.width(), destRect.height());

        return coloredBitmap;
    }

    /**
     * Uses Display.getSize where the platform has it; on older platforms that call throws
     * NoSuchMethodError, and the deprecated getWidth and getHeight fill the point instead.
     */
    @SuppressLint("NewApi")
    @Deprecated
    private static Point getDisplaySize(Display display) {
        Point size = new Point();
        try {
            display.getSize(size);
        } catch (NoSuchMethodError error) {
            size.x = display.getWidth();
            size.y = display.getHeight();
        }
        return size;
    }

    /**
     * Decodes a drawable resource with dithering and an RGB_565 preference, which takes 2 bytes
     * per pixel instead of 4. scale decides whether BitmapFactory resizes for screen density; with
     * false, the resource loads at its stored pixel size.
     */
    private Bitmap decodeBitmap(int resId, boolean scale) {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inDither = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.RGB_565;

        if (scale) {
            decodeOptions.inScaled = true;
        } else {
            decodeOptions.inScaled = false;
        }

        return BitmapFactory.decodeResource(getResources(), resId,
                decodeOptions);
    }

    /**
     * Opens the color picker seeded with the saved text or drawing color, chosen by textColorMode.
     * DrawColorPickListener2 receives the preferences along with the result. Callers set
     * textColorMode first, as onClick does for the brush and text color buttons.
     */
    public void openColorPicker() {
        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(this);
        int colorValue;
        if (this.textColorMode) {
             colorValue = prefs.getInt("color_2", -845543);
        } else {
             colorValue = prefs.getInt("color_1", -845543);
        }

        AmbilWarnaDialog colorPicker2 = new AmbilWarnaDialog(
                this, colorValue, true,
                new DrawColorPickListener2(this, prefs));
        colorPicker2.show();
    }

    /**
     * Routes a tapped item. Anything that is not a slot photo (a non-ImageSticker or a floating
     * sticker) gets a remove confirmation, while a slot photo gets an options dialog with filter,
     * replace, flip and cancel. A null item is ignored.
     */
    @Override
    public void onItemSelected(Object item, TouchState activeItem, int index) {
        if (item != null) {
            if (!(item instanceof ImageSticker)
                    || ((ImageSticker) item).isFloating()) {
                Dialog dialog = new Dialog(this);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.a12);
                // A transparent ColorDrawable replaces the default dialog background, so only the
                // layout's own drawing shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog.setCanceledOnTouchOutside(false);

                ImageView yesButton = (ImageView) dialog.findViewById(R.id.dial_yes);
                ImageView noButton = (ImageView) dialog.findViewById(R.id.dial_no);

                yesButton.setOnClickListener(new ItemRemoveClickListener(this, item, dialog));

                noButton.setOnClickListener(new DialogDismissListener3(this, dialog));

                dialog.show();
            } else {
                // Kept in fields because placeImageInPath later tests selectedTouchItem's centre
                // when the replacement photo arrives.
                this.selectedSticker = (ImageSticker) item;
                this.selectedTouchItem = activeItem;
                Dialog dialog2 = new Dialog(this);
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog2.setContentView(R.layout.a21);
                // Not cancelable, so the back key cannot dismiss it; each row listener receives
                // the dialog instead.
                dialog2.setCancelable(false);
                dialog2.show();

                LinearLayout filterLayout = (LinearLayout) dialog2.findViewById(R.id.layoutFilter);
                LinearLayout replacePhotoLayout = (LinearLayout) dialog2.findViewById(R.id.layoutreplacephoto);
                LinearLayout cancelLayout = (LinearLayout) dialog2.findViewById(R.id.layoutcancel);
                LinearLayout flipLayout = (LinearLayout) dialog2.findViewById(R.id.flip);

                cancelLayout.setOnClickListener(new DialogCancelListener(this, dialog2));

                flipLayout.setOnClickListener(new ItemFlipClickListener(this, dialog2, item));

                filterLayout.setOnClickListener(new ItemEditClickListener(this, dialog2, item));

                replacePhotoLayout.setOnClickListener(new ImagePickerClickListener(this, dialog2));

            }
        }
    }

    /**
     * Returns a mirrored copy: Ubhais negates y, flipping top to bottom, and Aaadis negates x,
     * flipping left to right. Any other mode returns the same bitmap object unchanged. The copy
     * has the source's width and height and is drawn with filtering on.
     */
    public static Bitmap flipBitmap(Bitmap source, ImageMode mode) {
        Matrix matrix = new Matrix();
        if (mode == ImageMode.Ubhais) {
            matrix.preScale(1.0f, -1.0f);
        } else if (mode == ImageMode.Aaadis) {
            matrix.preScale(-1.0f, 1.0f);
        } else {
            return source;
        }
        return Bitmap.createBitmap(
                source,
                0,
                0,
                source.getWidth(),
                source.getHeight(),
                matrix,
                true);
    }

    /**
     * Returns the display metrics' width and height in pixels.
     */
    final Point getScreenSize() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }

    // Maps frame coordinates to view coordinates and remembers the scale used.
    public RectF computeRect(Point screenSize, RectF sourceRect) {
        RectF destRect = new RectF();
        Bitmap frame = this.collageView.getFrameBitmap();
        float screenWidth = screenSize.x;
        float screenHeight = screenSize.y;
        // The frame bitmap's pixel size is the source space for every centre and outline point.
        int bitmapOriginalHeight = frame.getHeight() / 1;
        int bitmapOriginalWidth = frame.getWidth() / 1;

        // Available space is the screen minus the frameRect offset on both sides, so the frame is
        // taken to be centred. Example: a 1080 by 1920 screen with frameRect.left 40 and
        // frameRect.top 160 gives 1000 by 1600.
        int bitmapAdjustedHeight = (int) (screenHeight - (this.collageView.frameRect.top * 2.0f));
        int bitmapAdjustedWidth = (int) (screenWidth - (this.collageView.frameRect.left * 2.0f));

        // x and y get separate ratios, so the frame can stretch unevenly. Example: 1000 by 1600
        // over a 500 by 800 frame gives 2.0 and 2.0.
        float scaleRatioHeight = 1.0f * bitmapAdjustedHeight / bitmapOriginalHeight * 1.0f;
        float scaleRatioWidth = 1.0f * bitmapAdjustedWidth / bitmapOriginalWidth * 1.0f;

        // Stored for the outline loops in addFrameImage, rebuildFrame and placeImageInPath.
        this.scaleX = scaleRatioWidth;
        this.scaleY = scaleRatioHeight;

        // Each edge is scaled, then offset; with the numbers above, left 100 becomes 100 times 2.0
        // plus 40, which is 240.
        float scaledLeft = sourceRect.left * scaleRatioWidth + this.collageView.frameRect.left;
        float scaledTop = sourceRect.top * scaleRatioHeight + this.collageView.frameRect.top;
        float scaledRight = sourceRect.right * scaleRatioWidth + this.collageView.frameRect.left;
        float scaledBottom = sourceRect.bottom * scaleRatioHeight + this.collageView.frameRect.top;

        destRect.set(scaledLeft, scaledTop, scaledRight, scaledBottom);

        return destRect;
    }

    /**
     * Records the one-based cell number, closes the drawing and frame panels, turns draw mode off
     * and opens the gallery; the pick returns to onActivityResult with request code 100.
     */
    @Override
    public void onEmptySlotTapped(int frameId, int slotNumber) {
        this.slotNumber = slotNumber;
        this.framePanel.setVisibility(View.GONE);
        this.photoPanel.setVisibility(View.GONE);
        this.collageView.setDrawMode(false);
        openImagePicker();
    }

    /**
     * Request code 100 must match the case handled in onActivityResult.
     */
    private void openImagePicker() {
        Intent pickerIntent = new Intent(this, GalleryActivity.class);
        startActivityForResult(pickerIntent, 100);
    }

    /**
     * In sticker mode the view handles the resource. Otherwise a new floating, unclipped
     * ImageSticker is added, and the view refreshes all items using the frame's width and height.
     * That branch reads stickerDialog, so showStickerDialog must have run first.
     */
    @Override
    public void onStickerSelected(int stickerResId) {
        Resources resources = getResources();
        if (this.isStickerMode) {
            this.collageView.onStickerSelected(stickerResId);
        } else {
            Bitmap stickerBitmap = BitmapFactory.decodeResource(resources, stickerResId);
            ImageSticker newSticker = new ImageSticker(stickerBitmap, resources);
            this.collageView.addItem(newSticker);
            // Floating and unclipped marks it as a free sticker, which onItemSelected and
            // rebuildFrame handle differently from slot photos.
            newSticker.setUseClipPath(false);
            newSticker.setFloating(true);
            int[] dimensions = new int[2];
            dimensions[0] = this.collageView.getFrameBitmap().getWidth();
            dimensions[1] = this.collageView.getFrameBitmap().getHeight();
            this.collageView.applyAllItems(this, true, dimensions);
            if (this.stickerDialog.isShowing()) {
                this.stickerDialog.dismiss();
            }
        }
        this.collageView.invalidate();
    }

    /**
     * Goes through handleBackPress, so the back key first closes any open panel.
     */
    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    /**
     * Click target for the layout's back button; behaves the same as the system back key.
     */
    public void onClickBack(View backButton) {
        handleBackPress();
    }

    /**
     * Builds a text sticker from the input, using the saved text color and the current font,
     * places it around the screen centre and selects it. Example with density 3 and a 1080 by 1920
     * screen: text size 105, offsetX 210, placement rect 330, 910, 640, 960.
     */
    public void addTextSticker() {
        this.collageView.setDrawMode(false);
        String inputText = this.textInput.getText().toString();
        // Empty or null text only shows a toast; duration 0 is Toast.LENGTH_SHORT.
        if (TextUtils.isEmpty(inputText)) {
            Toast.makeText(this, "Please Add Text", 0).show();
        } else {
            int centerX = this.screenSize.x / 2;
            int centerY = this.screenSize.y / 2;
            Resources resources = getResources();
            // Reads color_2, the same key openColorPicker reads in text mode.
            int selectedColor = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", -845543);
            int textSize = (int) (35.0f * this.density);
            this.textSticker = new TextSticker(inputText, this.fontName, textSize,
                    selectedColor, colorToHex(selectedColor), resources, getBaseContext());
            this.textSticker.setUseClipPath(true);
            this.textSticker.setSelected(true);
            this.collageView.addItem(this.textSticker);
            int offsetX = textSize * 2;

            this.collageView.applyItemEffect(this, new RectF(
                    centerX - offsetX, centerY - 50, centerX + 100, centerY), null);
            this.collageView.invalidate();
        }
    }

    /**
     * Deletes the temp folder under the app's external DCIM path, ignoring any failure, then
     * releases the banner before the superclass teardown.
     */
    @Override
    protected void onDestroy() {
        try {
            FileUtil.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName + "/temp");
        } catch (Exception e) {
        }
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Moves existing slot photos into the cells of a new frame, in list order. Items are copied
     * before removeSlotPhotos, so the loop walks a fixed snapshot. Each non-floating ImageSticker
     * takes the next cell's centre and outline, is re-added and its cell is marked done. Example:
     * three slot photos moved to a two-cell frame fill cells 0 and 1, and the third is not
     * re-added here.
     */
    private void rebuildFrame(int frameCount) {

        float[][] pathPoints = this.frameData.getCenters(frameCount);
        float[][][] pathBounds = FramePointsProvider.getPaths(frameCount);
        ArrayList<Object> originalItems = new ArrayList<>(this.collageView.getItems());

        this.collageView.removeSlotPhotos();


        int itemIndex = 0;
        for (Object item : originalItems) {
            if (item instanceof ImageSticker && !((ImageSticker) item).isFloating()) {
                ImageSticker sticker = (ImageSticker) item;
                // The check uses the outline count, but pathPoints is indexed too, so both arrays
                // from FramePointsProvider must have the same length.
                if (itemIndex < pathBounds.length) {

                    float[] pointData = pathPoints[itemIndex];
                    float centerX = pointData[0];
                    float centerY = pointData[1];
                    RectF stickerRect = new RectF(centerX - 0f, centerY - 0f, centerX + 0f, centerY + 0f);
                    // Runs before the outline loop to refresh scaleX and scaleY for the new frame.
                    RectF destinationRect = computeRect(this.screenSize, stickerRect);

                    Path drawPath = new Path();

                    boolean toggle = true;
                    float[][] pathPoint = pathBounds[itemIndex];

                    int pointIndex = 0;
                    while (pointIndex < pathPoint.length) {
                        // Same rule as in addFrameImage: the first point calls moveTo and every
                        // later point calls lineTo.
                        if (toggle) {
                            if (toggle) {
                                toggle = false;
                            } else {
                                toggle = true;
                            }
                            float[] point = pathPoint[pointIndex];
                            drawPath.moveTo(point[0] * this.scaleX + this.collageView.frameRect.left, point[1] * this.scaleY + this.collageView.frameRect.top);
                        } else {
                            float[] point = pathPoint[pointIndex];
                            drawPath.lineTo(point[0] * this.scaleX + this.collageView.frameRect.left, point[1] * this.scaleY + this.collageView.frameRect.top);
                        }
                        pointIndex++;
                    }

                    // The same sticker object is reused, so its bitmap carries over to the new
                    // cell; only its bounds and selection are reset here.
                    sticker.setBounds(destinationRect);
                    sticker.setSelected(false);
                    this.collageView.addItem(sticker);
                    this.collageView.applyItemEffect(getBaseContext(), destinationRect, drawPath);
                    this.collageView.markFrameDone(itemIndex);
                    this.collageView.invalidate();

                    itemIndex++;
                }
            }

        }
    }
    /**
     * Turns draw mode off, then closes only the first visible panel in a fixed order: frame,
     * photo, text, done, font, sticker. When none is shown, the activity's default back behaviour
     * runs.
     */
    private void handleBackPress() {
        this.collageView.setDrawMode(false);
        this.collageView.setDrawMode(false);
        if (this.framePanel.isShown()) {
            this.framePanel.setVisibility(View.GONE);
        } else if (this.photoPanel.isShown()) {
            this.photoPanel.setVisibility(View.GONE);
        } else if (this.textPanel.isShown()) {
            this.textPanel.setVisibility(View.GONE);
        } else if (this.donePanel.isShown()) {
            this.donePanel.setVisibility(View.GONE);
        } else if (this.fontPanel.isShown()) {
            this.fontPanel.setVisibility(View.GONE);
        } else if (this.stickerPanel.isShown()) {
            this.stickerPanel.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Formats the color as # followed by uppercase hex, padded to at least six digits; a value
     * with alpha bits set prints eight digits, for example 0xFFFFFFFF becomes #FFFFFFFF.
     */
    private String colorToHex(int color) {
        return String.format("#%06X", color & ~0);
    }

    /**
     * Draws the view into a new ARGB bitmap of the view's size. The view must be laid out first,
     * because a zero width or height makes createBitmap throw.
     */
    private Bitmap captureCollage() {
        Bitmap screenshotBitmap = Bitmap.createBitmap(this.collageView.getWidth(),
                this.collageView.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(screenshotBitmap);

        this.collageView.draw(canvas);

        return screenshotBitmap;
    }

    /**
     * Choosing a different frame reloads its bitmap, rebuilds the masked, shadowed background with
     * the kept texture and moves the slot photos into the new cells. That order matters, because
     * the background and computeRect both read the newly loaded frame bitmap. Choosing the current
     * frame only hides the panel.
     */
    @Override
    public void onFrameChanged(int newFrameIndex) {
        if (this.frameIndex != newFrameIndex) {
            this.frameIndex = newFrameIndex;
            this.collageView.loadFrame(decodeBitmap(this.frameIndex, true), this.frameIndex);
            this.collageView.setBackgroundBitmap(createShadow(makeMaskedTexture(this.textureId)));
            rebuildFrame(this.frameIndex);
            this.collageView.invalidate();
        }
        this.stickerPanel.setVisibility(View.GONE);
    }

    /**
     * Acts only on RESULT_OK (-1); any other result sets RESULT_CANCELED (0) on this activity.
     * Code 100 is the gallery pick and starts GalleryPickTask, codes 101 and 105 start
     * ImageProcessTask with the returned path, and code 200 reads a bitmapchanged flag.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean updated = true;
        if (resultCode == -1) {
            switch (requestCode) {
                case 100:
                    if (resultCode == -1 && data != null) {
                        String selectedImagePath = data.getStringExtra("path");
                        if (selectedImagePath != null) {
                            new GalleryPickTask(this).execute(new String[]{data.getStringExtra("path")});
                        }
                    }
                    break;
                case 101:
                    try {
                        // A missing extras bundle throws here and is caught, so a bad result only
                        // prints a stack trace.
                        String resultPath = data.getExtras().getString("savepath");
                        if (resultPath != null) {
                            new ImageProcessTask(this, resultPath).execute(new String[]{resultPath});
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 105:
                    if (resultCode == -1 && data != null) {
                        String bgPath = data.getStringExtra("path");
                        if (bgPath != null) {
                            new ImageProcessTask(this, bgPath).execute(new String[]{bgPath});
                        }
                    }
                    break;
                case 200:
                    if (data != null) {
                        Bundle extras = data.getExtras();
                        if (extras != null) {
                            updated = extras.getBoolean("bitmapchanged");
                        }
                    }
                    break;
            }
        } else {
            setResult(0);
        }
    }

    /**
     * Dispatches every button by view id. Opening one bottom panel hides the others, and draw mode
     * is switched on for the drawing controls and off for the rest.
     */
    @Override
    public void onClick(View v) {
        // Toggles the drawing panel; opening it also enables draw mode and hides every other
        // panel.
        if (v.getId() == R.id.LVDF) {
            if (this.photoPanel.isShown()) {
                this.collageView.setDrawMode(false);
                this.photoPanel.setVisibility(View.GONE);
            } else {
                this.collageView.setDrawMode(true);
                this.framePanel.setVisibility(View.GONE);
                this.textPanel.setVisibility(View.GONE);
                this.donePanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.photoPanel.setVisibility(View.VISIBLE);
                this.photoPanel.startAnimation(AnimationUtils.loadAnimation(
                        getApplicationContext(), R.anim.bottom_to_up_anim));
            }
        } else if (v.getId() == R.id.IVS) {
            // Sticker button: hides the done panel if it is showing, otherwise closes the other
            // panels and opens the sticker dialog.
            this.collageView.setDrawMode(false);
            if (this.donePanel.getVisibility() == View.VISIBLE) {
                this.donePanel.setVisibility(View.GONE);
            } else {
                this.framePanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.textPanel.setVisibility(View.GONE);
                this.photoPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                showStickerDialog();
            }
        } else if (v.getId() == R.id.imageView_DoneSticker) {
            this.donePanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.LVAT) {
            this.collageView.setDrawMode(false);
            if (this.stickerPanel.getVisibility() == View.VISIBLE) {
                this.stickerPanel.setVisibility(View.GONE);
            } else {
                this.framePanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.textPanel.setVisibility(View.GONE);
                this.photoPanel.setVisibility(View.GONE);
                this.donePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.VISIBLE);
                this.stickerPanel.startAnimation(
                        AnimationUtils.loadAnimation(
                                getApplicationContext(),
                                R.anim.bottom_to_up_anim));
            }
        } else if (v.getId() == R.id.LVAT1) {
            this.collageView.setDrawMode(false);
            if (this.textPanel.getVisibility() == View.VISIBLE) {
                this.textPanel.setVisibility(View.GONE);
            } else {
                this.textPanel.startAnimation(
                        AnimationUtils.loadAnimation(
                                getApplicationContext(),
                                R.anim.bottom_to_up_anim));
                this.framePanel.setVisibility(View.GONE);
                this.donePanel.setVisibility(View.GONE);
                this.fontPanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.textPanel.setVisibility(View.VISIBLE);
                this.photoPanel.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.ID212) {
            this.textPanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.LVAT2) {
            this.collageView.setDrawMode(false);
            if (this.framePanel.getVisibility() == View.VISIBLE) {
                this.framePanel.setVisibility(View.GONE);
            } else {
                this.fontPanel.setVisibility(View.GONE);
                this.textPanel.setVisibility(View.GONE);
                this.donePanel.setVisibility(View.GONE);
                this.stickerPanel.setVisibility(View.GONE);
                this.photoPanel.setVisibility(View.GONE);
                showTextOptionsDialog();
            }
        } else if (v.getId() == R.id.IVUC233) {
            // Undo and redo switch draw mode on before acting on the view.
            this.collageView.setDrawMode(true);
            this.collageView.undo();
        } else if (v.getId() == R.id.IVRC233) {
            this.collageView.setDrawMode(true);
            this.collageView.redo();
        } else if (v.getId() == R.id.IVDC233) {
            this.collageView.setDrawMode(false);
            if (this.photoPanel.isShown()) {
                this.photoPanel.setVisibility(View.GONE);
            }
        } else if (v.getId() == R.id.IVBS233) {
            this.collageView.setDrawMode(true);
            // INVISIBLE keeps the seek bar's layout space while it is hidden.
            if (this.brushSizeSeekBar.isShown()) {
                this.brushSizeSeekBar.setVisibility(View.INVISIBLE);
            } else {
                this.brushSizeSeekBar.setVisibility(View.VISIBLE);
            }
        } else if (v.getId() == R.id.IVCB233) {
            this.collageView.setDrawMode(true);
            this.textColorMode = false;
            openColorPicker();
        } else if (v.getId() == R.id.buttonDone) {
            // Adds the text sticker, then hides the frame panel with a slide-down animation and
            // shows the font panel.
            addTextSticker();
            this.framePanel.setVisibility(View.INVISIBLE);
            this.framePanel.startAnimation(AnimationUtils.loadAnimation(
                    getApplicationContext(), R.anim.top_to_bottom_anim));
            this.fontPanel.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.textViewColor) {
            this.collageView.setDrawMode(false);
            this.textColorMode = true;
            openColorPicker();
        } else if (v.getId() == R.id.imageView_font_done) {
            this.fontPanel.setVisibility(View.GONE);
        } else if (v.getId() == R.id.IVS2) {

            try {

                // Saving needs nextIndex above the frame's cell count; for a four-cell frame that
                // means four photos placed and nextIndex at 5. Any exception during capture or
                // save is swallowed, and toast duration 1 is Toast.LENGTH_LONG.
                if (this.nextIndex > this.collageView.getNumberOfRectInFrame()) {
                    Bitmap capturedBitmap = captureCollage();
                    if (capturedBitmap != null) {
                        saveCollage(captureCollage());
                    } else {
                        Toast.makeText(this, "Something Wrong Please Try Again !!!", 1).show();
                    }
                } else {
                    Toast.makeText(this, "Please Add photo and create collage !!!", 1).show();
                }

            } catch (Exception e) {
            }

        }
    }


    /**
     * Opens a full-screen text dialog and sets its bottom tool area to the screen height divided
     * by 2.2, about 872 px on a 1920 px screen. It binds the tool buttons, grids and editor to
     * fields, attaches their listeners, then forces the keyboard up with
     * toggleSoftInput(SHOW_FORCED, HIDE_IMPLICIT_ONLY).
     */
    private void showTextOptionsDialog() {
        this.textDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.textDialog.setContentView(R.layout.a34);
        this.textDialog.setCancelable(true);
        this.textDialog.setCanceledOnTouchOutside(true);
        this.textDialog.show();
        RelativeLayout bottomContainer = (RelativeLayout) this.textDialog
                .findViewById(R.id.TBCG258);
        bottomContainer.getLayoutParams()
                .height = (int) (HomeActivity.screenHeight / 2.2);
        this.keyboardButton = (ImageView) this.textDialog
                .findViewById(R.id.TBK258);
        this.fontButton = (ImageView) this.textDialog
                .findViewById(R.id.TBF258);
        this.colorButton = (ImageView) this.textDialog
                .findViewById(R.id.TBC258);
        this.backgroundButton = (ImageView) this.textDialog
                .findViewById(R.id.TLBC258);
        this.alignButton = (ImageView) this.textDialog
                .findViewById(R.id.TLA258);
        this.doneButton = (ImageView) this.textDialog
                .findViewById(R.id.TLO258);
        this.textEditor = (BackDismissEditText) this.textDialog
                .findViewById(R.id.TBE258);
        this.fontGrid = (GridView) this.textDialog
                .findViewById(R.id.GF258);
        this.colorGrid = (GridView) this.textDialog
                .findViewById(R.id.GC258);
        this.backgroundGrid = (GridView) this.textDialog
                .findViewById(R.id.GBC258);
        this.backgroundPanel = (LinearLayout) this.textDialog
                .findViewById(R.id.LBC258);
        this.textOpacitySeekBar = (SeekBar) this.textDialog
                .findViewById(R.id.STCO258);
        // Gravity 17 is Gravity.CENTER, which centres the typed text.
        this.textEditor.setGravity(17);
        this.textOpacitySeekBar
                .setOnSeekBarChangeListener(new TextOpacitySeekListener(this));
        this.doneButton
                .setOnClickListener(new TextDoneClickListener3(this));
        this.backgroundButton
                .setOnClickListener(new BackgroundTabClickListener3(this));
        this.alignButton
                .setOnClickListener(new AlignToggleClickListener2(this));
        this.colorButton
                .setOnClickListener(new ColorTabClickListener3(this));
        this.fontButton.setOnClickListener(new FontTabClickListener3(this));
        this.keyboardButton
                .setOnClickListener(new KeyboardToggleClickListener3(this));
        ((InputMethodManager) getSystemService("input_method"))
                .toggleSoftInput(2, 1);
    }

    /**
     * Static form that works with any view; the window token comes from the given view.
     */
    public static void hideKeyboard(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService("input_method");
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Builds a fresh full-screen sticker dialog each time it is called. Its grid is filled from
     * StickerData.stickers with this activity as the pick listener, and eleven pack buttons are
     * each wired to their own listener class. Outside sticker mode, onStickerSelected dismisses it
     * after a pick.
     */
    private void showStickerDialog() {
        this.stickerDialog = new Dialog(this,
                android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.stickerDialog.setContentView(R.layout.a24);
        this.stickerDialog.setCancelable(true);
        this.stickerDialog.setCanceledOnTouchOutside(true);
        this.stickerGrid = (GridView) this.stickerDialog
                .findViewById(R.id.GS456);
        this.stickerAdapter = new StickerAdapter(this, R.layout.a31,
                StickerData.stickers, this);
        this.stickerGrid.setAdapter(this.stickerAdapter);
        this.stickerEmojiButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_emoji);
        this.stickerSnapButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_snap);
        this.stickerLoveButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_love);
        this.stickerEmoticonsButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_emoticons);
        this.stickerFoodButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_food);
        this.stickerFlowerButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_flower);
        this.stickerHandButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_hand);
        this.stickerComicButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_comic);
        this.stickerVectorButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_vector);
        this.stickerFlagButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_flag);
        this.stickerExtraButton = (ImageView) this.stickerDialog
                .findViewById(R.id.sticker_extra);
        this.stickerEmojiButton
                .setOnClickListener(new StickerPack1ClickListener5(this));
        this.stickerSnapButton.setOnClickListener(new StickerPack2ClickListener5(this));
        this.stickerLoveButton.setOnClickListener(new StickerPack3ClickListener5(this));
        this.stickerEmoticonsButton
                .setOnClickListener(new StickerPack4ClickListener5(this));
        this.stickerFoodButton.setOnClickListener(new StickerPack5ClickListener5(this));
        this.stickerFlowerButton
                .setOnClickListener(new StickerPack6ClickListener5(this));
        this.stickerHandButton.setOnClickListener(new StickerPack7ClickListener5(this));
        this.stickerComicButton
                .setOnClickListener(new StickerPack8ClickListener5(this));
        this.stickerVectorButton
                .setOnClickListener(new StickerPack9ClickListener5(this));
        this.stickerFlagButton.setOnClickListener(new StickerPack10ClickListener5(this));
        this.stickerExtraButton
                .setOnClickListener(new StickerPack11ClickListener5(this));
        this.stickerDialog.show();
    }

    /**
     * Saving runs in CollageSaveTask, with this activity passed both as the context and as the
     * second argument.
     */
    private void saveCollage(Bitmap bitmap) {
        new CollageSaveTask(this, this, bitmap).execute(new Void[0]);
    }

    /**
     * The banner is paused before the superclass call here and resumed after it in onResume;
     * adView stays null when onCreate found no network.
     */
    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    /**
     * Shows the interstitial only once it has loaded; otherwise it starts another load so a later
     * call can show it.
     */
    final void showInterstitialOrLoad() {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadAd();
        }
    }

    /**
     * Requests a child-directed ad only when none is loaded yet; interstitialAd must already
     * exist, as onCreate creates it before the first call.
     */
    final void loadAd() {
        if (!interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder()
                    .tagForChildDirectedTreatment(true).build();
            interstitialAd.loadAd(adRequest);
        }
    }

    /**
     * Uses the item's string form as an asset path, for example fonts/f1.ttf, and applies the
     * typeface to the dialog's text editor.
     */
    @Override
    public void onFontSelected(Object item) {
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                item.toString());
        this.textEditor.setTypeface(typeface);
    }

    /**
     * The palette color #123123 acts as a marker that opens the custom picker; any other color is
     * applied to the text directly.
     */
    @Override
    public void onTextColorSelected(int color) {
        if (Color.parseColor("#123123") == color) {
            int defaultColor = -65536;
            AmbilWarnaDialog colorPicker3 = new AmbilWarnaDialog(
                    this, defaultColor, true,
                    new TextColorPickListener3(this));
            colorPicker3.show();
        } else {
            this.textEditor.setTextColor(color);
        }
    }

    /**
     * Two marker colors are handled: #f2f1f0 opens the custom picker, and #123123 clears the
     * background to transparent 0. Any other color is stored and applied. In every case the
     * opacity bar resets to 255, fully opaque.
     */
    @Override
    public void onBackgroundColorSelected(int color) {
        if (Color.parseColor("#f2f1f0") == color) {
            int defaultColor = -65536;
            AmbilWarnaDialog colorPicker2 = new AmbilWarnaDialog(
                    this, defaultColor, true,
                    new TextBackgroundPickListener2(this));
            colorPicker2.show();
        } else if (Color.parseColor("#123123") == color) {
            this.textBackgroundColor = 0;
            this.textEditor.setBackgroundColor(0);
        } else {
            this.textBackgroundColor = color;
            this.textEditor.setBackgroundColor(color);
        }
        this.textOpacitySeekBar.setProgress(255);
    }

    /**
     * A view that has not been measured is measured, laid out at the origin and drawn at its
     * measured size. A view that already has a size is laid out again at its current position and
     * drawn at its current width and height.
     */
    public static Bitmap viewToBitmap(View view) {
        Bitmap returnedBitmap;
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            returnedBitmap = Bitmap.createBitmap(view.getMeasuredWidth(),
                    view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            returnedBitmap = Bitmap.createBitmap(view.getWidth(),
                    view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(),
                    view.getBottom());
            view.draw(canvas);
        }
        return returnedBitmap;
    }
}
