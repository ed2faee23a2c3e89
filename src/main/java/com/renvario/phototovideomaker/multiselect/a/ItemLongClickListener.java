/*
 * Routes a long press on a bound item view to the adapter's long-click callback. It passes the
 * item view and the position stored at bind time.
 */
package com.renvario.phototovideomaker.multiselect.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final BaseSelectionAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ItemLongClickListener(BaseSelectionAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.longClickCallback.onItemLongClick(holder.itemView, position);
        // Returning true consumes the long press, so no click follows it on release.
        return true;
    }
}
