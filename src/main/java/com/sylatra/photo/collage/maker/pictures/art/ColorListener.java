package com.sylatra.photo.collage.maker.pictures.art;

/** The editors' picks from the sticker, frame, font, text colour and text background grids. */
public interface ColorListener {
    void onStickerSelected(int drawableId);

    void onFrameChanged(int frameId);

    void onFontSelected(Object fontPath);

    void onTextColorSelected(int color);

    void onBackgroundColorSelected(int color);
}
