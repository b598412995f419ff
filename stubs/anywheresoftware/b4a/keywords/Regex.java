// Stands in for B4A's Regex keyword: split and a matcher over java.util.regex.
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Regex {
	public static final int CASE_INSENSITIVE = Pattern.CASE_INSENSITIVE;
	public static final int MULTILINE = Pattern.MULTILINE;

	public static String[] Split(String pattern, String text) {
		return text.split(pattern);
	}

	public static MatcherWrapper Matcher2(String pattern, int flags, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern, flags).matcher(text));
		return m;
	}

	public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
		public boolean Find() {
			return getObject().find();
		}

		public int GetStart(int group) {
			return getObject().start(group);
		}

		public int GetEnd(int group) {
			return getObject().end(group);
		}
	}
}
