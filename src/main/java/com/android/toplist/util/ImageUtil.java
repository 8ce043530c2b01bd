/*
 * Static bitmap helpers. One crops a bitmap to a circle no larger than 100 px; others write
 * bitmaps to PNG or JPEG files, encode an image from a content URI or file path into JPEG bytes,
 * or draw a watermark drawable over a copy. URI decoding goes through the application's content
 * resolver. Decode failures there and in pathToBytes yield null rather than an exception.
 */
package com.android.toplist.util;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;

import com.android.toplist.R;
import com.android.toplist.TopListApplication;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtil {
	private static final String TAG = ImageUtil.class.getSimpleName();

	public static Bitmap toRoundBitmap(Bitmap bitmap) {
		if (bitmap == null)
			return null;
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		Logger.e(TAG, width+"---oldBmp-----"+height);
		// Here height becomes the shorter side, used only to decide whether scaling is needed.
		if (width <= height) {
			height = width;
		}
		int BMP_MAX = 100;
		// Example: 400x300 has a shorter side of 300, over 100, so scale = 100/300 and the bitmap
		// becomes about 133x100.
		if (height > BMP_MAX) {
			float scale = (float) BMP_MAX / height;
			Matrix matrix = new Matrix();
			matrix.postScale(scale, scale);
			bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		}
		if (bitmap == null || bitmap.isRecycled())
			return null;
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		Logger.e(TAG, width+"----resizeBmp----"+height);
		float roundPx;
		float left, top, right, bottom, dst_left, dst_top, dst_right, dst_bottom;
		// Portrait or square input keeps a width-sized square from the top. Landscape input keeps
		// a height-sized square centred horizontally. Example: 140x100 gives clip = 20, so source
		// x runs 20 to 120 and maps to destination 0 to 100.
		if (width <= height) {
			// A corner radius of half the side turns the rounded rectangle into a circle.
			roundPx = width / 2;
			top = 0;
			bottom = width;
			left = 0;
			right = width;
			height = width;
			dst_left = 0;
			dst_top = 0;
			dst_right = width;
			dst_bottom = width;
		} else {
			roundPx = height / 2;
			float clip = (width - height) / 2;
			left = clip;
			right = width - clip;
			top = 0;
			bottom = height;
			width = height;
			dst_left = 0;
			dst_top = 0;
			dst_right = height;
			dst_bottom = height;
		}
		Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
		Canvas canvas = new Canvas(output);
		Paint paint = new Paint();
		Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
		Rect dst = new Rect((int) dst_left, (int) dst_top, (int) dst_right, (int) dst_bottom);
		RectF rectF = new RectF(dst);
		paint.setAntiAlias(true);
		paint.setFlags(Paint.ANTI_ALIAS_FLAG);
		// The canvas starts fully transparent, so pixels outside the circle stay clear.
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff424242);
		// The opaque circle acts as a mask. It must be drawn before the SRC_IN mode is set.
		canvas.drawRoundRect(rectF, roundPx, roundPx, paint);
		// SRC_IN keeps the source pixels only where the mask is already painted, so the bitmap
		// shows inside the circle alone.
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, src, dst, paint);
		return output;
	}

	/**
	 * Failures to open or write the file are only printed; the caller gets no result.
	 */
	public static void saveAsPng(Bitmap bitmap, String fileName) {
		FileOutputStream file;
		try {
			file = new FileOutputStream(fileName);
			if (file != null) {
				// PNG is lossless, so the quality value has no effect on the output.
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
				file.flush();
				file.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns null when decodeUri fails. JPEG has no alpha channel, so transparency is lost.
	 */
	public static byte[] uriToBytes(Uri uri) {
		Bitmap bmPortrait = decodeUri(uri);
		if (bmPortrait == null)
			return null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bmPortrait.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		return bos.toByteArray();
	}

	public static byte[] pathToBytes(String path) {
		Bitmap bmPortrait = BitmapFactory.decodeFile(path);
		if (bmPortrait == null)
			return null;
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		bmPortrait.compress(Bitmap.CompressFormat.JPEG, 100, bos);
		return bos.toByteArray();
	}

	/**
	 * Draws the watermark into the top-right corner of a copy of the bitmap.
	 * 
	 * @param bitmap
	 * @return the watermarked copy
	 */
	public static Bitmap addWatermark(Bitmap bitmap) {
		Bitmap newBitmap = null;
		int bw = bitmap.getWidth();
		int bh = bitmap.getHeight();
		Bitmap wm = BitmapFactory.decodeResource(TopListApplication.appContext.getResources(),
				R.drawable.item_detail_whitecar);
		// Example: a 500-wide bitmap and an 80-wide watermark place it at x = 500 - 80 - 10 = 410,
		// y = 10.
		int ww = wm.getWidth();
		int wh = wm.getHeight();
		// create the new blank bitmap
		newBitmap = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
		// The result is a new ARGB_8888 copy the same size as the input; the input bitmap is not
		// drawn on.
		if (newBitmap != null) {
			Logger.d(TAG, "newbw=" + newBitmap.getWidth() + "newbh=" + newBitmap.getHeight());
			Canvas cv = new Canvas(newBitmap);
			Logger.d(TAG, "cvw=" + cv.getWidth() + "cvh=" + cv.getHeight());
			// draw src into
			cv.drawBitmap(bitmap, 0, 0, null);// 在 0，0坐标开始画入src
			// draw watermark into
			cv.drawBitmap(wm, bw - ww - 10, 10, null);// 在src的右上角画入水印
			// save all clip
			cv.save(Canvas.ALL_SAVE_FLAG);//保存
			// restore
			cv.restore();// 恢复
		}
		return newBitmap;
	}

	private static Bitmap decodeUri(Uri uri) {
		Bitmap bitmap = null;
		InputStream in = null;
		try {
			Logger.e(TAG, "-------path----"+uri);
			// Uses the application context, so this works without an Activity.
			ContentResolver resolver = TopListApplication.appContext.getContentResolver();
			in = resolver.openInputStream(uri);
			bitmap = BitmapFactory.decodeStream(in);
			Logger.e(TAG, "-------bitmap----"+bitmap);
		} catch (Exception e) {
			// decoding failed, null is returned
			Logger.e(TAG, "-------decode failed----"+e);
		} finally {
			// Closing happens in finally, so the stream is released whether or not decoding
			// succeeded.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bitmap;
	}

	/**
	 * Same flow as saveAsPng, but at JPEG quality 100; errors are only printed.
	 */
	public static void saveAsJpeg(Bitmap bitmap, String fileName) {
		FileOutputStream file;
		try {
			file = new FileOutputStream(fileName);
			if (file != null) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, file);
				file.flush();
				file.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
