/*
 * Lists Number records as rows, each holding a date and five subject values, and forwards row taps
 * to an EventItemClickListener. The list and listener come from the constructor, and
 * setEventItemClickListener can replace the listener later. The adapter reads the list but never
 * changes it. Callers that modify the list must notify the adapter themselves.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.app.Activity;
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
import com.renmerix.sbsmschool.model.Number;

import java.util.ArrayList;

public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.EventViewHolder> {

    EventItemClickListener eventItemClickListener;
    ArrayList<Number> list;
    Activity context;

    /**
     * The list is kept by reference, so later changes to it by the caller show up in getItemCount
     * and onBindViewHolder.
     */
    public ResultAdapter(Activity context, ArrayList<Number> list, EventItemClickListener eventItemClickListener) {
        this.context=context;
        this.list=list;
        this.eventItemClickListener=eventItemClickListener;
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.number_adapter, parent, false);
        return new EventViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, final int position) {
        Number number = list.get(position);
        holder.textDate.setText(number.getDate());
        // Concatenating with an empty string turns each value into text. setText then receives a
        // CharSequence and never reads the value as a string resource id.
        holder.textOne.setText(""+number.getFirstSub());
        holder.textTwo.setText(""+number.getSecondSub());
        holder.textThree.setText(""+number.getThirdSub());
        holder.textFour.setText(""+number.getFourthSub());
        holder.textFive.setText(""+number.getFifthSub());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. A null listener here throws
                // NullPointerException.
                eventItemClickListener.onEventClick(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return list.size();
    }

    public void setEventItemClickListener(EventItemClickListener eventItemClickListener) {
        this.eventItemClickListener=eventItemClickListener;
    }

    /**
     * These fields are filled by ButterKnife.bind in the constructor from the number_adapter
     * layout.
     */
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
        public EventViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
