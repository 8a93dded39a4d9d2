/*
 * Carries one gesture result: position, uniform scale, per-axis scales and angle, with flags that
 * tell the getters which values apply. When a flag is cleared, the matching getter returns a
 * neutral 1 for scales or 0 for the angle.
 */
package com.sylatra.photo.collage.maker.pictures.art;

public class TransformState {
    public float x;
    public float y;
    public float scale;
    public float scaleX;
    public float angle;
    public float scaleY;
    public boolean updateAngle;
    public boolean updateScale;
    public boolean updateScaleXY;
	
	public void setTransform(float _x, float _y, boolean _updateScale, float _scale, boolean _updateScaleXY, float _scaleX, float _scaleY, boolean _updateAngle, float _angle) {
		this.x = _x;
		this.y = _y;
		this.updateScale = _updateScale;
		// A scale of 0 is stored as 1, so passing 0 with updateScale set gives getScale() 1.
		this.scale = (_scale == 0)? 1.f : _scale;
		this.updateScaleXY = _updateScaleXY;
		this.scaleX = (_scaleX ==0)? 1.f : _scaleX;
		this.scaleY = (_scaleY ==0)? 1.f : _scaleY;
		this.updateAngle = _updateAngle;
		this.angle = _angle;
	}
	
	/**
	 * Leaves the three update flags as they were, so values set here reach the getters only where
	 * an earlier setTransform enabled them.
	 */
	public void setTransformSimple(float _x, float _y, float _scale, float _scaleX, float _scaleY, float _angle) {
		this.x = _x;
		this.y = _y;
		this.scale = (_scale == 0)? 1.f : _scale;
		this.scaleX = (_scaleX ==0)? 1.f : _scaleX;
		this.scaleY = (_scaleY ==0)? 1.f : _scaleY;
		this.angle = _angle;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getScale() {
		return !updateScale? 1.f : scale;
	}

	public float getScaleX() {
		return !updateScaleXY? 1.f : scaleX;
	}
	
	public float getScaleY() {
		return !updateScaleXY? 1.f : scaleY;
	}

	public float getAngle() {
		return !updateAngle? 0.f : angle;
	}
	
	
}
