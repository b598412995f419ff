// Stands in for the Amir RecyclerView library's adapter: a RecyclerView.Adapter whose count, item
// panels and binding come from the module's <event>_getitemcount / _oncreateviewholder /
// _onbindviewholder subs, and whose item clicks raise <event>_onitemclick.
package com.sylavio.rv;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Amir_RVAdapter extends AbsObjectWrapper<RecyclerView.Adapter<?>> {
	public static final int LOOP_NEVER = 0;
	private Integer rippleColor;

	public void Initialize(BA ba, String eventName, int loopMode) {
		setObject(new Adapter(ba, eventName.toLowerCase(BA.cul)));
	}

	public RippleBuilder Ripple() {
		return new RippleBuilder();
	}

	/** Pressed items show a ripple of the chosen colour. */
	public class RippleBuilder {
		private int color = Color.LTGRAY;

		public RippleBuilder Color(int color) {
			this.color = color;
			return this;
		}

		public void Build() {
			rippleColor = color;
		}
	}

	static class Holder extends RecyclerView.ViewHolder {
		Holder(View itemView) {
			super(itemView);
		}
	}

	class Adapter extends RecyclerView.Adapter<Holder> {
		private final BA ba;
		private final String event;

		Adapter(BA ba, String event) {
			this.ba = ba;
			this.event = event;
		}

		private PanelWrapper panel(Holder holder) {
			return AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), holder.itemView);
		}

		@Override
		public int getItemCount() {
			Object count = ba.raiseEvent2(this, true, event + "_getitemcount", false);
			return count == null ? 0 : (int) BA.ObjectToNumber(count);
		}

		@Override
		public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
			// The item panel is as wide as one column; the module's sub sets its height.
			int width = parent.getWidth();
			if (width <= 0 && parent.getLayoutParams() != null)
				width = parent.getLayoutParams().width;
			if (width <= 0)
				width = parent.getResources().getDisplayMetrics().widthPixels;
			RecyclerView.LayoutManager lm = ((RecyclerView) parent).getLayoutManager();
			int span = lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
			FrameLayout item = new FrameLayout(parent.getContext());
			item.setLayoutParams(new RecyclerView.LayoutParams(width / span, RecyclerView.LayoutParams.WRAP_CONTENT));
			if (rippleColor != null)
				item.setForeground(new RippleDrawable(ColorStateList.valueOf(rippleColor), null, new ColorDrawable(Color.WHITE)));
			final Holder holder = new Holder(item);
			ba.raiseEvent2(holder, true, event + "_oncreateviewholder", false, panel(holder), viewType);
			if (ba.subExists(event + "_onitemclick")) {
				item.setOnClickListener(new View.OnClickListener() {
					public void onClick(View v) {
						int pos = holder.getAdapterPosition();
						if (pos != RecyclerView.NO_POSITION)
							ba.raiseEvent(holder, event + "_onitemclick", panel(holder), pos);
					}
				});
			}
			return holder;
		}

		@Override
		public void onBindViewHolder(Holder holder, int position) {
			ba.raiseEvent2(holder, true, event + "_onbindviewholder", false, panel(holder), position);
		}
	}
}
