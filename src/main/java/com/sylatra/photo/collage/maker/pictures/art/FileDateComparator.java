/*
 * Sorts files by modification time with the newest first, because b is compared against a.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import java.io.File;
import java.util.Comparator;

// Newest first
class FileDateComparator implements Comparator<File>
{
	final SavedImagesActivity owner;

	FileDateComparator( SavedImagesActivity owner )
	{
		this.owner = owner;
	}

	@Override
	public int compare( File a, File b )
	{
		// Long.compareTo gives the sign without subtracting the two times.
		return Long.valueOf( b.lastModified() ).compareTo( a.lastModified() );
	}
}
