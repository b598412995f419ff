// Stands in for B4A's DateTime keyword: the current time and the default time/date formats.
package anywheresoftware.b4a.keywords;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateTime {
	public static long getNow() {
		return System.currentTimeMillis();
	}

	public static String Time(long ticks) {
		// Fixed pattern here, unlike B4A, which formats with the settable DateTime.TimeFormat.
		return new SimpleDateFormat("HH:mm:ss").format(new Date(ticks));
	}

	public static String Date(long ticks) {
		return new SimpleDateFormat("MM/dd/yyyy").format(new Date(ticks));
	}
}
