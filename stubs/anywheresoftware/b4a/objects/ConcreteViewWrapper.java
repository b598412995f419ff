// Stands in for B4A's ConcreteViewWrapper: a wrapper over any android.view.View.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
