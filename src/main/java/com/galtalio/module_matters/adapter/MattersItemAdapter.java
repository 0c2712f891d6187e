/*
 * Shows matter entities as rows and passes taps on a row's check mark or delete button to one
 * listener, which decides what to update or delete. setData replaces the whole list and redraws
 * it. onBindViewHolder reads the entity at the row's position, picks the done or not-done picture
 * from its completion flag, writes the name, and writes the time range as start then end. The
 * listener is read at tap time, so it has to be set before rows can be tapped.
 */
package com.galtalio.module_matters.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvevo.common.MyDb.entity.db.MattersDbEntity;
import com.galtalio.module_matters.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of item_matters: the check mark (done or not), name, times and a delete button.
 */
public class MattersItemAdapter extends RecyclerView.Adapter<MattersItemAdapter.ViewHolder> {
    /**
     * The adapter's own list: setData copies entries into it, so later changes to the caller's
     * list show only after another setData call.
     */
    private final List<MattersDbEntity> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public void setData(List<MattersDbEntity> list) {
        data.clear();
        data.addAll(list);
        // Any row may have changed, so the whole list is redrawn rather than single rows.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_matters, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MattersDbEntity entity = data.get(position);
        // A true completion flag shows ic_shixiang_done; false shows ic_shixiang_nor.
        holder.ivCheck.setImageResource(entity.getIs_complete() ? R.drawable.ic_shixiang_done : R.drawable.ic_shixiang_nor);
        holder.tvTitle.setText(entity.getName());
        // Start and end are shown exactly as stored, joined by " - ".
        holder.tvTime.setText(entity.getStart_time() + " - " + entity.getEnd_time());
        // Handlers are set again on every bind and capture this row's entity, so a recycled view
        // reports the entity it shows now, not the one it showed before.
        holder.ivCheck.setOnClickListener(v -> onItemClickListener.onUpdate(entity));
        holder.ivDelete.setOnClickListener(v -> onItemClickListener.onDelete(entity));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCheck;
        final ImageView ivDelete;
        final TextView tvTitle;
        final TextView tvTime;

        ViewHolder(View view) {
            super(view);
            ivCheck = view.findViewById(R.id.iv_check);
            ivDelete = view.findViewById(R.id.iv_delete);
            tvTitle = view.findViewById(R.id.tv_title);
            tvTime = view.findViewById(R.id.tv_time);
        }
    }

    public interface OnItemClickListener {
        void onUpdate(MattersDbEntity mattersDbEntity);

        void onDelete(MattersDbEntity mattersDbEntity);
    }
}
