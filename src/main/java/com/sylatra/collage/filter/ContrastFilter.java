package com.sylatra.collage.filter;

/**
 * Maps each component as gain * (contrast * c - 0.5) + 0.5, with no clamping here.
 */
public class ContrastFilter extends ColorFilter {

private float contrast;
private float gain;

public ContrastFilter() {
	contrast = 1.0f;
	gain = 1.0f;
}

/**
 * Applies contrast and gain to a single color component
 *
 * @return     the adjusted component
 */
@Override
protected float transform(float c) {
	// With contrast 2 and gain 1, c = 0.25 becomes 0.5 and c = 0.5 becomes 1.0. The defaults of 1
	// and 1 leave c unchanged.
	return gain * (contrast * c - 0.5f) + 0.5f;
}

/**
 * Changes the contrast
 *
 * @param	contrast   contrast
 */
public void setContrast(float contrast) {
	this.contrast = contrast;
	// Marks the filter as not initialized after the parameter changes.
	super.initialized = false;
}

/**
 * Changes the gain
 *
 * @param	gain   gain
 */
public void setGain(float gain) {
	this.gain = gain;
	super.initialized = false;
}

/**
 * Returns the filters name
 *
 * @return     the name of the filter
 */
public String toString() {
	return "Colors/Contrast...";
}

}
