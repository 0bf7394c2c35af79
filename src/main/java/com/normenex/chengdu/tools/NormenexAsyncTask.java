/*
 * Placeholder background task over plain Objects; its work does nothing and yields null.
 */
package com.normenex.chengdu.tools;

import android.os.AsyncTask;

public class NormenexAsyncTask extends AsyncTask<Object, Object, Object> {

	@Override
	protected Object doInBackground(Object... params) {
		
		return null;
	}

}
