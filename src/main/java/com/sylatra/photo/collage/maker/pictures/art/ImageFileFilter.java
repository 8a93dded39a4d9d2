package com.sylatra.photo.collage.maker.pictures.art;

import java.io.File;
import java.io.FileFilter;

// Image files only: the editors keep a temp/ folder beside the creations.
class ImageFileFilter implements FileFilter
{
	final SavedImagesActivity owner;

	ImageFileFilter( SavedImagesActivity owner )
	{
		this.owner = owner;
	}

	@Override
	public boolean accept( File file )
	{
		return file.isFile() && file.getName().toLowerCase().matches( ".*\\.(png|jpe?g)" );
	}
}
