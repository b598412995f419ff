// Stands in for the Amir RecyclerView library's multi-selection plug-in: an adapter that wraps
// another adapter, adds a selection view to each item (<event>_oncreateselectionviewholder /
// _onbindselectionviewholder) and toggles selection on clicks, raising _onshowselectionview,
// _onhideselectionview, _onselectedchange and _onstopmultiselection.
package com.sylavio.rvplugins;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.TreeSet;
import java.util.WeakHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Amir_RVMultiSelection extends AbsObjectWrapper<RecyclerView.Adapter<?>> {
	private final TreeSet<Integer> selected = new TreeSet<Integer>();
	private boolean autoSetVisible = true, autoNotify = true, startWithClick, stopWhenUnselect = true;
	private boolean selecting;

	public void Initialize(RecyclerView.Adapter<?> inner, BA ba, String eventName) {
		setObject(new SelectionAdapter(inner, ba, eventName.toLowerCase(BA.cul)));
	}

	public void setAutoSetVisible(boolean b) {
		autoSetVisible = b;
	}

	public void setAutoNotifi(boolean b) {
		autoNotify = b;
	}

	public void setCanStartMultiSelectionWithClick(boolean b) {
		startWithClick = b;
	}

	public void setStopWhenUnselectItems(boolean b) {
		stopWhenUnselect = b;
	}

	public int getSelectedCount() {
		return selected.size();
	}

	public boolean IsSelected(int index) {
		return selected.contains(index);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	class SelectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private final RecyclerView.Adapter inner;
		private final BA ba;
		private final String event;
		private final WeakHashMap<RecyclerView.ViewHolder, View> selectionViews = new WeakHashMap<RecyclerView.ViewHolder, View>();

		SelectionAdapter(RecyclerView.Adapter inner, BA ba, String event) {
			this.inner = inner;
			this.ba = ba;
			this.event = event;
		}

		@Override
		public int getItemCount() {
			return inner.getItemCount();
		}

		@Override
		public int getItemViewType(int position) {
			return inner.getItemViewType(position);
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			final RecyclerView.ViewHolder holder = inner.onCreateViewHolder(parent, viewType);
			Object sel = ba.raiseEvent2(holder, true, event + "_oncreateselectionviewholder", false, holder.itemView, viewType);
			if (sel instanceof AbsObjectWrapper)
				sel = ((AbsObjectWrapper<?>) sel).getObjectOrNull();
			if (sel instanceof View)
				selectionViews.put(holder, (View) sel);
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if (selecting || startWithClick)
						toggle(holder);
				}
			});
			holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				public boolean onLongClick(View v) {
					toggle(holder);
					return true;
				}
			});
			return holder;
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			inner.onBindViewHolder(holder, position);
			ba.raiseEvent2(holder, true, event + "_onbindselectionviewholder", false, holder.itemView,
					selectionViews.get(holder), position);
			showOrHide(holder, position, false);
		}

		private void showOrHide(RecyclerView.ViewHolder holder, int position, boolean byUser) {
			View sel = selectionViews.get(holder);
			boolean on = selected.contains(position);
			if (autoSetVisible && sel != null)
				sel.setVisibility(on ? View.VISIBLE : View.GONE);
			ba.raiseEvent2(holder, true, event + (on ? "_onshowselectionview" : "_onhideselectionview"), false,
					holder.itemView, sel, position, byUser);
		}

		private void toggle(RecyclerView.ViewHolder holder) {
			int position = holder.getAdapterPosition();
			if (position == RecyclerView.NO_POSITION)
				return;
			boolean on = !selected.remove(position);
			if (on)
				selected.add(position);
			selecting = true;
			ba.raiseEvent2(holder, true, event + "_onselectedchange", false, holder.itemView, selectionViews.get(holder),
					position, selected.size(), on, true);
			if (autoNotify)
				notifyItemChanged(position);
			else
				showOrHide(holder, position, true);
			if (selected.isEmpty() && stopWhenUnselect) {
				selecting = false;
				ba.raiseEvent2(this, true, event + "_onstopmultiselection", false);
			}
		}
	}
}
