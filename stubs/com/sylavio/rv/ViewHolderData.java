// Stands in for the Amir RecyclerView library's ViewHolderData: a wrapper over a RecyclerView.ViewHolder.
package com.sylavio.rv;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ViewHolderData extends AbsObjectWrapper<RecyclerView.ViewHolder> {
	public int getAdapterPosition() {
		return getObject().getAdapterPosition();
	}

	public int getLayoutPosition() {
		return getObject().getLayoutPosition();
	}

	public View getItemView() {
		return getObject().itemView;
	}
}
