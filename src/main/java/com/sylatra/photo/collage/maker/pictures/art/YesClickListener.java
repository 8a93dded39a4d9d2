/*
 * Finishes the exit screen without starting another one.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.view.View;

class YesClickListener implements View.OnClickListener {
    final Exitactivity owner;

    YesClickListener(Exitactivity exitactivity) {
        this.owner = exitactivity;
    }

    @Override
    public void onClick(View view) {
        owner.finish();
    }
}
