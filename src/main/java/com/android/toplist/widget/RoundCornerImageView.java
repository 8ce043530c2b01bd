/*
 * An ImageView that draws its bitmap inside a rounded rectangle by painting through a
 * BitmapShader. Drawables that are not bitmaps fall back to the normal ImageView drawing.
 */
package com.android.toplist.widget;

import android.content.Context;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundCornerImageView extends ImageView {

	public RoundCornerImageView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundCornerImageView(Context context) {
        super(context);
    }

    /**
     * Draws the bitmap through a shader clipped to a rounded rectangle with radius 8, instead of
     * calling super, when the drawable is a BitmapDrawable with a bitmap; otherwise calls super.
     */
    protected void onDraw(Canvas canvas) {

    	if (!(getDrawable() instanceof BitmapDrawable) || ((BitmapDrawable) getDrawable()).getBitmap() == null) {
    		super.onDraw(canvas);
    		return;
    	}
    	BitmapDrawable drawable = (BitmapDrawable) getDrawable();
        BitmapShader shade=new BitmapShader(drawable.getBitmap(), Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);  
        // Covers the whole view and ignores padding, the ImageView scale type and the image
        // matrix.
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        
        int bitmapWidth = drawable.getBitmap().getWidth();
        int bitmapHeight = drawable.getBitmap().getHeight();
        RectF drawableRect = new RectF(0, 0, bitmapWidth, bitmapHeight);

        Matrix shaderMatrix = new Matrix();

        // CENTER scales the bitmap evenly to fit inside the view and centers it. For example, a
        // 200x100 bitmap in a 100x100 view becomes 100x50 and is shifted down by 25. The CLAMP
        // tile mode then fills the 25 px strips above and below with the bitmap's edge pixels.
        shaderMatrix.setRectToRect(drawableRect, rectF, Matrix.ScaleToFit.CENTER);

        shade.setLocalMatrix(shaderMatrix);
        
        Paint pp=new Paint();
        pp.setAntiAlias(true);
        pp.setShader(shade);
        // The corner radius is 8 canvas units on both axes, whatever the view size.
        canvas.drawRoundRect (rectF, 8, 8,pp);
    }
}
