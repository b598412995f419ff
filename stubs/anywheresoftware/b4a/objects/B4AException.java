// Stands in for B4A's B4AException: a wrapper of the last exception caught by a module.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.AbsObjectWrapper;

public class B4AException extends AbsObjectWrapper<Exception> {
}
