/*
 * Shows a list of medical checkups that arrive in the fragment arguments. onAttach stores the
 * context. onCreate copies the checkups from the Parcelable stored under "health" into
 * healthCheckupList. onCreateView then builds the adapter from that list, the context and the
 * message's name. A back press pops the activity's back stack.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.model.healthcheck.MedicalCheckup;
import com.renmerix.sbsmschool.model.healthcheck.Message;
import com.renmerix.sbsmschool.presenter.HealthCheckupPresenterImpl;
import com.renmerix.sbsmschool.view.adapter.HealthChcekupAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class HealthCheckupFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Set in onAttach, which runs before onCreate and onCreateView, so setAdapter can use it.
     */
    private Context mContext;

    private RecyclerView rvHealthCheckup;

    /**
     * Owned here and handed to the adapter; notifyDataSetChanged later redraws from this same
     * list.
     */
    private ArrayList<MedicalCheckup> healthCheckupList;
    private HealthChcekupAdapter adapter;

    private TextView tvName;
    private HealthCheckupPresenterImpl healthCheckupPresenterImpl;

    private Message message;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        healthCheckupList = new ArrayList<>();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // The arguments must hold a Message under "health"; its checkups are copied into the
            // list.
            message = bundle.getParcelable("health");
            healthCheckupList.addAll(message.getMedicalCheckups());
        }

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_health_checkup, container, false);

        rvHealthCheckup = rootView.findViewById(R.id.rv_health_checkup);

        healthCheckupPresenterImpl = new HealthCheckupPresenterImpl(getActivity(),this);

        setAdapter();

        return rootView;
    }

    /**
     * Relies on message having been set in onCreate, so the fragment needs its "health" argument
     * before its view is built.
     */
    private void setAdapter() {

        adapter = new HealthChcekupAdapter(mContext, healthCheckupList, message.getName());
        rvHealthCheckup.setLayoutManager(new LinearLayoutManager(mContext));
        rvHealthCheckup.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onBackPressed() {
        if (getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * Only asks the adapter to redraw from healthCheckupList, and it needs onCreateView to have
     * built the adapter first.
     */
    public void setHealthCheckupData(List<Parcelable> siblings) {
        adapter.notifyDataSetChanged();
    }

}
