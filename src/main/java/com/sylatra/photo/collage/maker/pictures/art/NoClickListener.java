/*
 * Goes back to HomeActivity and finishes the exit screen, so it is not left on the back stack.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;

class NoClickListener implements View.OnClickListener {
    final Exitactivity owner;

    NoClickListener(Exitactivity exitactivity) {
        this.owner = exitactivity;
    }

    @Override
    public void onClick(View view) {
        owner.startActivity(new Intent(owner, HomeActivity.class));
        owner.finish();
    }
}
