/*
 * Shows a list of medical checkup records in a RecyclerView, one health_checkup_item row per list
 * entry. onCreateViewHolder inflates a row, and its holder looks up the five text views once.
 * onBindViewHolder then passes the entry at the same index to setChildDetails, which fills in
 * height, weight, comments and date from that record. The name given to the constructor is shared
 * state, so every row shows that same name instead of a per-record value. The list is stored as
 * passed, so rows read whatever the caller's list holds when they are bound.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnChildClickListener;
import com.renmerix.sbsmschool.model.healthcheck.MedicalCheckup;

import java.util.ArrayList;

public class HealthChcekupAdapter extends RecyclerView.Adapter<HealthChcekupAdapter.HealthCheckupHolder> {

    Context context;
    ArrayList<MedicalCheckup> healthCheckupList;
    OnChildClickListener onChildClickListener;

    private final String name;

    public HealthChcekupAdapter(Context context, ArrayList<MedicalCheckup> healthCheckupList, String name) {
        this.context = context;
        this.healthCheckupList = healthCheckupList;
        this.name = name;
    }

    @NonNull
    @Override
    public HealthCheckupHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflates with attachToRoot false so the RecyclerView adds the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.health_checkup_item, viewGroup, false);
        HealthCheckupHolder viewHolder = new HealthCheckupHolder(view);
        return viewHolder;
    }

    /**
     * Holds the row's text views so binding a recycled row does not search the view tree again.
     */
    public class HealthCheckupHolder extends RecyclerView.ViewHolder {

        private final TextView tvHeight;
        private final TextView tvWeight;
        private final TextView tvComment;
        private final TextView tvName;
        private final TextView tvDate;

        public HealthCheckupHolder(View view) {
            super(view);
            tvHeight = view.findViewById(R.id.tv_height);
            tvWeight = view.findViewById(R.id.tv_weight);
            tvComment = view.findViewById(R.id.tv_comment);
            tvName = view.findViewById(R.id.tv_name);
            tvDate = view.findViewById(R.id.tv_date);
        }

        public void setChildDetails(final int position, final MedicalCheckup checkup) {
            tvHeight.setText(checkup.getHeight());
            tvComment.setText(checkup.getComments());
            tvWeight.setText(checkup.getWeight());
            // The constructor-supplied name, the same in every row.
            tvName.setText(name);
            tvDate.setText(checkup.getCreated());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HealthCheckupHolder holder, int i) {
        // Indexes the caller's list directly, so the list must not change size without the adapter
        // being notified, or the index can fall outside it.
        holder.setChildDetails(i, healthCheckupList.get(i));
    }

    @Override
    public int getItemCount() {
        return healthCheckupList.size();
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
