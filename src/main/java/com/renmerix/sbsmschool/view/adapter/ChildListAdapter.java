/*
 * Shows a list of children in a RecyclerView, one row per ChildItem. Each row shows name, roll
 * number, class, section and date of birth behind fixed labels. The adapter keeps a reference to
 * the list it was given and reads it at bind time, so later changes to that list show only after
 * the RecyclerView is notified. A tap on a row passes the row's position to the listener set
 * through setOnChildClickListener, which must be set before any row is tapped.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnChildClickListener;
import com.renmerix.sbsmschool.model.childlist.ChildItem;

import java.util.List;

public class ChildListAdapter extends RecyclerView.Adapter<ChildListAdapter.ChildListViewHolder> {

    @Override
    @NonNull
    public ChildListAdapter.ChildListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false applies the row's layout parameters
        // but leaves attaching the view to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.child_list_item, parent, false);
        return new ChildListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ChildListAdapter.ChildListViewHolder holder, int position) {
        holder.setChildDetails(position, childItems.get(position));
    }

    @Override
    public int getItemCount() {
        return childItems.size();
    }

    Context context;
    List<ChildItem> childItems;

    public ChildListAdapter(Context context, List<ChildItem> childItems) {
        this.context = context;
        this.childItems = childItems;
    }

    public class ChildListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.childNameTV)
        TextView childNameTV;
        @BindView(R.id.childDOBTV)
        TextView childDOBTV;
        @BindView(R.id.childClassTV)
        TextView childClassTV;
        @BindView(R.id.childSectionTV)
        TextView childSectionTV;
        @BindView(R.id.childRollNo)
        TextView childRollNo;
        @BindView(R.id.main_linear)
        LinearLayout mainLinear;

        public ChildListViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the annotated fields through the matching view binding; they
            // are null until this call runs.
            ButterKnife.bind(this, itemView);
        }

        public void setChildDetails(int position, ChildItem childItem) {
            childNameTV.setText("Name : " + childItem.getName());
            childRollNo.setText("Roll No. : " + childItem.getRollNo());
            childClassTV.setText("Class : " + childItem.getClassName());
            childSectionTV.setText("Section : " + childItem.getSection());
            childDOBTV.setText("D.O.B : " + childItem.getDob());
            // Each bind replaces the previous click listener, so a recycled row reports the
            // position it was last bound to, not an earlier one.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onChildClickListener.onClickChild(position);
                }
            });
        }
    }

    OnChildClickListener onChildClickListener;

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
