// Stands in for B4A's List: a wrapper over java.util.ArrayList.
package anywheresoftware.b4a.objects.collections;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class List extends AbsObjectWrapper<java.util.List<Object>> implements BA.IterableList {
	public void Initialize() {
		setObject(new ArrayList<Object>());
	}

	public void Add(Object item) {
		getObject().add(item);
	}

	public Object Get(int index) {
		return getObject().get(index);
	}

	public void Set(int index, Object item) {
		getObject().set(index, item);
	}

	public void InsertAt(int index, Object item) {
		getObject().add(index, item);
	}

	public void RemoveAt(int index) {
		getObject().remove(index);
	}

	public void Clear() {
		getObject().clear();
	}

	public int getSize() {
		return getObject().size();
	}

	/** Sorts custom-type items by one of their public fields (strings case-sensitively). */
	public void SortType(String fieldName, final boolean ascending) {
		java.util.List<Object> l = getObject();
		if (l.isEmpty())
			return;
		try {
			final Field f = l.get(0).getClass().getField(fieldName);
			Collections.sort(l, new Comparator<Object>() {
				@SuppressWarnings({ "unchecked", "rawtypes" })
				public int compare(Object a, Object b) {
					try {
						Comparable va = (Comparable) f.get(a), vb = (Comparable) f.get(b);
						int c = va instanceof Number ? Double.compare(((Number) va).doubleValue(), ((Number) vb).doubleValue()) : va.compareTo(vb);
						return ascending ? c : -c;
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			});
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}
}
