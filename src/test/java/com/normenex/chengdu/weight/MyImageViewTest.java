package com.normenex.chengdu.weight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());

	static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
		return out.toByteArray();
	}

	private Bitmap shown() {
		return ((BitmapDrawable) view.getDrawable()).getBitmap();
	}

	@Test
	public void loadNativeImageShowsFileAndKeepsImageWhenMissingOrEmpty() throws Exception {
		File file = folder.newFile("a.png");
		Files.write(file.toPath(), png(3, 2));
		view.loadNativeImage(file.getPath());
		assertEquals(3, shown().getWidth());
		assertEquals(2, shown().getHeight());

		Drawable before = view.getDrawable();
		view.loadNativeImage(new File(folder.getRoot(), "missing.png").getPath());
		view.loadNativeImage(folder.newFile("empty.png").getPath());
		assertSame(before, view.getDrawable());
	}
}
