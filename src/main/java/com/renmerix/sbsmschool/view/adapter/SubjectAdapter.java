/*
 * Shows a list of strings, one per row, in the showsubject_adapter layout. Taps on a row's text
 * view, not the whole row, report that row's position to the EventItemClickListener passed to the
 * constructor, which setEventItemClickListener can replace later. The listener field is read at
 * tap time, so a replacement also applies to rows already bound.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.EventItemClickListener;

import java.util.ArrayList;

public class SubjectAdapter extends RecyclerView.Adapter<SubjectAdapter.EventViewHolder> {

    Context context;
    /**
     * The caller's list is stored as given; getItemCount and each bind read it directly.
     */
    ArrayList<String> list;

    EventItemClickListener eventItemClickListener;

    public SubjectAdapter(Activity context, ArrayList<String> list, EventItemClickListener eventItemClickListener) {
        this.context = context;
        this.list = list;
        this.eventItemClickListener = eventItemClickListener;
    }

    @NonNull
    @Override
    public SubjectAdapter.EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.showsubject_adapter, parent, false);
        return new SubjectAdapter.EventViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SubjectAdapter.EventViewHolder holder, final int position) {
        holder.textsubName.setText(list.get(position));
        // A new listener is set on every bind, so the captured final position matches the row
        // shown now.
        holder.textsubName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                eventItemClickListener.onEventClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setEventItemClickListener(EventItemClickListener eventItemClickListener) {
        this.eventItemClickListener = eventItemClickListener;
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtSubname)
        TextView textsubName;

        public EventViewHolder(View itemView) {
            super(itemView);
            // Fills textsubName through SubjectAdapter$EventViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);

        }
    }
}
