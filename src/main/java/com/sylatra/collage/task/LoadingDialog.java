/*
 * Wraps a non-cancelable, title-less translucent dialog that shows a frame animation and an
 * optional message. The constructor builds the views once; show starts the animation and displays
 * the dialog, and dismiss stops the animation and closes it.
 */
package com.sylatra.collage.task;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylatra.photo.collage.maker.pictures.art.R;

public class LoadingDialog {
	
	private Dialog 				dialog;
	private TextView			messageView;
	private ImageView 			imageView;
	private Context				context;
	private AnimationDrawable	animation;
	
	public LoadingDialog(Context context) {
		this.context = context;
		initViews();
	}
	
	/**
	 * context must be an Activity, and the layout's image view must hold an AnimationDrawable, or
	 * the casts here throw ClassCastException.
	 */
	private void initViews() {
		
		dialog = new Dialog(context, android.R.style.Theme_Translucent);
		
		dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		View processView = ((Activity) context).getLayoutInflater().inflate(R.layout.a26, null);
		dialog.setContentView(processView);		
		dialog.setCancelable(false);
		
		imageView 		= (ImageView) dialog.findViewById(R.id.imageViewProcess);
		messageView		= (TextView) dialog.findViewById(R.id.textViewProcessMsg);
		
		animation 		= (AnimationDrawable) imageView.getDrawable();
		// Attaching the image view as callback lets animation frames invalidate it.
		animation.setCallback(imageView);
		animation.setVisible(true, true);
	}
	
	public void show() {
		// Skips showing when already visible, so repeated calls do not restart the animation.
		if (animation != null && !dialog.isShowing()) {
			animation.start();
			dialog.show();
		}
	}
	
	public void setMessage(String message) {
		if (messageView != null) {
			messageView.setVisibility(View.VISIBLE);
			messageView.setText(message);
		}
	}
	
	public void dismiss() {
		if (animation != null) {
			animation.stop();
		}
		dialog.dismiss();
	}
}
