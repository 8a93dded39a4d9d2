/*
 * Runs a collage editing screen. It loads a frame template chosen by intent extras and puts a
 * randomly chosen tiled texture behind it, masked to the frame's pixels and given a shadow. The
 * user fills each frame slot with a photo from a gallery screen: the empty-slot callback stores
 * the slot index in rectIndex before the picker opens, and the picked path comes back through
 * onActivityResult and is handed to a loading task. mapRectToCanvas sets scaleX and scaleY, which
 * the polygon path builders read, so it must run before any slot outline is built. Stickers, text,
 * freehand drawing and frame switching share one set of bottom panels, and saving captures the
 * view once rectCounter exceeds the frame's slot count.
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
import android.view.animation.Animation;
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
 * Acts as the listener for its own buttons, for canvas item taps, for empty slot taps and for
 * colour, font and sticker choices, so most flows re-enter through the callbacks below.
 */
public class CollageEditorActivity3 extends Activity implements View.OnClickListener, ItemSelectListener, EmptySlotListener3, ColorListener {
	/**
	 * Request code for the gallery picker; EDITOR_ACTIVITY is the code for the filter editor
	 * result, and onActivityResult also handles the literal codes 105 and 200.
	 */
	private static final int SELECT_PHOTO = 100;
	private static final int EDITOR_ACTIVITY = 101;

	/**
	 * Static, so it is shared by every instance of this screen; onCreate points it at the photo
	 * directory and creates that directory if it is missing.
	 */
	private static File outputDir;
	private Dialog stickerDialog;
	private ImageView emojiButton, snapButton, loveButton, emoticonButton, foodButton, flowerButton, handButton, comicButton, vectorButton, flagButton, extraButton;
	Bitmap pendingBitmap;
	boolean flipSaved;

	String savedPath;
	int alignMode = 1;
	int brushSize;
	private Bitmap frameBitmap;
	/**
	 * Holds the frame's drawable resource id, which is also the key passed to getLayoutPoints and
	 * polygonsForFrame; it stays 0 when the intent carries no frame.
	 */
	private int frameIndex;
	/**
	 * Counts placed photos starting at 1, and addPhotoToFrame increments it after each photo.
	 * Saving needs it to exceed the slot count: a 3-slot frame needs three photos to reach 4.
	 */
	private int rectCounter = 1;
	boolean showFrames = true;
	/**
	 * When true, a sticker choice goes to collageView.onStickerSelected instead of adding a new
	 * floating sticker.
	 */
	boolean replaceMode = false;
	/**
	 * Drawable id of the tiled background texture, picked at random from CollageFrames3.textureIds
	 * and reused whenever the frame changes.
	 */
	private int textureId;
	/**
	 * Slot chosen in onEmptySlotTapped; addPhotoToFrame treats it as 1-based and subtracts 1
	 * before indexing the rects and polygons.
	 */
	private int rectIndex;
	private LinearLayout textPanel;
	private float density;

	/**
	 * Frame-bitmap-to-view scale factors, written as a side effect of mapRectToCanvas and read
	 * when slot polygons are turned into screen paths.
	 */
	private float scaleX, scaleY;
	private Point screenSize;
	private TextSticker textSticker;
	private LinearLayout categoryContainer;

	CollageView collageView;

	ProgressDialogHelper flipProgress;

	Context activityContext;

	private EditText textInput;

	private String fontName;

	private View framePanel;
	private View stickerDonePanel;
	private View stickerPanel;
	private LinearLayout fontListPanel;

	ImageView colorPickButton;
	ImageView letterBackgroundButton;
	ImageView alignButton;
	ImageView doneButton;
	ImageView keyboardButton;
	ImageView fontButton;

	GridView fontGrid;
	ColorAdapter colorAdapter;
	FontAdapter fontAdapter;
	private SeekBar sizeSeekBar;
	private CollageFrames3 frameProvider;

	GridView colorGrid;
	BackgroundAdapter backgroundAdapter;
	GridView backgroundGrid;
	LinearLayout backgroundColorContainer;
	private SeekBar transparencySeekBar;

	BackDismissEditText fontSampleView;
	private View effectsPanel;
	Dialog fontDialog;
	int backgroundColor;

	private GridView stickerGrid;
	StickerAdapter stickerAdapter;

	boolean useSecondColor;
	/**
	 * Touch state of the photo last tapped in onItemSelected; placePhotoInPath tests its centre
	 * against the slot outline.
	 */
	private TouchState activeTarget;
	ImageSticker selectedItem;
	/**
	 * Frame source type read from the intent extras and passed on to FrameThumbnails.
	 */
	private int sourceType;

	private String fontSamples[] = {
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
			"Abc",
	};

	String fontPaths[] = {

			"fonts/f1.ttf",
			"fonts/f2.otf",
			"fonts/f3.TTF",
			"fonts/f4.otf",
			"fonts/f5.ttf",
			"fonts/f6.otf",
			"fonts/f7.TTF",
			"fonts/f8.ttf",
			"fonts/fonts1.ttf",
			"fonts/fonts2.ttf",
			"fonts/fonts3.otf",
			"fonts/fonts4.ttf",
			"fonts/fonts5.ttf",
			"fonts/fonts6.otf",
			"fonts/fonts7.ttf",
			"fonts/fonts8.ttf",
			"fonts/fonts9.ttf",
			"fonts/fonts10.otf",
			"fonts/fonts11.ttf",
			"fonts/fonts12.ttf",
			"fonts/fonts14.ttf",
			"fonts/fonts15.ttf",
			"fonts/fonts16.ttf",
			"fonts/fonts17.otf",
			"fonts/fonts18.ttf",
			"fonts/fonts19.ttf",
			"fonts/fonts20.ttf",
			"fonts/fonts21.otf",
			"fonts/fonts22.otf",
			"fonts/fonts23.ttf",
			"fonts/fonts24.ttf",
			"fonts/fonts25.otf",
			"fonts/fonts26.otf",
			"fonts/fonts27.ttf",
			"fonts/fonts28.ttf",
			"fonts/fonts29.ttf",
			"fonts/fonts30.ttf",
			"fonts/fonts31.ttf",
	};
	/**
	 * Assigned only when a network is available, so it stays null otherwise; every lifecycle
	 * method checks it for null before use.
	 */
	AdView bannerAd;
	InterstitialAd interstitialAd;

	/**
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c5);
		backgroundColor = 0;
		AppConfig.editorStarted = true;

		// The interstitial is built and given its listener before loadInterstitial, because that
		// method uses the field without a null check.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
		interstitialAd.setAdListener(new InterstitialCloseListener(this));

		loadInterstitial();

		// Banner setup sits in a try block that ignores every exception, so a failure here leaves
		// the screen running without a banner.
		try {
			if (AppConfig.isNetworkAvailable(getApplicationContext())) {
				bannerAd = (AdView) findViewById(R.id.mainLayout1);
				bannerAd.setVisibility(View.VISIBLE);
				AdRequest adRequest = new AdRequest.Builder().
						addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
						.tagForChildDirectedTreatment(true)
						.build();
				bannerAd.loadAd(adRequest);

			}
		} catch (Exception e) {

		}
		activityContext = this;
		frameProvider = new CollageFrames3();

		// Makes sure the output and work directories exist before anything is saved; the result of
		// mkdirs is not checked.
		outputDir = new File(AppConfig.photoDirPath);
		if (!outputDir.exists()) {
			outputDir.mkdirs();
		}
		File dir = new File(AppConfig.workDirPath);
		if (!dir.exists()) {
			dir.mkdirs();
		}

		stickerPanel = (View) findViewById(R.id.ISP987);

		frameIndex = 0;
		Bundle extras = getIntent().getExtras();
		// frame and type are read only when the "frame" key is present; otherwise frameIndex and
		// sourceType keep the value 0.
		if (extras != null) {
			if (extras.containsKey("frame")) {
				this.sourceType = extras.getInt("type");
				this.frameIndex = extras.getInt("frame");
			}

		}

		collageView = (CollageView) findViewById(R.id.svp);
		collageView.setOnTapListener(this);
		collageView.setOnButtonClickListener(this);
		// The initial brush colour comes from the color_1 preference and falls back to the
		// 0xfff31919 literal, the same default used by the colour pickers.
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int defaultColor = prefs.getInt("color_1", 0xfff31919);
		collageView.setDrawColor(defaultColor);
		sizeSeekBar = (SeekBar) findViewById(R.id.SBS233);
		// Brush size ranges from 0 to 50 and starts at 10.
		sizeSeekBar.setMax(50);
		sizeSeekBar.setProgress(10);
		sizeSeekBar.setOnSeekBarChangeListener(new BrushSizeSeekListener2(CollageEditorActivity3.this));
		framePanel = findViewById(R.id.TP);
		stickerDonePanel = (View) findViewById(R.id.SP147787);

		fontListPanel = (LinearLayout) findViewById(R.id.TSP);
		categoryContainer = (LinearLayout) findViewById(R.id.CT212);
		// Runs only after categoryContainer is assigned on the previous line, because it adds one
		// tile per texture to that container.
		populateCategories();
		framePanel.setVisibility(View.GONE);

		effectsPanel = findViewById(R.id.LTF);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		screenSize = getScreenSize(windowManager.getDefaultDisplay());

		// The placeholder is decoded without density scaling, so it keeps its native pixel size.
		Bitmap defaultPlaceholder = decodeBitmapResource(R.drawable.ic_add_photo, false);
		// The frame is decoded with density scaling and set as the foreground before setTemplate
		// and createPatternMask run, because both work from that bitmap.
		if (this.frameIndex != 0) {
			this.frameBitmap = decodeBitmapResource(this.frameIndex, true);
			collageView.setForegroundBitmap(frameBitmap);
			collageView.invalidate();
		}
		this.textInput = (EditText) findViewById(R.id.editText);
		setupTextInput();
		pendingItems.clear();
		textPanel = (LinearLayout) findViewById(R.id.LBE);

		textPanel.setVisibility(View.INVISIBLE);

		collageView.setTemplate(this.frameIndex, defaultPlaceholder, screenSize);
		this.density = getResources().getDisplayMetrics().density;

		// Texture choice and masking follow setTemplate: createPatternMask reads the foreground
		// bitmap's size and pixels, and createShadow then adds a blurred black halo around the
		// result.
		textureId = pickRandom(CollageFrames3.textureIds);
		collageView.setBackgroundBitmap(createShadow(createPatternMask(this.textureId)));
		collageView.invalidate();

		LinearLayout frameContainer = (LinearLayout) findViewById(R.id.containerFrame_style);

		// Frame thumbnails report back through this activity, so a thumbnail tap arrives in
		// onFrameChanged.
		FrameThumbnails.populateFrames(this, frameContainer, this, sourceType);
	}
	
	/**
	 * Picks an index uniformly from 0 to length minus 1; an empty array makes nextInt throw
	 * IllegalArgumentException.
	 */
	public static int pickRandom(final int[] items) {
		final Random rand = new Random();
		return items[rand.nextInt(items.length)];
	}

	/**
	 * Returns a new bitmap the same size as the input. The blurred alpha mask is drawn in black at
	 * the offset returned by extractAlpha, then the input is drawn unchanged at 0,0 on top. With
	 * SOLID blur the halo shows only outside the opaque shape, and any part that falls outside the
	 * bitmap is clipped.
	 */
	public Bitmap createShadow(Bitmap incomingBitmap) {
		Bitmap bitmap = Bitmap.createBitmap(incomingBitmap.getWidth(),
				incomingBitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);

		Paint dropShadowPaint = new Paint();
		dropShadowPaint.setMaskFilter(new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID));

		int[] offsetXY = new int[2];
		// offsetXY receives where the extracted mask sits relative to the source, which lets the
		// shadow line up with the image under it.
		Bitmap dropShadow = incomingBitmap.extractAlpha(dropShadowPaint, offsetXY);
		Paint shadowColorPaint = new Paint();
		shadowColorPaint.setColor(Color.BLACK);
		canvas.drawBitmap(dropShadow, offsetXY[0], offsetXY[1], shadowColorPaint);
		dropShadow.recycle();

		canvas.drawBitmap(incomingBitmap, 0, 0, null);

		return bitmap;
	}

	/**
	 * Replaces a placed photo with a newly loaded image, keeping its transform. The loop finds the
	 * first slot whose layout point, mapped to screen space, lies inside the given item.
	 * Precondition: such a slot exists, because the index has no upper bound check and would run
	 * past rects.
	 */
	void placePhotoInPath(String path,Path clipPath,Object item){
		float[][] rects=frameProvider.getLayoutPoints(frameIndex);
		int slot = 0;
		while (!((ImageSticker) item).containsPoint(rects[slot][0] * scaleX + collageView.bounds.left,
				rects[slot][1] * scaleY + collageView.bounds.top)) {
			slot++;
		}
		float l = rects[slot][0];
		float t = rects[slot][1];
		float w = 0;
		float h = 0;
		// Zero half-sizes give a zero-area rect at the slot's layout point; mapRectToCanvas then
		// widens it by the view bounds.
		RectF viewRect = new RectF(l - w, t - h, l + w, t + h);

		// The image is decoded and subsampled to fit the screen size, which keeps large photos
		// from being loaded at full resolution.
		Bitmap bitmap = BitmapUtils.decodeSampled(this, screenSize.x, screenSize.y, true, null, path);
		RectF mappedRect = mapRectToCanvas(screenSize, viewRect);
		Region region=new Region();

		RectF re=new RectF();
		clipPath.computeBounds(re, true);
		// The region is the clip path rasterised within its own bounding box, so contains() tests
		// whether a point falls inside the slot outline.
		region.setPath(clipPath, new Region((int)re.left,(int)re.top, (int)re.right, (int)re.bottom));
		for (int i = 0; i < rects.length; i++) {
			if (region.contains((int) activeTarget.getCenterX(), (int) activeTarget.getCenterY())) {
				ImageSticker sticker = new ImageSticker(bitmap,getResources());
				sticker.setBounds(viewRect);
				// The old item's transform is read before the item is removed, so zoom and
				// position carry over; buildItemState supplies one when the item has none.
				TransformState lastTransform = ((ImageSticker)item).getTransform();
				if(lastTransform==null){
					lastTransform=collageView.buildItemState(item);
				}
				collageView.getItems().remove(item);
				sticker.setLabel(path);
				sticker.setFloating(false);
				sticker.setSelected(false);
				// placeLastItem positions the most recently added item, so addItem must come
				// first; the saved transform is applied afterwards so it is the final state set
				// here.
				collageView.addItem(sticker);
				collageView.placeLastItem(getBaseContext(), mappedRect, clipPath);
				if (lastTransform != null) {
					sticker.applyTransform(lastTransform);
				}
				break;
			}
		}
	}

	private ArrayList pendingItems = new ArrayList<>();

	/**
	 * Puts the picked photo into slot rectIndex. mapRectToCanvas runs first and refreshes scaleX
	 * and scaleY, and the slot polygon is then mapped with those scales and offset by the view's
	 * top-left bounds to form the clip path.
	 */
	void addPhotoToFrame(String path) {
		float[][] rects = frameProvider.getLayoutPoints(frameIndex);
		float[][][] polygons = CollageFrames3.polygonsForFrame(frameIndex);

		Path frameShapePath = new Path();
		float l = rects[rectIndex - 1][0];
		float t = rects[rectIndex - 1][1];
		float w = 0;
		float h = 0;
		RectF viewRect = new RectF(l - w, t - h, l + w, t + h);

		Bitmap bitmap = BitmapUtils.decodeSampled(this, screenSize.x, screenSize.y, true, null, path);
		RectF mappedRect = mapRectToCanvas(screenSize, viewRect);

		float[][] coordinates = polygons[rectIndex - 1];
		boolean i = true;
		// The flag is true only on the first vertex, which becomes moveTo; every later vertex
		// becomes lineTo, tracing the polygon in stored order.
		for (int i1 = 0; i1 < coordinates.length; i1++) {
			if (i) {

				if (i) {
					i = false;
				} else {
					i = true;
				}
				frameShapePath.moveTo(coordinates[i1][0] * scaleX + collageView.bounds.left, coordinates[i1][1] * scaleY + collageView.bounds.top);
			} else {
				frameShapePath.lineTo(coordinates[i1][0] * scaleX + collageView.bounds.left, coordinates[i1][1] * scaleY + collageView.bounds.top);
			}
		}

		ImageSticker sticker = new ImageSticker(bitmap,getResources());
		sticker.setBounds(viewRect);
		sticker.setFloating(false);
		sticker.setLabel(path);
		sticker.setSelected(false);
		collageView.addItem(sticker);
		collageView.placeLastItem(getBaseContext(), mappedRect, frameShapePath);
		// The slot is marked filled so it stops counting as empty. setCount receives the count
		// before the increment: the first photo passes 1 and leaves rectCounter at 2.
		collageView.markRectFilled(rectIndex - 1);
		collageView.setCount(rectCounter++);
		rectCounter = rectCounter++;
	}

	/**
	 * The watcher follows text edits and the focus listener reacts when the field loses focus;
	 * both receive this activity.
	 */
	private void setupTextInput() {
		this.textInput.addTextChangedListener(new TextInputWatcher(this));

		this.textInput.setOnFocusChangeListener(new FocusLostListener(CollageEditorActivity3.this));
	}

	final void hideKeyboard() {
		// Uses the text field's window token, so it hides the keyboard only while that field is
		// attached to a window.
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(this.textInput.getWindowToken(), 0);
	}

	/**
	 * Rebuilds the texture strip: it clears the container, then inflates one tile per entry in
	 * CollageFrames3.textureIds and gives each tile the view id i, its array index, with a click
	 * listener bound to this activity.
	 */
	@SuppressLint("InflateParams")
	private void populateCategories() {
		if (categoryContainer != null) {
			categoryContainer.removeAllViews();
		}

		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < CollageFrames3.textureIds.length; i++) {
			RelativeLayout view = (RelativeLayout) layoutInflater.inflate(R.layout.a17, null);
			view.setId(i);
			view.setOnClickListener(new TextureClickListener3(CollageEditorActivity3.this));

			ImageView fontCategoryIcon = (ImageView) view.findViewById(R.id.imageViewCategoryIcon);
			fontCategoryIcon.setImageResource(CollageFrames3.textureIds[i]);

			categoryContainer.addView(view);
		}
	}

	/**
	 * Create Color mask bitmap for temporary view
	 */
	protected Bitmap createPatternMask(final int resId) {
		// Tiles the texture with REPEAT over a bitmap the size of the frame, then zeroes every
		// texture pixel whose frame pixel is exactly 0, so the pattern shows only where the frame
		// is non-empty. A 400x600 frame needs two int arrays of 240,000 entries each.
		Bitmap mask = this.collageView.getForegroundBitmap();
		int bmpWidth = mask.getWidth();

		final Rect rect = new Rect(0, 0, bmpWidth, mask.getHeight());

		final BitmapDrawable bitmap = (BitmapDrawable) getResources().getDrawable(resId);

		bitmap.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);

		final Bitmap mask1 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);// Create
		// empty
		// bitmap
		final Canvas canvas = new Canvas(mask1);

		bitmap.setBounds(rect);
		bitmap.draw(canvas);

		int[] maskPixels = new int[rect.width() * rect.height()];
		int[] color = new int[rect.width() * rect.height()];
		mask.getPixels(maskPixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
		mask1.getPixels(color, 0, rect.width(), 0, 0, rect.width(), rect.height());

		for (int i = 0; i < maskPixels.length; i++) {
			if (maskPixels[i] == 0) color[i] = 0;// Transparent color (ARGB:
			// 00000000)
		}

		mask1.setPixels(color, 0, rect.width(), 0, 0, rect.width(), rect.height());

		return mask1;
	}

	/**
	 * Create Color mask bitmap for temporary view
	 */
	protected Bitmap createColorMask(final int color) {
		// Works like createPatternMask but fills with one flat colour: pixels whose frame value is
		// exactly 0 become 0, and all others take the given colour.
		final Bitmap mask = this.collageView.getForegroundBitmap();
		final int bmpWidth = mask.getWidth();
		final Rect rect = new Rect(0, 0, bmpWidth, mask.getHeight());

		final Bitmap mask1 = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);// Create
		// empty
		// bitmap
		final Canvas canvas = new Canvas(mask1);
		canvas.drawColor(color);

		int[] allpixels = new int[rect.width() * rect.height()];
		int[] color1 = new int[rect.width() * rect.height()];
		mask.getPixels(allpixels, 0, rect.width(), 0, 0, rect.width(), rect.height());
		mask1.getPixels(color1, 0, rect.width(), 0, 0, rect.width(), rect.height());

		for (int i = 0; i < allpixels.length; i++) {
			if (allpixels[i] == 0) color1[i] = 0;// Transparent color (ARGB:
			// 00000000)
		}

		mask1.setPixels(color1, 0, rect.width(), 0, 0, rect.width(), rect.height());

		return mask1;
	}

	/**
	 * Display.getSize is tried first; on older platforms that lack it, NoSuchMethodError is caught
	 * and the deprecated width and height getters are used instead.
	 */
	@Deprecated
	@SuppressLint("NewApi")
	private static Point getScreenSize(Display display) {
		Point p = new Point();
		try {
			display.getSize(p);
		} catch (NoSuchMethodError ignore) { // Older device
			p.x = display.getWidth();
			p.y = display.getHeight();
		}
		return p;
	}

	private Bitmap decodeBitmapResource(int resId, boolean desity) {
		// RGB_565 uses half the memory of ARGB_8888 but keeps no alpha channel. With desity true
		// the decoder scales the resource to the screen density; with false it keeps its stored
		// pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inDither = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
		if (desity) {
			options.inScaled = true;
		} else {
			options.inScaled = false;
		}
		Bitmap bmp = BitmapFactory.decodeResource(getResources(), resId, options);
		return bmp;
	}

	/**
	 * useSecondColor selects the preference to edit: color_2 is the colour addTextSticker reads
	 * and color_1 is the brush colour read in onCreate. The picker starts from the stored value
	 * and writes back through PenColorListener.
	 */
	public void openColorPicker() {
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
		int color = 0;
		if (useSecondColor) {
			color = prefs.getInt("color_2", 0xfff31919);
		} else {
			color = prefs.getInt("color_1", 0xfff31919);
		}
		final AmbilWarnaDialog dialog = new AmbilWarnaDialog(CollageEditorActivity3.this, color, true, new PenColorListener(CollageEditorActivity3.this, prefs));
		dialog.show();
	}

	/**
	 * A fixed photo tap opens an options dialog for filter, replace, flip or cancel. Any other
	 * item, such as a floating sticker or text, opens a delete confirmation instead. A null layer
	 * is ignored.
	 */
	@Override
	public void onItemSelected(Object layer, TouchState currentTarget, int position) {

		if (layer != null) {

			if (layer instanceof ImageSticker && !((ImageSticker) layer).isFloating()) {
				// Kept in fields because the replace flow runs later, after the gallery returns,
				// and placePhotoInPath needs this target.
				selectedItem = (ImageSticker) layer;
				activeTarget = currentTarget;
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setContentView(R.layout.a21);

				// The options dialog cannot be cancelled with back, so it closes only through its
				// own buttons.
				dialog.setCancelable(false);

				dialog.show();

				LinearLayout filters = (LinearLayout) dialog.findViewById(R.id.layoutFilter);
				LinearLayout replacePhoto = (LinearLayout) dialog.findViewById(R.id.layoutreplacephoto);
				LinearLayout cancelPhoto = (LinearLayout) dialog.findViewById(R.id.layoutcancel);
				cancelPhoto.setOnClickListener(new DismissDialogListener(CollageEditorActivity3.this, dialog));
				LinearLayout flipHorizontal = (LinearLayout) dialog.findViewById(R.id.flip);
				flipHorizontal.setOnClickListener(new FlipClickListener3(CollageEditorActivity3.this, dialog, layer));
				filters.setOnClickListener(new OpenEditorClickListener3(CollageEditorActivity3.this, dialog, layer));
				replacePhoto.setOnClickListener(new OpenGalleryClickListener3(CollageEditorActivity3.this, dialog));

			} else {
				Dialog dialog = new Dialog(this);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.setContentView(R.layout.a12);
				dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
				dialog.setCanceledOnTouchOutside(false);
				ImageView yes = (ImageView) dialog.findViewById(R.id.dial_yes);
				ImageView cancel = (ImageView) dialog.findViewById(R.id.dial_no);

				yes.setOnClickListener(new RemoveItemClickListener3(CollageEditorActivity3.this, layer, dialog));
				cancel.setOnClickListener(new DialogDismissListener2(CollageEditorActivity3.this, dialog));
				dialog.show();

			}
		}
	}

	/** Flips the bitmap vertically or horizontally */
	public static Bitmap flipBitmap(Bitmap bmp, FlipDirection3 direction) {
		// Ubhais mirrors top to bottom with preScale(1, -1), Aaadis mirrors left to right with
		// preScale(-1, 1), and any other value returns the same instance. The flipped copy is a
		// new filtered bitmap and the input is not recycled.
		Matrix matrix = new Matrix();
		if (direction == FlipDirection3.Ubhais) {
			matrix.preScale(1.0f, -1.0f);
		} else if (direction == FlipDirection3.Aaadis) {
			matrix.preScale(-1.0f, 1.0f);
		} else {
			return bmp;
		}
		return bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
	}

	final Point getDisplayPoint() {
		// Uses the display metrics, not the Display object that getScreenSize uses.
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		return new Point(metrics.widthPixels, metrics.heightPixels);
	}

	/**
	 * Usable area is the screen minus twice the view's left and top bounds, divided by the frame
	 * bitmap size to give the scales. A 1080x1920 screen with left 40, top 160 and a 1000x1600
	 * frame gives 1.0 and 1.0. Left and top add bounds.left and bounds.top, right and bottom add
	 * bounds.right and bounds.bottom: a zero rect at 100,100 with bounds 40,160,1040,1760 maps to
	 * 140,260,1140,1860.
	 */
	public RectF mapRectToCanvas(Point screenSize, RectF rect) {
		RectF rectF = new RectF();

		Bitmap canvasBitmap = collageView.getForegroundBitmap();
		float xScreenSize = screenSize.x;
		float yScreenSize = screenSize.y;

		int limitedHeight = canvasBitmap.getHeight() / 1;
		int limitedWidth = canvasBitmap.getWidth() / 1;

		int heightDifference = (int) (yScreenSize - 2 * collageView.bounds.top);
		int widthDifference = (int) (xScreenSize - 2 * collageView.bounds.left);

		float yScale = heightDifference * 1.0f / limitedHeight * 1.0f;
		float xScale = widthDifference * 1.0f / limitedWidth * 1.0f;

		// These fields are stored as a side effect, and the polygon path builders that run right
		// after this call depend on them.
		scaleX = xScale;
		scaleY = yScale;
		float left = rect.left;
		float right = rect.right;
		float top = rect.top;
		float bottom = rect.bottom;

		rectF.set(left * xScale + collageView.bounds.left, top * yScale + collageView.bounds.top, right * xScale + collageView.bounds.right, bottom * yScale + collageView.bounds.bottom);
		return rectF;
	}

	/**
	 * The frame argument is ignored. Draw mode is switched off and the text and drawing panels are
	 * closed before the gallery opens, so the canvas is idle when the result returns.
	 */
	@Override
	public void onEmptySlotTapped(int frame, int slot) {
		rectIndex = slot;
		textPanel.setVisibility(View.GONE);
		effectsPanel.setVisibility(View.GONE);
		this.collageView.setDrawMode(false);
		openImagePicker();
	}

	private void openImagePicker() {
		Intent intent = new Intent(this, GalleryActivity.class);
		startActivityForResult(intent, SELECT_PHOTO);
	}

	/**
	 * When not in replace mode it adds a new floating sticker without a clip path and lays it out
	 * within the frame bitmap's width and height. Precondition: openStickerDialog has run, because
	 * stickerDialog is dereferenced here.
	 */
	@Override
	public void onStickerSelected(final int resource) {

		if (replaceMode) {
			collageView.onStickerSelected(resource);

		} else {
			ImageSticker sticker = new ImageSticker(BitmapFactory.decodeResource(getResources(), resource),getResources());
			collageView.addItem(sticker);
			sticker.setUseClipPath(false);
			sticker.setFloating(true);
			int[] canvasRect = {collageView.getForegroundBitmap().getWidth(), collageView.getForegroundBitmap().getHeight()};
			collageView.layoutLastItem(this, true, canvasRect);
			if (stickerDialog.isShowing()) {
				stickerDialog.dismiss();
			}
		}
		this.collageView.invalidate();
	}

	@Override
	public void onBackPressed() {
		handleBackNavigation();
	}

	public void onClickBack(View v) {
		handleBackNavigation();
	}

	/**
	 * Empty text only shows a toast. Otherwise the text size is 35 times density, for example 70
	 * px at density 2. On a 1080x1920 screen the centre is 540,960, and the placement rect is
	 * 400,910,640,960.
	 */
	public void addTextSticker() {
		this.collageView.setDrawMode(false);
		String textValue = this.textInput.getText().toString();
		if (TextUtils.isEmpty(textValue)) {
			Toast.makeText(this, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			int offsetX = (this.screenSize.x) / 2;
			int offsetY = (this.screenSize.y) / 2;
			Resources resources = getResources();
			SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
			// Text uses the color_2 preference, which is the one the text colour button edits, not
			// the brush colour.
			int colorValue = prefs.getInt("color_2", 0xfff31919);
			int textSize = (int) (35 * this.density);
			this.textSticker = new TextSticker(textValue, this.fontName, textSize,colorValue, this.toHexColor(colorValue), resources, getBaseContext());
			this.textSticker.setSelected(true);
			this.textSticker.setUseClipPath(true);
			this.collageView.addItem(this.textSticker);
			this.collageView.placeLastItem(this, new RectF(offsetX - textSize * 2, offsetY - 50, offsetX + 100, offsetY), null);
			this.collageView.invalidate();
		}
	}

	@Override
	protected void onDestroy() {
		try {
			// Removes the temp folder under external storage; any exception is ignored so
			// destruction always continues to the banner cleanup and super.onDestroy.
			FileUtil.deleteDirectory(Environment.getExternalStorageDirectory() + "/dcim/" + EffectConstants.appName + "/temp");
		} catch (Exception e) {

		}
		if (bannerAd != null) {
			bannerAd.destroy();
		}
		super.onDestroy();
	}

	// Re-places the existing photos into the slots of the given frame
	private void restoreFrame(int methodCounter) {

		// The item list is copied before removeUnfixedItems so the loop still sees the old items.
		// Non-floating photos are re-added in list order to slots 0, 1, 2 and so on, and photos
		// beyond the new frame's polygon count are skipped by this loop.
		float[][] rects = frameProvider.getLayoutPoints(methodCounter);
		float[][][] polygons = CollageFrames3.polygonsForFrame(methodCounter);
		ArrayList items = new ArrayList(this.collageView.getItems());
		this.collageView.removeUnfixedItems();
		int counter = 0;

		for (Object layer : items) {

			if (layer instanceof ImageSticker && !((ImageSticker) layer).isFloating()) {

				ImageSticker photo = (ImageSticker) layer;
				if (counter < polygons.length) {
					float l = rects[counter][0];
					float t = rects[counter][1];
					float w = 0;
					float h = 0;

					RectF viewRect = new RectF(l - w, t - h, l + w, t + h);
					// mapRectToCanvas must run before the polygon loop, because it refreshes
					// scaleX and scaleY for the new frame.
					viewRect = mapRectToCanvas(screenSize, viewRect);
					Path frameShapePath = new Path();
					float[][] coordinates = polygons[counter];
					boolean i = true;
					for (int j = 0; j < coordinates.length; j++) {
						if (i) {

							if (i) {
								i = false;
							} else {
								i = true;
							}
							frameShapePath.moveTo(coordinates[j][0] * scaleX + collageView.bounds.left, coordinates[j][1] * scaleY + collageView.bounds.top);
						} else {
							frameShapePath.lineTo(coordinates[j][0] * scaleX + collageView.bounds.left, coordinates[j][1] * scaleY + collageView.bounds.top);
						}
					}

					photo.setBounds(viewRect);
					photo.setSelected(false);
					this.collageView.addItem(photo);
					collageView.placeLastItem(this.getBaseContext(), viewRect, frameShapePath);
					collageView.markRectFilled(counter);
					collageView.invalidate();
					counter++;
				}
			}

		}

	}

	/**
	 * Back closes the first visible panel in a fixed order: text, drawing, frame, sticker-done,
	 * font list, then sticker panel. Only when none is shown does the activity finish through
	 * super.onBackPressed.
	 */
	private void handleBackNavigation() {
		this.collageView.setDrawMode(false);
		this.collageView.setDrawMode(false);

		if (this.textPanel.isShown()) {
			this.textPanel.setVisibility(View.GONE);
		} else if (this.effectsPanel.isShown()) {
			this.effectsPanel.setVisibility(View.GONE);
		} else if (this.framePanel.isShown()) {
			this.framePanel.setVisibility(View.GONE);
		} else if (this.stickerDonePanel.isShown()) {
			this.stickerDonePanel.setVisibility(View.GONE);
		} else if (this.fontListPanel.isShown()) {
			this.fontListPanel.setVisibility(View.GONE);
		} else if (this.stickerPanel.isShown()) {
			this.stickerPanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	private String toHexColor(int hexColor) {
		// Masks off the alpha byte and prints six uppercase hex digits: 0xfff31919 becomes
		// "#F31919".
		return String.format("#%06X", (0xFFFFFF & hexColor));
	}

	private Bitmap captureCollage() {
		// Renders the view at its current size; before layout the width or height is 0, and
		// createBitmap then throws IllegalArgumentException.
		Bitmap collectionBitmap = Bitmap.createBitmap(this.collageView.getWidth(), this.collageView.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(collectionBitmap);
		this.collageView.draw(c);
		return collectionBitmap;
	}

	/**
	 * Choosing the current frame only hides the panel. A new frame is loaded first, then the
	 * background mask is rebuilt from it with the same texture, and finally the photos are moved
	 * into the new slots.
	 */
	@Override
	public void onFrameChanged(final int resource) {
		if (frameIndex != resource) {
			frameIndex = resource;
			collageView.loadTemplate(decodeBitmapResource(frameIndex, true), frameIndex);

			collageView.setBackgroundBitmap(createShadow(createPatternMask(this.textureId)));
			restoreFrame(frameIndex);
			collageView.invalidate();
		}
		this.stickerPanel.setVisibility(View.GONE);
	}

	/**
	 * Any result other than OK marks this activity's own result as cancelled.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == RESULT_OK) {

			switch (requestCode) {
				case SELECT_PHOTO:
					// The picked file path comes in the "path" extra and is loaded by an async
					// task.
					if (resultCode == -1 && data != null) {

						if (data.getStringExtra("path") != null) {
							new LoadFrameImageTask2(this).execute(new String[]{data.getStringExtra("path")});
						}

					}
					break;

				case EDITOR_ACTIVITY:
					// A null data intent makes getExtras throw; the catch prints the stack trace
					// and skips the reload.
					try {
						Bundle extras = data.getExtras();
						String newFilteredImagePath = extras.getString("savepath");
						if (newFilteredImagePath != null) {

							new LoadFrameTask2(this, newFilteredImagePath).execute(new String[]{newFilteredImagePath});
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 105:
					// Request code 105 uses the same "path" extra but a different loading task.
					if (resultCode == -1 && data != null) {
						String picturePath = data.getStringExtra("path");
						if (picturePath != null) {

							new LoadPictureTask3(this, picturePath).execute(new String[]{picturePath});
						}
					}
					break;
				case 200:
					boolean bitmapChanged = true;
					if (data != null) {
						Bundle extras = data.getExtras();
						if (extras != null) {
							bitmapChanged = extras.getBoolean("bitmapchanged");
						}
					}
					break;
			}

		} else {
			setResult(RESULT_CANCELED);
		}
	}

	/**
	 * Each bottom button either toggles its own panel or hides the others before opening it, so at
	 * most one of these panels is opened at a time. Draw mode is on only for the drawing tools.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.LVDF) {
			// The drawing panel toggles draw mode with it, so canvas touches draw only while it is
			// open.
			if (this.effectsPanel.isShown()) {
				this.collageView.setDrawMode(false);
				this.effectsPanel.setVisibility(View.GONE);
			} else {
				this.collageView.setDrawMode(true);
				this.textPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.stickerDonePanel.setVisibility(View.GONE);
				this.fontListPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.effectsPanel.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), com.sylatra.photo.collage.maker.pictures.art.R.anim.bottom_to_up_anim);
				this.effectsPanel.startAnimation(animation);
			}

		} else if (v.getId() == R.id.IVS) {
			this.collageView.setDrawMode(false);
			if (this.stickerDonePanel.getVisibility() == View.VISIBLE) {
				this.stickerDonePanel.setVisibility(View.GONE);
			} else {
				this.textPanel.setVisibility(View.GONE);
				fontListPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.effectsPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				openStickerDialog();
			}


		} else if (v.getId() == R.id.imageView_DoneSticker) {
			this.stickerDonePanel.setVisibility(View.GONE);
		} else if (v.getId() == R.id.LVAT) {
			this.collageView.setDrawMode(false);
			if (this.stickerPanel.getVisibility() == View.VISIBLE) {
				this.stickerPanel.setVisibility(View.GONE);
			} else {
				this.textPanel.setVisibility(View.GONE);
				fontListPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.effectsPanel.setVisibility(View.GONE);
				this.stickerDonePanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), com.sylatra.photo.collage.maker.pictures.art.R.anim.bottom_to_up_anim);
				this.stickerPanel.startAnimation(animation);
			}
		} else if (v.getId() == R.id.LVAT1) {
			this.collageView.setDrawMode(false);
			if (this.framePanel.getVisibility() == View.VISIBLE) {
				this.framePanel.setVisibility(View.GONE);
			} else {
				Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), com.sylatra.photo.collage.maker.pictures.art.R.anim.bottom_to_up_anim);
				this.framePanel.startAnimation(animation);
				this.textPanel.setVisibility(View.GONE);
				this.stickerDonePanel.setVisibility(View.GONE);
				this.fontListPanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.VISIBLE);
				this.effectsPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.ID212) {
			this.framePanel.setVisibility(View.GONE);
		}

		else if (v.getId() == R.id.LVAT2) {
			this.collageView.setDrawMode(false);
			if (this.textPanel.getVisibility() == View.VISIBLE) {

				this.textPanel.setVisibility(View.GONE);
			} else {

				fontListPanel.setVisibility(View.GONE);
				this.framePanel.setVisibility(View.GONE);
				this.stickerDonePanel.setVisibility(View.GONE);
				this.stickerPanel.setVisibility(View.GONE);
				this.effectsPanel.setVisibility(View.GONE);
				openTextDialog();
			}

		} else if (v.getId() == R.id.IVUC233) {
			// Undo and redo switch draw mode on first, because they act on drawn strokes.
			this.collageView.setDrawMode(true);
			this.collageView.undo();
		} else if (v.getId() == R.id.IVRC233) {
			this.collageView.setDrawMode(true);
			this.collageView.redo();
		} else if (v.getId() == R.id.IVDC233) {
			this.collageView.setDrawMode(false);
			if (this.effectsPanel.isShown()) {

				this.effectsPanel.setVisibility(View.GONE);
			}
		} else if (v.getId() == R.id.IVBS233) {
			this.collageView.setDrawMode(true);

			if (this.sizeSeekBar.isShown()) {
				// INVISIBLE keeps the seek bar's layout space, so the toolbar does not shift when
				// it is toggled.
				this.sizeSeekBar.setVisibility(View.INVISIBLE);
			} else {

				this.sizeSeekBar.setVisibility(View.VISIBLE);
			}
		} else if (v.getId() == R.id.IVCB233) {
			this.collageView.setDrawMode(true);
			// false selects color_1, the brush colour, in openColorPicker; the text colour button
			// below sets true.
			this.useSecondColor = false;
			openColorPicker();
		} else if (v.getId() == R.id.buttonDone) {
			addTextSticker();
			this.textPanel.setVisibility(View.INVISIBLE);
			this.textPanel.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.top_to_bottom_anim));
			this.fontListPanel.setVisibility(View.VISIBLE);
		} else if (v.getId() == R.id.textViewColor) {
			this.collageView.setDrawMode(false);
			this.useSecondColor = true;
			openColorPicker();
		} else if (v.getId() == R.id.imageView_font_done) {
			this.fontListPanel.setVisibility(View.GONE);
		} else if (v.getId() == R.id.IVS2) {
			try {
				// Saving needs every slot filled: a frame with 4 rects allows it once rectCounter
				// reaches 5. Exceptions during capture or save are ignored.
				if (rectCounter > this.collageView.getNumberOfRectInFrame()) {
					if (captureCollage() != null) {
						saveCollage(captureCollage());
					} else {
						Toast.makeText(CollageEditorActivity3.this, "Something Wrong Please Try Again !!!", Toast.LENGTH_LONG).show();

					}
				} else {
					Toast.makeText(CollageEditorActivity3.this, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {

			}

		}

	}

	private void openTextDialog() {
		// A new fullscreen dialog is built on every open, and the view fields below are re-bound
		// to it each time.
		fontDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
		fontDialog.setContentView(R.layout.a34);
		fontDialog.setCancelable(true);
		fontDialog.setCanceledOnTouchOutside(true);
		fontDialog.show();

		RelativeLayout relativeLayout = (RelativeLayout) fontDialog.findViewById(R.id.TBCG258);

		ViewGroup.LayoutParams params = relativeLayout.getLayoutParams();

		// Sets the panel to the home screen height divided by 2.2, so 1920 px gives 872 px.
		params.height = (int) (HomeActivity.screenHeight / 2.2);

		keyboardButton = (ImageView) fontDialog.findViewById(R.id.TBK258);
		fontButton = (ImageView) fontDialog.findViewById(R.id.TBF258);
		colorPickButton = (ImageView) fontDialog.findViewById(R.id.TBC258);
		letterBackgroundButton = (ImageView) fontDialog.findViewById(R.id.TLBC258);
		alignButton = (ImageView) fontDialog.findViewById(R.id.TLA258);
		doneButton = (ImageView) fontDialog.findViewById(R.id.TLO258);
		fontSampleView = (BackDismissEditText) fontDialog.findViewById(R.id.TBE258);
		fontGrid = (GridView) fontDialog.findViewById(R.id.GF258);
		colorGrid = (GridView) fontDialog.findViewById(R.id.GC258);
		backgroundGrid = (GridView) fontDialog.findViewById(R.id.GBC258);
		backgroundColorContainer = (LinearLayout) fontDialog.findViewById(R.id.LBC258);

		transparencySeekBar = (SeekBar) fontDialog.findViewById(R.id.STCO258);

		fontSampleView.setGravity(Gravity.CENTER);

		transparencySeekBar.setOnSeekBarChangeListener(new ColorAlphaSeekListener(CollageEditorActivity3.this));

		doneButton.setOnClickListener(new AddTextClickListener(this));
		letterBackgroundButton.setOnClickListener(new ShowBackgroundsClickListener(this));
		alignButton.setOnClickListener(new CycleAlignmentClickListener(this));
		colorPickButton.setOnClickListener(new ShowColorsClickListener(this));
		fontButton.setOnClickListener(new ShowFontsClickListener(this));

		keyboardButton.setOnClickListener(new KeyboardToggleClickListener2(this));
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Forces the soft keyboard up so text entry can start at once.
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);

	}

	/**
	 * Hides the keyboard for any view's window, using the given context to reach the input method
	 * service.
	 */
	public static void hideKeyboardFor(Context activity, View view) {
		InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	private void openStickerDialog() {
		// A new dialog is built on each open and stored in stickerDialog, which onStickerSelected
		// dismisses after adding a sticker. The grid starts with StickerData.stickers, and each of
		// the eleven category buttons gets its own listener.
		stickerDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		stickerDialog.setContentView(R.layout.a24);

		stickerDialog.setCancelable(true);
		stickerDialog.setCanceledOnTouchOutside(true);
		stickerGrid = (GridView) stickerDialog.findViewById(R.id.GS456);
		stickerAdapter = new StickerAdapter(CollageEditorActivity3.this, R.layout.a31, StickerData.stickers, CollageEditorActivity3.this);
		stickerGrid.setAdapter(stickerAdapter);
		emojiButton = (ImageView) stickerDialog.findViewById(R.id.sticker_emoji);
		snapButton = (ImageView) stickerDialog.findViewById(R.id.sticker_snap);
		loveButton = (ImageView) stickerDialog.findViewById(R.id.sticker_love);
		emoticonButton = (ImageView) stickerDialog.findViewById(R.id.sticker_emoticons);
		foodButton = (ImageView) stickerDialog.findViewById(R.id.sticker_food);
		flowerButton = (ImageView) stickerDialog.findViewById(R.id.sticker_flower);
		handButton = (ImageView) stickerDialog.findViewById(R.id.sticker_hand);
		comicButton = (ImageView) stickerDialog.findViewById(R.id.sticker_comic);
		vectorButton = (ImageView) stickerDialog.findViewById(R.id.sticker_vector);
		flagButton = (ImageView) stickerDialog.findViewById(R.id.sticker_flag);
		extraButton = (ImageView) stickerDialog.findViewById(R.id.sticker_extra);
		emojiButton.setOnClickListener(new StickerPack1ClickListener3(this));
		snapButton.setOnClickListener(new StickerPack2ClickListener3(this));
		loveButton.setOnClickListener(new StickerPack3ClickListener3(this));
		emoticonButton.setOnClickListener(new StickerPack4ClickListener3(this));
		foodButton.setOnClickListener(new StickerPack5ClickListener3(this));
		flowerButton.setOnClickListener(new StickerPack6ClickListener3(this));
		handButton.setOnClickListener(new StickerPack7ClickListener3(this));
		comicButton.setOnClickListener(new StickerPack8ClickListener3(this));
		vectorButton.setOnClickListener(new StickerPack9ClickListener3(this));
		flagButton.setOnClickListener(new StickerPack10ClickListener3(this));
		extraButton.setOnClickListener(new StickerPack11ClickListener3(this));

		stickerDialog.show();
	}


	private void saveCollage(Bitmap b) {
		// Saving runs in an async task, which receives this activity as both of its arguments.
		new SaveCollageTask2(CollageEditorActivity3.this, this, b).execute();
	}

	@Override
	public void onPause() {
		if (bannerAd != null) {
			bannerAd.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (bannerAd != null) {
			bannerAd.resume();
		}

	}

	/**
	 * When no ad is ready, it requests one so a later call can show it.
	 */
	final void showInterstitial() {
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		} else {
			loadInterstitial();
		}
	}

	final void loadInterstitial() {
		// Skips the request when an ad is already loaded, so a ready ad is not replaced.
		if (!interstitialAd.isLoaded()) {
			AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
			interstitialAd.loadAd(adRequest);
		}
	}

	@Override
	public void onFontSelected(Object tag) {

		// The tag's string form is used as an asset path, so createFromAsset fails if no such
		// asset exists.
		Typeface myTypeface = Typeface.createFromAsset(getAssets(), tag.toString());

		this.fontSampleView.setTypeface(myTypeface);
	}

	@Override
	public void onTextColorSelected(int color) {
		// The value of "#123123" acts as a marker: choosing it opens a custom picker that starts
		// at 0xffff0000 instead of applying the colour.
		if (Color.parseColor("#123123") == color) {
			final AmbilWarnaDialog dialog = new AmbilWarnaDialog(CollageEditorActivity3.this, 0xffff0000, true, new TextColorPickerListener(CollageEditorActivity3.this));
			dialog.show();
		} else {
			this.fontSampleView.setTextColor(color);
		}
	}

	@Override
	public void onBackgroundColorSelected(int color) {
		// "#f2f1f0" opens a custom picker, "#123123" clears the background to 0 (transparent), and
		// any other value is applied directly. In every case the transparency seek bar is reset to
		// progress 255.
		if (Color.parseColor("#f2f1f0") == color) {
			final AmbilWarnaDialog dialog = new AmbilWarnaDialog(CollageEditorActivity3.this, 0xffff0000, true, new BackgroundColorPickerListener(CollageEditorActivity3.this));
			dialog.show();

		} else if (Color.parseColor("#123123") == color) {
			backgroundColor = 0;
			this.fontSampleView.setBackgroundColor(0);
		} else {
			backgroundColor = color;
			this.fontSampleView.setBackgroundColor(color);
		}
		this.transparencySeekBar.setProgress(255);

	}

	public static Bitmap captureView(View view) {
		Bitmap bitmap;

		// A view with no measured height is measured, laid out at the origin and then drawn; a
		// measured view is drawn at its current width and height.
		if (view.getMeasuredHeight() <= 0) {
			view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
			view.draw(c);
		} else {
			bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas c = new Canvas(bitmap);
			view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
			view.draw(c);
		}
		return bitmap;
	}

}
