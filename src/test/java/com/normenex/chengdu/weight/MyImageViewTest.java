/*
 * Tests MyImageView loading pictures from a local file and from a URL, using PNG images generated
 * in memory. It checks that a missing, empty or failed source leaves the current drawable in
 * place. The network case serves the bytes from a local HTTP server and runs the background task
 * inline.
 */
package com.normenex.chengdu.weight;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class MyImageViewTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final MyImageView view = new MyImageView(RuntimeEnvironment.getApplication());

	/**
	 * Encodes a blank transparent ARGB image of the given size as PNG bytes, so the tests can
	 * check the decoded width and height.
	 */
	private static byte[] png(int width, int height) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", out);
		return out.toByteArray();
	}

	/**
	 * Assumes the view's drawable is a BitmapDrawable; the cast throws otherwise.
	 */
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

		// Keeps the current drawable so the identity check below proves the failed loads replaced
		// nothing.
		Drawable before = view.getDrawable();
		view.loadNativeImage(new File(folder.getRoot(), "missing.png").getPath());
		view.loadNativeImage(folder.newFile("empty.png").getPath());
		assertSame(before, view.getDrawable());
	}

	@Test
	public void loadNetworkImageSavesAndShowsPictureAndKeepsImageOnError() throws Exception {
		byte[] picture = png(4, 5);
		// Port 0 lets the system pick a free port, which is read back from getAddress below.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/a.png", exchange -> {
			exchange.sendResponseHeaders(200, picture.length);
			exchange.getResponseBody().write(picture);
			exchange.close();
		});
		server.start();
		// Runs AsyncTask background work synchronously on the calling thread, so only the main
		// looper needs idling to deliver the result.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		String url = "http://127.0.0.1:" + server.getAddress().getPort();
		// The cache subfolder is not created here, so the save under test must produce it.
		File file = new File(folder.getRoot(), "cache/a.png");
		try {
			view.loadNetworkImage(url + "/a.png", file.getPath());
			// Runs the posted main-thread work that sets the downloaded picture.
			shadowOf(Looper.getMainLooper()).idle();
			assertArrayEquals(picture, Files.readAllBytes(file.toPath()));
			assertEquals(4, shown().getWidth());
			assertEquals(5, shown().getHeight());

			Drawable before = view.getDrawable();
			// No context is registered for /missing.png, so the server answers 404.
			view.loadNetworkImage(url + "/missing.png", new File(folder.getRoot(), "b.png").getPath());
			shadowOf(Looper.getMainLooper()).idle();
			assertSame(before, view.getDrawable());
		} finally {
			// Stopping in finally frees the port even when an assertion fails.
			server.stop(0);
		}
	}
}
