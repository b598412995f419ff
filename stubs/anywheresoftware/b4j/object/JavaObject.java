// Stands in for B4A's JavaObject library: reflective access to any object, class statics, and interface proxies that raise events.
package anywheresoftware.b4j.object;

import android.app.Activity;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.HashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Here a JavaObject can only wrap an existing object, the current context or a class's static
 * members; the InitializeNewInstance and InitializeArray methods of B4A's JavaObject are absent,
 * so nothing can be constructed or allocated through this wrapper.
 */
public class JavaObject extends AbsObjectWrapper<Object> {
	/** Set by InitializeStatic: the object is a Class whose static members are used. */
	private boolean isStatic;

	private static final HashMap<Class<?>, Class<?>> boxes = new HashMap<Class<?>, Class<?>>();
	static {
		boxes.put(int.class, Integer.class);
		boxes.put(long.class, Long.class);
		boxes.put(float.class, Float.class);
		boxes.put(double.class, Double.class);
		boxes.put(boolean.class, Boolean.class);
		boxes.put(short.class, Short.class);
		boxes.put(byte.class, Byte.class);
		boxes.put(char.class, Character.class);
	}

	@Override
	public void setObject(Object o) {
		isStatic = false;
		super.setObject(o);
	}

	/** Wraps the module's current activity, or its service. */
	public void InitializeContext(BA ba) {
		Activity a = ba.findActivity();
		setObject(a != null ? a : ba.service != null ? ba.service : ba.context);
	}

	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
		isStatic = true;
	}

	private Class<?> targetClass() {
		return isStatic ? (Class<?>) getObject() : getObject().getClass();
	}

	private Object receiver() {
		return isStatic ? null : getObject();
	}

	private Field findField(String name) throws NoSuchFieldException {
		for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name + " in " + targetClass());
	}

	public Object GetField(String name) throws Exception {
		return findField(name).get(receiver());
	}

	public JavaObject GetFieldJO(String name) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), GetField(name));
	}

	public void SetField(String name, Object value) throws Exception {
		Field f = findField(name);
		f.set(receiver(), BA.convertArg(f.getType(), value));
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		if (args == null)
			args = new Object[0];
		Method m = findMethod(name, args, true);
		if (m == null)
			m = findMethod(name, args, false);
		if (m == null)
			throw new NoSuchMethodException(name + " (" + args.length + " args) in " + targetClass());
		Class<?>[] types = m.getParameterTypes();
		Object[] a = new Object[args.length];
		for (int i = 0; i < args.length; i++)
			a[i] = BA.convertArg(types[i], args[i]);
		try {
			return m.invoke(receiver(), a);
		} catch (InvocationTargetException e) {
			if (e.getCause() instanceof Exception)
				throw (Exception) e.getCause();
			throw e;
		}
	}

	public JavaObject RunMethodJO(String name, Object[] args) throws Exception {
		return AbsObjectWrapper.ConvertToWrapper(new JavaObject(), RunMethod(name, args));
	}

	/** A public method by name and argument count; exact: boxed types must match, else any number fits a numeric primitive. */
	private Method findMethod(String name, Object[] args, boolean exact) {
		for (Class<?> c = targetClass(); c != null; c = c.getSuperclass()) {
			for (Method m : c.getDeclaredMethods()) {
				if (!m.getName().equals(name) || !Modifier.isPublic(m.getModifiers()) || m.getParameterTypes().length != args.length)
					continue;
				if (isStatic && !Modifier.isStatic(m.getModifiers()))
					continue;
				if (matches(m.getParameterTypes(), args, exact)) {
					m.setAccessible(true);
					return m;
				}
			}
		}
		return null;
	}

	private static boolean matches(Class<?>[] types, Object[] args, boolean exact) {
		for (int i = 0; i < types.length; i++) {
			Class<?> t = types[i];
			Object a = args[i];
			if (a == null) {
				if (t.isPrimitive())
					return false;
				continue;
			}
			if (t.isPrimitive()) {
				if (boxes.get(t) == a.getClass())
					continue;
				if (exact || !(a instanceof Number) || t == boolean.class || t == char.class)
					return false;
			} else if (!t.isInstance(a))
				return false;
		}
		return true;
	}

	/**
	 * A proxy of the interface: each call raises "<prefix>_event" (method name, args) on ba and returns the sub's
	 * result, or defaultReturn.
	 */
	public Object CreateEvent(final BA ba, String interfaceName, String eventPrefix, final Object defaultReturn) throws ClassNotFoundException {
		final Class<?> itf = Class.forName(interfaceName);
		final String event = eventPrefix.toLowerCase(BA.cul) + "_event";
		return Proxy.newProxyInstance(itf.getClassLoader(), new Class<?>[] { itf }, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) throws Exception {
				if (m.getDeclaringClass() == Object.class) {
					if (m.getName().equals("equals"))
						return proxy == args[0];
					if (m.getName().equals("hashCode"))
						return System.identityHashCode(proxy);
					return "Proxy(" + itf.getName() + ")";
				}
				Object r = ba.raiseEvent2(proxy, true, event, false, m.getName(), args == null ? new Object[0] : args);
				Class<?> rt = m.getReturnType();
				if (rt == void.class)
					return null;
				Class<?> boxed = rt.isPrimitive() ? boxes.get(rt) : rt;
				if (r != null && boxed.isInstance(r))
					return r;
				if (defaultReturn != null && boxed.isInstance(defaultReturn))
					return defaultReturn;
				if (!rt.isPrimitive())
					return null;
				return rt == boolean.class ? (Object) false : BA.convertArg(rt, 0);
			}
		});
	}
}
