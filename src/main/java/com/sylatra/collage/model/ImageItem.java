package com.sylatra.collage.model;

// A saved creation: its date label and its file's path.
public class ImageItem {
	public final String date;
	public final String path;

	public ImageItem(String date, String path) {
		this.date = date;
		this.path = path;
	}
}
