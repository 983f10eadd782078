/*
 * Shows a single noticeboard_home_item row and reports a tap on it, by position, to a
 * NoticeItemClickListener. The row is inflated with the constructor's context and has no data
 * bound to it. onBindViewHolder only sets the click listener. Call setNoticeItemClickListener
 * before the row can be tapped, because the handler uses the listener without checking for null.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.NoticeItemClickListener;

public class NoticeboardHomeAdapter extends RecyclerView.Adapter<NoticeboardHomeAdapter.NoticeboardViewHolder> {

    Context context;
    NoticeItemClickListener noticeItemClickListener;

    public NoticeboardHomeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public NoticeboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v1 = LayoutInflater.from(context).inflate(R.layout.noticeboard_home_item, parent, false);
        return new NoticeboardViewHolder(v1);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeboardViewHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is always 0, as there is only one row.
                noticeItemClickListener.onNoticeItemClick(position);
            }
        });

    }

    public void setNoticeItemClickListener(NoticeItemClickListener noticeItemClickListener) {
        this.noticeItemClickListener = noticeItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Exactly one row, at position 0.
        return 1;
    }

    public class NoticeboardViewHolder extends RecyclerView.ViewHolder {

        public NoticeboardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
