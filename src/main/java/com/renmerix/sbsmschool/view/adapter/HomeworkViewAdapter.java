/*
 * Fills a RecyclerView with a fixed six rows of the homework_item layout. Binding writes nothing
 * into them, so every row shows the layout as inflated. The holder calls ButterKnife.bind, which
 * has no annotated fields to set here.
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

public class HomeworkViewAdapter extends RecyclerView.Adapter<HomeworkViewAdapter.HomeworkViewHolder> {

    Context context;

    public HomeworkViewAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HomeworkViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.homework_item,viewGroup,false);
        HomeworkViewHolder homeworkViewHolder = new HomeworkViewHolder(view);
        return homeworkViewHolder;
    }

    @Override
    public int getItemCount() {
        // A constant row count that does not depend on any data.
        return 6;
    }

    @Override
    public void onBindViewHolder(@NonNull HomeworkViewHolder homeworkViewHolder, int i) {

    }

    public class HomeworkViewHolder extends RecyclerView.ViewHolder {

        public HomeworkViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
