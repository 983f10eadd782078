/*
 * Shows the items of an EventAdapter in a vertical RecyclerView and opens an EventDetailFragment
 * when one is clicked. The fragment is its own item click listener: onCreateView binds the views,
 * stores itself in eventItemClickListener and then calls setRecyclerView, which hands that
 * listener to the adapter. Back presses pop the activity's back stack.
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
import com.renmerix.sbsmschool.interfaces.EventItemClickListener;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.EventAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

public class EventsFragment extends BaseFragment implements EventItemClickListener,OnBackPressedListener {

    @BindView(R.id.recyclerViewEvents)
    RecyclerView recyclerViewEvents;
    Unbinder unbinder;
    EventAdapter eventAdapter;
    EventItemClickListener eventItemClickListener;
    View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.layout_events_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        // Must be set before setRecyclerView, or the adapter would receive a null listener.
        eventItemClickListener = this;
        setRecyclerView();
        return view;
    }

    private void setRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerViewEvents.setLayoutManager(layoutManager);
        eventAdapter = new EventAdapter(getActivity());
        eventAdapter.setEventItemClickListener(eventItemClickListener);
        recyclerViewEvents.setAdapter(eventAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onEventClick(int pos) {
        EventDetailFragment eventDetailFragment = new EventDetailFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, eventDetailFragment).addToBackStack(null)
                .commit();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
