/*
 * Shows the settings rows and turns taps on them into navigation or logout. onCreateView shows the
 * activity's shared toolbar and builds the presenter with this fragment as its view. It also makes
 * this fragment both the row-click listener and the switch listener of the adapter. Taps on
 * positions 1 to 5 replace fragment_container with a new screen on the back stack. Position 6 asks
 * the presenter to log out, and the presenter answers through onSuccessfullyLogout. Any other
 * position, including 0, does nothing here.
 */
package com.renmerix.sbsmschool.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.NotificationSwitchClickListener;
import com.renmerix.sbsmschool.interfaces.SettingsItemClickListener;
import com.renmerix.sbsmschool.presenter.SettingsPresenter;
import com.renmerix.sbsmschool.presenter.SettingsPresenterImpl;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.activity.MainActivity;
import com.renmerix.sbsmschool.view.activity.PhoneAuthenticationActivity;
import com.renmerix.sbsmschool.view.adapter.SettingAdapter;
import com.renmerix.sbsmschool.view.base.BaseFragment;
import com.renmerix.sbsmschool.view.fragment.result.ResultFragment;
import com.renmerix.sbsmschool.view.viewiterfaces.SettingsView;

/**
 * Settings rows from setting_items_array. Each row but Notifications and Logout opens a sub-screen
 * on the back stack; the Notifications switch flips the saved "notification" choice.
 */
public class SettingsFragment extends BaseFragment implements SettingsView, SettingsItemClickListener, NotificationSwitchClickListener {

    /**
     * Set only in onCreateView, so a logout tap depends on the view having been created first.
     */
    SettingsPresenter settingsPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.settings_fragment_layout, container, false);
        // Relies on MainActivity's static instance; a sub-screen may have hidden the shared
        // toolbar, so it is shown again whenever this tab's view is built.
        MainActivity.getInstance().toolbar.setVisibility(View.VISIBLE);
        // A new presenter is made each time the view is created, bound to the current activity.
        settingsPresenter = new SettingsPresenterImpl(getActivity(), this);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerViewSettings);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SettingAdapter adapter = new SettingAdapter(getActivity());
        adapter.setOnSettingsItemClickListener(this);
        adapter.setNotificationSwitchClickListener(this);
        recyclerView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onClickSettingsItem(int pos) {
        Fragment fragment;
        // Every screen gets an arguments bundle, even when it is empty, as it is for the result,
        // leave and document screens.
        Bundle bundle = new Bundle();
        switch (pos) {
            case 1:
                fragment = new ChildListFragment();
                // The child list is told it serves health checkups; HealthTest taps row 1 and
                // reaches a child's checkups through it.
                bundle.putString("forWhich", "Health");
                break;
            case 2:
                fragment = new StudentListFragment();
                // The student list is opened in its discipline mode; DisciplineTest taps row 2 and
                // reaches a child's dates and rules.
                bundle.putString("type", "discipline");
                break;
            case 3:
                fragment = new ResultFragment();
                break;
            case 4:
                fragment = new LeaveFragment();
                break;
            case 5:
                fragment = new DocumentListFragment();
                break;
            case 6:
                // Logout does not navigate at once: it passes the stored "phone" value, and the
                // screen changes only when the presenter calls onSuccessfullyLogout.
                settingsPresenter.logout(Singleton.getInstance().getValue(getActivity(), "phone"));
                return;
            default:
                return;
        }
        fragment.setArguments(bundle);
        // replace together with addToBackStack(null) makes Back pop the sub-screen and show
        // Settings again, as HealthTest checks.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void onClickNotificationSwitch() {
        // Any stored value other than exactly "false", including no value at all, counts as on. So
        // the first tap on a fresh install saves "false", a stored "false" becomes "true", and a
        // stored "true" becomes "false".
        boolean on = !"false".equals(Singleton.getInstance().getValue(getActivity(), "notification"));
        Singleton.getInstance().saveValue(getActivity(), "notification", String.valueOf(!on));
    }

    @Override
    public void onSuccessfullyLogout() {
        // Finishing MainActivity keeps Back from returning to the logged-in screens after the
        // phone login screen opens.
        startActivity(new Intent(getActivity(), PhoneAuthenticationActivity.class));
        getActivity().finish();
    }
}
