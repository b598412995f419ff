// Stands in for B4A's JSONParser: parses a JSON object text (org.json) into a Map of MyMaps and java.util.Lists.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JSONParser {
	private JSONTokener tokener;

	public void Initialize(String text) {
		tokener = new JSONTokener(text);
	}

	public Map NextObject() throws JSONException {
		Map m = new Map();
		m.setObject(toMap((JSONObject) tokener.nextValue()));
		return m;
	}

	private static Map.MyMap toMap(JSONObject json) throws JSONException {
		Map.MyMap m = new Map.MyMap();
		for (Iterator<String> it = json.keys(); it.hasNext();) {
			String k = it.next();
			m.put(k, convert(json.get(k)));
		}
		return m;
	}

	private static Object convert(Object v) throws JSONException {
		if (v instanceof JSONObject)
			return toMap((JSONObject) v);
		if (v instanceof JSONArray) {
			JSONArray a = (JSONArray) v;
			java.util.List<Object> l = new ArrayList<Object>();
			for (int i = 0; i < a.length(); i++)
				l.add(convert(a.get(i)));
			return l;
		}
		if (v == JSONObject.NULL)
			return null;
		return v;
	}
}
