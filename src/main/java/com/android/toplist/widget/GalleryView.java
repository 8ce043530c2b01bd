/*
 * Gallery that draws each child with a depth and fade effect based on how far the child's centre
 * is from the gallery's centre. Every constructor enables static transformations, so the framework
 * asks getChildStaticTransformation for each child while drawing. That method measures the offset,
 * and transformImageBitmap turns it into a camera matrix and an alpha. The centre is cached in
 * onSizeChanged.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

public class GalleryView extends Gallery {
	private int mMaxRotationAngle = 45;
	private int mMaxZoom = -120;
	private Camera mCamera = new Camera();
	private int mCoveflowCenter;

	public GalleryView(Context context) {
		super(context);
		this.setStaticTransformationsEnabled(true);
	}

	public GalleryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setStaticTransformationsEnabled(true);
	}

	public GalleryView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.setStaticTransformationsEnabled(true);
	}

	/**
	 * Centre of the area inside the padding: a width of 720 with padding 20 left and 40 right
	 * gives (720-60)/2+20 = 350.
	 */
	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	private static int getCenterOfView(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	private void transformImageBitmap(ImageView child, Transformation t,
			float rotationAngle) {

		mCamera.save();
		final Matrix imageMatrix = t.getMatrix();
		int imageHeight = child.getLayoutParams().height;
		int imageWidth = child.getLayoutParams().width;
		float di = Math.abs(rotationAngle);
		// The zoom grows by 150 per child width of offset: with mMaxZoom at -120, a centred child
		// gets -120 and one a full width away gets 30. The alpha falls the same way, 1.0 at the
		// centre and 0.5 half a width away.
		float zoomAmountD = (float) (mMaxZoom + di * 150.0);
		mCamera.translate(0.0f, 0.0f, zoomAmountD);
		t.setAlpha(1.0f-di);
		mCamera.getMatrix(imageMatrix);

		// Pre- and post-translating by half the size moves the camera transform's pivot from the
		// top-left corner to the child's centre; the size comes from the layout params, not the
		// measured size.
		imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
		imageMatrix.postTranslate((imageWidth / 2), (imageHeight / 2));
		mCamera.restore();
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {
		final int childCenter = getCenterOfView(child);
		final int childWidth = child.getWidth();

		t.clear();
		t.setTransformationType(Transformation.TYPE_BOTH);

		// Signed offset in child widths: a centre of 350, a child centre of 150 and a width of 200
		// give 1.0; the sign is dropped later by Math.abs.
		float rotationAngle = (float) (mCoveflowCenter - childCenter)
				/ childWidth;
		// Children must be ImageViews, or this cast throws.
		transformImageBitmap((ImageView) child, t, rotationAngle);
		return true;
	}

	public int getMaxRotationAngle() {
		return mMaxRotationAngle;
	}

	public int getMaxZoom() {
		return mMaxZoom;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// mCoveflowCenter stays 0 until the first size change.
		mCoveflowCenter = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	public void setMaxRotationAngle(int maxRotationAngle) {
		mMaxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		mMaxZoom = maxZoom;
	}
}
