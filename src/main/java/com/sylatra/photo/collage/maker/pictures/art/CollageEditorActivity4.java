/*
 * Runs the collage editor screen. A frame bitmap, chosen by resource id, is shown in a
 * CollageView2. Tapping an empty slot opens GalleryActivity, and the path it returns is handed to
 * FrameImageLoadTask; addPhotoToFrame places a decoded photo into the tapped slot, clipped to that
 * slot's polygon. Frame points and polygons from FrameData are in frame-bitmap pixels: mapToCanvas
 * turns them into screen coordinates and stores the scale in scaleX and scaleY, which the
 * path-building code reads afterwards, so mapToCanvas must run before any polygon is converted.
 * Slot state passes between callbacks through fields: rectIndex is set when an empty slot is
 * tapped, and selectedItem and selectedTouch when a placed photo is tapped. Text, stickers,
 * freehand drawing and frame switching are driven from onClick and the callback methods, and the
 * finished view is drawn into a bitmap and handed to SavePhotoTask.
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
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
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
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Random;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Receives taps from the CollageView2 through the listener interfaces it implements (onCreate
 * registers it for taps and button clicks), and receives results from the activities it starts
 * through onActivityResult.
 */
public class CollageEditorActivity4 extends Activity implements View.OnClickListener,EmptySlotListener4,ItemSelectListener3,ColorListener{

	private ArrayList<ImageSticker> usedItems = new ArrayList<ImageSticker>();

	/**
	 * Slot photo most recently tapped. onItemSelected sets it, and only for non-floating
	 * ImageStickers.
	 */
	ImageSticker selectedItem;

	//**********Text View******************//
	private SeekBar sizeSeekBar;

	private LinearLayout fontListPanel;
	private LinearLayout categoryContainer;
	ImageView keyboardButton;
	ImageView fontButton;
	ImageView colorButton;

	private ImageView snapButton;
	private ImageView loveButton;
	private ImageView emoticonButton;
	private ImageView foodButton;
	private ImageView flowerButton;
	private ImageView handButton;
	private ImageView comicButton;
	private ImageView vectorButton;
	private ImageView flagButton;
	private ImageView extraButton;

	ImageView letterBgButton;

	ImageView alignButton;
	ImageView doneButton;

	BackDismissEditText textView;

	Dialog fontDialog;
	private Dialog stickerDialog;


	GridView fontGrid;

	FontAdapter fontAdapter;

	ColorAdapter colorAdapter;

	GridView colorGrid;


	BackgroundAdapter backgroundAdapter;

	GridView bgColorGrid;

	LinearLayout colorListLayout;

	private SeekBar alphaSeekBar;
	/**
	 * Background colour chosen for the text, or Color.TRANSPARENT when cleared. onCreate resets it
	 * to 0 and onBackgroundColorSelected updates it.
	 */
	int backgroundColor;
	private GridView stickerGrid;

	StickerAdapter stickerAdapter;
	//***********************************//


	private ImageView emojiButton;


	private View fontPanel;
	private View stickerPanel;
	private View layoutPanel;
	private View effectPanel;

	private EditText textInput;
	private LinearLayout editPanel;
	private float density;

	CollageView2 collageView;
	private Bitmap frameBitmap;
	private Point screenSize;

	/**
	 * Slot number from the last onEmptySlotTapped call, read as one-based: addPhotoToFrame uses
	 * index rectIndex - 1 into both the frame points and the polygons.
	 */
	private int rectIndex;
	/**
	 * Touch that selected selectedItem. addPhotoToPath tests its centre against the slot region to
	 * decide whether to replace the photo.
	 */
	private TouchState selectedTouch;

	/**
	 * Drawable resource id of the current frame: loadBitmap decodes it directly, and FrameData
	 * looks up points and polygons by the same value. 0 means no frame was passed in, and onCreate
	 * then skips loading a frame bitmap.
	 */
	private int frameIndex;

	private FrameData frameData;
	InterstitialAd interstitialAd;
	int alignMode = 1;
	ProgressDialogHelper flipProgress;

	Bitmap editedBitmap;
	String savedPath;
	Context appContext;

	private int pageType;

	private static File outputDir;
	boolean autoClear = true;

	/**
	 * Drawable picked at random from FrameData.categoryIcons once in onCreate and reused by
	 * onFrameChanged, so the background pattern stays the same when the frame changes.
	 */
	private int textureId;
	private String fontName;
	private TextSticker textSticker;
	int brushSize;
	/**
	 * Chooses the branch in onStickerSelected: true hands the drawable to collageView, false adds
	 * it as a free-floating ImageSticker.
	 */
	boolean isStickerMode = false;

	private String[] sampleTexts = new String[]  {"Abc", "Abc",
			"Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc",
			"Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc",
			"Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc", "Abc",
			"Abc", "Abc", "Abc", "Abc"};

	/**
	 * Asset-relative paths in the form Typeface.createFromAsset accepts, the kind of value
	 * onFontSelected expects.
	 */
	String[] fontPaths = new String[] {"fonts/f1.ttf", "fonts/f2.otf","fonts/f3.TTF",
			"fonts/f4.otf", "fonts/f5.ttf", "fonts/f6.otf", "fonts/f7.TTF",
			"fonts/f8.ttf",
			"fonts/fonts1.ttf","fonts/fonts2.ttf","fonts/fonts3.otf","fonts/fonts4.ttf","fonts/fonts5.ttf","fonts/fonts6.otf",
			"fonts/fonts7.ttf","fonts/fonts8.ttf","fonts/fonts9.ttf","fonts/fonts10.otf","fonts/fonts11.ttf","fonts/fonts12.ttf",
			"fonts/fonts14.ttf","fonts/fonts15.ttf","fonts/fonts16.ttf","fonts/fonts17.otf","fonts/fonts18.ttf","fonts/fonts19.ttf",
			"fonts/fonts20.ttf","fonts/fonts21.otf","fonts/fonts22.otf","fonts/fonts23.ttf","fonts/fonts24.ttf","fonts/fonts25.otf",
			"fonts/fonts26.otf","fonts/fonts27.ttf","fonts/fonts28.ttf","fonts/fonts29.ttf","fonts/fonts30.ttf","fonts/fonts31.ttf"};

	/**
	 * Returns a new bitmap of icon's size with a black blurred halo around its opaque pixels.
	 * extractAlpha builds a blurred alpha copy larger than icon and reports in dropShadowOffset
	 * where that copy must be drawn to line up, so it is drawn at that offset rather than at 0,0;
	 * any part of the halo outside icon's bounds is cut off. icon is drawn last so it covers the
	 * shadow's interior. The caller owns the result, and icon itself is not modified.
	 */
	public Bitmap createShadow(final Bitmap icon) {

		// Output bitmap the shadow and the source image are drawn into
		final Bitmap ret = Bitmap.createBitmap(icon.getWidth(),
				icon.getHeight(), Bitmap.Config.ARGB_8888);

		// Create a blurred copy of the source image's alpha
		final Canvas drawCanvas = new Canvas(ret);
		drawCanvas.drawColor(0x00000000, PorterDuff.Mode.CLEAR);
		final Paint p = new Paint();
		// SOLID keeps the inside of the shape fully opaque and blurs only outward, by a 15-pixel
		// radius.
		p.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));
		final int dropShadowOffset[] = new int[2];
		final Bitmap dropShadow = icon.extractAlpha(p, dropShadowOffset);

		// Draw the blurred copy in black, then the source image over it
		final Paint opaquePaint = new Paint();
		opaquePaint.setColor(Color.BLACK);
		drawCanvas.drawBitmap(dropShadow, dropShadowOffset[0], dropShadowOffset[1], opaquePaint);
		// The blurred copy is only needed for the single draw above, so its memory is released at
		// once.
		dropShadow.recycle();
		drawCanvas.drawBitmap(icon, 0, 0, null);

		return ret;
	}

	/**
	 * Counts placements for the save check in onClick. It starts at 1 and rises by one per
	 * addPhotoToFrame call, so saving a three-slot frame is allowed only once it reaches 4, after
	 * three placements. Photo replacement and frame switching do not change it.
	 */
	private int filledRectCount = 1;
	/**
	 * Replaces the photo in an occupied slot with the image at imagePath, clipped by p. It finds
	 * the frame point that lies inside the tapped item and projects it with mapToCanvas. If the
	 * centre of selectedTouch falls inside p, it swaps the old sticker for a new one carrying the
	 * old sticker's transform. selectedTouch must already be set by onItemSelected. scaleX and
	 * scaleY must hold values from an earlier mapToCanvas call, because the search below uses them
	 * before this method's own mapToCanvas call.
	 */
	void addPhotoToPath(String imagePath,Path p,Object item){
		float[][] frm = frameData.getFramePoints(frameIndex);
		final float canvasWidth = 0;
		final float canvasHeight = 0;
		// determine the bounds this rectangle has in the bitmap displayed in
		// the CollageView
		int slot = 0;
		// Tests each frame point, scaled and offset into screen coordinates, against the tapped
		// item; the item must contain one of them, as the loop has no other exit. For example, a
		// point (200, 300) with scales of 1.5 and image bounds starting at (90, 160) is tested at
		// (390, 610).
		while (!((ImageSticker) item).containsPoint(frm[slot][0]*scaleX+collageView.imageBounds.left,
				frm[slot][1]*scaleY+collageView.imageBounds.top)) {
			slot++;
		}
		float x = frm[slot][0];
		float y = frm[slot][1];
		// With the zero half-sizes above this is a zero-area rectangle at the frame point, which
		// mapToCanvas turns into the destination rectangle.
		RectF rectBounds = new RectF(x - canvasWidth, y - canvasHeight, x
				+ canvasWidth, y + canvasHeight);

		Bitmap addBmp = BitmapUtils.decodeSampled(this,
				screenSize.x, screenSize.y, true, null, imagePath);

		// project the given bounds onto the full image the CollageView is
		// showing
		RectF destRect = mapToCanvas(
				screenSize, rectBounds);

		Region region=new Region();
		RectF r=new RectF();
		p.computeBounds(r,true);
		// The path becomes a Region clipped to its own bounds so that a single point can be
		// hit-tested. The bounds are truncated to whole pixels.
		region.setPath(p, new Region((int)r.left,(int)r.top,(int)r.right,(int)r.bottom));

		for (int rect = 0; rect < frm.length; rect++) {

			// only the photo whose area contains the touched point is replaced
			if(region.contains((int)selectedTouch.getCenterX(),(int) selectedTouch.getCenterY())){
				ImageSticker sticker = new ImageSticker(addBmp,getResources());
				sticker.setBounds(rectBounds);

				// The old sticker's transform is captured before the sticker is removed; when it
				// has none, collageView builds one from the item.
				TransformState tstate=((ImageSticker) item).getTransform();
				if(tstate==null){
					tstate=collageView.createTransform(item);
				}
				// The old sticker leaves the item list before the new one is added, so the slot
				// holds one photo.
				collageView.getItems().remove(item);

				sticker.setLabel(imagePath);
				sticker.setFloating(false);
				sticker.setSelected(false);
				collageView.addItem(sticker);
				// placeLastItem follows addItem directly, the same order used everywhere else in
				// this class.
				collageView.placeLastItem(getBaseContext(), destRect,p);

				// The saved transform goes on only after placeLastItem, so it is applied on top of
				// the slot placement.
				if(tstate!=null){
					sticker.applyTransform(tstate);
				}
				break;
			}

		}
	}
	/**
	 * Fills the empty slot numbered rectIndex with the image at imagePath. The slot's anchor point
	 * becomes a zero-area rectangle that mapToCanvas projects to screen space, which also
	 * refreshes scaleX and scaleY. The slot polygon is then converted with those scales into a
	 * clip Path. The new sticker is fixed in place rather than floating, labelled with its file
	 * path, added, placed with the path, and its slot is marked used. rectIndex must lie between 1
	 * and the frame's slot count.
	 */
	void addPhotoToFrame(String imagePath) {
		float[][] frm = frameData.getFramePoints(frameIndex);
		float[][][] poly = FrameData.getPolygons(frameIndex);
		Path p = new Path();


		final float canvasWidth = 0;
		final float canvasHeight = 0;

		// determine the bounds this rectangle has in the bitmap displayed in
		// the CollageView
		float x = frm[rectIndex - 1][0];
		float y = frm[rectIndex - 1][1];
		RectF rectBounds = new RectF(x - canvasWidth, y - canvasHeight, x
				+ canvasWidth, y + canvasHeight);

		Bitmap addBmp = BitmapUtils.decodeSampled(this,
				screenSize.x, screenSize.y, true, null, imagePath);


		RectF destRect= mapToCanvas(screenSize, rectBounds);

		// Polygon vertices are in frame-bitmap pixels; each is scaled and shifted by the image's
		// on-screen top-left corner. For example, (100, 50) with scales of 1.5 and bounds starting
		// at (90, 160) becomes (240, 235).
		float[][] ply = poly[rectIndex - 1];
		// b is true only on the first vertex, which starts the subpath with moveTo; b is cleared
		// there, and every later vertex is joined with lineTo.
		boolean b = true;
		for (int i = 0; i < ply.length; i++) {
			if (b) {
				if (b) {
					b = false;
				} else {
					b = true;
				}
				p.moveTo(ply[i][0]*scaleX+collageView.imageBounds.left, ply[i][1]*scaleY+collageView.imageBounds.top);
			} else {
				p.lineTo(ply[i][0]*scaleX+collageView.imageBounds.left, ply[i][1]*scaleY+collageView.imageBounds.top);
			}
		}
		ImageSticker sticker = new ImageSticker(addBmp,getResources());
		sticker.setBounds(rectBounds);
		sticker.setFloating(false);
		sticker.setLabel(imagePath);
		sticker.setSelected(false);
		collageView.addItem(sticker);
		collageView.placeLastItem(getBaseContext(), destRect,p);
		collageView.markRectUsed(rectIndex - 1);
		// setCount receives the value before the increment: the first placement passes 1 and
		// leaves the counter at 2.
		collageView.setCount(filledRectCount ++);
		filledRectCount = filledRectCount ++;
	}
	/**
	 * Builds the screen in a fixed order: ads, output folders, intent extras, the CollageView2 and
	 * its listeners, panels, the frame bitmap, and finally the textured background. The background
	 * step reads collageView.getImage(), so it must stay after setImage and setFrame.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.d5);
		backgroundColor=0;
		AppConfig.editorStarted=true;

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialCloseListener2(this));
		// Starts loading the interstitial at once so it may be ready by the time showInterstitial
		// is called.
		loadInterstitial();

		// The banner is requested only when the network is available. Any exception here is
		// ignored, so the rest of onCreate still runs.
		try {
			if(AppConfig.isNetworkAvailable(getApplicationContext())){
				adView = (AdView) findViewById(R.id.mainLayout1);
				adView.setVisibility(View.VISIBLE);				
				AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
				.tagForChildDirectedTreatment(true)
				.build();

				adView.loadAd(adRequest);
			}
		} catch (Exception e) {
		}


		appContext = CollageEditorActivity4.this;
		frameData = new FrameData();

		// Both folders are created if missing; mkdirs also creates any missing parent folders.
		outputDir = new File(AppConfig.photoDirPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		File file2=new File(AppConfig.workDirPath);

		if(!file2.exists()){
			file2.mkdirs();
		}

		effectPanel = findViewById(R.id.ISP987);
		frameIndex = 0;
		Bundle b = getIntent().getExtras();
		// pageType and frameIndex are read only when the "frame" extra is present. Otherwise
		// frameIndex stays 0 and pageType keeps its default of 0.
		if (b != null) {
			if (b.containsKey("frame")) {
				pageType = b.getInt("type");
				frameIndex = b.getInt("frame");
			}
		}

		collageView = (CollageView2) findViewById(R.id.svp);
		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);

		// The pen colour comes from the saved "color_1" preference with -845543 as fallback, the
		// same key and fallback openColorPicker uses for the pen.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CollageEditorActivity4.this);
		int initialColor=prefs.getInt("color_1",-845543);
		collageView.setDrawColor(initialColor);

		sizeSeekBar=(SeekBar) findViewById(R.id.SBS233);
		// Brush size ranges from 0 to 50 and starts at 10.
		sizeSeekBar.setMax(50);
		sizeSeekBar.setProgress(10);
		sizeSeekBar.setOnSeekBarChangeListener(new SizeSeekListener(this));

		fontPanel = findViewById(R.id.TP);

		stickerPanel = findViewById(R.id.SP147787);
		fontListPanel=(LinearLayout) findViewById(R.id.TSP);

		categoryContainer = (LinearLayout) findViewById(R.id.CT212);
		populateCategories();

		fontPanel.setVisibility(View.GONE);
		layoutPanel = findViewById(R.id.LTF);

		WindowManager wdMgr = (WindowManager) getSystemService(WINDOW_SERVICE);
		Display display = wdMgr.getDefaultDisplay();
		screenSize = getDisplaySize(display);

		// Loaded with inScaled false, so the thumbnail keeps the pixel size of the resource file
		// instead of being scaled for screen density.
		Bitmap defaultThumbnail = loadBitmap(R.drawable.ic_add_photo,false);
		// Only a non-zero frameIndex names a frame resource; with 0, no frame bitmap is decoded
		// here.
		if (frameIndex != 0) {
			frameBitmap = loadBitmap(frameIndex,true);
			collageView.setImage(frameBitmap);
			collageView.invalidate();

		}
		textInput = (EditText) findViewById(R.id.editText);

		setupTextWatcher();

		usedItems.clear();

		editPanel = (LinearLayout) findViewById(R.id.LBE);
		// INVISIBLE rather than GONE keeps the panel's space in the layout.
		editPanel.setVisibility(View.INVISIBLE);

		collageView.setFrame(frameIndex, defaultThumbnail, screenSize);


		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// Used to turn the 35 dp text size in addTextSticker into pixels.
		density = metrics.density;

		textureId = randomElement(FrameData.categoryIcons);
		// The pattern is masked to the frame image's shape before the shadow is added, so
		// createShadow blurs the outline of that shape.
		collageView.setBackgroundBitmap(createShadow(createPatternMask(textureId)));
		collageView.invalidate();

		LinearLayout containerPanel = (LinearLayout) findViewById(R.id.containerFrame_style);
		// pageType, read from the intent above, is passed through with this activity as listener.
		FrameThumbnailBuilder.populateFrames(this, containerPanel, this, pageType);

	}

	/**
	 * Returns a random element, with every index from 0 to length - 1 equally likely. An empty
	 * array makes nextInt throw IllegalArgumentException. A new Random is created on each call.
	 */
	public static int randomElement(int[] array) {

		final Random rand = new Random();
		return array[rand.nextInt(array.length)];
	}
	/**
	 * Attaches the text-change and focus-loss listeners to textInput, so it runs after textInput
	 * is found in onCreate.
	 */
	private void setupTextWatcher() {

		textInput.addTextChangedListener(new TextInputWatcher(this));

		textInput.setOnFocusChangeListener(new TextFocusLostListener(this));
	}

	/**
	 * Hides the soft keyboard through textInput's window token, with no extra flags.
	 */
	final void hideKeyboard() {
		final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(
				INPUT_METHOD_SERVICE);
		inputMethodManager.hideSoftInputFromWindow(
				textInput.getWindowToken(), 0);

	}

	/**
	 * Rebuilds the category strip from FrameData.categoryIcons, one inflated icon view per entry,
	 * after clearing any old views. Each view's id is set to its array index, so a click handler
	 * can tell from the view alone which icon was tapped.
	 */
	@SuppressLint("InflateParams")
	private void populateCategories() {
		if (categoryContainer != null)
			categoryContainer.removeAllViews();

		LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		ImageView iconView;
		for (int i = 0; i < FrameData.categoryIcons.length; i++) {
			RelativeLayout viewCategoryIcon = (RelativeLayout) vi.inflate(
					R.layout.a17, null);
			viewCategoryIcon.setId(i);
			viewCategoryIcon.setOnClickListener(new PaletteOrToolClickListener(this));

			iconView = (ImageView) viewCategoryIcon
					.findViewById(R.id.imageViewCategoryIcon);
			iconView.setImageResource(FrameData.categoryIcons[i]);
			categoryContainer.addView(viewCategoryIcon);
		}
	}

	/**
	 * Returns a bitmap the size of the current frame image, tiled with drawable id, with every
	 * pixel set to 0 wherever the frame image's pixel value is exactly 0. Both images are copied
	 * into int arrays of width × height entries, so a 1080 × 1080 frame needs two arrays of
	 * 1,166,400 ints, about 4.7 MB each. The drawable must be a BitmapDrawable, or the casts below
	 * throw ClassCastException, and collageView must already hold an image.
	 */
	protected Bitmap createPatternMask(int id) {
		Bitmap image = collageView.getImage();
		int width = image.getWidth();
		Rect canvasBounds = new Rect(0, 0, width, image.getHeight());

		Drawable drawable = (BitmapDrawable) getResources().getDrawable(id);
		BitmapDrawable bmpDrawable = (BitmapDrawable) drawable;
		// REPEAT tiling on both axes makes the drawable fill the bounds set below with copies
		// rather than stretching.
		bmpDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
		Bitmap bmp = Bitmap.createBitmap(canvasBounds.width(),canvasBounds.height(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);

		bmpDrawable.setBounds(canvasBounds);
		bmpDrawable.draw(c);

		int total= canvasBounds.width()* canvasBounds.height();
		int[] collageBmp= new int[total];
		int[] patternBmp= new int[total];

		image.getPixels(collageBmp, 0, canvasBounds.width(), 0, 0,canvasBounds.width(), canvasBounds.height());
		bmp.getPixels(patternBmp, 0,canvasBounds.width(), 0, 0,canvasBounds.width(), canvasBounds.height());

		// Both pixel arrays share the same row-major layout, so index i names the same position in
		// both images.
		for (int i = 0; i < total; i++) {
			if(collageBmp[i]==0){
				patternBmp[i]=0;
			}
		}
		bmp.setPixels(patternBmp, 0,canvasBounds.width(), 0, 0,canvasBounds.width(), canvasBounds.height());

		return bmp;

	}

	/**
	 * Same masking as createPatternMask but with a solid fill: the result is color wherever the
	 * frame image's pixel is non-zero and 0 elsewhere.
	 */
	protected Bitmap createColorMask(int color){
		Bitmap image = collageView.getImage();
		int width = image.getWidth();
		Rect canvasBounds = new Rect(0, 0, width, image.getHeight());

		Bitmap bmp = Bitmap.createBitmap(canvasBounds.width(),canvasBounds.height(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		c.drawColor(color);

		int total= canvasBounds.width()* canvasBounds.height();
		int[] collageBmp= new int[total];
		int[] patternBmp= new int[total];

		image.getPixels(collageBmp, 0, canvasBounds.width(), 0, 0,canvasBounds.width(), canvasBounds.height());
		bmp.getPixels(patternBmp, 0,canvasBounds.width(), 0, 0,canvasBounds.width(), canvasBounds.height());

		for (int i = 0; i < total; i++) {
			if(collageBmp[i]==0){
				patternBmp[i]=0;
			}
		}
		bmp.setPixels(patternBmp, 0,canvasBounds.width(), 0, 0,canvasBounds.width(), canvasBounds.height());

		return bmp;

	}
	/**
	 * Display.getSize exists only from API level 13. On older systems the call raises
	 * NoSuchMethodError, and the deprecated getWidth and getHeight supply the size instead.
	 */
	@Deprecated
	@SuppressLint("NewApi")
	private static Point getDisplaySize(final Display display) {
		final Point point = new Point();
		try {
			display.getSize(point);
		} catch (java.lang.NoSuchMethodError ignore) {
			point.x = display.getWidth();
			point.y = display.getHeight();
		}
		return point;
	}

	/**
	 * Decodes a drawable resource as RGB_565, two bytes per pixel with no alpha channel, dithered
	 * to reduce banding. scaled decides whether the resource is resized for the screen density;
	 * false keeps the file's pixel size.
	 */
	private Bitmap loadBitmap(int resource,boolean scaled) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		if (scaled) {
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
				resource, options);
		return bitmap;
	}

	/**
	 * Picks which saved colour openColorPicker edits: true for the text colour ("color_2"), false
	 * for the pen colour ("color_1").
	 */
	boolean useTextColor;
	/**
	 * Opens the colour picker preset to the saved colour for the current target, falling back to
	 * -845543 when none is saved. The chosen colour goes to DrawColorPickListener along with the
	 * preferences.
	 */
	public void openColorPicker(){
		final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CollageEditorActivity4.this);

		int initialColor=-845543;
		if(useTextColor){
			initialColor=prefs.getInt("color_2",initialColor);
		}else{
			initialColor=prefs.getInt("color_1",initialColor);
		}

		new AmbilWarnaDialog(this, initialColor, true, new DrawColorPickListener(this,prefs)).show();

	}
	/**
	 * Routes a tap on an existing item. A fixed slot photo (a non-floating ImageSticker) is
	 * remembered in selectedItem and selectedTouch and gets a dialog with filter, replace, flip
	 * and cancel actions. Any other item, floating ImageStickers included, gets a yes/no delete
	 * confirmation. A null item does nothing.
	 */
	@Override
	public void onItemSelected(Object item, TouchState touch, int tag) {


		if(item!=null){

			if(item instanceof ImageSticker&&!((ImageSticker) item).isFloating()){

				selectedItem=(ImageSticker) item;
				selectedTouch=touch;
				Dialog dialog=new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);       
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				dialog.setContentView(R.layout.a21);
				// Not cancelable, so the back button and outside touches do not dismiss this
				// dialog.
				dialog.setCancelable(false);
				dialog.show();

				LinearLayout filterBtn=(LinearLayout) dialog.findViewById(R.id.layoutFilter);
				LinearLayout replacePhotoBtn=(LinearLayout) dialog.findViewById(R.id.layoutreplacephoto);

				LinearLayout cancelBtn=(LinearLayout) dialog.findViewById(R.id.layoutcancel);
				LinearLayout flipBtn=(LinearLayout) dialog.findViewById(R.id.flip);
				cancelBtn.setOnClickListener(new DismissDialogClickListener3(this,dialog));
				flipBtn.setOnClickListener(new FlipPhotoListener(this,dialog,item));
				filterBtn.setOnClickListener(new OpenEditorListener(this,dialog,item));
				replacePhotoBtn.setOnClickListener(new OpenPickerListener(this,dialog));


			}else{
				final Dialog dialog1 = new Dialog(this);
				dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog1.setContentView(R.layout.a12);
				dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				// Outside touches do not close the confirmation, but back still can, since it
				// stays cancelable.
				dialog1.setCanceledOnTouchOutside(false);
				ImageView btnYes = (ImageView) dialog1.findViewById(R.id.dial_yes);
				ImageView btnNo = (ImageView) dialog1.findViewById(R.id.dial_no);

				btnYes.setOnClickListener(new ConfirmDeleteListener(this,item,dialog1));
				btnNo.setOnClickListener(new DismissDialogListener2(this,dialog1));

				dialog1.show();
			}

		}

	}
	/**
	 * Mirrors source according to type: Ubhais flips it top to bottom and Aaadis left to right;
	 * any other value returns source itself. A flip creates a new filtered bitmap and does not
	 * recycle source, so the caller still owns it.
	 */
	public static Bitmap flipBitmap(Bitmap source,ImageMode type)
	{
		Matrix matrix = new Matrix();
		if(type==ImageMode.Ubhais){
			matrix.preScale(1.0f, -1.0f);
		}else if(type==ImageMode.Aaadis){
			matrix.preScale(-1.0f, +1.0f);	

		}else{
			return source;
		}
		source = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
		return source;

	}

	/**
	 * Returns the display width and height in pixels from the resource metrics, as a new Point.
	 */
	final Point getScreenSize() {
		final DisplayMetrics metrics = getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}
	/**
	 * Written only by mapToCanvas and read wherever slot polygons become screen paths; they hold
	 * the last computed frame-to-screen scale.
	 */
	private float scaleX,scaleY;
	/**
	 * Projects a rectangle from frame-bitmap pixels into screen coordinates and stores the scale
	 * in scaleX and scaleY. The scale treats the frame image as centred in intrinsicSize with
	 * equal margins. For example, a width of 1080, an imageBounds.left of 90 and a 600-pixel
	 * bitmap give (1080 - 180) / 600 = 1.5. The margin difference is cut to a whole number before
	 * dividing. left and top are offset by imageBounds.left and top, and right and bottom by
	 * imageBounds.right and bottom.
	 */
	public RectF mapToCanvas(Point intrinsicSize, RectF canvasBounds) {
		RectF tempCanvasBounds = new RectF();
		Bitmap bmp=collageView.getImage();
		float viewWidth = intrinsicSize.x; 
		float viewHeight = intrinsicSize.y;

		float intrinsicHeight = bmp.getHeight()/1;
		float intrinsicWidth = bmp.getWidth()/1;

		// horizontal and vertical scale from the frame bitmap to the area it is shown in
		float canvasLeft = (int) (viewWidth - 2*this.collageView.imageBounds.left) / intrinsicWidth * 1 ;
		float canvasTop = (int) (viewHeight - 2*this.collageView.imageBounds.top) / intrinsicHeight * 1 ;

		scaleX=canvasLeft;
		scaleY=canvasTop ;

		tempCanvasBounds
		.set(canvasBounds.left * canvasLeft +this.collageView.imageBounds.left, canvasBounds.top
				* canvasTop + this.collageView.imageBounds.top, canvasBounds.right
				* canvasLeft + this.collageView.imageBounds.right, canvasBounds.bottom
				* canvasTop + this.collageView.imageBounds.bottom);

		return tempCanvasBounds;
	}
	/**
	 * Records the tapped slot in rectIndex, closes the edit and layout panels, turns drawing off
	 * and opens the gallery. The chosen path comes back in onActivityResult under request code
	 * 100.
	 */
	@Override
	public void onEmptySlotTapped(int frameId, int slot) {
		rectIndex = slot;

		editPanel.setVisibility(View.GONE);
		layoutPanel.setVisibility(View.GONE);
		collageView.setDrawMode(false);

		openImagePicker();
	}
	/**
	 * Request code 100 must match the case in onActivityResult that loads the picked image.
	 */
	private void openImagePicker() {
		Intent i=new Intent(CollageEditorActivity4.this,GalleryActivity.class);
		startActivityForResult(i,100);
	}


	/**
	 * Adds a sticker drawable. In sticker mode collageView handles it. Otherwise it becomes a
	 * floating ImageSticker with no clip path, which onItemSelected later offers for deletion
	 * rather than photo editing, and the items are refreshed against the frame image's size.
	 * stickerDialog must have been created by showStickerDialog before that branch runs.
	 */
	@Override
	public void onStickerSelected(int drawableId) {

		if(isStickerMode){
			this.collageView.onStickerSelected(drawableId);
		}else{
			// decodeResource without options scales the drawable for screen density.
			ImageSticker drawableSticker =new ImageSticker(BitmapFactory.decodeResource(getResources(),drawableId),getResources());

			this.collageView.addItem(drawableSticker);
			drawableSticker.setUseClipPath(false);
			drawableSticker.setFloating(true);
			int[] dimnsions=new int[2];
			dimnsions[0]=this.collageView.getImage().getWidth();
			dimnsions[1]=this.collageView.getImage().getHeight();
			this.collageView.refreshItems(CollageEditorActivity4.this, true,dimnsions);

			if(stickerDialog.isShowing()){
				stickerDialog.dismiss();
			}
		}	
		this.collageView.invalidate();


	}

	/**
	 * Back goes through handleBack, so it closes an open panel before leaving the screen.
	 */
	@Override
	public void onBackPressed() {
		handleBack();	
	}

	public void onClickBack(View v){
		handleBack();
	}
	/**
	 * Adds textInput's content as a TextSticker in the saved text colour ("color_2", same fallback
	 * as the pen) and font fontName, sized 35 dp, near the screen centre. Empty text shows a toast
	 * and adds nothing. Drawing mode is turned off first in both cases.
	 */
	public void addTextSticker() {
		collageView.setDrawMode(false);
		String text = textInput.getText().toString();

		if (TextUtils.isEmpty(text)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			final int width = screenSize.x / 2;
			final int height = screenSize.y / 2;
			final Resources res = getResources();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(CollageEditorActivity4.this);
			int color = prefs.getInt("color_2", -845543);
			final int textSize = (int) (35.0f * density);
			textSticker = new TextSticker(text, fontName,
					textSize, color, colorToHex(color),
					res, getBaseContext());

			textSticker.setSelected(true);
			textSticker.setUseClipPath(true);
			collageView.addItem(textSticker);

			// Placement box: on a 1080 × 1920 screen at density 2, textSize is 70 and the box runs
			// from left 400, top 910 to right 640, bottom 960. No clip path is passed.
			collageView.placeLastItem(this, new RectF(width - textSize * 2,
					height - 50, width + 100, height),null);
			collageView.invalidate();

		}
	}

	/**
	 * Deletes this app's temp folder under DCIM and ignores any failure, then destroys the banner
	 * before the activity itself.
	 */
	@Override
	protected void onDestroy() {
		try {
			FileUtil.deleteDirectory(Environment.getExternalStorageDirectory()+"/dcim/"+EffectConstants.appName+"/temp");
		} catch (Exception e) {
		}
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	/**
	 * Moves the slot photos into the slots of newFrameIndex. The items are copied before
	 * removeSlotPhotos runs, so the loop walks the list as it was. Non-floating ImageStickers are
	 * placed in their existing order into slots 0, 1, 2 and so on, with clip paths built as in
	 * addPhotoToFrame. Photos beyond the new frame's slot count are skipped: four photos moving to
	 * a three-slot frame fill slots 0 to 2, and the fourth is not re-added here. Floating stickers
	 * are not re-added by this loop.
	 */
	private void reapplyFrame(int newFrameIndex) {
		float[][] frm = frameData.getFramePoints(newFrameIndex);
		float[][][] poly = FrameData.getPolygons(newFrameIndex);

		final ArrayList<Object> stickers = new ArrayList<Object>(collageView.getItems());
		collageView.removeSlotPhotos();
		int idx = 0;
		for (Object g : stickers) {
			if (g instanceof ImageSticker&&!((ImageSticker)g).isFloating()) {
				ImageSticker sticker=(ImageSticker) g;
				if(idx < poly.length){

					float x = frm[idx][0];
					float y = frm[idx][1];
					RectF rectBounds = new RectF(x - 0, y - 0, x
							+ 0, y + 0);

					// Also refreshes scaleX and scaleY for the new frame before the polygon below
					// is converted.
					RectF destRect=mapToCanvas(screenSize, rectBounds);
					Path path=new Path();

					float[][] ply=poly[idx];
					boolean b = true;
					for(int i=0;i<ply.length;i++){
						if(b){
							if(b){
								b = false;
							}else {
								b = true;
							}
							path.moveTo(ply[i][0]*scaleX+collageView.imageBounds.left, ply[i][1]*scaleY+collageView.imageBounds.top);
						}else{
							path.lineTo(ply[i][0]*scaleX+collageView.imageBounds.left, ply[i][1]*scaleY+collageView.imageBounds.top);
						}
					}
					// Unlike addPhotoToFrame, this sets the bounds to the projected destRect and
					// leaves filledRectCount unchanged.
					sticker.setBounds(destRect);
					sticker.setSelected(false);
					collageView.addItem(sticker);
					collageView.placeLastItem(getBaseContext(), destRect,path);
					collageView.markRectUsed(idx);
					collageView.invalidate();
					idx++;
				}

			}
		}
	}
	/**
	 * Each press closes only the first open panel in this order: edit, layout, font, sticker, font
	 * list, effect. The activity's own back handling runs only when none of them is shown.
	 */
	private void handleBack(){
		collageView.setDrawMode(false);
		collageView.setDrawMode(false);
		if(editPanel.isShown()){
			editPanel.setVisibility(View.GONE);
		}else if(layoutPanel.isShown()){
			layoutPanel.setVisibility(View.GONE);
		}else if(fontPanel.isShown()){
			fontPanel.setVisibility(View.GONE);
		}else if(stickerPanel.isShown()){
			stickerPanel.setVisibility(View.GONE);
		}else if(fontListPanel.isShown()){
			fontListPanel.setVisibility(View.GONE);

		}
		else if(effectPanel.isShown()){
			effectPanel.setVisibility(View.GONE);
		}
		else {
			super.onBackPressed();	
		}	
	}

	/**
	 * Formats color as "#" followed by at least six uppercase hex digits. An opaque colour keeps
	 * its alpha byte, so 0xFF102030 gives "#FF102030", while 0x00123456 gives "#123456".
	 */
	private String colorToHex(int color) {
		return String.format("#%06X", (0xFFFFFFFF & color));
	}

	/**
	 * Draws the view as it now stands into a new ARGB bitmap of the view's size. The view must be
	 * laid out, since a zero width or height makes createBitmap throw.
	 */
	private Bitmap captureCollage(){
		Bitmap bmp = Bitmap.createBitmap(collageView.getWidth(),collageView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas=new Canvas(bmp);
		collageView.draw(canvas);
		return bmp;
	}

	

	/**
	 * Switching to another frame loads its bitmap with density scaling, rebuilds the masked
	 * background with the same texture and re-fits the slot photos. The background step must
	 * follow setFrameImage, because createPatternMask reads collageView.getImage(). The effect
	 * panel is hidden even when the frame is unchanged.
	 */
	@Override
	public void onFrameChanged(int newFrameIndex) {

		if (frameIndex != newFrameIndex) {
			frameIndex = newFrameIndex;
			collageView.setFrameImage(loadBitmap(frameIndex,true), frameIndex);
			collageView.setBackgroundBitmap(createShadow(createPatternMask(textureId)));
			reapplyFrame(frameIndex);

			collageView.invalidate();
		}
		effectPanel.setVisibility(View.GONE);
	}

	/**
	 * Any non-OK result only marks this activity's own result as cancelled. Code 100 passes the
	 * picked path to FrameImageLoadTask, 101 passes "savepath" to PreparePhotoTask, 105 passes the
	 * path to FrameLoadTask, and 200 reads "bitmapchanged" with true as the default. No task
	 * starts without a non-null path extra.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {

			switch (requestCode) {
			case 100:
				if (requestCode == 100 && resultCode == RESULT_OK && null != data) {
					if(data.getStringExtra("path")!=null){
						new FrameImageLoadTask(this).execute(new String[]{data.getStringExtra("path")});
					}
				}
				break;
			case 101:
				// A missing intent or missing extras throws inside the try; the exception is
				// printed and nothing is started.
				try {
					if(data.getExtras().getString("savepath")!=null){
						new PreparePhotoTask(this,data.getExtras().getString("savepath")).execute(new String[]{data.getExtras().getString("savepath")});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 200:
				boolean changed=true;
				if(data!=null){
					Bundle mBundle=data.getExtras();
					if(mBundle!=null){
						changed=mBundle.getBoolean("bitmapchanged");
					}

				}
				break;

			case 105:
				if (requestCode == 105 && resultCode == RESULT_OK && null != data) {
					final String imgPath = data.getStringExtra("path");

					if (imgPath != null) {
						new FrameLoadTask(this,imgPath).execute(new String[]{imgPath});
					}
				}
				break;
			}
		} else {
			setResult(RESULT_CANCELED);
		}
	}

	/**
	 * Dispatches by view id. Each branch that opens a bottom panel hides the other panels, and
	 * tapping the same control again closes its panel. Freehand drawing is switched on only by
	 * opening the layout panel and by the undo, redo, brush-size and pen-colour controls.
	 */
	@Override
	public void onClick(View view) {

		if(view.getId()==R.id.LVDF){
			if(layoutPanel.isShown()){
				collageView.setDrawMode(false);
				layoutPanel.setVisibility(View.GONE);

			}else{
				collageView.setDrawMode(true);
				editPanel.setVisibility(View.GONE);
				fontPanel.setVisibility(View.GONE);

				stickerPanel.setVisibility(View.GONE);
				fontListPanel.setVisibility(View.GONE);
				effectPanel.setVisibility(View.GONE);

				layoutPanel.setVisibility(View.VISIBLE);
				layoutPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_to_up_anim));
			}
		}else if(view.getId()==R.id.IVS){
			collageView.setDrawMode(false);
			if(stickerPanel.getVisibility()==View.VISIBLE){
				stickerPanel.setVisibility(View.GONE);
			}else{
				editPanel.setVisibility(View.GONE);
				fontListPanel.setVisibility(View.GONE);
				fontPanel.setVisibility(View.GONE);

				layoutPanel.setVisibility(View.GONE);
				effectPanel.setVisibility(View.GONE);
				showStickerDialog();
			}
		}else if(view.getId()==R.id.imageView_DoneSticker){
			stickerPanel.setVisibility(View.GONE);
		}
		else if(view.getId()==R.id.LVAT){
			collageView.setDrawMode(false);
			if(effectPanel.getVisibility()==View.VISIBLE){
				effectPanel.setVisibility(View.GONE);
			}else{
				editPanel.setVisibility(View.GONE);
				fontListPanel.setVisibility(View.GONE);
				fontPanel.setVisibility(View.GONE);
				layoutPanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);

				effectPanel.setVisibility(View.VISIBLE);
				effectPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_to_up_anim));
			}
		}else if(view.getId()==R.id.LVAT1){
			collageView.setDrawMode(false);
			if(fontPanel.getVisibility()==View.VISIBLE){
				fontPanel.setVisibility(View.GONE);
			}else{
				fontPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.bottom_to_up_anim));
				editPanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);

				fontListPanel.setVisibility(View.GONE);
				effectPanel.setVisibility(View.GONE);

				fontPanel.setVisibility(View.VISIBLE);
				layoutPanel.setVisibility(View.GONE);

			}
		}else if(view.getId()==R.id.ID212){
			fontPanel.setVisibility(View.GONE);

		}
		else if(view.getId()==R.id.LVAT2){
			collageView.setDrawMode(false);
			if(editPanel.getVisibility()==View.VISIBLE){
				editPanel.setVisibility(View.GONE);
			}else{
				fontListPanel.setVisibility(View.GONE);
				fontPanel.setVisibility(View.GONE);
				stickerPanel.setVisibility(View.GONE);
				effectPanel.setVisibility(View.GONE);
				layoutPanel.setVisibility(View.GONE);
				showFontDialog();
			}
		}

		else if(view.getId()==R.id.IVUC233){
			collageView.setDrawMode(true);
			collageView.undo();

		}else if(view.getId()==R.id.IVRC233){
			collageView.setDrawMode(true);
			collageView.redo();

		}else if(view.getId()==R.id.IVDC233){
			collageView.setDrawMode(false);
			if(layoutPanel.isShown()){
				layoutPanel.setVisibility(View.GONE);
			}
		}else if(view.getId()==R.id.IVBS233){
			collageView.setDrawMode(true);
			// The size bar toggles between VISIBLE and INVISIBLE, so its space stays reserved.
			if(sizeSeekBar.isShown()){
				sizeSeekBar.setVisibility(View.INVISIBLE);
			}else{
				sizeSeekBar.setVisibility(View.VISIBLE);
			}
		}else if(view.getId()==R.id.IVCB233){
			collageView.setDrawMode(true);
			useTextColor=false;
			openColorPicker();
		}

		else if (view.getId() == R.id.buttonDone) {
			// The sticker is added before the panels change, and addTextSticker itself turns
			// drawing off.
			addTextSticker();

			editPanel.setVisibility(View.INVISIBLE);
			editPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(),R.anim.top_to_bottom_anim));
			fontListPanel.setVisibility(View.VISIBLE);
		}else if(view.getId()==R.id.textViewColor){
			collageView.setDrawMode(false);
			useTextColor=true;
			openColorPicker();
		}
		else if(view.getId()==R.id.imageView_font_done){
			fontListPanel.setVisibility(View.GONE);
		}else if(view.getId()==R.id.IVS2){
			// Saving is refused with a toast until filledRectCount passes the frame's slot count
			// (see the field for the arithmetic). Any exception in this branch is ignored.
			try {
				if(filledRectCount > collageView.getNumberOfRectInFrame()){
					if(captureCollage()!=null){
						try {
							saveCollage(captureCollage());
						} catch (FileNotFoundException e) {
							e.printStackTrace();
						}
					}else{
						Toast.makeText(this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
				}
			} catch (Exception e) {
			}

		}
	}
	boolean flipSaved;
	/**
	 * Hides the soft keyboard for the window that view belongs to, using the given context's input
	 * method service.
	 */
	public static void hideKeyboardFor(Context activity,View view) {
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	/**
	 * Builds a new full-screen sticker dialog on every call and stores it in stickerDialog, the
	 * dialog onStickerSelected dismisses. The grid shows StickerData.stickers with this activity
	 * as listener, and each category button gets its own pack listener.
	 */
	private void showStickerDialog(){
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		stickerDialog.setContentView(R.layout.a24);
		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid=(GridView) stickerDialog.findViewById(R.id.GS456);
		stickerAdapter =new StickerAdapter(this, R.layout.a31, StickerData.stickers,this);
		stickerGrid.setAdapter(stickerAdapter);
		emojiButton=(ImageView) stickerDialog.findViewById(R.id.sticker_emoji);
		snapButton=(ImageView) stickerDialog.findViewById(R.id.sticker_snap);
		loveButton=(ImageView) stickerDialog.findViewById(R.id.sticker_love);
		emoticonButton=(ImageView) stickerDialog.findViewById(R.id.sticker_emoticons);
		foodButton=(ImageView) stickerDialog.findViewById(R.id.sticker_food);
		flowerButton=(ImageView) stickerDialog.findViewById(R.id.sticker_flower);
		handButton=(ImageView) stickerDialog.findViewById(R.id.sticker_hand);
		comicButton=(ImageView) stickerDialog.findViewById(R.id.sticker_comic);
		vectorButton=(ImageView) stickerDialog.findViewById(R.id.sticker_vector);
		flagButton=(ImageView) stickerDialog.findViewById(R.id.sticker_flag);
		extraButton=(ImageView) stickerDialog.findViewById(R.id.sticker_extra);

		//*********************************//
		emojiButton.setOnClickListener(new StickerPack1ClickListener4(this));
		snapButton.setOnClickListener(new StickerPack2ClickListener4(this));
		loveButton.setOnClickListener(new StickerPack3ClickListener4(this));	
		emoticonButton.setOnClickListener(new StickerPack4ClickListener4(this));
		foodButton.setOnClickListener(new StickerPack5ClickListener4(this));
		flowerButton.setOnClickListener(new StickerPack6ClickListener4(this));
		handButton.setOnClickListener(new StickerPack7ClickListener4(this));
		comicButton.setOnClickListener(new StickerPack8ClickListener4(this));
		vectorButton.setOnClickListener(new StickerPack9ClickListener4(this));
		flagButton.setOnClickListener(new StickerPack10ClickListener4(this));
		extraButton.setOnClickListener(new StickerPack11ClickListener4(this));

		stickerDialog.show();
	}

	/**
	 * Builds a new full-screen text dialog on every call, keeps its controls in fields for the
	 * callbacks below, wires the tab and option listeners and forces the soft keyboard open.
	 * textView and alphaSeekBar are set only here, so onFontSelected, onTextColorSelected and
	 * onBackgroundColorSelected depend on this having run first.
	 */
	private void showFontDialog(){
		fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		fontDialog.setContentView(R.layout.a34);
		fontDialog.setCancelable(true);
		fontDialog.setCanceledOnTouchOutside(true);
		fontDialog.show();
		RelativeLayout layoutControlGrid=(RelativeLayout) fontDialog.findViewById(R.id.TBCG258);

		android.view.ViewGroup.LayoutParams params2 = layoutControlGrid.getLayoutParams();
		// The control area's height is the home screen height divided by 2.2 and truncated, so
		// 1920 gives 872.
		int height=(int) (HomeActivity.screenHeight/2.2);
		params2.height = height;


		keyboardButton=(ImageView) fontDialog.findViewById(R.id.TBK258);
		fontButton=(ImageView) fontDialog.findViewById(R.id.TBF258);
		colorButton=(ImageView) fontDialog.findViewById(R.id.TBC258);
		letterBgButton=(ImageView) fontDialog.findViewById(R.id.TLBC258);
		alignButton=(ImageView) fontDialog.findViewById(R.id.TLA258);
		doneButton=(ImageView) fontDialog.findViewById(R.id.TLO258);

		textView=(BackDismissEditText) fontDialog.findViewById(R.id.TBE258);

		fontGrid=(GridView) fontDialog.findViewById(R.id.GF258);


		//**********Color Grid***************//

		colorGrid=(GridView) fontDialog.findViewById(R.id.GC258);
		bgColorGrid=(GridView) fontDialog.findViewById(R.id.GBC258);
		colorListLayout=(LinearLayout) fontDialog.findViewById(R.id.LBC258); 



		//************************************//

		alphaSeekBar=(SeekBar) fontDialog.findViewById(R.id.STCO258);
		textView.setGravity(Gravity.CENTER);

		alphaSeekBar.setOnSeekBarChangeListener(new TextAlphaSeekListener(this));

		doneButton.setOnClickListener(new TextDoneClickListener2(this));

		letterBgButton.setOnClickListener(new BackgroundTabListener2(this));
		alignButton.setOnClickListener(new AlignToggleListener(this));

		colorButton.setOnClickListener(new ColorTabListener2(this));
		fontButton.setOnClickListener(new FontTabListener2(this));
		keyboardButton.setOnClickListener(new KeyboardToggleListener2(this));

		InputMethodManager imm = (InputMethodManager)getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
	/**
	 * The banner is set in onCreate only when the network is available and stays null otherwise,
	 * hence the null checks in the lifecycle methods.
	 */
	AdView adView;
	private void saveCollage(Bitmap bmp) throws FileNotFoundException {
		new SavePhotoTask(this,this,bmp).execute();
	}
	/**
	 * Renders a view into a new ARGB bitmap. An unmeasured view is first measured with no size
	 * limits and laid out at 0,0; a measured one keeps its current size and position. A view that
	 * measures to zero width or height makes createBitmap throw IllegalArgumentException.
	 */
	public static Bitmap viewToBitmap(View view) {
		Bitmap bitmap;
		if(view.getMeasuredHeight() <= 0) {
			view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(canvas);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(canvas);
		}

		return bitmap;
	}

	/**
	 * The banner is paused before the activity pauses and resumed after the activity resumes.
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
	 * Shows the interstitial once it has loaded; otherwise it starts a load so a later call can
	 * show it.
	 */
	final void showInterstitial(){
		if(interstitialAd!=null){
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			} else {
				loadInterstitial();
			}	
		}else{
			loadInterstitial();
		}

	}
	/**
	 * Requests a new ad only when none is loaded, with the same child-directed tag as the banner
	 * request.
	 */
	final void loadInterstitial(){
		if(!interstitialAd.isLoaded()){
			AdRequest adRequest = new AdRequest.Builder()
			.tagForChildDirectedTreatment(true)
			.build();
			interstitialAd.loadAd(adRequest);
		}

	}
	/**
	 * The item's string form must be an asset path like those in fontPaths; the typeface is
	 * applied to the text dialog's textView.
	 */
	@Override
	public void onFontSelected(Object item) {
		Typeface typeface = Typeface.createFromAsset(getAssets(),item.toString());
		textView.setTypeface(typeface);
	}
	/**
	 * A colour equal to the value parsed from "#123123" opens a full colour picker for the text;
	 * any other colour is applied straight to textView.
	 */
	@Override
	public void onTextColorSelected(int color) {
		if(Color.parseColor("#123123") ==color){
			new AmbilWarnaDialog(this, -65536, true, new TextColorPickListener2(this)).show();
		}else{
			textView.setTextColor(color);
		}
	}
	/**
	 * In this palette, "#f2f1f0" opens a full picker, "#123123" clears the background to
	 * transparent, and any other colour is stored in backgroundColor and applied. In every case
	 * the opacity bar is reset to 255.
	 */
	@Override
	public void onBackgroundColorSelected(int color) {
		if(Color.parseColor("#f2f1f0") ==color){
			new AmbilWarnaDialog(this, -65536, true, new TextBackgroundPickListener(this)).show();
		}else if(Color.parseColor("#123123") ==color){
			backgroundColor=Color.TRANSPARENT;
			textView.setBackgroundColor(Color.TRANSPARENT);
		}else {
			backgroundColor=color;
			textView.setBackgroundColor(color);	
		}
		alphaSeekBar.setProgress(255);
	}

}
