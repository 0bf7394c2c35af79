/*
 * Checks that starting the application records it as the shared instance and that the update URL
 * ends with the expected query.
 */
package com.normenex.chengdu.manager;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.normenex.chengdu.tools.StringValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NormenexApplicationTest {

	@Test
	public void startRecordsInstanceAndVersion() {
		// Robolectric creates the application before the test runs, so onCreate has already set
		// the instance.
		assertSame(RuntimeEnvironment.getApplication(), NormenexApplication.getInstance());
		assertTrue(StringValue.updateUrl, StringValue.updateUrl.endsWith("appname=chengdu&platform=android&version=3.1"));
	}
}
