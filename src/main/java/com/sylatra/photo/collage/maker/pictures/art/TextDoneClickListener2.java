package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;
import android.widget.Toast;

class TextDoneClickListener2 implements View.OnClickListener {
    final D93 host;

    TextDoneClickListener2(D93 editor) {
        host = editor;
    }

    @Override
    public void onClick(View view) {
        if (host.textView.getText().toString().length() == 0) {
            Toast.makeText(host,
                    "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        host.textView.setFocusableInTouchMode(false);
        host.textView.setFocusable(false);
        host.textView.clearFocus();
        host.keyboardButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.fontButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.colorButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.letterBgButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.alignButton
                .setBackgroundResource(R.drawable.textbg_button_selector);
        host.opacityButton
                .setBackgroundResource(R.color.text_lib_toolbar_button_bg_pressed);
        D93.hideKeyboardFor(host,
                host.textView);
        host.collageView.setStickerSelected(false);
        ImageSticker textSticker = new ImageSticker(
                D93.viewToBitmap(host.textView),
                host.getResources());
        host.collageView.addSticker(textSticker);
        textSticker.setUseClipPath(false);
        textSticker.setFlipped(true);
        int[] sizes = {
                host.collageView.getCanvasView().getWidth(),
                host.collageView.getCanvasView().getHeight()};
        host.collageView
                .placeSticker(host,
                        true, sizes);
        host.collageView.invalidate();
        host.fontDialog.dismiss();
    }
}
