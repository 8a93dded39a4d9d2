/*
 * Wraps a translucent, non-cancelable dialog that plays a frame animation and can show a message.
 * The constructor builds the whole dialog at once, show starts the animation and opens the dialog,
 * and hide stops the animation and dismisses it. The async tasks here create one helper per run,
 * calling show in onPreExecute and hide in onPostExecute.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

public class ProgressDialogHelper {
    private Activity activity;
    private Dialog dialog;
    private AnimationDrawable frameAnimation;
    private ImageView imageView;
    private TextView messageView;

    public ProgressDialogHelper(Activity activity) {
        this.activity = activity;
        initView();
    }

    private void initView() {
        this.dialog = new Dialog(this.activity, android.R.style.Theme_Translucent);
        this.dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // requestWindowFeature has to be called before setContentView, or Android throws.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.dialog.setContentView(activity.getLayoutInflater().inflate(R.layout.a26, null));
        this.dialog.setCancelable(false);
        this.imageView = (ImageView) this.dialog.findViewById(R.id.imageViewProcess);
        this.messageView = (TextView) this.dialog.findViewById(R.id.textViewProcessMsg);
        // The layout's image must hold an AnimationDrawable, or this cast throws.
        this.frameAnimation = (AnimationDrawable) this.imageView.getDrawable();
        // Setting the image view as the callback lets each animation frame redraw that view.
        this.frameAnimation.setCallback(this.imageView);
        this.frameAnimation.setVisible(true, true);
    }

    public void show() {
        // A call while the dialog is already showing does nothing, so the animation is not
        // restarted.
        if (this.frameAnimation != null && !this.dialog.isShowing()) {
            this.frameAnimation.start();
            this.dialog.show();
        }
    }

    public void setMessage(String message) {
        // The message view is made visible whenever a message is set.
        if (this.messageView != null) {
            this.messageView.setVisibility(View.VISIBLE);
            this.messageView.setText(message);
        }
    }

    public void hide() {
        if (this.frameAnimation != null) {
            this.frameAnimation.stop();
        }
        // dismiss runs even when the dialog is not showing.
        this.dialog.dismiss();
    }
}
