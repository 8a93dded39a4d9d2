/*
 * Drives the collage editing screen: it loads a frame template into a CollageEditView, fills each
 * polygonal frame slot with a photo picked in a gallery screen, and layers floating stickers, text
 * stickers and freehand drawing on top. Photo placement follows one path: a slot's anchor point
 * and polygon come from CollageFrames in frame-bitmap coordinates, mapRectToCanvas converts them
 * to view coordinates while storing scaleX and scaleY, and the scaled polygon becomes the clip
 * path given to placeLastItem. mapRectToCanvas must therefore run before any polygon is scaled,
 * because the path loops read the scale fields it writes. The template background is a texture cut
 * to the frame's transparent pixels and given a drop shadow, and it is rebuilt whenever the frame
 * changes. Bottom panels are kept mutually exclusive by onClick, and back closes one panel at a
 * time before leaving the screen.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Serves as the click listener for the toolbar views, receives empty-slot taps and item taps from
 * the collage view, and implements the sticker, frame, font and color selection callbacks that its
 * adapters and style panel call back into.
 */
public class CollageEditorActivity extends Activity implements View.OnClickListener,
    EmptySlotListener, OnTapListener, ColorListener {
  /**
   * Resource id of the current frame drawable and the key for CollageFrames point and polygon
   * lookups; 0 means no frame came in the intent, and onCreate then skips decoding a frame bitmap.
   */
  private int frameIndex;
  /**
   * Shared across instances; onCreate creates the directory when it does not exist yet.
   */
  private static File photoDir;

  private View shapePanel;

  private View stickerPanel;

  private Dialog stickerDialog;

  private EditText textInput;

  private ImageView emojiButton;
  private ImageView snapButton;
  private ImageView loveButton;
  private ImageView emoticonsButton;
  private ImageView foodButton;
  private ImageView flowerButton;
  private ImageView handButton;
  private ImageView comicButton;
  private ImageView vectorButton;
  private ImageView flagButton;
  private ImageView extraButton;
  Bitmap cachedBitmap;
  boolean flipSaved;

  /**
   * Frame bitmap decoded with density scaling and set on the collage view as its photo.
   */
  private Bitmap frameBitmap;

  String savePath;

  /**
   * Most recent text sticker; each addTextSticker call replaces it.
   */
  private TextSticker textSticker;

  private View stylePanel;

  AdView adView;

  private LinearLayout textPanel;

  Context appContext;

  /**
   * Frame-bitmap-to-view factors written by mapRectToCanvas and read by every loop that scales
   * polygon points, so they always hold the values from the latest mapping.
   */
  private float scaleX;
  private float scaleY;

  /**
   * Slot photo last tapped; set in onTap before its action dialog opens.
   */
  ImageSticker selectedItem;

  private LinearLayout fontPanel;

  private View filterPanel;

  ImageView keyboardButton;

  ImageView fontButton;
  ImageView colorButton;

  ImageView letterBackgroundButton;
  ImageView alignButton;
  ImageView doneButton;

  BackDismissEditText styledText;
  FontAdapter fontAdapter;
  Dialog textDialog;

  ColorAdapter colorAdapter;

  GridView fontGrid;
  GridView colorGrid;

  BackgroundAdapter backgroundAdapter;
  GridView backgroundGrid;
  LinearLayout backgroundContainer;

  /**
   * Background color picked for the text box; Color.TRANSPARENT when none is picked or when it is
   * cleared.
   */
  int backgroundColor;

  /**
   * Display size in pixels, used as the decode bound for gallery photos and as the area
   * mapRectToCanvas fits the frame into.
   */
  private Point screenSize;

  private GridView stickerGrid;
  StickerAdapter stickerAdapter;
  /**
   * Display density factor, so the 35 in addTextSticker becomes 35 dp worth of pixels.
   */
  private float density;
  /**
   * One-based index of the empty slot last tapped; addFrameItem subtracts one to index the point
   * and polygon arrays.
   */
  private int selectedSlot;

  private LinearLayout categoryContainer;

  /**
   * Drawable id of the texture behind the template, chosen at random in onCreate.
   */
  private int textureId;
  
  private ArrayList<Object> itemList = new ArrayList<Object>();
  private CollageFrames frameLayouts;

  boolean ready = true;

  CollageEditView collageView;

  int alignMode = 1;

  private int collageType;

  /**
   * When true, a pick in the sticker grid is forwarded as a frame change instead of adding a
   * sticker.
   */
  boolean drawOnly = false;
  private SeekBar sizeSeekBar;
  private SeekBar opacitySeekBar;

  /**
   * Touch position of the last tapped slot photo; fillRegionWithPhoto tests its center against the
   * slot's clip region.
   */
  private TouchState touchedItem;

  private String[] placeholderTexts = {"Abc", "Abc", "Abc", "Abc", "Abc",
      "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc",
      "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc",
      "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc",
      "Abc", "Abc", "Abc", "Abc"};

  /**
   * Selects the preference openColorPicker seeds from: true uses color_2, the text color, false
   * uses color_1, the drawing color.
   */
  boolean pickingSecondaryColor;

  /**
   * Paths relative to the assets folder, in the form Typeface.createFromAsset expects.
   */
  String[] fontFiles = {"fonts/f1.ttf", "fonts/f2.otf", "fonts/f3.TTF",
      "fonts/f4.otf", "fonts/f5.ttf", "fonts/f6.otf", "fonts/f7.TTF",
      "fonts/f8.ttf", "fonts/fonts1.ttf", "fonts/fonts2.ttf",
      "fonts/fonts3.otf", "fonts/fonts4.ttf", "fonts/fonts5.ttf",
      "fonts/fonts6.otf", "fonts/fonts7.ttf", "fonts/fonts8.ttf",
      "fonts/fonts9.ttf", "fonts/fonts10.otf", "fonts/fonts11.ttf",
      "fonts/fonts12.ttf", "fonts/fonts14.ttf", "fonts/fonts15.ttf",
      "fonts/fonts16.ttf", "fonts/fonts17.otf", "fonts/fonts18.ttf",
      "fonts/fonts19.ttf", "fonts/fonts20.ttf", "fonts/fonts21.otf",
      "fonts/fonts22.otf", "fonts/fonts23.ttf", "fonts/fonts24.ttf",
      "fonts/fonts25.otf", "fonts/fonts26.otf", "fonts/fonts27.ttf",
      "fonts/fonts28.ttf", "fonts/fonts29.ttf", "fonts/fonts30.ttf",
      "fonts/fonts31.ttf"};
  InterstitialAd interstitialAd;

  /**
   * Starts at 1 and rises by one for each photo placed through addFrameItem, so it equals placed
   * photos plus one; with 4 slots, saving is allowed once it reaches 5.
   */
  private int stickerCounter = 1;
  ProgressDialogHelper flipProgress;
  int brushSize;
  private String fontName;
  
  /**
   * Returns a new ARGB bitmap of the source's size holding a black, blurred copy of the source's
   * alpha with the source drawn over it at the origin.
   */
  public Bitmap createShadow(Bitmap originalBitmap) {

    Bitmap dropShadow = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(),
      Bitmap.Config.ARGB_8888);

      Canvas canvas = new Canvas(dropShadow);
      canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

      Paint dropShadowPaint = new Paint();
      // SOLID blur keeps the shape's interior opaque and adds a soft halo of radius 15 px outside
      // it.
      BlurMaskFilter filter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
      dropShadowPaint.setMaskFilter(filter);

      int[] offsetXY = new int[2];
      // The extracted alpha bitmap can be larger than the source because of the blur; offsetXY
      // receives the offset at which it lines up with the source, negative when the halo extends
      // outward.
      final Bitmap originalDropShadow = originalBitmap.extractAlpha(dropShadowPaint, offsetXY);

      Paint shadowPaintObj = new Paint();
      // An alpha-only bitmap takes its color from the paint, so the shadow comes out black.
      shadowPaintObj.setColor(Color.BLACK);

      // Halo parts that fall beyond the source's edges are cut off, since the output keeps the
      // source's size.
      canvas.drawBitmap(originalDropShadow, offsetXY[0], offsetXY[1], shadowPaintObj);
      originalDropShadow.recycle();

      // The source is drawn last so it covers the solid shadow and only the halo stays visible
      // around it.
      canvas.drawBitmap(originalBitmap, 0, 0, null);
      return dropShadow;
  }

  /**
   * Replaces the photo in an already filled slot with the image at path. The slot is found by
   * walking the frame's anchor points until one lies inside overlayItem; the clip path comes from
   * the caller rather than being rebuilt, and the old item's transform is carried over when one
   * exists.
   */
  void fillRegionWithPhoto(String path, Path clipPath, Object overlayItem) {
    float[][] framePoints = frameLayouts.pointsForDrawable(frameIndex);
    int slot = 0;
    // Anchor points are in frame-bitmap coordinates, so they are scaled by the factors from the
    // last mapRectToCanvas call and shifted by the view's top-left bounds before the containment
    // test.
    while (!((ImageSticker) overlayItem).containsPoint(collageView.bounds.left + framePoints[slot][0] * scaleX,
        collageView.bounds.top + framePoints[slot][1] * scaleY)) {
      slot++;
    }
    float slotX = framePoints[slot][0];
    float slotY = framePoints[slot][1];

    // Zero-size rect at the anchor point; mapRectToCanvas turns it into the view-space target
    // handed to placeLastItem.
    RectF slotRect = new RectF(slotX - 0f, slotY - 0f, slotX + 0f, slotY + 0f);

    // The screen size is the decode bound, so large gallery images are sampled down before they
    // reach the view.
    Bitmap photoBitmap =
        BitmapUtils.decodeSampled(this, screenSize.x, screenSize.y, true, null, path);

    // Also refreshes scaleX and scaleY as a side effect.
    final RectF adjustedRect = mapRectToCanvas(screenSize, slotRect);

    Region region = new Region();

    RectF padding = new RectF();

    clipPath.computeBounds(padding, true);
    // Region.setPath intersects the path with the clip region, so the path's own bounding box is
    // used to keep its full area.
    region.setPath(clipPath, new Region((int) padding.left,
        (int) padding.top, (int) padding.right, (int) padding.bottom));

    for (int i = 0; i < framePoints.length; i++) {
      // The replacement happens only when the position recorded by onTap lies inside the clip
      // shape; otherwise the old photo stays.
      if (region.contains((int) touchedItem.getCenterX(),
          (int) touchedItem.getCenterY())) {
        ImageSticker imageSticker = new ImageSticker(photoBitmap, getResources());
        imageSticker.setBounds(slotRect);
       
        // The old item's transform is read before it is removed, falling back to the state the
        // view keeps for it, so the replacement can take it over.
        TransformState transformState = ((ImageSticker) overlayItem).getTransform();
        
        if (transformState == null) {
          transformState = collageView.getItemState(overlayItem);
        }
        // Removing the old item keeps one photo in the slot, and adding the new one last lets
        // placeLastItem act on it.
        collageView.getItems().remove(overlayItem);
        imageSticker.setLabel(path);
        imageSticker.setFloating(false);

        imageSticker.setSelected(false);
        collageView.addItem(imageSticker);
        collageView
            .placeLastItem(getBaseContext(), adjustedRect, clipPath);

        // Applied after placeLastItem, so the carried-over transform is the one that remains.
        if (transformState != null) {
          imageSticker.applyTransform(transformState);
        }

        break;
      }
    }
  }

  /**
   * Places the photo at path into the empty one-based slot selectedSlot, clipped to that slot's
   * polygon. Example: selectedSlot 2 reads framePoints[1] and framePolygons[1]. It then marks the
   * slot filled and advances stickerCounter, which gates saving.
   */
  void addFrameItem(String path) {
    float[][] framePoints = frameLayouts.pointsForDrawable(frameIndex);
    float[][][] framePolygons = CollageFrames.polygonsForDrawable(frameIndex);

    Path clipPath = new Path();
    float slotX = framePoints[selectedSlot - 1][0];
    float slotY = framePoints[selectedSlot - 1][1];

    RectF slotRect = new RectF(slotX - 0f, slotY - 0f, slotX + 0f, slotY + 0f);

    Bitmap photoBitmap =
        BitmapUtils.decodeSampled(this, screenSize.x, screenSize.y, true, null, path);

    // Must come before the polygon loop, because it sets the scaleX and scaleY the loop multiplies
    // by.
    final RectF adjustedRect = mapRectToCanvas(screenSize, slotRect);

    float[][] polygonCoords = framePolygons[selectedSlot - 1];
    boolean isNewPoint = true;
    // The first vertex starts the path and each later one adds a straight edge, each scaled into
    // view space and shifted by the view bounds. Example: vertex (100, 50) with scaleX 2, scaleY
    // 1.5 and bounds at (10, 20) becomes (210, 95).
    for (int i = 0; i < polygonCoords.length; i++) {
      if (isNewPoint) {
        isNewPoint = false;
        clipPath.moveTo(collageView.bounds.left + polygonCoords[i][0] * scaleX,
            collageView.bounds.top + polygonCoords[i][1] * scaleY);
      } else {
        clipPath.lineTo(collageView.bounds.left + polygonCoords[i][0] * scaleX,
            collageView.bounds.top + polygonCoords[i][1] * scaleY);
      }
    }

      ImageSticker imageSticker = new ImageSticker(photoBitmap, getResources());
      imageSticker.setBounds(slotRect);
      // Not floating marks it as a slot photo: onTap offers photo actions for it and rebuildFrame
      // re-slots it when the frame changes.
      imageSticker.setFloating(false);
      imageSticker.setLabel(path);
      imageSticker.setSelected(false);
      collageView.addItem(imageSticker);
      collageView
          .placeLastItem(getBaseContext(), adjustedRect, clipPath);
      // Slot indexes in the view are zero-based.
      collageView.markFrameFilled(selectedSlot - 1);
      // Hands the pre-increment value to the view, then counts the new photo.
      collageView.setCount(stickerCounter++);
  }

  /**
   * Builds the screen in order: ads, working folders, the frame id from the intent, the collage
   * view and its listeners, the panels, and last the template and textured background, which reads
   * the frame photo already set on the view.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.a5);

    backgroundColor = Color.TRANSPARENT;
    AppConfig.editorStarted = true;
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
    interstitialAd.setAdListener(new InterstitialListener(this));
    // Requests the interstitial early so it may be ready by the time showInterstitial runs.
    loadInterstitial();
    // The banner loads only when a network is available; any exception here is swallowed, so the
    // screen still opens without it.
    try {
      if (AppConfig.isNetworkAvailable(getApplicationContext())) {
        adView = (AdView) findViewById(R.id.mainLayout1);
        adView.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
            .tagForChildDirectedTreatment(true).build();
        adView.loadAd(adRequest);
      }
    } catch (Exception e) {
    }

    appContext = this;
    frameLayouts = new CollageFrames();

    // Both folders are created only when missing.
    photoDir = new File(AppConfig.photoDirPath);
    if (!photoDir.exists()) {
      photoDir.mkdirs();
    }
    File d = new File(AppConfig.workDirPath);
    if (!d.exists())
      d.mkdirs();
    stickerPanel = findViewById(R.id.ISP987);

    frameIndex = 0;
    Bundle receivedBundle = getIntent().getExtras();
    // Type and frame are read only when a frame id is present; otherwise frameIndex stays 0.
    if (receivedBundle != null && receivedBundle.containsKey("frame")) {
      collageType = receivedBundle.getInt("type");
      frameIndex = receivedBundle.getInt("frame");

    }

    collageView = (CollageEditView) findViewById(R.id.svp);
    collageView.setOnTapListener(this);
    collageView.setOnButtonClickListener(this);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    // Fallback used when the drawing color preference was never stored; the same fallback serves
    // both color keys elsewhere.
    final int DEFAULT_COLOR = 0xfff31919;
    int customColor = prefs.getInt("color_1", DEFAULT_COLOR);
    collageView.setDrawColor(customColor);

    sizeSeekBar = (SeekBar) findViewById(R.id.SBS233);
    // Brush size ranges from 0 to 50 and starts at 10.
    sizeSeekBar.setMax(50);
    sizeSeekBar.setProgress(10);
    sizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener(this));
    stylePanel = findViewById(R.id.TP);
    shapePanel = findViewById(R.id.SP147787);
    fontPanel = (LinearLayout) findViewById(R.id.TSP);

    categoryContainer = (LinearLayout) findViewById(R.id.CT212);
    populateCategories();

    stylePanel.setVisibility(View.GONE);
    filterPanel = findViewById(R.id.LTF);

    screenSize = getDisplaySize(((WindowManager) getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay());

    // Decoded without density scaling, so it keeps its pixel size; it is handed to setTemplate as
    // the image for empty slots.
    Bitmap placeholderBitmap = loadBitmap(R.drawable.ic_add_photo, false);

    if (frameIndex != 0) {

      // The frame, unlike the placeholder, is decoded with density scaling.
      frameBitmap = loadBitmap(frameIndex, true);
      collageView.setPhoto(frameBitmap);
      collageView.invalidate();
    }
    textInput = (EditText) findViewById(R.id.editText);
    bindTextListeners();

    itemList.clear();
    textPanel = (LinearLayout) findViewById(R.id.LBE);
    textPanel.setVisibility(View.INVISIBLE);

    collageView.setTemplate(frameIndex, placeholderBitmap, screenSize);

    density = getResources().getDisplayMetrics().density;
    // A random texture is picked once per screen, and the background is that texture cut to the
    // frame's shape plus a drop shadow.
    textureId = randomElement(CollageFrames.textureImages);
    collageView.setBaseBitmap(createShadow(createMaskedBitmap(textureId)));
    collageView.invalidate();
    StylePanelBuilder.populateStyles(this, (LinearLayout) findViewById(R.id.containerFrame_style),
        this, collageType);
  }

  /**
   * Returns an element chosen uniformly at random; an empty array makes nextInt throw
   * IllegalArgumentException.
   */
  public static int randomElement(int[] array) {
    int i = new Random().nextInt(array.length);
    return array[i];
  }


  private void bindTextListeners() {
    textInput.addTextChangedListener(new TextInputWatcher(this));
    textInput.setOnFocusChangeListener(new FocusLossListener(this));
  }

  final void dismissKeyboard() {
    InputMethodManager imm =
        (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
  }

  /**
   * Rebuilds the texture strip with one inflated tile per texture; each tile's view id is set to
   * its index in CollageFrames.textureImages, which gives the shared click listener a way to tell
   * tiles apart.
   */
  @SuppressLint("InflateParams")
  private void populateCategories() {
    if (categoryContainer != null) {
      categoryContainer.removeAllViews();
    }
    LayoutInflater inflater =
        (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    for (int i = 0; i < CollageFrames.textureImages.length; i++) {
      final RelativeLayout frame_catItem =
          (RelativeLayout) inflater.inflate(R.layout.a17, null);
      frame_catItem.setId(i);

      frame_catItem.setOnClickListener(new TextureClickListener(this));

      ImageView imageViewCategoryIcon =
          (ImageView) frame_catItem.findViewById(R.id.imageViewCategoryIcon);
      imageViewCategoryIcon.setImageResource(CollageFrames.textureImages[i]);

      categoryContainer.addView(frame_catItem);
    }
  }

  /**
   * Returns the texture tiled over the frame photo's size, with a pixel cleared wherever the frame
   * photo's pixel is exactly Color.TRANSPARENT (0). Only fully transparent pixels count:
   * 0x00000000 clears the texture pixel, while 0x01000000 leaves it.
   */
  protected Bitmap createMaskedBitmap(int textureResId) {

    Bitmap sourceBitmap = collageView.getPhoto();

    final Rect maskRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

    BitmapDrawable textureDrawable = (BitmapDrawable) getResources().getDrawable(textureResId);
    // REPEAT tiling fills the rect with copies of the texture instead of stretching one image.
    textureDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    Bitmap patternedBitmap =
        Bitmap.createBitmap(maskRect.width(), maskRect.height(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(patternedBitmap);
    textureDrawable.setBounds(maskRect);
    textureDrawable.draw(canvas);

    // Each whole-image array holds width times height ints; a 1080x1080 frame needs about 1.17
    // million ints, roughly 4.7 MB per array.
    int[] srcPixels = new int[maskRect.width() * maskRect.height()];
    int[] destPixels = new int[srcPixels.length];
    sourceBitmap.getPixels(srcPixels, 0, maskRect.width(), 0, 0, maskRect.width(),
        maskRect.height());
    patternedBitmap.getPixels(destPixels, 0, maskRect.width(), 0, 0, maskRect.width(),
        maskRect.height());

    for (int i = 0; i < srcPixels.length; ++i) {
      if (srcPixels[i] == Color.TRANSPARENT) {
        destPixels[i] = Color.TRANSPARENT;
      }
    }

    patternedBitmap.setPixels(destPixels, 0, maskRect.width(), 0, 0, maskRect.width(),
        maskRect.height());

    return patternedBitmap;
  }

  /**
   * Same masking as createMaskedBitmap, with a solid fillColor in place of the texture.
   */
  protected Bitmap createColoredBitmap(int fillColor) {

    Bitmap sourceBitmap = collageView.getPhoto();

    final Rect maskRect = new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());

    Bitmap solidBitmap = Bitmap.createBitmap(maskRect.width(), maskRect.height(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(solidBitmap);
    canvas.drawColor(fillColor);

    int[] srcPixels = new int[maskRect.width() * maskRect.height()];
    int[] destPixels = new int[srcPixels.length];
    sourceBitmap.getPixels(srcPixels, 0, maskRect.width(), 0, 0, maskRect.width(),
        maskRect.height());
    solidBitmap.getPixels(destPixels, 0, maskRect.width(), 0, 0, maskRect.width(),
        maskRect.height());

    for (int i = 0; i < srcPixels.length; ++i) {
      if (srcPixels[i] == Color.TRANSPARENT) {
        destPixels[i] = Color.TRANSPARENT;
      }
    }

    solidBitmap.setPixels(destPixels, 0, maskRect.width(), 0, 0, maskRect.width(),
        maskRect.height());

    return solidBitmap;
  }

  @Deprecated
  @SuppressWarnings("deprecation")
  @SuppressLint("NewApi")
  private static Point getDisplaySize(final Display display) {

    final Point point = new Point();

    try {
      display.getSize(point);
    } catch (NoSuchMethodError ignore) {
      point.x = display.getWidth();
      point.y = display.getHeight();

    }

    return point;
  }

  /**
   * Decodes a drawable as RGB_565, which uses two bytes per pixel and has no alpha channel;
   * inScaled decides whether the platform scales it from the resource's density to the screen's.
   */
  private Bitmap loadBitmap(int resourceId, boolean inScaled) {
    final BitmapFactory.Options options = new BitmapFactory.Options();

    options.inDither = true;
    options.inPreferredConfig = Bitmap.Config.RGB_565;

    if (inScaled) {
      options.inScaled = true;
    } else {
      options.inScaled = false;
    }

    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId, options);
    return bitmap;
  }


  /**
   * Opens the color dialog seeded with the stored color for the key pickingSecondaryColor selects;
   * ColorPrefsListener gets the preferences so it can store the result, and true turns on the
   * dialog's alpha slider.
   */
  public void openColorPicker() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

    final int DEFAULT_COLOR = 0xfff31919;
    int currentColor =
        pickingSecondaryColor ? prefs.getInt("color_2", DEFAULT_COLOR) : prefs
            .getInt("color_1", DEFAULT_COLOR);

    AmbilWarnaDialog dialog =
        new AmbilWarnaDialog(this, currentColor, true,
            new ColorPrefsListener(this, prefs));

    dialog.show();
  }

  /**
   * A slot photo (a non-floating ImageSticker) opens the photo action dialog with flip, edit,
   * replace and cancel; any other item, floating stickers included, opens a delete confirmation. A
   * null item does nothing.
   */
  @Override
  public void onTap(Object touchedItem, TouchState itemPosition, int templateIndex) {
    if (touchedItem != null) {

      if (touchedItem instanceof ImageSticker
          && !((ImageSticker) touchedItem).isFloating()) {
        // Stored on the activity so listeners given only the activity and the dialog can still
        // reach the tapped photo and its position.
        selectedItem = (ImageSticker) touchedItem;
        this.touchedItem = itemPosition;
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.a21);

        // Back and outside taps do not dismiss it; its buttons handle closing.
        dialog.setCancelable(false);
        dialog.show();

        LinearLayout filterBtn = (LinearLayout) dialog.findViewById(R.id.layoutFilter);
        LinearLayout replacePhotoBtn = (LinearLayout) dialog.findViewById(R.id.layoutreplacephoto);
        LinearLayout cencelBtn = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
        LinearLayout flip = (LinearLayout) dialog.findViewById(R.id.flip);

        cencelBtn.setOnClickListener(new CancelDialogClickListener(this, dialog));

        flip.setOnClickListener(new FlipClickListener(this, dialog, touchedItem));

        filterBtn.setOnClickListener(new OpenEditorClickListener(this, dialog, touchedItem));

        replacePhotoBtn.setOnClickListener(new LaunchActivityClickListener(this, dialog));
      } else {
        final Dialog deleteDialog = new Dialog(this);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.a12);
        deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Outside taps do not dismiss it, but back still does.
        deleteDialog.setCanceledOnTouchOutside(false);

        ImageView yesButton = (ImageView) deleteDialog.findViewById(R.id.dial_yes);
        ImageView noButton = (ImageView) deleteDialog.findViewById(R.id.dial_no);


        yesButton.setOnClickListener(new RemoveItemClickListener(this, touchedItem, deleteDialog));

        noButton.setOnClickListener(new DismissDialogClickListener(this, deleteDialog));

        deleteDialog.show();
      }
    }
  }

  /**
   * Ubhais flips vertically by scaling y by -1 and Aaadis flips horizontally by scaling x by -1,
   * each into a new filtered bitmap; any other value returns the same instance with no copy made.
   */
  public static Bitmap flipBitmap(final Bitmap bitmap, final FlipDirection flipDirection) {

    final Matrix matrix = new Matrix();

    if (flipDirection == FlipDirection.Ubhais) {
      matrix.preScale(1.0f, -1.0f);
    } else if (flipDirection == FlipDirection.Aaadis) {
      matrix.preScale(-1.0f, 1.0f);
    } else {
      return bitmap;
    }

    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /**
   * Pixel size taken from the resources' display metrics, unlike getDisplaySize, which asks the
   * Display.
   */
  final Point getScreenSize() {

    final Resources resources = getResources();

    final DisplayMetrics metrics = resources.getDisplayMetrics();

    return new Point(metrics.widthPixels, metrics.heightPixels);
  }

  // Maps a rect from frame bitmap coordinates into view coordinates and keeps the scale factors.
  public RectF mapRectToCanvas(Point maxSize, RectF rect) {
    // The frame photo is fit into maxSize minus the view's left and top margins taken twice, and
    // the ratios are stored in scaleX and scaleY. Example: a 1080x1920 screen with bounds at (40,
    // 60) leaves 1000x1800, so a 500x900 frame photo gives both ratios 2.0. Left and top are
    // offset by bounds.left and bounds.top, right and bottom by bounds.right and bounds.bottom.
    RectF mappedRect = new RectF();
    Bitmap canvasPhoto = collageView.getPhoto();

    float w = maxSize.x;
    float h = maxSize.y;

    int canvasH = canvasPhoto.getHeight() / 1;
    int canvasW = canvasPhoto.getWidth() / 1;

    h -= collageView.bounds.top * 2;
    w -= collageView.bounds.left * 2;
    // Truncated to whole pixels before the ratios are taken.
    int height = (int) h;
    int width = (int) w;
    final float yRatio = ((float) height / canvasH) * 1;
    final float xRatio = ((float) width / canvasW) * 1;
    scaleX = xRatio;
    scaleY = yRatio;
    mappedRect.set(collageView.bounds.left + (rect.left * xRatio),
        collageView.bounds.top + (rect.top * yRatio), collageView.bounds.right
            + (rect.right * xRatio), collageView.bounds.bottom + (rect.bottom * yRatio));
    return mappedRect;
  }

  /**
   * Records the one-based slot, hides the text and drawing panels, turns drawing off and opens the
   * gallery; the chosen photo comes back through onActivityResult.
   */
  @Override
  public void onEmptySlotTapped(int frame, int slot) {
    selectedSlot = slot;
    textPanel.setVisibility(View.GONE);
    filterPanel.setVisibility(View.GONE);
    collageView.setDrawEnabled(false);
    openImagePicker();
  }

  private void openImagePicker() {

    // Request code 100 routes the returned path to LoadPictureTask in onActivityResult.
    Intent i = new Intent(this, GalleryActivity.class);
    startActivityForResult(i, 100);

  }

  /**
   * index is used as a drawable resource id. In drawOnly mode it goes to the view as a frame
   * change; otherwise it becomes a floating ImageSticker without clip path, laid out against the
   * frame photo's width and height, and the sticker dialog closes.
   */
  @Override
  public void onStickerSelected(int index) {

    if (drawOnly) {
      collageView.onFrameChanged(index);
    } else {

      ImageSticker decorItem =
          new ImageSticker(BitmapFactory.decodeResource(getResources(), index),
              getResources());
     collageView.addItem(decorItem);
      decorItem.setUseClipPath(false);
      decorItem.setFloating(true);
      int width = collageView.getPhoto().getWidth();
      int height = collageView.getPhoto().getHeight();      
      
      int[] dimensions = new int[] {width,height};
      collageView.layoutLastItem(
          this, true
         ,dimensions);
      
      // stickerDialog is assigned in openStickerDialog, which is how the sticker grid gets shown.
      if (stickerDialog.isShowing()){
        stickerDialog.dismiss();
      }
    }
    collageView.invalidate();

  }

  /**
   * Back closes one open panel per press and leaves the screen only when none is showing.
   */
  @Override
  public void onBackPressed() {
    dismissPanels();
  }

  public void onClickBack(View view) {

    dismissPanels();
  }


  /**
   * Builds a text sticker from the text field with the stored text color (color_2) at 35 dp and
   * places it around the screen center; empty text shows a toast and adds nothing. Example: on a
   * 1080x1920 screen at density 3, textSize is 105 and the target rect is (330, 910, 640, 960).
   */
  public void addTextSticker() {

    collageView.setDrawEnabled(false);
    String inputText = textInput.getText().toString();
    if (TextUtils.isEmpty(inputText)) {
      Toast.makeText(this, "Please Add Text",Toast.LENGTH_SHORT).show();
      return;
    }
    int centerX = screenSize.x / 2;
    int centerY = screenSize.y / 2;

    Resources res = getResources();
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    final int DEFAULT_COLOR = 0xfff31919;
    int color = prefs.getInt("color_2", DEFAULT_COLOR);

    int textSize = (int) (35 * density);
    textSticker =
        new TextSticker(inputText, fontName, textSize, color,
            toHexColor(color), res, getBaseContext());
    textSticker.setSelected(true);
    textSticker.setUseClipPath(true);
    collageView.addItem(textSticker);

    // No slot polygon is passed for text.
    collageView.placeLastItem(this, 
        new RectF((float) centerX - textSize * 2, centerY - 50,
            centerX + 100, centerY), null);
    collageView.invalidate();
  }

  /**
   * Deletes the temporary folder under the external DCIM path, ignoring any failure, then releases
   * the banner.
   */
  @Override
  protected void onDestroy() {

    try {
      FileUtil.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName
          + "/temp");
    } catch (Exception e) {
    }
    if (adView != null)
      adView.destroy();
    super.onDestroy();
  }



  /**
   * Re-slots existing photos into a new frame in list order: the first non-floating ImageSticker
   * takes slot 0, the next slot 1, and so on. The view's list is copied before removeUnlockedItems
   * runs, so the loop walks a snapshot that the removal and re-adding cannot change. Floating
   * items and photos beyond the slot count are not re-added by this loop.
   */
  private void rebuildFrame(int frameIndex) {
    float[][] framePoints = frameLayouts.pointsForDrawable(frameIndex);
    float[][][] framePolygons = CollageFrames.polygonsForDrawable(frameIndex);

    final ArrayList<Object> stickerItems = new ArrayList<Object>(collageView.getItems());
    collageView.removeUnlockedItems();
    int slotNumber = 0;
    for (Object item : stickerItems) {
      if (item instanceof ImageSticker && !((ImageSticker) item).isFloating()) {
        ImageSticker sticker = (ImageSticker) item;
        // The bound is the polygon count: a frame with 3 polygons fills slots 0, 1 and 2 and skips
        // any later photos.
        if (slotNumber < framePolygons.length) {

          float slotX = framePoints[slotNumber][0];
          float slotY = framePoints[slotNumber][1];

          // Called per slot before the path loop, so scaleX and scaleY are current when the
          // polygon is scaled.
          final RectF adjustedRect =
              mapRectToCanvas(screenSize, new RectF(slotX - 0f, slotY - 0f,
                  slotX + 0f, slotY + 0f));

          Path path = new Path();

          boolean isNewPoint = true;
          float[][] polygonPoints = framePolygons[slotNumber];
          for (int i = 0; i < polygonPoints.length; i++) {
            if (isNewPoint) {
              isNewPoint = false;
              path.moveTo(collageView.bounds.left + (polygonPoints[i][0] * scaleX),
                  collageView.bounds.top + (polygonPoints[i][1] * scaleY));
            } else {

              path.lineTo(collageView.bounds.left + (polygonPoints[i][0] * scaleX),
                  collageView.bounds.top + (polygonPoints[i][1] * scaleY));
            }
          }
          // The same sticker object is re-added, so its bitmap and label carry over into the new
          // slot.
          sticker.setBounds(adjustedRect);
          sticker.setSelected(false);
          collageView.addItem(sticker);
          collageView
              .placeLastItem(getBaseContext(), adjustedRect, path);
          // Zero-based here, matching addFrameItem's selectedSlot - 1.
          collageView.markFrameFilled(slotNumber);
          collageView.invalidate();
         
          slotNumber++;
        } else {
          continue;
        }
      } else {
        continue;
      }
    }
    
  }
  
  /**
   * Closes only the first visible panel in the order text, filter, style, shape, font, sticker,
   * and hands over to the default back handling when none is visible; drawing is switched off in
   * every case.
   */
  private void dismissPanels() {
    collageView.setDrawEnabled(false);
    collageView.setDrawEnabled(false);
    if (textPanel.isShown()) {
      textPanel.setVisibility(View.GONE);

    }

    else if (filterPanel.isShown()) {
      filterPanel.setVisibility(View.GONE);

    } else if (stylePanel.isShown()) {
      stylePanel.setVisibility(View.GONE);

    }

    else if (shapePanel.isShown()) {
      shapePanel.setVisibility(View.GONE);

    }

    else if (fontPanel.isShown()) {
      fontPanel.setVisibility(View.GONE);

    }
    else if (stickerPanel.isShown()) {
      stickerPanel.setVisibility(View.GONE);

    } else {
      super.onBackPressed();
    }
  }

  /**
   * Formats as uppercase hex with at least six digits, so a value with alpha bits set prints all
   * eight. Example: 0xfff31919 gives #FFF31919 and 0x00123456 gives #123456.
   */
  private String toHexColor(int colorCode) {
    int mask = 0xFFFFFFFF;
    int maskedCode = colorCode & mask;
    String colorString = String.format("#%06X", maskedCode);
    return colorString;
  }


  /**
   * Renders the collage view as currently drawn into a new ARGB bitmap of its size; the view needs
   * a nonzero width and height, since createBitmap throws IllegalArgumentException on zero.
   */
  private Bitmap captureCollage() {
    Bitmap bm =
        Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(),
            Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bm);
    collageView.draw(canvas);
    return bm;
  }

  /**
   * A different frame reloads its bitmap, rebuilds the textured, shadowed background for the new
   * shape and re-slots the photos; picking the current frame only closes the sticker panel. The
   * background is rebuilt after setPhotoForTemplate because createMaskedBitmap reads the view's
   * photo.
   */
  @Override
  public void onFrameChanged(int frameNumber) {

    if (this.frameIndex != frameNumber) {
      this.frameIndex = frameNumber;

      collageView.setPhotoForTemplate(loadBitmap(this.frameIndex, true),
          this.frameIndex);

      collageView.setBaseBitmap(createShadow(createMaskedBitmap(textureId)));
      rebuildFrame(this.frameIndex);

      collageView.invalidate();
    }
    stickerPanel.setVisibility(View.GONE);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode == RESULT_OK) {
      switch (requestCode) {
        case 100:
          if (resultCode == RESULT_OK
              && data != null
              && data.getStringExtra("path") != null) {
            new LoadPictureTask(CollageEditorActivity.this).execute(new String[] {
              data.getStringExtra("path")
            });
          }
          break;

        case 105:

          if (resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            if (path != null) {
              new LoadFrameImageTask(CollageEditorActivity.this, path)
                  .execute(new String[] {
                    path
                  });
            }
          }
          break;

        case 200:
          if (data != null) {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
              boolean imageEditedOrCancelled = bundle.getBoolean("bitmapchanged");
            }
          }
          break;

        case 101:
          try {
            Bundle extras = data.getExtras();
            // This request reads its path from the savepath extra, while the others use path;
            // failures here are printed and otherwise ignored.
            String rotateSavePath = extras.getString("savepath");

            if (rotateSavePath != null) {
              new LoadImageTask(CollageEditorActivity.this, rotateSavePath).execute(new String[] {
                rotateSavePath
              });
            }

          } catch (Exception e) {
            e.printStackTrace();
          }

          break;

        default:
          break;
      }
    } else {
      setResult(RESULT_CANCELED);
    }
  }



  /**
   * Dispatches toolbar clicks by view id. Panel buttons toggle their own panel and hide the
   * others, so at most one is open; the drawing controls switch drawing on, and the other panel
   * buttons switch it off.
   */
  @Override
  public void onClick(View v) {
    if (v.getId() == R.id.LVDF) {
      if (filterPanel.isShown()) {
        collageView.setDrawEnabled(false);
        filterPanel.setVisibility(View.GONE);

      } else {
        // Drawing stays enabled while the drawing panel is open and is disabled when it closes.
        collageView.setDrawEnabled(true);
        textPanel.setVisibility(View.GONE);
        stylePanel.setVisibility(View.GONE);
        shapePanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.VISIBLE);
        filterPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
            R.anim.bottom_to_up_anim));
      }
    } else if (v.getId() == R.id.IVS) {


      collageView.setDrawEnabled(false);
      // Opening shows the sticker dialog rather than a panel; only closing acts on shapePanel.
      if (shapePanel.getVisibility() == View.VISIBLE) {
        shapePanel.setVisibility(View.GONE);
      } else {
        textPanel.setVisibility(View.GONE);

        fontPanel.setVisibility(View.GONE);
        stylePanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        openStickerDialog();
      }

    } else if (v.getId() == R.id.imageView_DoneSticker) {
      shapePanel.setVisibility(View.GONE);
    } else if (v.getId() == R.id.LVAT) {
      collageView.setDrawEnabled(false);
      if (stickerPanel.getVisibility() == View.VISIBLE) {
        stickerPanel.setVisibility(View.GONE);
      } else {
        textPanel.setVisibility(View.GONE);

        fontPanel.setVisibility(View.GONE);
        stylePanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        shapePanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.VISIBLE);
        stickerPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
            R.anim.bottom_to_up_anim));

      }

    } else if (v.getId() == R.id.LVAT1) {
      collageView.setDrawEnabled(false);
      if (stylePanel.getVisibility() == View.VISIBLE) {
        stylePanel.setVisibility(View.GONE);
      } else {
        stylePanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
            R.anim.bottom_to_up_anim));

        textPanel.setVisibility(View.GONE);
        shapePanel.setVisibility(View.GONE);
        fontPanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);

        stylePanel.setVisibility(View.VISIBLE);
        filterPanel.setVisibility(View.GONE);
      }
    } else if (v.getId() == R.id.ID212) {
      stylePanel.setVisibility(View.GONE);
    }

    else if (v.getId() == R.id.LVAT2) {
      collageView.setDrawEnabled(false);
      if (textPanel.getVisibility() == View.VISIBLE) {
        textPanel.setVisibility(View.GONE);
      } else {
        fontPanel.setVisibility(View.GONE);
        stylePanel.setVisibility(View.GONE);
        shapePanel.setVisibility(View.GONE);
        stickerPanel.setVisibility(View.GONE);
        filterPanel.setVisibility(View.GONE);
        openTextDialog();

      }
    } else if (v.getId() == R.id.IVUC233) {
      collageView.setDrawEnabled(true);
      collageView.undo();
    } else if (v.getId() == R.id.IVRC233) {
      collageView.setDrawEnabled(true);
      collageView.redo();
    } else if (v.getId() == R.id.IVDC233) {
      collageView.setDrawEnabled(false);
      if (filterPanel.isShown()) {
        filterPanel.setVisibility(View.GONE);
      }

    } else if (v.getId() == R.id.IVBS233) {
      collageView.setDrawEnabled(true);
      if (sizeSeekBar.isShown()) {
        sizeSeekBar.setVisibility(View.INVISIBLE);
      } else {
        sizeSeekBar.setVisibility(View.VISIBLE);
      }
    } else if (v.getId() == R.id.IVCB233) {
      collageView.setDrawEnabled(true);
      // false makes the picker start from the drawing color key, color_1.
      pickingSecondaryColor = false;
      openColorPicker();
    } else if (v.getId() == R.id.buttonDone) {
      // After the text is added, the text panel hides and the font panel opens.
      addTextSticker();
      textPanel.setVisibility(View.INVISIBLE);
      textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),
          R.anim.top_to_bottom_anim));

      fontPanel.setVisibility(View.VISIBLE);

    } else if (v.getId() == R.id.textViewColor) {
      collageView.setDrawEnabled(false);
      // true makes the picker start from color_2, the key addTextSticker reads.
      pickingSecondaryColor = true;
      openColorPicker();
    } else if (v.getId() == R.id.imageView_font_done) {
      fontPanel.setVisibility(View.GONE);
    } else if (v.getId() == R.id.IVS2) {
      try {
        // Saving is allowed only once every frame slot holds a photo.
        if (stickerCounter > collageView.getNumberOfRectInFrame()) {
  
        if (captureCollage() != null) {
          saveCollage(captureCollage());
        } else {
          Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
        }
        }
        else {
          Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
          
        }
      } catch (Exception e) {
      }
    }
  }

  /**
   * Opens the full-screen text styling dialog, wires its toolbar buttons and opacity bar to
   * listeners that reach back into this activity, and forces the keyboard up. The dialog's views
   * are kept in fields because those listeners and the font and color callbacks act on them.
   */
  private void openTextDialog() {
    textDialog =
        new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    textDialog.setContentView(R.layout.a34);
    textDialog.setCancelable(true);
    textDialog.setCanceledOnTouchOutside(true);

    textDialog.show();

    RelativeLayout view = (RelativeLayout) textDialog.findViewById(R.id.TBCG258);

    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

    // The options area gets the home screen's height divided by 2.2; for example 1920 becomes 872.
    layoutParams.height = (int) (HomeActivity.screenHeight / 2.2);

    keyboardButton = (ImageView) textDialog.findViewById(R.id.TBK258);
    fontButton = (ImageView) textDialog.findViewById(R.id.TBF258);
    colorButton = (ImageView) textDialog.findViewById(R.id.TBC258);
    letterBackgroundButton = (ImageView) textDialog.findViewById(R.id.TLBC258);
    alignButton = (ImageView) textDialog.findViewById(R.id.TLA258);
    doneButton = (ImageView) textDialog.findViewById(R.id.TLO258);

    styledText = (BackDismissEditText) textDialog.findViewById(R.id.TBE258);

    fontGrid = (GridView) textDialog.findViewById(R.id.GF258);
    colorGrid = (GridView) textDialog.findViewById(R.id.GC258);
    backgroundGrid = (GridView) textDialog.findViewById(R.id.GBC258);
    backgroundContainer = (LinearLayout) textDialog.findViewById(R.id.LBC258);
    opacitySeekBar = (SeekBar) textDialog.findViewById(R.id.STCO258);

    styledText.setGravity(Gravity.CENTER);

    opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));
    doneButton.setOnClickListener(new TextDoneClickListener(this));

    letterBackgroundButton.setOnClickListener(new BackgroundPanelClickListener(this));
    alignButton.setOnClickListener(new AlignToggleClickListener(this));
    colorButton.setOnClickListener(new ColorPanelClickListener(this));
    fontButton.setOnClickListener(new FontPanelClickListener(this));
    keyboardButton.setOnClickListener(new KeyboardToggleClickListener(this));

    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
    Context.INPUT_METHOD_SERVICE);
    // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED,
        InputMethodManager.HIDE_IMPLICIT_ONLY);
  }



  /**
   * Hides the keyboard for the window of the given view.
   */
  public static void hideSoftKeyboard(Context context, View view) {
    InputMethodManager inputMethodManager =
        (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
    inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Opens the full-screen sticker dialog with its grid on StickerData.stickers and gives each of
   * the eleven category buttons its own listener; a grid pick returns through onStickerSelected,
   * which dismisses this dialog outside drawOnly mode.
   */
  private void openStickerDialog() {
    stickerDialog =
        new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    stickerDialog.setContentView(R.layout.a24);
    stickerDialog.setCancelable(true);
    stickerDialog.setCanceledOnTouchOutside(true);
    stickerGrid = (GridView) stickerDialog.findViewById(R.id.GS456);

    stickerAdapter =
        new StickerAdapter(this, R.layout.a31, StickerData.stickers, this);
    stickerGrid.setAdapter(stickerAdapter);


    emojiButton = (ImageView) stickerDialog.findViewById(R.id.sticker_emoji);
    snapButton = (ImageView) stickerDialog.findViewById(R.id.sticker_snap);
    loveButton = (ImageView) stickerDialog.findViewById(R.id.sticker_love);
    emoticonsButton = (ImageView) stickerDialog.findViewById(R.id.sticker_emoticons);
    foodButton = (ImageView) stickerDialog.findViewById(R.id.sticker_food);
    flowerButton = (ImageView) stickerDialog.findViewById(R.id.sticker_flower);
    handButton = (ImageView) stickerDialog.findViewById(R.id.sticker_hand);
    comicButton = (ImageView) stickerDialog.findViewById(R.id.sticker_comic);
    vectorButton = (ImageView) stickerDialog.findViewById(R.id.sticker_vector);
    flagButton = (ImageView) stickerDialog.findViewById(R.id.sticker_flag);
    extraButton = (ImageView) stickerDialog.findViewById(R.id.sticker_extra);

    emojiButton.setOnClickListener(new StickerPack1ClickListener(this));
    snapButton.setOnClickListener(new StickerPack2ClickListener(this));
    loveButton.setOnClickListener(new StickerPack3ClickListener(this));
    emoticonsButton.setOnClickListener(new StickerPack4ClickListener(this));
    foodButton.setOnClickListener(new StickerPack5ClickListener(this));
    flowerButton.setOnClickListener(new StickerPack6ClickListener(this));
    handButton.setOnClickListener(new StickerPack7ClickListener(this));
    comicButton.setOnClickListener(new StickerPack8ClickListener(this));
    vectorButton.setOnClickListener(new StickerPack9ClickListener(this));
    flagButton.setOnClickListener(new StickerPack10ClickListener(this));
    extraButton.setOnClickListener(new StickerPack11ClickListener(this));
    stickerDialog.show();
  }

  /**
   * Passes the rendered bitmap to SaveImageTask and starts it with execute().
   */
  private void saveCollage(Bitmap bm) {
    new SaveImageTask(this, this, bm)
        .execute();
  }


  @Override
  public void onPause() {
    // The banner exists only when it loaded with a network, so the null check guards both pause
    // and resume.
    if (adView != null)

      adView.pause();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adView != null)

      adView.resume();
  }


  /**
   * Shows the interstitial when one is ready; otherwise starts a load so that a later call can
   * show it.
   */
  final void showInterstitial() {
    if (interstitialAd != null && interstitialAd.isLoaded()) {
      interstitialAd.show();
    } else {
      loadInterstitial();
    }
  }

  /**
   * Skips the request when an ad is already loaded; interstitialAd must already exist, as onCreate
   * ensures before its first call.
   */
  final void loadInterstitial() {
    if (!interstitialAd.isLoaded()) {
      AdRequest adRequest =
          new AdRequest.Builder().tagForChildDirectedTreatment(true)
              .build();
      interstitialAd.loadAd(adRequest);
    }
  }

  /**
   * fontName's string is an asset path such as fonts/f1.ttf; the typeface goes to the text
   * dialog's field, so that dialog must have been opened.
   */
  @Override
  public void onFontSelected(Object fontName) {
    Typeface type = Typeface.createFromAsset(getAssets(), fontName.toString());
    styledText.setTypeface(type);
  }


  /**
   * The color #123123 opens a picker seeded with 0xFFFF0000 instead of being applied; any other
   * color goes straight to the text.
   */
  @Override
  public void onTextColorSelected(int color) {
    if (Color.parseColor("#123123") == color) {

      AmbilWarnaDialog dialog =
          new AmbilWarnaDialog(this, 0xFFFF0000, true,
              new TextColorPickListener(this));

      dialog.show();

    } else {
      styledText.setTextColor(color);
    }

  }

  /**
   * #f2f1f0 opens a picker, #123123 clears the background to transparent, and any other color is
   * applied and remembered in backgroundColor. Opacity resets to full (255) in every case,
   * including before the picker returns.
   */
  @Override
  public void onBackgroundColorSelected(int color) {
    if (Color.parseColor("#f2f1f0") == color) {
      AmbilWarnaDialog dialog =
          new AmbilWarnaDialog(this, 0xFFFF0000, true,
              new BackgroundColorPickListener(this));

      dialog.show();
    } else if (Color.parseColor("#123123") == color) {
      backgroundColor = Color.TRANSPARENT;
      styledText.setBackgroundColor(Color.TRANSPARENT);
    } else {
      backgroundColor = color;
      styledText.setBackgroundColor(color);
    }
    opacitySeekBar.setProgress(255);

  }


  /**
   * Renders a view into a new bitmap. A view not yet measured (height 0 or less) is measured and
   * laid out at the origin first; a measured one is drawn at its current size after a layout at
   * its existing position.
   */
  public static Bitmap captureView(View view) {
    Bitmap bm;

    if (view.getMeasuredHeight() <= 0) {

      view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      bm =
          Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(),
              Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(bm);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
      view.draw(c);
    } else {
      bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
      Canvas c = new Canvas(bm);

      view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());

      view.draw(c);


    }

    return bm;
  }



}
