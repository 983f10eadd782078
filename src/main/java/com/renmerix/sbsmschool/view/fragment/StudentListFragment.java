/*
 * Shows a list of students for one section, chosen by the "type" argument: "health", "discipline",
 * or anything else for results. onAttach saves the context that onCreate then uses to build the
 * presenter and read the stored phone, so it must run first. onCreateView binds an adapter to the
 * list that matches the type and asks the presenter for that type's data, sending the phone. The
 * presenter answers through setHealthCheckupData or setDisciplineData, which refill the list the
 * adapter was given and redraw it.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.model.discipline.DisciplineMessage;
import com.renmerix.sbsmschool.model.healthcheck.Message;
import com.renmerix.sbsmschool.presenter.StudentListPresenterImpl;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.adapter.StudentListAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class StudentListFragment extends BaseFragment implements OnBackPressedListener {

    /**
     * Read once from the arguments in onCreate; onCreateView and initadapter compare it with
     * "health" and "discipline" to pick the request and the list.
     */
    private String type;
    private Context mContext;
    private RecyclerView rvStudentList;
    private StudentListAdapter adapter;
    /**
     * Backing list for "health", created empty in onCreate and handed to the adapter before any
     * data arrives.
     */
    private ArrayList<Message> studentList;
    private ArrayList<DisciplineMessage> disciplineList;
    private StudentListPresenterImpl studentListPresenterImpl;
    private String phone;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            type = args.getString("type");
        }
        studentList = new ArrayList<>();
        disciplineList = new ArrayList<>();
        studentListPresenterImpl = new StudentListPresenterImpl(mContext, this);
        // Phone number stored under the "phone" key, sent with every data request made from
        // onCreateView.
        phone = Singleton.getInstance().getValue(mContext, "phone");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_student_list, container, false);
        initView(view);
        // Each type maps to its own action string: "healthCheckUp", "getRules", or "get_result"
        // for any other type.
        if (type.equals("health")) {
            studentListPresenterImpl.getHealthCheckupData("healthCheckUp", phone);
        } else if (type.equals("discipline")) {
            studentListPresenterImpl.getDisciplineData("getRules", phone);
        } else {
            studentListPresenterImpl.getResultData("get_result", phone);
        }

        return view;
    }

    private void initView(View view) {
        rvStudentList = view.findViewById(R.id.rv_student_list);
        initadapter();
    }

    private void initadapter() {
        if (type.equals("health")) {
            adapter = new StudentListAdapter(mContext, studentList, getActivity().getSupportFragmentManager(), type);
        } else if (type.equals("discipline")) {
            adapter = new StudentListAdapter(mContext, disciplineList, getActivity().getSupportFragmentManager(), type);
        }
        rvStudentList.setLayoutManager(new LinearLayoutManager(mContext));
        rvStudentList.setAdapter(adapter);
    }

    /**
     * Empties and refills the same list object that was given to the adapter, so no new adapter is
     * needed; notifyDataSetChanged then redraws every row.
     */
    public void setHealthCheckupData(List<Message> list) {
        if (!studentList.isEmpty()) {
            studentList.clear();
        }
        studentList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    public void setDisciplineData(List<DisciplineMessage> list) {
        if (!disciplineList.isEmpty()) {
            disciplineList.clear();
        }
        // Same in-place refill as setHealthCheckupData, for the discipline list.
        disciplineList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Pops the top back stack entry only while the fragment is attached to an activity.
        if (getActivity() != null)
            getActivity().getSupportFragmentManager().popBackStack();
    }
}
