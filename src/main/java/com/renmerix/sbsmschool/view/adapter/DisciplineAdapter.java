/*
 * Lists discipline records in a RecyclerView, one row per DisciplineDatum. Each row shows the
 * record's date above any number of rule entries. The rule entries are built by hand: each bind
 * empties the row's container and then inflates one small view per Rule, holding its name and
 * comment. The adapter keeps the list it is given and reads it at bind time.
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

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnChildClickListener;
import com.renmerix.sbsmschool.model.discipline.DisciplineDatum;
import com.renmerix.sbsmschool.model.discipline.Rule;

import java.util.ArrayList;
import java.util.List;

public class DisciplineAdapter extends RecyclerView.Adapter<DisciplineAdapter.DisciplineViewHolder> {
    Context context;
    List<DisciplineDatum> dispList;
    OnChildClickListener onChildClickListener;

    public DisciplineAdapter(Context context, ArrayList<DisciplineDatum> dispList, String userName) {
        this.context = context;
        this.dispList = dispList;
        this.name = userName;
    }

    @NonNull
    @Override
    public DisciplineViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.discipline_list_item, parent, false);
        return new DisciplineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DisciplineViewHolder holder, int position) {
        // The row is rebuilt from the item at this position every time it is bound, so nothing
        // from an earlier bind is reused.
        holder.setDisciplineDetails(position, dispList.get(position));
    }

    @Override
    public int getItemCount() {
        return dispList.size();
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public class DisciplineViewHolder extends RecyclerView.ViewHolder {
        private final TextView tvDate;
        private final LinearLayout lyDynamicContainer;

        /**
         * The date view and the rule container are found once, when the holder is created, and
         * reused on every bind.
         */
        public DisciplineViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            lyDynamicContainer = itemView.findViewById(R.id.ly_dynamic_container);
        }

        /**
         * Sets the date first. The rule views are rebuilt when a rule list is present, and removed
         * when it is not.
         */
        public void setDisciplineDetails(int position, DisciplineDatum disciplineDatum) {
            tvDate.setText(disciplineDatum.getDate());
            List<Rule> rules = disciplineDatum.getRules();
            // With a null rule list, showDiscipline is skipped and the container is emptied, so a
            // recycled row keeps no rules of the date it showed before.
            if (rules != null) {
                showDiscipline(lyDynamicContainer, rules);
            } else {
                lyDynamicContainer.removeAllViews();
            }
        }

        /**
         * The container is emptied before anything is added, so rebinding a recycled row replaces
         * its rule views instead of appending to them. With three rules the container ends with
         * three child views, and with an empty list it ends empty.
         */
        private void showDiscipline(LinearLayout lyDynamicContainer, List<Rule> rules) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            lyDynamicContainer.removeAllViews();
            for (int i = 0; i < rules.size(); i++) {
                // Inflating with a null root drops the layout attributes on the inflated view's
                // root. addView then gives the view the container's default layout parameters.
                View view = inflater.inflate(R.layout.dynamic_discipline_view, null);
                TextView name = view.findViewById(R.id.tv_discipline);
                TextView comment = view.findViewById(R.id.tv_comment);
                name.setText(rules.get(i).getName());
                comment.setText(rules.get(i).getComment());
                lyDynamicContainer.addView(view);
            }

        }
    }

    private final String name;
}
