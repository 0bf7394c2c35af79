/*
 * Calls handleMessage on an mHandler subclass directly and checks two things: an unhandled code
 * does nothing, and each of four error codes shows its toast and calls only its own hook.
 */
package com.normenex.chengdu.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.os.Message;

import com.normenex.chengdu.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class mHandlerTest {
	private final StringBuilder hooks = new StringBuilder();

	@Test
	public void eachErrorCodeShowsItsToastAndCallsItsHook() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// Each overridden hook appends its code digit to hooks, which records which hooks ran and
		// in what order.
		mHandler handler = new mHandler(activity) {
			public void apn_notexist() { hooks.append("5"); }
			public void stream_exception() { hooks.append("7"); }
			public void network_error() { hooks.append("8"); }
			public void request_timeout() { hooks.append("9"); }
		};
		// Code 1 must produce neither a toast nor a hook call.
		handler.handleMessage(Message.obtain(handler, 1));
		assertNull(ShadowToast.getLatestToast());
		assertEquals("", hooks.toString());

		int[] codes = { 5, 7, 8, 9 };
		int[] texts = { R.string.nonet, R.string.netexception, R.string.netfailture, R.string.timeout };
		for (int i = 0; i < codes.length; i++) {
			handler.handleMessage(Message.obtain(handler, codes[i]));
			assertEquals(activity.getString(texts[i]), ShadowToast.getTextOfLatestToast());
			// One digit is appended per message, so substring(i) holds only the latest hook; at i
			// = 2 hooks is "578" and substring(2) is "8".
			assertEquals(String.valueOf(codes[i]), hooks.substring(i));
		}
	}
}
