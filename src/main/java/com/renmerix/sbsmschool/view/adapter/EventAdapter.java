/*
 * Fills a RecyclerView with rows from the events_item layout. The row count is a constant ten and
 * no data is bound to the rows. Each row only reports its position to the EventItemClickListener
 * set through setEventItemClickListener, which must be set before any row is tapped.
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
import com.renmerix.sbsmschool.interfaces.EventItemClickListener;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflation uses the context given to the constructor rather than the parent's context.
        View view = LayoutInflater.from(context).inflate(R.layout.events_item, parent, false);
        return new EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final EventViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the final parameter captured at bind time, so a row moved
                // without being rebound still reports its old index.
                eventItemClickListener.onEventClick(position);
            }
        });
    }

    public void setEventItemClickListener(EventItemClickListener eventItemClickListener) {
        this.eventItemClickListener = eventItemClickListener;
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    Context context;
    EventItemClickListener eventItemClickListener;

    public EventAdapter(Context context) {
        this.context = context;
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
