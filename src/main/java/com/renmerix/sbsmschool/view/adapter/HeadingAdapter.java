/*
 * Produces one heading_adapter row per string in list, each holding six TextViews that
 * EventViewHolder binds through ButterKnife.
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

public class HeadingAdapter extends RecyclerView.Adapter<HeadingAdapter.EventViewHolder> {

    Context context;
    EventItemClickListener eventItemClickListener;
    ArrayList<String> list;


    /**
     * The list is held by reference, so getItemCount follows later changes to it, but the adapter
     * is only told of them if the caller sends a notify call.
     */
    public HeadingAdapter(Activity context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        // Rows are inflated with the Activity passed to the constructor rather than the parent's
        // context, and attachToRoot is false so that the RecyclerView adds them itself.
        View v = LayoutInflater.from(context).inflate(R.layout.heading_adapter, viewGroup, false);

        EventViewHolder holder = new EventViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final EventViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
                                               @Override
                                               public void onClick(View view) {
                                               }
                                           }
        );
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setEventItemClickListener(EventItemClickListener eventItemClickListener) {
        this.eventItemClickListener = eventItemClickListener;
    }

    public class EventViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDate)
        TextView textDate;
        @BindView(R.id.txtOne)
        TextView textOne;
        @BindView(R.id.txttwo)
        TextView textTwo;
        @BindView(R.id.txtthree)
        TextView textThree;
        @BindView(R.id.txtFour)
        TextView textFour;
        @BindView(R.id.txtFive)
        TextView textFive;

        /**
         * ButterKnife.bind fills the six fields by id through
         * HeadingAdapter$EventViewHolder_ViewBinding, so every one of those ids must exist in the
         * heading_adapter layout.
         */
        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
