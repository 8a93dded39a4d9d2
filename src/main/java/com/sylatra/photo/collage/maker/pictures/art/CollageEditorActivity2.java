/*
 * Runs the second collage editor: a DrawingCanvasView shows a three-slot frame from CollageFrames2
 * over a textured background. Tapping an empty slot opens GalleryActivity, and onActivityResult
 * hands the chosen path, by request code, to a loader task. addFrameRect and placeBitmapInPath put
 * a decoded photo into a slot. Slot geometry is stored in frame-bitmap coordinates.
 * mapRectToCanvas converts it to view coordinates and sets scaleX and scaleY, and slotPath reads
 * those scales, so it has to run after mapRectToCanvas in each placement. onClick switches between
 * the drawing, sticker, text, texture and frame panels, and saving is gated on stickerCounter.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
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

/** Editor 2: CollageTemplateActivity's three-slot frames (CollageFrames2) in a DrawingCanvasView. */
public class CollageEditorActivity2 extends Activity implements View.OnClickListener,
    EmptySlotListener2, TouchStateListener, ColorListener {
  /**
   * Serves both as a drawable resource id for loadBitmap and as the key into CollageFrames2's slot
   * points and polygons; it comes from the "frame" extra and stays 0 without one.
   */
  private int frameIndex;
  /**
   * Read from the "type" extra and only passed on to FrameThumbnailLoader.
   */
  private int collageType;
  /**
   * 1-based slot number from onEmptySlotTapped; addFrameRect subtracts 1 to index the frame's
   * point and polygon arrays.
   */
  private int selectedSlot;
  private int textureId;
  /**
   * View pixels per frame-bitmap pixel on each axis. mapRectToCanvas writes them, and slotPath and
   * placeBitmapInPath read them. Both are 0 until mapRectToCanvas first runs.
   */
  private float scaleX;
  private float scaleY;
  private float density;
  /**
   * Starts at 1 and rises by one for each photo that addFrameRect puts into an empty slot, so
   * after n placements it holds n + 1.
   */
  private int stickerCounter = 1;
  private Point screenSize;
  private CollageFrames2 frameLayouts;
  /**
   * Touch state of the slot photo tapped last; placeBitmapInPath tests its centre against the
   * slot's clip region.
   */
  private TouchState touchedItem;

  private View texturePanel;
  private View framePanel;
  private View stickerDonePanel;
  private LinearLayout textColorPanel;
  private View drawPanel;
  private LinearLayout textPanel;
  private LinearLayout categoryContainer;
  private EditText textInput;
  private SeekBar sizeSeekBar;
  private SeekBar opacitySeekBar;
  private Dialog stickerDialog;

  AdView adView;
  InterstitialAd interstitialAd;
  DrawingCanvasView collageView;
  ImageSticker selectedItem;
  Bitmap sourceBitmap;
  String selectedPath;
  boolean flipSaved;
  ProgressDialogHelper flipProgress;
  int brushSize;
  /**
   * Tells which colour the picker result is for: false for the brush, true for the text; onClick
   * sets it just before openColorPicker.
   */
  boolean useSecondColor;
  StickerAdapter stickerAdapter;

  Dialog fontDialog;
  BackDismissEditText textView;
  ImageView keyboardTool;
  ImageView fontTool;
  ImageView colorTool;
  ImageView backgroundTool;
  ImageView alignTool;
  ImageView doneTool;
  GridView fontGrid;
  GridView colorGrid;
  GridView backgroundGrid;
  LinearLayout backgroundPanel;
  FontAdapter fontAdapter;
  ColorAdapter colorAdapter;
  BackgroundAdapter backgroundAdapter;
  int alignMode = 1;
  /**
   * Background colour behind the text in the font dialog; transparent until one is picked.
   */
  int textBackgroundColor;

  /**
   * Asset-relative font paths, the form that onFontSelected passes to Typeface.createFromAsset.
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

  /**
   * Draws the bitmap over a solid black halo. extractAlpha with a 15-pixel SOLID blur returns the
   * widened alpha shape, and offsetXY receives where that shape's top-left lies relative to the
   * source. Drawing the shape there with a black paint lays down the halo before the original goes
   * on top. The result keeps the source size, so any halo past the edges is cut off.
   */
  public Bitmap applyBlurShadow(Bitmap originalBitmap) {
    Bitmap dropShadow = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(),
        Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(dropShadow);
    canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    Paint dropShadowPaint = new Paint();
    dropShadowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
    int[] offsetXY = new int[2];
    Bitmap originalDropShadow = originalBitmap.extractAlpha(dropShadowPaint, offsetXY);
    Paint shadowPaintObj = new Paint();
    shadowPaintObj.setColor(Color.BLACK);
    canvas.drawBitmap(originalDropShadow, offsetXY[0], offsetXY[1], shadowPaintObj);
    // The extracted mask is needed for this one draw only, so its memory is released at once.
    originalDropShadow.recycle();
    canvas.drawBitmap(originalBitmap, 0, 0, null);
    return dropShadow;
  }

  // Replaces the photo (filtered, replaced or flipped) in the slot that holds the tapped point.
  void placeBitmapInPath(String path, Path clipPath, Object overlayItem) {
    float[][] framePoints = frameLayouts.getTemplatePoints(frameIndex);
    // Walks the slots in order until the tapped sticker contains a slot's anchor point in view
    // coordinates; that index is the slot being refilled. The conversion uses the scaleX and
    // scaleY left by the last mapRectToCanvas call.
    int slot = 0;
    while (!((ImageSticker) overlayItem).containsPoint(collageView.bounds.left + framePoints[slot][0] * scaleX,
        collageView.bounds.top + framePoints[slot][1] * scaleY)) {
      slot++;
    }
    float slotX = framePoints[slot][0];
    float slotY = framePoints[slot][1];
    // A zero-size rect at the slot's anchor point; the sticker's real place in the view comes from
    // adjustedRect and the clip path.
    RectF slotRect = new RectF(slotX, slotY, slotX, slotY);
    Bitmap photoBitmap =
        BitmapUtils.decodeSampled(this, screenSize.x, screenSize.y, true, null, path);
    RectF adjustedRect = mapRectToCanvas(screenSize, slotRect);
    // The region is the clip polygon rasterized inside its own bounding box, so contains() tests
    // the touch centre against the slot's actual shape, not just its rectangle.
    Region region = new Region();
    RectF padding = new RectF();
    clipPath.computeBounds(padding, true);
    region.setPath(clipPath, new Region((int) padding.left,
        (int) padding.top, (int) padding.right, (int) padding.bottom));
    // The photo is swapped only when the stored touch centre lies inside this slot's polygon;
    // otherwise nothing changes and the decoded bitmap goes unused.
    if (region.contains((int) touchedItem.getCenterX(), (int) touchedItem.getCenterY())) {
      ImageSticker imageSticker = new ImageSticker(photoBitmap, getResources());
      imageSticker.setBounds(slotRect);
      // The old sticker's transform, or one built from the old sticker when it has none, is taken
      // before that sticker is removed from the list.
      TransformState transformState = ((ImageSticker) overlayItem).getTransform();
      if (transformState == null) {
        transformState = collageView.createProperties(overlayItem);
      }
      collageView.getItems().remove(overlayItem);
      imageSticker.setLabel(path);
      imageSticker.setFloating(false);
      imageSticker.setSelected(false);
      // Unlike addFrameRect, a replacement changes neither stickerCounter nor the slot's completed
      // mark.
      collageView.addItem(imageSticker);
      collageView.placeLastItem(getBaseContext(), adjustedRect, clipPath);
      // Applied after placeLastItem, so it acts on the sticker that is already placed in the slot.
      imageSticker.applyTransform(transformState);
    }
  }

  // Puts the picked photo into the slot whose "+" was tapped, clipped to the slot's polygon.
  void addFrameRect(String path) {
    // The point and polygon arrays start at 0, hence selectedSlot - 1; for example, tapping slot 2
    // reads framePoints[1].
    float[][] framePoints = frameLayouts.getTemplatePoints(frameIndex);
    float slotX = framePoints[selectedSlot - 1][0];
    float slotY = framePoints[selectedSlot - 1][1];
    RectF slotRect = new RectF(slotX, slotY, slotX, slotY);
    Bitmap photoBitmap =
        BitmapUtils.decodeSampled(this, screenSize.x, screenSize.y, true, null, path);
    // This call has to come before slotPath below, which reads the scaleX and scaleY it sets.
    RectF adjustedRect = mapRectToCanvas(screenSize, slotRect);
    ImageSticker imageSticker = new ImageSticker(photoBitmap, getResources());
    imageSticker.setBounds(slotRect);
    imageSticker.setFloating(false);
    imageSticker.setLabel(path);
    imageSticker.setSelected(false);
    collageView.addItem(imageSticker);
    collageView.placeLastItem(getBaseContext(), adjustedRect,
        slotPath(CollageFrames2.getTemplatePaths(frameIndex)[selectedSlot - 1]));
    // The post-increment hands the old value to setCount: the first photo passes 1 and leaves
    // stickerCounter at 2.
    collageView.markRectangleCompleted(selectedSlot - 1);
    collageView.setCount(stickerCounter++);
  }

  /**
   * Builds the slot outline by moving to the first point and drawing lines to the rest. Each point
   * is scaled from frame-bitmap to view coordinates with the current scaleX and scaleY, then
   * offset by the view's bounds. Example: point (100, 50), bounds at (40, 60) and both scales at
   * 2.0 give (240, 160).
   */
  private Path slotPath(float[][] polygonCoords) {
    Path clipPath = new Path();
    for (int i = 0; i < polygonCoords.length; i++) {
      float x = collageView.bounds.left + polygonCoords[i][0] * scaleX;
      float y = collageView.bounds.top + polygonCoords[i][1] * scaleY;
      if (i == 0) {
        clipPath.moveTo(x, y);
      } else {
        clipPath.lineTo(x, y);
      }
    }
    return clipPath;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.b5);

    textBackgroundColor = Color.TRANSPARENT;
    AppConfig.editorStarted = true;
    interstitialAd = new InterstitialAd(this);
    interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
    interstitialAd.setAdListener(new AdClosedListener2(this));
    loadInterstitial();
    if (AppConfig.isNetworkAvailable(getApplicationContext())) {
      adView = (AdView) findViewById(R.id.mainLayout1);
      adView.setVisibility(View.VISIBLE);
      adView.loadAd(new AdRequest.Builder().addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
          .tagForChildDirectedTreatment(true).build());
    }

    frameLayouts = new CollageFrames2();
    // Creates the photo folder and its temp folder; onDestroy deletes the temp folder again.
    new File(AppConfig.photoDirPath).mkdirs();
    new File(AppConfig.workDirPath).mkdirs();

    Bundle receivedBundle = getIntent().getExtras();
    // Without a "frame" extra, frameIndex and collageType stay 0 and no frame foreground is loaded
    // below.
    if (receivedBundle != null && receivedBundle.containsKey("frame")) {
      collageType = receivedBundle.getInt("type");
      frameIndex = receivedBundle.getInt("frame");
    }

    collageView = (DrawingCanvasView) findViewById(R.id.svp);
    collageView.setOnTapListener(this);
    collageView.setOnButtonClickListener(this);
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    // The drawing colour comes from the "color_1" preference, or 0xfff31919 when it is unset.
    collageView.setDrawColor(prefs.getInt("color_1", 0xfff31919));

    sizeSeekBar = (SeekBar) findViewById(R.id.SBS233);
    // Brush size runs from 0 to 50 and starts at 10.
    sizeSeekBar.setMax(50);
    sizeSeekBar.setProgress(10);
    sizeSeekBar.setOnSeekBarChangeListener(new BrushSizeListener(this));
    texturePanel = findViewById(R.id.ISP987);
    framePanel = findViewById(R.id.TP);
    stickerDonePanel = findViewById(R.id.SP147787);
    textColorPanel = (LinearLayout) findViewById(R.id.TSP);
    drawPanel = findViewById(R.id.LTF);
    categoryContainer = (LinearLayout) findViewById(R.id.CT212);
    populateCategories();
    framePanel.setVisibility(View.GONE);

    screenSize = new Point();
    getWindowManager().getDefaultDisplay().getSize(screenSize);
    // The foreground has to be set before createMaskedBitmap runs further down, because that
    // method reads its size and its transparent pixels.
    if (frameIndex != 0) {
      collageView.setForegroundBitmap(loadBitmap(frameIndex));
    }
    textInput = (EditText) findViewById(R.id.editText);
    textInput.addTextChangedListener(new TextInputWatcher(this));
    textInput.setOnFocusChangeListener(new TextFocusListener(this));
    textPanel = (LinearLayout) findViewById(R.id.LBE);
    textPanel.setVisibility(View.INVISIBLE);

    collageView.setFrame(frameIndex, loadBitmap(R.drawable.ic_add_photo), screenSize);
    density = getResources().getDisplayMetrics().density;
    // One texture is picked at random per start and kept in textureId, so onFrameChanged can
    // rebuild the background with the same texture.
    textureId = CollageFrames2.textureIds[new Random().nextInt(CollageFrames2.textureIds.length)];
    // The background is the texture tiled to the frame's size, cleared where the frame is
    // transparent, and then given a black blurred edge.
    collageView.setBackgroundBitmap(applyBlurShadow(createMaskedBitmap(textureId)));
    FrameThumbnailLoader.populateThumbnails(this, (LinearLayout) findViewById(R.id.containerFrame_style),
        this, collageType);
  }

  final void dismissKeyboard() {
    hideKeyboard(this, textInput);
  }

  /**
   * Inflates one tile per texture and gives each tile its index in CollageFrames2.textureIds as
   * its view id; for example, the third tile gets id 2.
   */
  private void populateCategories() {
    categoryContainer.removeAllViews();
    LayoutInflater inflater = getLayoutInflater();
    for (int i = 0; i < CollageFrames2.textureIds.length; i++) {
      RelativeLayout item = (RelativeLayout) inflater.inflate(R.layout.a17, null);
      item.setId(i);
      item.setOnClickListener(new TextureClickListener2(this));
      ((ImageView) item.findViewById(R.id.imageViewCategoryIcon))
          .setImageResource(CollageFrames2.textureIds[i]);
      categoryContainer.addView(item);
    }
  }

  /**
   * Tiles the texture resource with REPEAT on both axes over a bitmap the size of the frame, then
   * cuts it to the frame's shape with maskWithFrame.
   */
  Bitmap createMaskedBitmap(int textureResId) {
    Bitmap frame = collageView.getForegroundBitmap();
    BitmapDrawable textureDrawable = (BitmapDrawable) getResources().getDrawable(textureResId);
    textureDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
    Bitmap patternedBitmap =
        Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
    textureDrawable.setBounds(0, 0, frame.getWidth(), frame.getHeight());
    textureDrawable.draw(new Canvas(patternedBitmap));
    return maskWithFrame(patternedBitmap);
  }

  /**
   * Same steps as createMaskedBitmap, with one solid colour in place of a texture.
   */
  Bitmap createColoredBitmap(int fillColor) {
    Bitmap frame = collageView.getForegroundBitmap();
    Bitmap solidBitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
    solidBitmap.eraseColor(fillColor);
    return maskWithFrame(solidBitmap);
  }

  // Clears the bitmap wherever the frame is transparent (its slots), so it takes the frame's shape.
  private Bitmap maskWithFrame(Bitmap bitmap) {
    Bitmap frame = collageView.getForegroundBitmap();
    int w = frame.getWidth();
    int h = frame.getHeight();
    int[] srcPixels = new int[w * h];
    int[] destPixels = new int[srcPixels.length];
    frame.getPixels(srcPixels, 0, w, 0, 0, w, h);
    bitmap.getPixels(destPixels, 0, w, 0, 0, w, h);
    // Only frame pixels exactly equal to Color.TRANSPARENT count; a frame pixel with any other
    // value, even a partly transparent one, leaves the bitmap pixel as it was.
    for (int i = 0; i < srcPixels.length; ++i) {
      if (srcPixels[i] == Color.TRANSPARENT) {
        destPixels[i] = Color.TRANSPARENT;
      }
    }
    // The input bitmap is changed in place and returned, so it has to be mutable; both callers
    // pass one made by Bitmap.createBitmap.
    bitmap.setPixels(destPixels, 0, w, 0, 0, w, h);
    return bitmap;
  }

  /**
   * Decodes in RGB_565 with dithering, which uses half the memory of ARGB_8888 and has no alpha
   * channel.
   */
  private Bitmap loadBitmap(int resourceId) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inDither = true;
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    return BitmapFactory.decodeResource(getResources(), resourceId, options);
  }

  /**
   * The picker opens at opaque red with alpha editing on, and ColorSaveListener receives the
   * default preferences.
   */
  public void openColorPicker() {
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
    new AmbilWarnaDialog(this, 0xFFFF0000, true, new ColorSaveListener(this, prefs)).show();
  }

  /**
   * The tapped item decides the dialog, and null taps are ignored. A slot photo, meaning an
   * ImageSticker that is not floating, gets a non-cancelable menu: flip and filter receive the
   * item, and replace receives only the dialog. Every other item, such as a floating sticker or a
   * text, gets a yes/no delete prompt.
   */
  @Override
  public void onTouchStateChanged(Object touchedItem, TouchState itemPosition, int templateIndex) {
    if (touchedItem == null) {
      return;
    }
    if (touchedItem instanceof ImageSticker && !((ImageSticker) touchedItem).isFloating()) {
      // Both values are kept for placeBitmapInPath, which later checks the touch centre against
      // the slot it refills.
      selectedItem = (ImageSticker) touchedItem;
      this.touchedItem = itemPosition;
      Dialog dialog = new Dialog(this);
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      dialog.setContentView(R.layout.a21);
      // Not cancelable, so only the dialog's own buttons close it.
      dialog.setCancelable(false);
      dialog.show();
      dialog.findViewById(R.id.layoutcancel).setOnClickListener(new CancelDialogClickListener2(this, dialog));
      dialog.findViewById(R.id.flip).setOnClickListener(new FlipClickListener2(this, dialog, touchedItem));
      dialog.findViewById(R.id.layoutFilter).setOnClickListener(new OpenEditorClickListener2(this, dialog, touchedItem));
      dialog.findViewById(R.id.layoutreplacephoto).setOnClickListener(new OpenGalleryClickListener(this, dialog));
    } else {
      Dialog deleteDialog = new Dialog(this);
      deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      deleteDialog.setContentView(R.layout.a12);
      deleteDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      deleteDialog.setCanceledOnTouchOutside(false);
      deleteDialog.findViewById(R.id.dial_yes)
          .setOnClickListener(new DeleteItemClickListener(this, touchedItem, deleteDialog));
      deleteDialog.findViewById(R.id.dial_no)
          .setOnClickListener(new DismissDialogClickListener2(this, deleteDialog));
      deleteDialog.show();
    }
  }

  /**
   * Ubhais scales y by -1 (mirrors top to bottom) and Aaadis scales x by -1 (mirrors left to
   * right). createBitmap with that matrix and filtering on builds the mirrored copy. Any other
   * mode returns the same bitmap object, not a copy.
   */
  public static Bitmap flipBitmap(Bitmap bitmap, FlipMode flipMode) {
    Matrix matrix = new Matrix();
    if (flipMode == FlipMode.Ubhais) {
      matrix.preScale(1.0f, -1.0f);
    } else if (flipMode == FlipMode.Aaadis) {
      matrix.preScale(-1.0f, 1.0f);
    } else {
      return bitmap;
    }
    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
  }

  /**
   * Measured through DisplayMetrics, whereas the screenSize field comes from Display.getSize in
   * onCreate.
   */
  final Point getScreenSize() {
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    return new Point(metrics.widthPixels, metrics.heightPixels);
  }

  // Maps a rect from frame bitmap coordinates into view coordinates and keeps the scale factors.
  private RectF mapRectToCanvas(Point maxSize, RectF rect) {
    Bitmap canvasPhoto = collageView.getForegroundBitmap();
    RectF bounds = collageView.bounds;
    // Takes the view's margin as bounds.left on both the left and right and bounds.top on both the
    // top and bottom. Example: screen width 1080, bounds.left 40 and a 500-pixel-wide frame give
    // scaleX = (1080 - 80) / 500 = 2.0. The fields are overwritten on every call, and slotPath
    // relies on that.
    scaleX = (maxSize.x - bounds.left * 2) / canvasPhoto.getWidth();
    scaleY = (maxSize.y - bounds.top * 2) / canvasPhoto.getHeight();
    return new RectF(bounds.left + rect.left * scaleX, bounds.top + rect.top * scaleY,
        bounds.right + rect.right * scaleX, bounds.bottom + rect.bottom * scaleY);
  }

  /**
   * Remembers the 1-based slot, closes the text and draw panels and leaves draw mode. It then
   * opens the gallery with request code 100, which onActivityResult routes to LoadFrameTask.
   */
  @Override
  public void onEmptySlotTapped(int frameId, int slot) {
    selectedSlot = slot;
    textPanel.setVisibility(View.GONE);
    drawPanel.setVisibility(View.GONE);
    collageView.setDrawMode(false);
    startActivityForResult(new Intent(this, GalleryActivity.class), 100);
  }

  /**
   * The sticker drawable is decoded at full size, made floating and unclipped, and laid out
   * against the frame's width and height. stickerDialog must already exist from openStickerDialog,
   * and it is closed after the pick.
   */
  @Override
  public void onStickerSelected(int drawableId) {
    ImageSticker decorItem =
        new ImageSticker(BitmapFactory.decodeResource(getResources(), drawableId), getResources());
    collageView.addItem(decorItem);
    decorItem.setUseClipPath(false);
    decorItem.setFloating(true);
    Bitmap frame = collageView.getForegroundBitmap();
    collageView.layoutLastItem(this, true, new int[] {frame.getWidth(), frame.getHeight()});
    if (stickerDialog.isShowing()) {
      stickerDialog.dismiss();
    }
    collageView.invalidate();
  }

  /**
   * Back closes the topmost open panel first and leaves the editor only when none is open; see
   * dismissPanels.
   */
  @Override
  public void onBackPressed() {
    dismissPanels();
  }

  public void onClickBack(View view) {
    dismissPanels();
  }

  /**
   * Empty text shows a toast and adds nothing. The text colour comes from "color_2". Its hex label
   * uses %06X, which pads to at least six digits but keeps the alpha, so 0xfff31919 becomes
   * "#FFF31919". The size is 35 dp, which is 70 px at density 2.
   */
  public void addTextSticker() {
    collageView.setDrawMode(false);
    String inputText = textInput.getText().toString();
    if (TextUtils.isEmpty(inputText)) {
      Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
      return;
    }
    int centerX = screenSize.x / 2;
    int centerY = screenSize.y / 2;
    int color = PreferenceManager.getDefaultSharedPreferences(this).getInt("color_2", 0xfff31919);
    int textSize = (int) (35 * density);
    TextSticker textSticker = new TextSticker(inputText, null, textSize, color,
        String.format("#%06X", color), getResources(), getBaseContext());
    textSticker.setSelected(true);
    textSticker.setUseClipPath(true);
    collageView.addItem(textSticker);
    // With textSize 70, the rect runs from centerX - 140 to centerX + 100 and from centerY - 50 to
    // centerY; no clip path is passed.
    collageView.placeLastItem(this,
        new RectF(centerX - textSize * 2, centerY - 50, centerX + 100, centerY), null);
    collageView.invalidate();
  }

  /**
   * Deletes the same temp folder that onCreate created (photoDirPath + "/temp"), then frees the
   * banner ad.
   */
  @Override
  protected void onDestroy() {
    FileUtil.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName
        + "/temp");
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }

  // Moves the photos, in their order, into the slots of the new frame.
  private void rebuildFrame(int frameIndex) {
    float[][] framePoints = frameLayouts.getTemplatePoints(frameIndex);
    float[][][] framePolygons = CollageFrames2.getTemplatePaths(frameIndex);
    // The list is copied before removeUnlockedItems changes the canvas's list, so the loop still
    // sees the old stickers.
    ArrayList<Object> stickerItems = new ArrayList<Object>(collageView.getItems());
    collageView.removeUnlockedItems();
    int slotNumber = 0;
    for (Object item : stickerItems) {
      // Only slot photos are re-slotted, in list order, and only as many as the new frame has
      // polygons. For example, moving three photos to a two-slot frame places the first two and
      // does not add the third back.
      if (item instanceof ImageSticker && !((ImageSticker) item).isFloating()
          && slotNumber < framePolygons.length) {
        ImageSticker sticker = (ImageSticker) item;
        float slotX = framePoints[slotNumber][0];
        float slotY = framePoints[slotNumber][1];
        // Runs before slotPath in the same step, so slotPath uses the scale for this frame.
        RectF adjustedRect = mapRectToCanvas(screenSize, new RectF(slotX, slotY, slotX, slotY));
        sticker.setBounds(adjustedRect);
        sticker.setSelected(false);
        collageView.addItem(sticker);
        collageView.placeLastItem(getBaseContext(), adjustedRect, slotPath(framePolygons[slotNumber]));
        collageView.markRectangleCompleted(slotNumber);
        slotNumber++;
      }
    }
    collageView.invalidate();
  }

  /**
   * Always leaves draw mode, then closes the first visible panel in a fixed order: text, draw,
   * frame, sticker, text colour, texture. Only when none of them is visible does back finish the
   * activity as usual.
   */
  private void dismissPanels() {
    collageView.setDrawMode(false);
    if (textPanel.isShown()) {
      textPanel.setVisibility(View.GONE);
    } else if (drawPanel.isShown()) {
      drawPanel.setVisibility(View.GONE);
    } else if (framePanel.isShown()) {
      framePanel.setVisibility(View.GONE);
    } else if (stickerDonePanel.isShown()) {
      stickerDonePanel.setVisibility(View.GONE);
    } else if (textColorPanel.isShown()) {
      textColorPanel.setVisibility(View.GONE);
    } else if (texturePanel.isShown()) {
      texturePanel.setVisibility(View.GONE);
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Renders the canvas view as it stands, at its current size, into a new ARGB_8888 bitmap for
   * SaveCollageTask.
   */
  private Bitmap captureCollage() {
    Bitmap bm = Bitmap.createBitmap(collageView.getWidth(), collageView.getHeight(),
        Bitmap.Config.ARGB_8888);
    collageView.draw(new Canvas(bm));
    return bm;
  }

  /**
   * Picking the current frame again changes nothing. Otherwise the new frame bitmap is loaded, the
   * background is rebuilt with the same textureId, and the photos move into the new slots.
   * createMaskedBitmap must read the new foreground, so the order matters. The texture panel
   * closes in either case.
   */
  @Override
  public void onFrameChanged(int frameId) {
    if (frameIndex != frameId) {
      frameIndex = frameId;
      collageView.setFrameWithImage(loadBitmap(frameIndex), frameIndex);
      collageView.setBackgroundBitmap(applyBlurShadow(createMaskedBitmap(textureId)));
      rebuildFrame(frameIndex);
    }
    texturePanel.setVisibility(View.GONE);
  }

  /**
   * Any result other than OK sets RESULT_CANCELED on this activity and stops. Request 101 reads
   * the "savepath" extra and all other codes read "path"; a missing intent or path ends here.
   * Codes 100, 105 and 101 each start their own loader task with the path.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (resultCode != RESULT_OK) {
      setResult(RESULT_CANCELED);
      return;
    }
    String path = data == null ? null : data.getStringExtra(requestCode == 101 ? "savepath" : "path");
    if (path == null) {
      return;
    }
    if (requestCode == 100) {
      new LoadFrameTask(this).execute(path);
    } else if (requestCode == 105) {
      new LoadPictureTask2(this, path).execute(path);
    } else if (requestCode == 101) {
      new LoadImageTask2(this, path).execute(path);
    }
  }

  // Shows one panel from the tool bar and hides the others.
  private void showPanel(View panel) {
    // Passing null hides all six panels and shows none.
    View[] panels = {textPanel, textColorPanel, framePanel, stickerDonePanel, texturePanel, drawPanel};
    for (View other : panels) {
      if (other != panel) {
        other.setVisibility(View.GONE);
      }
    }
    if (panel != null) {
      panel.setVisibility(View.VISIBLE);
      panel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_up_anim));
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    // Draw mode is set from isShown before the visibility changes, so opening the draw panel turns
    // drawing on and closing it turns drawing off.
    if (id == R.id.LVDF) {
      collageView.setDrawMode(!drawPanel.isShown());
      if (drawPanel.isShown()) {
        drawPanel.setVisibility(View.GONE);
      } else {
        showPanel(drawPanel);
      }
    } else if (id == R.id.IVS) {
      // If the sticker done panel is visible it is hidden; otherwise every panel closes and the
      // sticker picker dialog opens.
      collageView.setDrawMode(false);
      if (stickerDonePanel.getVisibility() == View.VISIBLE) {
        stickerDonePanel.setVisibility(View.GONE);
      } else {
        showPanel(null);
        openStickerDialog();
      }
    } else if (id == R.id.imageView_DoneSticker) {
      stickerDonePanel.setVisibility(View.GONE);
    } else if (id == R.id.LVAT) {
      collageView.setDrawMode(false);
      if (texturePanel.getVisibility() == View.VISIBLE) {
        texturePanel.setVisibility(View.GONE);
      } else {
        showPanel(texturePanel);
      }
    } else if (id == R.id.LVAT1) {
      collageView.setDrawMode(false);
      if (framePanel.getVisibility() == View.VISIBLE) {
        framePanel.setVisibility(View.GONE);
      } else {
        showPanel(framePanel);
      }
    } else if (id == R.id.ID212) {
      framePanel.setVisibility(View.GONE);
    } else if (id == R.id.LVAT2) {
      collageView.setDrawMode(false);
      if (textPanel.getVisibility() == View.VISIBLE) {
        textPanel.setVisibility(View.GONE);
      } else {
        showPanel(null);
        openTextDialog();
      }
    } else if (id == R.id.IVUC233) {
      // Undo and redo switch draw mode on before acting on the strokes.
      collageView.setDrawMode(true);
      collageView.undoStroke();
    } else if (id == R.id.IVRC233) {
      collageView.setDrawMode(true);
      collageView.redoStroke();
    } else if (id == R.id.IVDC233) {
      collageView.setDrawMode(false);
      drawPanel.setVisibility(View.GONE);
    } else if (id == R.id.IVBS233) {
      collageView.setDrawMode(true);
      // INVISIBLE rather than GONE keeps the seek bar's layout space while it is hidden.
      sizeSeekBar.setVisibility(sizeSeekBar.isShown() ? View.INVISIBLE : View.VISIBLE);
    } else if (id == R.id.IVCB233) {
      collageView.setDrawMode(true);
      // false here marks the picker result as the brush colour; the textViewColor branch below
      // sets true for the text colour.
      useSecondColor = false;
      openColorPicker();
    } else if (id == R.id.buttonDone) {
      // Adds the text sticker, slides the text panel away with an animation and shows the text
      // colour panel.
      addTextSticker();
      textPanel.setVisibility(View.INVISIBLE);
      textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim));
      textColorPanel.setVisibility(View.VISIBLE);
    } else if (id == R.id.textViewColor) {
      collageView.setDrawMode(false);
      useSecondColor = true;
      openColorPicker();
    } else if (id == R.id.imageView_font_done) {
      textColorPanel.setVisibility(View.GONE);
    } else if (id == R.id.IVS2) {
      // Saving is allowed only once every frame slot holds a photo.
      if (stickerCounter > collageView.getNumberOfRectInFrame()) {
        // With a three-slot frame, three placements leave stickerCounter at 4, and 4 > 3 lets the
        // capture go to SaveCollageTask.
        new SaveCollageTask(this, this, captureCollage()).execute();
      } else {
        Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
      }
    }
  }

  /**
   * Opens a new full-screen text dialog on each call, rebinds the view fields to it, wires each
   * tool button to its listener and forces the soft keyboard up. The tool area height is
   * HomeActivity.screenHeight / 2.2; for example, 2200 / 2.2 = 1000 px.
   */
  private void openTextDialog() {
    fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    fontDialog.setContentView(R.layout.a34);
    fontDialog.setCancelable(true);
    fontDialog.setCanceledOnTouchOutside(true);
    fontDialog.show();
    fontDialog.findViewById(R.id.TBCG258).getLayoutParams().height = (int) (HomeActivity.screenHeight / 2.2);
    keyboardTool = (ImageView) fontDialog.findViewById(R.id.TBK258);
    fontTool = (ImageView) fontDialog.findViewById(R.id.TBF258);
    colorTool = (ImageView) fontDialog.findViewById(R.id.TBC258);
    backgroundTool = (ImageView) fontDialog.findViewById(R.id.TLBC258);
    alignTool = (ImageView) fontDialog.findViewById(R.id.TLA258);
    doneTool = (ImageView) fontDialog.findViewById(R.id.TLO258);
    textView = (BackDismissEditText) fontDialog.findViewById(R.id.TBE258);
    fontGrid = (GridView) fontDialog.findViewById(R.id.GF258);
    colorGrid = (GridView) fontDialog.findViewById(R.id.GC258);
    backgroundGrid = (GridView) fontDialog.findViewById(R.id.GBC258);
    backgroundPanel = (LinearLayout) fontDialog.findViewById(R.id.LBC258);
    opacitySeekBar = (SeekBar) fontDialog.findViewById(R.id.STCO258);
    textView.setGravity(Gravity.CENTER);

    opacitySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
    doneTool.setOnClickListener(new ConfirmTextListener(this));
    backgroundTool.setOnClickListener(new BackgroundTabListener(this));
    alignTool.setOnClickListener(new AlignCycleListener(this));
    colorTool.setOnClickListener(new ColorTabListener(this));
    fontTool.setOnClickListener(new FontTabListener(this));
    keyboardTool.setOnClickListener(new KeyboardToggleListener(this));

    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
        .toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
  }

  public static void hideKeyboard(Context context, View view) {
    ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE))
        .hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  /**
   * Builds a new full-screen sticker dialog on each call. This activity is passed to
   * StickerAdapter as its listener, and each of the eleven pack buttons gets its own click
   * listener.
   */
  private void openStickerDialog() {
    stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    stickerDialog.setContentView(R.layout.a24);
    stickerDialog.setCancelable(true);
    stickerDialog.setCanceledOnTouchOutside(true);
    stickerAdapter = new StickerAdapter(this, R.layout.a31, StickerData.stickers, this);
    ((GridView) stickerDialog.findViewById(R.id.GS456)).setAdapter(stickerAdapter);
    stickerDialog.findViewById(R.id.sticker_emoji).setOnClickListener(new StickerPack1ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_snap).setOnClickListener(new StickerPack2ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_love).setOnClickListener(new StickerPack3ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_emoticons).setOnClickListener(new StickerPack4ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_food).setOnClickListener(new StickerPack5ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_flower).setOnClickListener(new StickerPack6ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_hand).setOnClickListener(new StickerPack7ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_comic).setOnClickListener(new StickerPack8ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_vector).setOnClickListener(new StickerPack9ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_flag).setOnClickListener(new StickerPack10ClickListener2(this));
    stickerDialog.findViewById(R.id.sticker_extra).setOnClickListener(new StickerPack11ClickListener2(this));
    stickerDialog.show();
  }

  /**
   * The banner is paused before super.onPause and resumed after super.onResume.
   */
  @Override
  public void onPause() {
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
  }

  /**
   * When no interstitial is ready, a load starts instead, so a later call can show one.
   */
  final void showInterstitial() {
    if (interstitialAd.isLoaded()) {
      interstitialAd.show();
    } else {
      loadInterstitial();
    }
  }

  /**
   * No request goes out while an ad is already loaded.
   */
  final void loadInterstitial() {
    if (!interstitialAd.isLoaded()) {
      interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
    }
  }

  /**
   * fontPath is used through toString as an asset path, such as "fonts/f1.ttf".
   */
  @Override
  public void onFontSelected(Object fontPath) {
    textView.setTypeface(Typeface.createFromAsset(getAssets(), fontPath.toString()));
  }

  /**
   * A colour equal to #123123 opens the colour picker instead of being applied; any other colour
   * is set on the text directly.
   */
  @Override
  public void onTextColorSelected(int color) {
    if (Color.parseColor("#123123") == color) {
      new AmbilWarnaDialog(this, 0xFFFF0000, true, new TextColorPickedListener(this)).show();
    } else {
      textView.setTextColor(color);
    }
  }

  /**
   * #f2f1f0 opens the picker, #123123 removes the background, and any other colour becomes the
   * background. The opacity bar resets to 255 after each choice.
   */
  @Override
  public void onBackgroundColorSelected(int color) {
    if (Color.parseColor("#f2f1f0") == color) {
      new AmbilWarnaDialog(this, 0xFFFF0000, true, new BackgroundColorPickedListener(this)).show();
    } else if (Color.parseColor("#123123") == color) {
      textBackgroundColor = Color.TRANSPARENT;
      textView.setBackgroundColor(Color.TRANSPARENT);
    } else {
      textBackgroundColor = color;
      textView.setBackgroundColor(color);
    }
    opacitySeekBar.setProgress(255);
  }

  /**
   * A view that has not been measured is first measured and laid out at its own size, so the
   * bitmap gets a non-zero size; the view then draws itself into a new ARGB_8888 bitmap.
   */
  public static Bitmap captureView(View view) {
    if (view.getMeasuredHeight() <= 0) {
      view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
    Bitmap bm = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
    view.draw(new Canvas(bm));
    return bm;
  }
}
