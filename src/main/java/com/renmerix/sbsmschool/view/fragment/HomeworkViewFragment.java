/*
 * Shows a vertical list of homework in a RecyclerView. onCreateView inflates the layout, binds the
 * view field, makes the activity's toolbar visible and then attaches a linear layout manager and a
 * HomeworkViewAdapter. onDestroyView releases the binding.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.HomeworkViewAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

public class HomeworkViewFragment extends BaseFragment {
    @BindView(R.id.recyclerViewHomework)
    RecyclerView recyclerViewHomework;
    View view;
    Unbinder unbinder;
    HomeworkViewAdapter homeworkViewAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.homework_view_fragment, container, false);
        // Binding must come before setRecyclerView, which uses recyclerViewHomework.
        unbinder = ButterKnife.bind(this, view);
        // Relies on MainActivity.getInstance() returning the live activity, whose toolbar this
        // screen shows.
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        setRecyclerView();
        return view;
    }

    /**
     * The adapter gets only the activity, so any data it shows comes from the adapter itself, not
     * from this fragment.
     */
    private void setRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewHomework.setLayoutManager(layoutManager);
        homeworkViewAdapter = new HomeworkViewAdapter(getActivity());
        recyclerViewHomework.setAdapter(homeworkViewAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the bound view field, so the RecyclerView is not held past
        // the view's lifetime.
        unbinder.unbind();
    }
}
