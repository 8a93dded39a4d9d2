package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

class OpenEditorListener implements View.OnClickListener {
    final D93 host;
    private final Dialog dialog;
    private final Object item;

    OpenEditorListener(D93 editor, Dialog dialog, Object item) {
        host = editor;
        this.dialog = dialog;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        Intent intent = new Intent(host, A11.class);
        intent.putExtra("inputpath", ((ImageSticker) item).getLabel());
        host.startActivityForResult(intent, 101);
        host.showInterstitial();
    }
}
