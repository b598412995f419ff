// Stands in for B4A's TabStripViewPager: a row of tab titles over an androidx ViewPager, one page per loaded layout.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;

public class TabStripViewPager extends ViewWrapper<ViewGroup> {
	/** Read by name through reflection (mdlcolor): its tabsContainer holds one TextView per tab. */
	public TabStrip tabStrip;
	public ViewPager pager;
	private BA ba;
	private String eventName;
	private int tabHeight;
	private final ArrayList<View> pages = new ArrayList<View>();

	public static class TabStrip extends HorizontalScrollView {
		public LinearLayout tabsContainer;

		public TabStrip(Context c) {
			super(c);
			setHorizontalScrollBarEnabled(false);
			setFillViewport(true);
			tabsContainer = new LinearLayout(c);
			tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
			addView(tabsContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	@Override
	protected ViewGroup newView(Context c) {
		return new FrameLayout(c);
	}

	@Override
	public void Initialize(BA ba, String eventName) {
		build(ba, eventName, newView(ViewWrapper.contextOf(ba)));
	}

	/** Builds the strip and the pager inside holder; page changes raise <eventName>_pageselected(position). */
	public void build(BA ba, String eventName, ViewGroup holder) {
		setObject(holder);
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		Context c = holder.getContext();
		tabHeight = (int) (48 * c.getResources().getDisplayMetrics().density);
		tabStrip = new TabStrip(c);
		tabStrip.setBackgroundColor(0xFFB71C1C);
		holder.addView(tabStrip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight,
				Gravity.TOP | Gravity.LEFT));
		pager = new ViewPager(c);
		pager.setId(View.generateViewId());
		pager.setOffscreenPageLimit(8);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
		lp.topMargin = tabHeight;
		holder.addView(pager, lp);
		pager.setAdapter(new PagerAdapter() {
			public int getCount() {
				return pages.size();
			}

			public boolean isViewFromObject(View v, Object o) {
				return v == o;
			}

			public Object instantiateItem(ViewGroup container, int position) {
				View page = pages.get(position);
				if (page.getParent() == null)
					container.addView(page);
				return page;
			}

			public void destroyItem(ViewGroup container, int position, Object o) {
				container.removeView((View) o);
			}
		});
		pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			public void onPageSelected(int position) {
				markTab(position);
				TabStripViewPager.this.ba.raiseEvent(getObject(), TabStripViewPager.this.eventName + "_pageselected", position);
			}
		});
	}

	/** Adds a page holding the layout and a tab with the title; tapping the tab shows the page. */
	public void LoadLayout(String layout, CharSequence title) {
		Context c = getObject().getContext();
		FrameLayout page = new FrameLayout(c);
		page.setLayoutParams(new ViewGroup.LayoutParams(getWidth(), Math.max(0, getHeight() - tabHeight)));
		LayoutBuilder.loadLayout(layout, ba, page);
		pages.add(page);
		final int index = pages.size() - 1;
		TextView tab = new TextView(c);
		tab.setText(title);
		tab.setTextColor(Color.WHITE);
		tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		tab.setGravity(Gravity.CENTER);
		int pad = tabHeight / 3;
		tab.setPadding(pad, 0, pad, 0);
		tab.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pager.setCurrentItem(index, false);
			}
		});
		tabStrip.tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		pager.getAdapter().notifyDataSetChanged();
		markTab(pager.getCurrentItem());
	}

	/** Selects a page (without the slide: it shows at once). */
	public void ScrollTo(int index, boolean animate) {
		pager.setCurrentItem(index, false);
	}

	private void markTab(int position) {
		LinearLayout tabs = tabStrip.tabsContainer;
		for (int i = 0; i < tabs.getChildCount(); i++) {
			View tab = tabs.getChildAt(i);
			tab.setAlpha(i == position ? 1f : 0.6f);
			tab.setBackgroundColor(i == position ? 0x33FFFFFF : Color.TRANSPARENT);
		}
	}
}
