package com.sylatra.photo.collage.maker.pictures.art;

public class TransformState {
    public float x;
    public float y;
    public float scaleX;
    public float scaleY;
    public float alpha;
    public float scaleZ;
    public boolean hasAlpha;
    public boolean hasScaleX;
    public boolean hasScaleY;
	
	public void setTransform(float _x, float _y, boolean _hasScaleX, float _scaleX, boolean _hasScaleY, float _scaleY, float _scaleZ, boolean _hasAlpha, float _alpha) {
		this.x = _x;
		this.y = _y;
		this.hasScaleX = _hasScaleX;
		this.scaleX = (_scaleX == 0)? 1.f : _scaleX;
		this.hasScaleY = _hasScaleY;
		this.scaleY = (_scaleY ==0)? 1.f : _scaleY;
		this.scaleZ = (_scaleZ ==0)? 1.f : _scaleZ;
		this.hasAlpha = _hasAlpha;
		this.alpha = _alpha;
	}
	
	public void setTransformSimple(float _x, float _y, float _scaleX, float _scaleY, float _scaleZ, float _alpha) {
		this.x = _x;
		this.y = _y;
		this.scaleX = (_scaleX == 0)? 1.f : _scaleX;
		this.scaleY = (_scaleY ==0)? 1.f : _scaleY;
		this.scaleZ = (_scaleZ ==0)? 1.f : _scaleZ;
		this.alpha = _alpha;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public float getScaleX() {
		return !hasScaleX? 1.f : scaleX;
	}

	public float getScaleY() {
		return !hasScaleY? 1.f : scaleY;
	}
	
	public float getScaleZ() {
		return !hasScaleY? 1.f : scaleZ;
	}

	public float getAlpha() {
		return !hasAlpha? 0.f : alpha;
	}
	
	
}
