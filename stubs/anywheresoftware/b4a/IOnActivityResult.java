// Stands in for B4A's IOnActivityResult: the callback that BA.startActivityForResult hands a result to.
package anywheresoftware.b4a;

public interface IOnActivityResult {
	void ResultArrived(int resultCode, android.content.Intent data);
}
