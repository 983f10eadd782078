/*
 * Shows the parent's children in a list and, depending on the "forWhich" argument, opens a child's
 * health records on tap. onCreateView binds the views and builds a ChildListPresenterImpl with
 * this fragment as its ChildListView. When a connection is reported, it asks the presenter for the
 * students linked to the saved phone number. The presenter answers through setChildList, which
 * stores the items and installs a ChildListAdapterMain whose taps come back to onClickChild.
 * Without a connection the data layout is hidden and the no-internet layout with its retry button
 * is shown, and back from this screen replaces it with SettingsFragment.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.interfaces.OnChildClickListener;
import com.renmerix.sbsmschool.model.childlist.ChildItem;
import com.renmerix.sbsmschool.presenter.ChildListPresenter;
import com.renmerix.sbsmschool.presenter.ChildListPresenterImpl;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.adapter.ChildListAdapterMain;
import com.renmerix.sbsmschool.view.base.BaseFragment;
import com.renmerix.sbsmschool.view.viewiterfaces.ChildListView;

import java.util.List;

public class ChildListFragment extends BaseFragment implements ChildListView, OnChildClickListener, OnBackPressedListener {

    @BindView(R.id.recyclerViewChildList)
    RecyclerView recyclerViewChildList;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.noIntenetConnectedLayout)
    LinearLayout noIntenetConnectedLayout;
    @BindView(R.id.retryBtn)
    LinearLayout retryBtn;
    @BindView(R.id.noDataText)
    TextView noDataText;
    @BindView(R.id.noInternetImage)
    ImageView noInternetImage;

    ChildListPresenter childListPresenter;
    OnChildClickListener onChildClickListener;
    List<ChildItem> childItems;
    ViewGroup viewGroup;
    Unbinder unbinder;
    String forWhich;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.child_list_layout, container, false);
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        unbinder = ButterKnife.bind(this, view);
        if (getArguments() != null) {
            // forWhich is read only here and is used by onClickChild to decide whether a tap opens
            // anything.
            forWhich = getArguments().getString("forWhich");
        }
        onChildClickListener = this;
        // The activity's content root is the anchor for the no-internet snackbar.
        viewGroup = getActivity().findViewById(android.R.id.content);
        childListPresenter = new ChildListPresenterImpl(getActivity(), this);
        // The layout manager is set before any data arrives; setChildList only sets the adapter.
        setRecyclerView();
        getChildList();
        return view;
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewChildList.setLayoutManager(linearLayoutManager);
    }

    private void getChildList() {

        // Checked once each time the view is created, which the retry button forces.
        if (InternetConnectionReceiver.isConnected()) {
            String phone = Singleton.getInstance().getValue(getActivity(), "phone");
            childListPresenter.getChilds("get_students", Constants.SCHOOLID, phone);
        } else {
            Singleton.getInstance().showSnackAlert(getActivity(), viewGroup, getResources().getString(R.string.dialog_message_no_internet));
            dataLayout.setVisibility(View.GONE);
            noIntenetConnectedLayout.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.retryBtn)
    public void onViewClicked() {
        if (getActivity() != null) {
            // Detaching and attaching again rebuilds the view, so onCreateView asks again.
            getActivity().getSupportFragmentManager().beginTransaction().detach(this).attach(this).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null, pairing the bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void setChildList(List<ChildItem> childList) {
        // Kept so onClickChild can map the tapped position back to a child's id and name.
        this.childItems = childList;
        ChildListAdapterMain childListAdapter = new ChildListAdapterMain(getActivity(), childList);
        childListAdapter.setOnChildClickListener(onChildClickListener);
        recyclerViewChildList.setAdapter(childListAdapter);
    }


    @Override
    public void onClickChild(int position) {
        // The comparison ignores case: "result" or "RESULT" make taps do nothing, while any other
        // value opens HealthListFragment.
        if (!forWhich.equalsIgnoreCase("Result")) {

            Fragment fragment = new HealthListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("childid", childItems.get(position).getId());
            bundle.putString("childname", childItems.get(position).getName());
            fragment.setArguments(bundle);

            // Added to the back stack so back returns to this list.
            getActivity().getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, fragment)
                    .addToBackStack(null)
                    .commit();

        }
    }

    @Override
    public void onBackPressed() {
        // Called through OnBackPressedListener; it swaps in a new SettingsFragment and adds no
        // back-stack entry for the change.
        SettingsFragment fragment = new SettingsFragment();
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
