// Stands in for B4A's DialogResponse keyword: the results of message boxes and dialogs (Android's button ids).
package anywheresoftware.b4a.keywords.constants;

public class DialogResponse {
	public static final int POSITIVE = -1;
	public static final int NEGATIVE = -2;
	public static final int CANCEL = -3;
}
