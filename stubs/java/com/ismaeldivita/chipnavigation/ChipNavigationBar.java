// Stand-in for the chip navigation bar library's ChipNavigationBar, written from this app's
// callers: a horizontal row of TextViews, one per item of the menu named by the
// cnb_menuResource attribute, with one selected item.
package com.ismaeldivita.chipnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class ChipNavigationBar extends LinearLayout {

    /** Told the id of the item the user clicked. */
    public interface OnItemSelectedListener {
        void onItemSelected(int id);
    }

    private static final int SELECTED_TEXT = Color.BLACK;
    private static final int UNSELECTED_TEXT = Color.GRAY;
    private static final int SELECTED_BACKGROUND = 0x22000000;

    private OnItemSelectedListener listener;
    private int selectedId = View.NO_ID;

    public ChipNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        int menuRes = readMenuResource(context, attrs);
        if (menuRes != 0) {
            PopupMenu popup = new PopupMenu(context, this);
            Menu menu = popup.getMenu();
            popup.getMenuInflater().inflate(menuRes, menu);
            for (int i = 0; i < menu.size(); i++) {
                addItemView(menu.getItem(i));
            }
        }
    }

    /**
     * Selects the item with this id and unselects the others (isSelected true), or unselects just
     * that item (isSelected false). Does not call the listener.
     */
    public void setItemSelected(int id, boolean isSelected) {
        if (isSelected) {
            selectedId = id;
        } else if (selectedId == id) {
            selectedId = View.NO_ID;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView) {
                showSelected((TextView) child, child.getId() == selectedId);
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Id of the selected item, or View.NO_ID when none is selected. */
    public int getSelectedItemId() {
        return selectedId;
    }

    private static int readMenuResource(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return 0;
        }
        int attrId = context.getResources().getIdentifier("cnb_menuResource", "attr", context.getPackageName());
        if (attrId == 0) {
            return 0;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{attrId});
        try {
            return a.getResourceId(0, 0);
        } finally {
            a.recycle();
        }
    }

    private void addItemView(MenuItem item) {
        TextView view = new TextView(getContext());
        final int id = item.getItemId();
        view.setId(id);
        view.setText(item.getTitle());
        view.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        showSelected(view, false);
        view.setOnClickListener(v -> {
            setItemSelected(id, true);
            if (listener != null) {
                listener.onItemSelected(id);
            }
        });
        addView(view);
    }

    private static void showSelected(TextView view, boolean selected) {
        view.setSelected(selected);
        view.setActivated(selected);
        view.setTextColor(selected ? SELECTED_TEXT : UNSELECTED_TEXT);
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        view.setBackgroundColor(selected ? SELECTED_BACKGROUND : Color.TRANSPARENT);
    }
}
