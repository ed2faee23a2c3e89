/*
 * Routes a click on a bound item view to the adapter's click callback. It passes the item view and
 * the position recorded at bind time.
 */
package com.renvario.phototovideomaker.multiselect.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final BaseSelectionAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final int position;

    ItemClickListener(BaseSelectionAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.clickCallback.onItemClick(holder.itemView, position);
    }
}
