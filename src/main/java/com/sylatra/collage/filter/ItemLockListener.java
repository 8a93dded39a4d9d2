package com.sylatra.collage.filter;

public interface ItemLockListener {
	void onItemLocked(int position);
}
