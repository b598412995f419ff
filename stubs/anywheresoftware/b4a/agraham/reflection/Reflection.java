// Stands in for the B4A Reflection library: fields and methods of Target by name, with argument types given as strings.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import anywheresoftware.b4a.BA;

public class Reflection {
	public Object Target;

	/** "java.lang.int" and the like are the primitive types; other names are classes. */
	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
		case "java.lang.int":
			return int.class;
		case "java.lang.boolean":
			return boolean.class;
		case "java.lang.long":
			return long.class;
		case "java.lang.float":
			return float.class;
		case "java.lang.double":
			return double.class;
		default:
			// Only five primitive names are mapped here. The Reflection library also accepts
			// "java.lang.byte", "java.lang.short" and "java.lang.char", but this stub passes those
			// names to Class.forName, which throws ClassNotFoundException for them.
			return Class.forName(name);
		}
	}

	private static Class<?>[] types(String[] names) throws ClassNotFoundException {
		Class<?>[] t = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++)
			t[i] = type(names[i]);
		return t;
	}

	private static Field field(Class<?> c, String name) throws NoSuchFieldException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				Field f = k.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name + " in " + c);
	}

	private static Method method(Class<?> c, String name, Class<?>[] types) throws NoSuchMethodException {
		for (Class<?> k = c; k != null; k = k.getSuperclass()) {
			try {
				Method m = k.getDeclaredMethod(name, types);
				m.setAccessible(true);
				return m;
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		}
		return c.getMethod(name, types);
	}

	private static Object invoke(Method m, Object target, Object[] args) throws Exception {
		try {
			return m.invoke(target, args);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Exception)
				throw (Exception) e.getCause();
			throw e;
		}
	}

	/** The string converted to the type: a number, boolean, enum constant or the string itself. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static Object fromString(String s, Class<?> t) {
		if (t == int.class)
			return (int) Double.parseDouble(s);
		if (t == long.class)
			return (long) Double.parseDouble(s);
		if (t == float.class)
			return Float.parseFloat(s);
		if (t == double.class)
			return Double.parseDouble(s);
		if (t == boolean.class)
			return BA.ObjectToBoolean(s);
		if (t.isEnum())
			return Enum.valueOf((Class) t, s);
		return s;
	}

	public Object GetStaticField(String className, String fieldName) throws Exception {
		return field(Class.forName(className), fieldName).get(null);
	}

	public Object GetField(String fieldName) throws Exception {
		return field(Target.getClass(), fieldName).get(Target);
	}

	public Object GetActivity(BA ba) {
		return ba.findActivity();
	}

	public Object RunMethod2(String methodName, String arg, String typeName) throws Exception {
		Class<?> t = type(typeName);
		return invoke(method(Target.getClass(), methodName, new Class<?>[] { t }), Target, new Object[] { fromString(arg, t) });
	}

	public Object RunMethod4(String methodName, Object[] args, String[] typeNames) throws Exception {
		return invoke(method(Target.getClass(), methodName, types(typeNames)), Target, args);
	}

	public Object CreateObject2(String className, Object[] args, String[] typeNames) throws Exception {
		return Class.forName(className).getConstructor(types(typeNames)).newInstance(args);
	}
}
