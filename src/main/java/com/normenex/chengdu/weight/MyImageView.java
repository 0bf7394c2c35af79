/*
 * Image view that shows pictures from local files, and can first download a URL to a file on a
 * background task and then show that file. Both paths read the whole file into memory with
 * getDataFromFile, decode it with bytesToBitmap and set the result only when decoding succeeds, so
 * failures keep the current image.
 */
package com.normenex.chengdu.weight;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * 自定义的ImageView控件, 可以从sdcard获取数据
 * 
 * 
 */
public class MyImageView extends ImageView {
	private Context mContext;

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
	}

	public MyImageView(Context context) {
		super(context);
		mContext = context;
	}

	// 后台下载图片保存到imgPath, 成功后显示; 下载失败时保留当前图片
	public void loadNetworkImage(String imgUrl, final String imgPath) {
		new AsyncTask<String, Void, Boolean>() {
			@Override
			protected Boolean doInBackground(String... params) {
				File file = new File(imgPath).getAbsoluteFile();
				// Creates missing parent folders so the output stream can open; the boolean result
				// is ignored.
				file.getParentFile().mkdirs();
				// Try-with-resources closes both streams whether the copy finishes or throws.
				try (InputStream is = new URL(params[0]).openStream();
						FileOutputStream fos = new FileOutputStream(file)) {
					byte[] buffer = new byte[4096];
					int len;
					while ((len = is.read(buffer)) != -1) {
						fos.write(buffer, 0, len);
					}
					return true;
				} catch (IOException e) {
					e.printStackTrace();
					return false;
				}
			}

			@Override
			protected void onPostExecute(Boolean saved) {
				// Runs on the UI thread, so setting the bitmap here is allowed; a failed save
				// leaves the view unchanged.
				if (saved) loadNativeImage(imgPath);
			}
		}.execute(imgUrl);
	}
	
	public void loadNativeImage(String imgPath) {
		byte[] bytes = getDataFromFile(imgPath);
		Bitmap bitmap = bytesToBitmap(bytes);
		if (bitmap != null) setImageBitmap(bitmap);
	}

	// 从文件中获取数据
	public static byte[] getDataFromFile(String fileLocation) {
		byte[] data = null;
		File file = new File(fileLocation);
		FileInputStream fileIps = null;
		try {
			fileIps = new FileInputStream(file);
			// File length is cast to int; an empty file (length 0) returns null before any read,
			// and the finally block still closes the stream.
			int length = (int) file.length();
			if (fileIps == null || length == 0) return null;
			data = new byte[length];
			fileIps.read(data);
		} catch (FileNotFoundException e) {
			// A missing file yields null without a stack trace.
			data = null;
		} catch (IOException e) {
			data = null;
			e.printStackTrace();
		} finally {
			if (fileIps != null) {
				try {
					fileIps.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return data;
	}

	// 将byte数组转换成bitmap
	public static Bitmap bytesToBitmap(byte[] imagedata) {
		if (imagedata == null || imagedata.length == 0) return null;
		Bitmap bitmap = null;
		try {
			// decodeByteArray returns null for data it cannot decode; an out-of-memory error is
			// caught and also gives null.
			bitmap = BitmapFactory.decodeByteArray(imagedata, 0, imagedata.length);
		} catch (OutOfMemoryError e) {
			bitmap = null;
			System.gc();
			e.printStackTrace();
		}
		return bitmap;
	}
}
