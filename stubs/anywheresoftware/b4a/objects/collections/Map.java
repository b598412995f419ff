// Stands in for B4A's Map: a wrapper over an insertion-ordered hash map (MyMap).
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Map extends AbsObjectWrapper<Map.MyMap> {
	/** The map object that B4A code passes around and casts to. */
	public static class MyMap extends LinkedHashMap<Object, Object> {
	}

	public void Initialize() {
		setObject(new MyMap());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	/** The value, or null when the key is missing. */
	public Object Get(Object key) {
		return getObject().get(key);
	}
}
