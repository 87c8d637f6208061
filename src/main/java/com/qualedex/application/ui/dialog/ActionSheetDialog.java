/*
 * A bottom action sheet built from a list of text rows, each with its own colour and click
 * listener, plus an optional title, an optional tips line and a cancel row. Rows, title and tips
 * are only stored until onCreate inflates the layout, and then they are turned into views in a
 * single pass. So addItem and addColoredItem must be called before the dialog is first shown,
 * because addSheetItems runs only from onCreate. Clicking a row passes its position to that row's
 * listener and then dismisses the sheet.
 */
package com.qualedex.application.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.k3.bao66.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog extends Dialog {

	private CharSequence title;

	private CharSequence tips;

	/**
	 * Set to true once a non-empty title has been shown.
	 */
	private boolean hasTitle;

	private TextView titleView;
	private TextView tipsView;

	private ScrollView scrollView;

	private LinearLayout itemsContainer;

	private TextView cancelView;

	/**
	 * Created on the first addItem or addColoredItem call, so it stays null when no rows are
	 * added.
	 */
	private List<SheetItem> items;

	/**
	 * Filled from the default display in the constructor, and read only to cap the scroll height.
	 */
	private DisplayMetrics displayMetrics = new DisplayMetrics();

	/**
	 * Each constant holds a hex colour string that is passed to Color.parseColor when a row is
	 * built.
	 */
	public enum SheetItemColor {
		Gray("#4C4C4C"), Blue("#037BFF"), Red("#FD4A2E");

		private String name;

		private SheetItemColor(String name) {
			this.name = name;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}
	}

	public interface OnSheetItemClickListener {
		void onClick(int which);
	}

    public ActionSheetDialog(Context context) {
        super(context, R.style.ActionSheetDialog);
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
	}

	public class SheetItem {
		String text;
		SheetItemColor color;
		OnSheetItemClickListener listener;

		public SheetItem(String text, SheetItemColor color,
				OnSheetItemClickListener listener) {
			this.text = text;
			this.color = color;
			this.listener = listener;
		}
	}

	/**
	 * Builds one TextView per stored item inside itemsContainer, in insertion order. Every view is
	 * tagged with its list index, so its click handler can report that position. Nothing is done
	 * when the list is null or empty.
	 */
	private void addSheetItems() {

		if (items != null && items.size() > 0) {
			int items_size = items.size();
			// With six or more rows the scroll area is fixed at half the screen height, for
			// example 960 px on a 1920 px display, so longer lists scroll. Shorter lists keep the
			// height set by the layout.
			if (items_size >= 6) {
				LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
						.getLayoutParams();
				params.height = displayMetrics.heightPixels / 2;
				scrollView.setLayoutParams(params);
			}

			for (int i = 0; i < items_size; i++) {
				SheetItem item = items.get(i);

				String strItem = item.text;
				SheetItemColor color = item.color;
				final OnSheetItemClickListener listener = item.listener;

				TextView textView = new TextView(getContext());
				textView.setTag(i);
				textView.setText(strItem);
				textView.setTextSize(18);
				textView.setGravity(Gravity.CENTER);

				// A null colour falls back to Blue. addItem itself always passes Gray.
				if (color == null) {
					textView.setTextColor(Color.parseColor(SheetItemColor.Blue
							.getName()));
				} else {
					textView.setTextColor(Color.parseColor(color.getName()));
				}

				float density = getContext().getResources()
						.getDisplayMetrics().density;
				// Converts 45 dp to pixels and rounds to the nearest pixel. At density 3.0 this
				// gives (int)(135 + 0.5) = 135 px.
				int height = (int) (45 * density + 0.5f);

				LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.MATCH_PARENT, height);
				textView.setLayoutParams(textParams);

				textView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tag set above is the row's index in items, and it is what the
						// listener receives as which.
						int index = (Integer) v.getTag();
						listener.onClick(index);
						dismiss();
					}
				});

				itemsContainer.addView(textView);
			}
		}
	}

	/**
	 * Adds a row in Gray. It must be called before the first show, as explained at the top of the
	 * file.
	 */
	public void addItem(String strItem, final OnSheetItemClickListener listener) {
		if (items == null) items = new ArrayList<SheetItem>();
		items.add(new SheetItem(strItem, SheetItemColor.Gray, listener));
	}

	public void addColoredItem(String strItem, SheetItemColor color, final OnSheetItemClickListener listener) {
		if (items == null) items = new ArrayList<SheetItem>();
		items.add(new SheetItem(strItem, color, listener));
	}

	/**
	 * Before onCreate, tipsView is null, so the value is only stored and onCreate applies it
	 * later. Empty or null tips leave the view as the layout defines it.
	 */
	public void setTips(CharSequence tips) {
		this.tips = tips;
		if (tipsView != null) {
			if (!TextUtils.isEmpty(tips)) {
				tipsView.setVisibility(View.VISIBLE);
				tipsView.setText(tips);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The back key cancels the sheet, but a touch outside it does not.
		setCancelable(true);
		setCanceledOnTouchOutside(false);
		setContentView(R.layout.dialog_actionsheet);
		Window dialogWindow = getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		lp.gravity = Gravity.BOTTOM;

		titleView = findViewById(R.id.actionsheet_title);
		tipsView = findViewById(R.id.actionsheet_tips);
		scrollView = findViewById(R.id.actionsheet_scrollView);
		itemsContainer = findViewById(R.id.actionsheet_items);
		cancelView = findViewById(R.id.actionsheet_cancel);

		cancelView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		// Applies the values stored before the views existed, and must follow the findViewById
		// calls above.
		setTitle(title);
		setTips(tips);
		addSheetItems();
	}

	@Override
	public void setTitle(int titleId) {
		// The string is resolved immediately, so onCreate can reapply it later through
		// setTitle(CharSequence).
		title = getContext().getResources().getString(titleId);
		if (titleView != null) {
			if (!TextUtils.isEmpty(title)) {
				hasTitle = true;
				titleView.setText(titleId);
				titleView.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void setTitle(CharSequence title) {
		this.title = title;
		if (titleView != null) {
			if (!TextUtils.isEmpty(title)) {
				hasTitle = true;
				titleView.setVisibility(View.VISIBLE);
				titleView.setText(title);
			}
		}
	}
}
