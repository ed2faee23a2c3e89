package com.renvario.phototovideomaker.customdrag;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Adapter for a DynamicGridView over its own copy of the items, which the grid reorders while a
 * cell is dragged. The column count is the grid's own (numColumns), so it is not kept here.
 */
public abstract class BaseDragGridAdapter extends BaseAdapter {
    private final Context context;
    private final List<Object> items;

    protected BaseDragGridAdapter(Context context, List<?> items, int columnCount) {
        this.context = context;
        this.items = new ArrayList<Object>(items);
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    void swapItems(int from, int to) {
        Collections.swap(items, from, to);
        notifyDataSetChanged();
    }
}
