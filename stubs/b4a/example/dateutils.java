// Stands in for B4A's DateUtils library, a code module: the app only runs its (empty) process globals.
package b4a.example;

public class dateutils {
	public static String _process_globals() throws Exception {
		return "";
	}
}
