/*
 * Inflates the discipline layout and fills its RecyclerView with a DisciplineAdapter built from
 * the DisciplineMessage in the arguments.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.model.discipline.DisciplineMessage;
import com.renmerix.sbsmschool.view.adapter.DisciplineAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

import java.util.ArrayList;

/**
 * Shows one child's discipline dates with their rules and comments, from the "discipline"
 * argument that StudentListAdapter passes.
 */
public class DisciplineFragment extends BaseFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discipline, container, false);
        // getArguments() and the parcel are used without checks, so the fragment must always be
        // created with a "discipline" argument.
        DisciplineMessage message = getArguments().getParcelable("discipline");
        RecyclerView rvDiscipline = view.findViewById(R.id.rv_discipline);
        rvDiscipline.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter gets a new ArrayList holding the message's data items, plus the message's
        // name, shown in a vertical list.
        rvDiscipline.setAdapter(new DisciplineAdapter(getActivity(), new ArrayList<>(message.getData()), message.getName()));
        return view;
    }
}
