// Stands in for B4A's B4AClass: the interface of class modules, with the base that holds the instance's BA.
package anywheresoftware.b4a;

public interface B4AClass {
	abstract static class ImplB4AClass implements B4AClass {
		public BA ba;
	}
}
