package com.sylatra.photo.collage.maker.pictures.art;

public enum ImageSourceMode {
    Ubhais,
    Aaadis
}
