package com.yx.yxg.yea.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list: subclasses name the row layout and fill each row in convert.
 */
public abstract class QuickAdapter<T> extends RecyclerView.Adapter<QuickAdapter.VH> {
    private List<T> items = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public abstract int getItemLayoutId(int viewType);

    public abstract void convert(VH holder, T item, int position);

    /**
     * Keeps the list itself, not a copy, so later changes to it show after notifyDataSetChanged.
     */
    public void setItems(List<T> items) {
        // items may be null after setItems(null); getItemCount then returns 0, but getItems
        // returns null.
        this.items = items;
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    public T getItem(int position) {
        // Throws for a position outside the list.
        return items.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Called by subclasses when a row is tapped; passes it on to the listener, if any.
     */
    public void onItemClick(View itemView, int position) {
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(itemView, position);
        }
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(getItemLayoutId(viewType), parent, false);
        return new VH(itemView);
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Reads the list at bind time, so the list must match what the last notify told the
        // RecyclerView.
        convert(holder, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public static class VH extends RecyclerView.ViewHolder {
        public VH(View itemView) {
            super(itemView);
        }
    }
}
