package com.sylatra.photo.collage.maker.pictures.art;

public interface FrameSelectListener3 {
    void onFrameSelected(int frame, int slot);
}
