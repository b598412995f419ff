// Stands in for the LFilePicker (material file picker) library: start() builds an Intent for the
// system document picker (ACTION_GET_CONTENT) limited to the filtered types; the chosen files come
// back in the result's data / clip data.
package com.smartvq84.materialfilepicker;

import android.app.Activity;
import android.content.Intent;
import android.webkit.MimeTypeMap;

public class LFilePicker {
	private String title;
	private boolean multiple;
	private String[] filter = new String[0];

	/**
	 * Ignored here, unlike LFilePicker, which opens its own picker screen from this activity.
	 */
	public LFilePicker withActivity(Activity activity) {
		return this;
	}

	public LFilePicker withIconStyle(int style) {
		return this;
	}

	public LFilePicker withTitle(String title) {
		this.title = title;
		return this;
	}

	public LFilePicker withMutilyMode(boolean multiple) {
		this.multiple = multiple;
		return this;
	}

	public LFilePicker withFileFilter(String[] extensions) {
		filter = extensions;
		return this;
	}

	public LFilePicker withRequestCode(int requestCode) {
		return this;
	}

	/** Size limits have no counterpart in the system picker. */
	public LFilePicker withIsGreater(boolean greater) {
		return this;
	}

	public LFilePicker withFileSize(long size) {
		return this;
	}

	public Intent start() {
		String[] types = new String[filter.length];
		for (int i = 0; i < filter.length; i++) {
			String ext = filter[i].startsWith(".") ? filter[i].substring(1) : filter[i];
			String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
			types[i] = mime != null ? mime : "application/" + ext.toLowerCase();
		}
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.addCategory(Intent.CATEGORY_OPENABLE);
		intent.setType(types.length == 1 ? types[0] : "*/*");
		if (types.length > 1)
			intent.putExtra(Intent.EXTRA_MIME_TYPES, types);
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
		if (title != null)
			intent.putExtra(Intent.EXTRA_TITLE, title);
		return intent;
	}
}
