/*
 * Feeds a grid of stickers, where each item is a drawable resource id shown in the row's
 * img_editing view; item ids are simply positions.
 */
package com.renvario.phototovideomaker.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renvario.phototovideo.R;

import java.util.ArrayList;

public class StickerGridAdapter extends BaseAdapter {
    Context context;
    private LayoutInflater inflater;
    ArrayList<Integer> stickers;

    public StickerGridAdapter(Context context, ArrayList<Integer> stickers) {
        this.context = context;
        this.stickers = stickers;
        this.inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.stickers.size();
    }

    public Object getItem(int position) {
        return this.stickers.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled view is reused as it is and only its image is replaced, since rows hold no
        // other state.
        if (vi == null) {
            // With a null root, the layout's own root width and height attributes are dropped and
            // the grid applies default ones.
            vi = this.inflater.inflate(R.layout.sticker_item, null);
        }
        ((ImageView) vi.findViewById(R.id.img_editing)).setImageResource(this.stickers.get(position));
        return vi;
    }
}
