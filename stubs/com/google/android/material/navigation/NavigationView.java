// Stand-in for Material Components' NavigationView: a vertical list made of the header layout
// (app:headerLayout) and the menu (app:menu), one row per item; tapping a row tells the listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

public class NavigationView extends LinearLayout {
    private final Menu menu;
    private final LinearLayout rows;
    private OnNavigationItemSelectedListener listener;

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int menuAttr = context.getResources().getIdentifier("menu", "attr", context.getPackageName());
        int headerAttr = context.getResources().getIdentifier("headerLayout", "attr", context.getPackageName());
        menu = new PopupMenu(context, this).getMenu();
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (attrs.getAttributeNameResource(i) == menuAttr) {
                new android.view.MenuInflater(context).inflate(attrs.getAttributeResourceValue(i, 0), menu);
            } else if (attrs.getAttributeNameResource(i) == headerAttr) {
                LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), this, true);
            }
        }
        rows = new LinearLayout(context);
        rows.setOrientation(VERTICAL);
        addView(rows);
    }

    public Menu getMenu() {
        return menu;
    }

    /** The header view at the given index. */
    public View getHeaderView(int index) {
        // Counts every child, so the index just past the headers gives the rows list, where
        // Material Components gives null.
        return getChildAt(index);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Rows are made when shown, so they carry the titles as they are then. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        rows.removeAllViews();
        addRows(menu, false);
    }

    private void addRows(Menu items, boolean nested) {
        for (int i = 0; i < items.size(); i++) {
            MenuItem item = items.getItem(i);
            TextView row = new TextView(getContext());
            row.setText(item.getTitle());
            row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
            row.setPadding(nested ? 2 * padding : padding, padding / 2, padding, padding / 2);
            rows.addView(row);
            if (item.hasSubMenu()) {
                addRows(item.getSubMenu(), true);
            } else {
                row.setOnClickListener(v -> {
                    if (listener != null) {
                        // The returned boolean is ignored and no row is marked checked, unlike
                        // Material Components, which shows the item as selected when the listener
                        // returns true.
                        listener.onNavigationItemSelected(item);
                    }
                });
            }
        }
    }
}
