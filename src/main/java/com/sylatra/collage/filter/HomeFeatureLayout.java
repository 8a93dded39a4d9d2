/*
 * Builds a horizontal strip of filter thumbnail buttons, one per entry of
 * EffectConstants.filterTypes, and reports the selected index to a FilterSelectListener. populate
 * rebuilds the strip, asks the FilterLoader to fill each thumbnail, and reports position 0 as
 * selected. Later clicks go through ItemClickListener, which uses the button id as the index.
 */
package com.sylatra.collage.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sylatra.collage.model.FilterItem;
import com.sylatra.photo.collage.maker.pictures.art.EffectConstants;
import com.sylatra.photo.collage.maker.pictures.art.R;

import java.util.ArrayList;

public class HomeFeatureLayout extends HorizontalScrollView {

	private Context			context;
	private Point			point;
	private long			lastClickTime	= System.currentTimeMillis();
	FilterSelectListener		mFilterSelectListener;
	private ArrayList		filtersList		= null;
	private Bitmap			thumbBitmap;
	private FilterLoader	loader;
	private Bitmap			placeholder;
	/**
	 * Index of the last reported selection; populate resets it to 0.
	 */
	int iSelectedPosition = 0;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * Must be called before populate, which calls the listener directly.
	 */
	public void setOnFilterSelectedListener(FilterSelectListener mFilterSelectListener) {
		this.mFilterSelectListener = mFilterSelectListener;
	}

	public HomeFeatureLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public HomeFeatureLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public HomeFeatureLayout(Context context) {
		super(context);
	}

	/**
	 * filters needs at least as many entries as EffectConstants.filterTypes, because it is indexed
	 * by the same position.
	 */
	public void populate(Context context, FilterLoader loader, Bitmap placeholder, Bitmap thumbBitmap, ArrayList filtersList, Point point, FilterItem[] filters) {
		this.context = context;
		this.loader = loader;
		this.placeholder = placeholder;
		this.filtersList = filtersList;
		this.thumbBitmap = thumbBitmap;
		this.point = point;
		iSelectedPosition = 0;

		// Clears the strip from an earlier populate so repeated calls do not stack children.
		removeAllViews();

		LinearLayout parent = new LinearLayout(getContext());
		parent.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		parent.setOrientation(LinearLayout.HORIZONTAL);
		addView(parent);

		// Cells are square, one sixth of point.x; with point.x = 720 each cell is 120 pixels.
		int cellSize = point.x / 6;

		for (int i = 0; i <= EffectConstants.filterTypes.length - 1; i++) {

			RelativeLayout item = (RelativeLayout) View.inflate(getContext(), R.layout.a18, null);
			item.setLayoutParams(new ViewGroup.LayoutParams(cellSize, cellSize));

			ImageButton  btn_thumb = (ImageButton) item.findViewById(R.id.imageViewCategoryIcon);
			ProgressBar pbar = (ProgressBar) item.findViewById(R.id.progressBar1);

			// The id doubles as the filter index that onClick reads back.
			btn_thumb.setId(i);
			btn_thumb.setOnClickListener(new ItemClickListener());
			btn_thumb.setImageBitmap(placeholder);
			btn_thumb.setTag(filters[i]);
			loader.showFilteredThumbnail(filters[i], "", context, btn_thumb, pbar);
	
			parent.addView(item);
		}
		iSelectedPosition = 0;
		mFilterSelectListener.onFilterSelected(iSelectedPosition);
	}

	private class ItemClickListener implements OnClickListener {

		/**
		 * Clicking the already selected thumbnail does nothing, so the listener fires only on a
		 * change.
		 */
		public void onClick(View iv) {
			int position = iv.getId();

			if (position == iSelectedPosition) {
				return;
			}

			iSelectedPosition = position;
			mFilterSelectListener.onFilterSelected(position);
		}
	}

}
