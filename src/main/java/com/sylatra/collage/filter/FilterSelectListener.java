/*
 * Callback through which a filter list reports the chosen position.
 */
package com.sylatra.collage.filter;

public interface FilterSelectListener {
	void onFilterSelected(int position);
}
