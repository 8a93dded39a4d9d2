/*
 * Records each compound button's checked state in the adapter's checkedStates, keyed by the
 * button's tag, which has to be an Integer.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.widget.CompoundButton;

class CheckedChangeListener implements
		android.widget.CompoundButton.OnCheckedChangeListener {

	final ImageAdapter adapter;

	CheckedChangeListener(ImageAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		adapter.checkedStates.put((Integer) buttonView.getTag(), isChecked);
	}
}
