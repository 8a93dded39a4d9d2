/*
 * Orders NamedEntry objects by name, ignoring case, so "apple" sorts before "Banana"; other object
 * types fail the cast.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import java.util.Comparator;

class NameComparator implements Comparator {

	final GalleryActivity2 owner;

	@Override
	public int compare(Object obj, Object obj1) {
		return compareByName((NamedEntry) obj, (NamedEntry) obj1);
	}

	NameComparator(GalleryActivity2 owner) {
		this.owner = owner;
	
	}
	public int compareByName(NamedEntry item1, NamedEntry item2) {		
		return item1.getName().compareToIgnoreCase(item2.getName());
	}
}
