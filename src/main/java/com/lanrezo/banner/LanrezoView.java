/*
 * The view that Smart shows the banner in: a ScrollView holding a vertical LinearLayout, laid over
 * the Activity's content at the gravity given as pos.
 */
package com.lanrezo.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class LanrezoView extends FrameLayout {

	private final int pos;
	private final LinearLayout childOfScroll;
	private int width;
	private int height;

	/**
	 * pos is a Gravity such as Gravity.BOTTOM or Gravity.TOP; context must be an Activity before
	 * showMenu is called.
	 */
	public LanrezoView(Context context, int pos) {
		super(context);
		this.pos = pos;
		ScrollView scrollView = new ScrollView(context);
		childOfScroll = new LinearLayout(context);
		childOfScroll.setOrientation(LinearLayout.VERTICAL);
		scrollView.addView(childOfScroll);
		addView(scrollView);
	}

	/**
	 * Turns dp into pixels by the display density.
	 */
	public int dpi(int dp) {
		return Math.round(dp * getResources().getDisplayMetrics().density);
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	/**
	 * Lays the view over android.R.id.content at its size and gravity and makes it visible; when it
	 * is already there it is only made visible.
	 */
	public void showMenu() {
		if (getParent() == null) {
			ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
			content.addView(this, new FrameLayout.LayoutParams(width, height, pos));
		}
		setVisibility(VISIBLE);
	}

	public LinearLayout getChildOfScroll() {
		return childOfScroll;
	}

	/**
	 * Takes the view off the screen.
	 */
	public void offMenu() {
		((ViewGroup) getParent()).removeView(this);
	}
}
