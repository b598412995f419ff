// Stands in for B4A's ContentResolver object: queries a content provider into a cursor wrapper.
package anywheresoftware.b4a.objects;

import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class ContentResolverWrapper {
	private String eventName;

	public void Initialize(String eventName) {
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public SQL.CursorWrapper Query(UriWrapper uri, String[] projection, String selection, String[] args, String sortOrder) {
		return AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
				BA.applicationContext.getContentResolver().query(uri.getObject(), projection, selection, args, sortOrder));
	}

	public static class UriWrapper extends AbsObjectWrapper<Uri> {
		public void Parse(String uri) {
			setObject(Uri.parse(uri));
		}
	}
}
