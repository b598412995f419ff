// Stands in for the Amir RecyclerView B4A library (com.sylavio.rv): a wrapper over androidx RecyclerView
// built as a vertical list or grid, with notify helpers.
package com.sylavio.rv;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Amir_RecyclerView extends AbsObjectWrapper<RecyclerView> {
	private int layoutType = 1;
	private int spanCount = 1;

	public Builder Initializer(BA ba, String eventName) {
		return new Builder(ba.activity != null ? ba.activity : ba.context);
	}

	/** The initializer builder: ListView() or GridView(span), then Build(). */
	public class Builder {
		private final Context context;
		private int span = 1;
		private boolean grid;

		Builder(Context context) {
			this.context = context;
		}

		public Builder GridView(int span) {
			grid = true;
			this.span = Math.max(1, span);
			return this;
		}

		public Builder ListView() {
			grid = false;
			span = 1;
			return this;
		}

		public Builder Vertical() {
			return this;
		}

		public RecyclerView Build() {
			RecyclerView rv = new RecyclerView(context);
			rv.setLayoutManager(grid ? new GridLayoutManager(context, span) : new LinearLayoutManager(context));
			spanCount = span;
			// 1 = list; 2 = grid of two columns, 3 = grid of three or more
			layoutType = grid ? (span >= 3 ? 3 : 2) : 1;
			setObject(rv);
			return rv;
		}
	}

	public void setAdapter(RecyclerView.Adapter<?> adapter) {
		getObject().setAdapter(adapter);
	}

	public AdapterNotifier getAdapter2() {
		return new AdapterNotifier(getObject().getAdapter());
	}

	/** Notifies the adapter currently set on the recycler. */
	public static class AdapterNotifier {
		private final RecyclerView.Adapter<?> adapter;

		AdapterNotifier(RecyclerView.Adapter<?> adapter) {
			this.adapter = adapter;
		}

		public void NotifyDataSetChanged() {
			adapter.notifyDataSetChanged();
		}

		public void NotifyDataItemChanged(int position) {
			adapter.notifyItemChanged(position);
		}

		public void NotifyItemMoved(int from, int to) {
			adapter.notifyItemMoved(from, to);
		}

		public void NotifyItemRemoved(int position) {
			adapter.notifyItemRemoved(position);
		}
	}

	public int getLayoutType() {
		return layoutType;
	}

	public int getLayoutSpanCount() {
		return spanCount;
	}

	public Amir_RVUtils getUtils() {
		return new Amir_RVUtils();
	}

	public ItemAnimatorManager getItemAnimatorManager() {
		return new ItemAnimatorManager(getObject());
	}

	public static class ItemAnimatorManager {
		private final RecyclerView rv;

		ItemAnimatorManager(RecyclerView rv) {
			this.rv = rv;
		}

		public void setChangeDuration(long ms) {
			if (rv.getItemAnimator() != null)
				rv.getItemAnimator().setChangeDuration(ms);
		}
	}

	public void RemoveView() {
		RecyclerView rv = getObject();
		if (rv.getParent() instanceof ViewGroup)
			((ViewGroup) rv.getParent()).removeView(rv);
	}

	public void setColor(int color) {
		getObject().setBackgroundColor(color);
	}
}
