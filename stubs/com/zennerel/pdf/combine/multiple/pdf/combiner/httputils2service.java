// Stands in for the OkHttpUtils2 library's HttpUtils2Service (a B4A service module compiled into the
// app package): httpjob does its own requests, so the service only has its process globals.
package com.zennerel.pdf.combine.multiple.pdf.combiner;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class httputils2service extends Service {
	public static Class<?> getObject() {
		return httputils2service.class;
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
public static String  _process_globals() throws Exception{
return "";
}
}
