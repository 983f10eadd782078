/*
 * Shows the parent's children in a list and opens the homework screen for the tapped child.
 * onCreateView binds the views and builds a ChildListPresenterImpl with this fragment as its
 * ChildListView. When a connection is reported, it asks the presenter for the students linked to
 * the saved phone number; otherwise it hides the data layout and shows the no-internet layout,
 * whose retry button rebuilds the view. The presenter answers through setChildList, which installs
 * a ChildListAdapterMain wired back to onClickChild and saves the first child's name in the
 * "my_pref" preferences. A storage-permission request helper and a result handler report the
 * outcome with a toast.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.Constants;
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

public class ChildListFragmentMain extends BaseFragment implements ChildListView, OnChildClickListener {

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
    int position = 0;
    /**
     * Request code for write-storage permission, matched again in onRequestPermissionsResult.
     */
    static final int WRITE_PERMISSION = 1;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.child_list_layout, container, false);
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        unbinder = ButterKnife.bind(this, view);
        onChildClickListener = this;
        // The activity's content root anchors the no-internet snackbar.
        viewGroup = getActivity().findViewById(android.R.id.content);
        childListPresenter = new ChildListPresenterImpl(getActivity(), this);
        setRecyclerView();
        // Runs after setRecyclerView, so the list has a layout manager before the presenter can
        // supply an adapter.
        getChildList();

        return view;
    }

    private void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerViewChildList.setLayoutManager(linearLayoutManager);
    }

    private void getChildList() {
        // Only the connectivity state at view creation counts; a later connection needs the retry
        // button.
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
        // Clears the bound view fields, pairing the bind in onCreateView.
        unbinder.unbind();
    }

    @Override
    public void setChildList(List<ChildItem> childList) {
        // Kept so onClickChild can turn a tapped position into a child's id and name.
        this.childItems = childList;
        ChildListAdapterMain childListAdapter = new ChildListAdapterMain(getActivity(), childList);
        childListAdapter.setOnChildClickListener(onChildClickListener);
        recyclerViewChildList.setAdapter(childListAdapter);
        // Remember the first child's name
        if (childItems != null && !childItems.isEmpty()) {
            // For a list [A, B] this stores A under "child_name", overwriting any earlier value;
            // apply writes to disk in the background.
            getContext().getSharedPreferences("my_pref", Context.MODE_PRIVATE).edit().putString("child_name", childItems.get(0).getName()).apply();
        }
    }


    @Override
    public void onClickChild(int position) {

        // Every tap opens HomeWorkFragmentNew for the tapped child's id and name.
        Fragment fragment = new HomeWorkFragmentNew();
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

    /**
     * Requests the permission through the host activity only when it is not granted yet; the
     * result is tagged with requestCode, for example WRITE_PERMISSION.
     */
    private void askForPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions(getActivity(), new String[]{permission}, requestCode);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted request delivers empty arrays
        if (permissions.length > 0 && ActivityCompat.checkSelfPermission(getContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case WRITE_PERMISSION:
                    // With the permission already granted, askForPermission finds it granted and
                    // issues no new request.
                    askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_PERMISSION);
                    break;
            }

            // Shown for any granted request code, not only WRITE_PERMISSION.
            Toast.makeText(getContext(), "Permission granted", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), "Permission denied", Toast.LENGTH_SHORT).show();
        }
    }

}
