/*
 * Base for RecyclerView adapters over a list of items. It keeps the list and reports its count and
 * items. On each bind it attaches listeners that pass the bound position to the click and
 * long-click callbacks, when those are set, and then calls the subclass's bindItem.
 */
package com.renvario.phototovideomaker.multiselect.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectionAdapter<T, H extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected List<T> items;
    ItemClickCallback clickCallback;
    ItemLongClickCallback longClickCallback;
    private Context context;

    public BaseSelectionAdapter(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public abstract void bindItem(H holder, int position);

    public T getItem(int position) {
        // Before setItems is called the list is null and this returns null; getItemCount reports 0
        // in that state.
        if (items == null)
            return null;
        return items.get(position);
    }

    public void setItems(ArrayList<T> imagesHeader) {
        // The list is kept by reference, so the caller's later changes to it appear after the next
        // notify.
        this.items = imagesHeader;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // A new listener is created on every bind and captures this bind's position; none is
        // attached while its callback is null.
        if (clickCallback != null)
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        if (longClickCallback != null)
            holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position));

        // The cast is unchecked, so the holders created for this adapter must be of type H.
        bindItem((H) holder, position);
    }
}
