package com.sylatra.photo.collage.maker.pictures.art;

// One photo folder (MediaStore bucket) in the picker's folder list.
class NamedEntry {
	String name;
	String cover;
	boolean selected;

	NamedEntry(String name, String cover) {
		this.name = name;
		this.cover = cover;
	}

	public String getName() {
		return name;
	}
}
