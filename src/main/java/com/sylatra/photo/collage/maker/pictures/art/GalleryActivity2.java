/*
 * The constructor reads every external image newest first and keeps one entry per bucket name,
 * with that bucket's newest photo as cover. It sorts the entries with NameComparator and wires the
 * folder list and photo grid to their listeners, each of which is handed this object. selectFolder
 * marks one entry and scrolls to it. openFolder requeries that bucket's paths and gives them to a
 * new ImageAdapter.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

// Not a screen: the photo picker that GalleryActivity fills its layoutGalleryPhoto with.
// The folder list holds the device's photo folders (MediaStore buckets), the grid the open folder's photos.
public class GalleryActivity2 {
	Context context;
	PathCallback pathCallback;
	/**
	 * Replaced with a new list by each openFolder call rather than cleared, so an adapter built on
	 * an older list keeps its old contents.
	 */
	ArrayList<String> paths = new ArrayList<String>();
	ArrayList<NamedEntry> entries = new ArrayList<NamedEntry>();
	boolean selectionEnabled = true;
	boolean scrolling;
	AbsListView folderList;
	GridView photoGrid;
	FolderAdapter folderAdapter;
	ImageLoader imageLoader = ImageLoader.getInstance();
	DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(android.R.drawable.ic_menu_gallery).cacheInMemory(true).build();

	public GalleryActivity2(Context context, LinearLayout container, PathCallback pathCallback) {
		this.context = context;
		this.pathCallback = pathCallback;
		HashSet<String> names = new HashSet<String>();
		// Sorting by datetaken descending makes the first row seen for each bucket its newest
		// photo, which becomes that folder's cover.
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_data", "bucket_display_name" }, null, null, "datetaken DESC");
		while (cursor != null && cursor.moveToNext()) {
			// HashSet.add returns false for a name already seen, so only the first row per bucket
			// makes an entry, and rows with a null bucket name are skipped. Rows (Camera,a),
			// (Shots,b), (Camera,c) give Camera with cover a and Shots with cover b.
			if (cursor.getString(1) != null && names.add(cursor.getString(1)))
				entries.add(new NamedEntry(cursor.getString(1), cursor.getString(0)));
		}
		if (cursor != null)
			cursor.close();
		// Sorting happens after deduplication, so the list order is NameComparator's, not the date
		// order used for covers.
		Collections.sort(entries, new NameComparator(this));

		folderAdapter = new FolderAdapter(this);
		folderList = (AbsListView) container.findViewById(R.id.listFolders);
		folderList.setAdapter(folderAdapter);
		folderList.setOnItemClickListener(new FolderClickListener(this));
		folderList.setOnScrollListener(new ScrollStateListener(this));
		photoGrid = (GridView) container.findViewById(R.id.gridPhotos);
		photoGrid.setEmptyView(container.findViewById(R.id.textEmpty));
		photoGrid.setOnItemClickListener(new FileItemClickListener(this));
		// With no photos, nothing is selected and the grid has no adapter, so AdapterView shows
		// the textEmpty view.
		if (!entries.isEmpty()) {
			selectFolder(0);
			openFolder(entries.get(0).name);
		}
	}

	void selectFolder(int position) {
		for (NamedEntry entry : entries)
			entry.selected = false;
		// Position must be a valid index into entries, otherwise get throws.
		entries.get(position).selected = true;
		folderAdapter.notifyDataSetChanged();
		// Posting defers the scroll until the list has handled the data change just notified.
		folderList.post(new ScrollToPositionRunnable(this, position));
	}

	// The folder's photos, newest first.
	void openFolder(String name) {
		paths = new ArrayList<String>();
		Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { "_data" }, "bucket_display_name = ?", new String[] { name }, "datetaken DESC");
		while (cursor != null && cursor.moveToNext())
			paths.add(cursor.getString(0));
		if (cursor != null)
			cursor.close();
		// A fresh adapter is set on every call, rather than updating the old one in place.
		photoGrid.setAdapter(new ImageAdapter(this, context, paths));
	}
}
