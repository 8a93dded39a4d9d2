/*
 * Samples a cubic Bezier curve into a 1024-entry integer table, using each sample's rounded x as
 * the index and its rounded y as the value. The sampling methods evaluate the four cubic weights
 * at a parameter t and combine them with the four points.
 */
package com.sylatra.collage.filter;

import android.graphics.PointF;

public class BezierCurve {

	private PointF	startPoint;
	private PointF	controlPoint1;
	private PointF	controlPoint2;
	private PointF	endPoint;
	private int		steps;

	public BezierCurve(PointF start, PointF control1, PointF control2, PointF end) {
		this.startPoint = start;
		this.controlPoint1 = control1;
		this.controlPoint2 = control2;
		this.endPoint = end;
		this.steps = 1024;
	}

	/**
	 * Samples t = i/1024 for i from 0 to 1023; table entries that no sample's x rounds to stay 0.
	 */
	public int[] toLookupTable() {
		int[] lutArray = new int[this.steps];
		for (int i = 0; i < this.steps; i++) {
			this.storeSample(i, lutArray);
		}
		return lutArray;
	}

	private void storeSample(float step, int[] lutArray) {
		PointF intermediate = this.pointAt(step / this.steps);
		// Every sampled x must round into 0..1023, or this store throws
		// ArrayIndexOutOfBoundsException.
		lutArray[Math.round(intermediate.x)] = Math.round(intermediate.y);
	}

	private PointF pointAt(float t) {
		float ax = this.xAt(t);
		float ay = this.yAt(t);
		PointF rv = new PointF();
		rv.x = ax;
		rv.y = ay;
		return rv;
	}

	private float xAt(float t) {
		return this.startPoint.x * this.weightP3(t) + this.controlPoint1.x * this.weightP2(t) + this.controlPoint2.x * this.weightP1(t) + this.endPoint.x * this.weightP0(t);
	}

	private float yAt(float t) {
		return this.startPoint.y * this.weightP3(t) + this.controlPoint1.y * this.weightP2(t) + this.controlPoint2.y * this.weightP1(t) + this.endPoint.y * this.weightP0(t);
	}

	private float weightP3(float t) {
		return t * t * t;
	}

	private float weightP2(float t) {
		return 3.0f * t * t * (1 - t);
	}

	private float weightP1(float t) {
		return 3.0f * t * (1 - t) * (1 - t);
	}

	private float weightP0(float t) {
		return (1 - t) * (1 - t) * (1 - t);
	}
}
