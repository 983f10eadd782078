/*
 * Lists student names for one of two screens, chosen by the type string. With "health" the adapter
 * reads Message items from studentList; otherwise it reads DisciplineMessage items from
 * disciplineList. Each constructor fills only its own list, so type must match the constructor
 * used. A tap on a row's container looks up the item by the position stored in the container's tag
 * and wraps it as a Parcelable in a Bundle. It then replaces fragment_container through the given
 * child FragmentManager with a HealthCheckupFragment or DisciplineFragment, adding the change to
 * the back stack so back returns to the list.
 */
package com.renmerix.sbsmschool.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.model.discipline.DisciplineMessage;
import com.renmerix.sbsmschool.model.healthcheck.Message;
import com.renmerix.sbsmschool.view.fragment.DisciplineFragment;
import com.renmerix.sbsmschool.view.fragment.HealthCheckupFragment;

import java.util.ArrayList;
import java.util.List;

public class StudentListAdapter extends RecyclerView.Adapter<StudentListAdapter.StudentListHolder> {

    Context context;
    List<DisciplineMessage> disciplineList;
    private final FragmentManager childFragmentManager;
    /**
     * Compared with equals in every branch: "health" selects the health path, and any other value,
     * including "Health", selects the discipline path.
     */
    private final String type;
    List<Message> studentList;

    public StudentListAdapter(Context context, List<Message> studentList, FragmentManager childFragmentManager, String type) {
        this.context = context;
        this.studentList = studentList;
        this.childFragmentManager = childFragmentManager;
        this.type = type;
    }

    public StudentListAdapter(Context context, ArrayList<DisciplineMessage> disciplineList, FragmentManager childFragmentManager, String type
    ) {
        this.context = context;
        this.disciplineList = disciplineList;
        this.childFragmentManager = childFragmentManager;
        this.type = type;
    }




    @NonNull
    @Override
    public StudentListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.fragment_student_list_item,parent,false);
        return new StudentListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentListHolder holder, int position) {

        if (type.equals("health")) {

            Message message = studentList.get(position);

            holder.tvName.setText(message.getName());

        }
        else {

            DisciplineMessage message = disciplineList.get(position);

            holder.tvName.setText(message.getName());

        }

        // The click listener is created once per holder, so the current position is refreshed in
        // the tag on every bind; a recycled holder then opens the item it now shows.
        holder.lyContainer.setTag(position);
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder reads, so for example three
        // health messages give three rows.
        return (type.equals("health"))?studentList.size():disciplineList.size();
    }

    public class StudentListHolder extends RecyclerView.ViewHolder {

        private final TextView tvName;
        private final LinearLayout lyContainer;

        public StudentListHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tv_child_name);
            lyContainer = itemView.findViewById(R.id.ly_container);

            lyContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads back the Integer set by onBindViewHolder.
                    int pos = (Integer) v.getTag();
                    if (type.equals("health")) {
                        HealthCheckupFragment fragment = new HealthCheckupFragment();
                        Bundle bundle = new Bundle();
                        // The argument key matches the type name: "health" here and "discipline"
                        // below.
                        bundle.putParcelable("health",studentList.get(pos));
                        fragment.setArguments(bundle);

                        childFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, fragment)
                                .addToBackStack(null)
                                .commit();
                    }
                    else {
                        DisciplineFragment fragment = new DisciplineFragment();
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("discipline",disciplineList.get(pos));
                        fragment.setArguments(bundle);

                        childFragmentManager.beginTransaction()
                                .replace(R.id.fragment_container, fragment)
                                .addToBackStack(null)
                                .commit();

                    }

                }
            });
        }
    }
}
