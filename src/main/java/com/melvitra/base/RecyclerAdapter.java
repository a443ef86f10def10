/*
 * Shows a list of strings in a RecyclerView, one TextView row per entry, with every row inflated
 * from the same item layout and held in a NormalHolder.
 */
package com.melvitra.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitra.player.R;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is held by reference, not copied, so later changes to it appear only after
     * the adapter is notified.
     */
    private ArrayList<String> mDatas;
    private Context mContext;

    public RecyclerAdapter(Context context, ArrayList<String> data) {
        mContext = context;
        mDatas = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the item layout's params apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.recycle_item_layout, viewGroup, false);
        return new NormalHolder(view);
    }

    /**
     * The cast holds because onCreateViewHolder creates a NormalHolder for every view type.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((NormalHolder) holder).mTV.setText(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    public class NormalHolder extends RecyclerView.ViewHolder {
        public TextView mTV;
        public NormalHolder(View view) {
            super(view);
            mTV = view.findViewById(R.id.recycle_item_text_view);
        }
    }

}
