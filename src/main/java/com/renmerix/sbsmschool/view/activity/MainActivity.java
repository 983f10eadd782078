/*
 * onCreate first checks the phone saved through Singleton; if it is empty, the activity opens
 * PhoneAuthenticationActivity and finishes before any layout exists. Otherwise it stores itself
 * for getInstance, wires the bottom navigation and picks the starting tab from the notifyType
 * extra, and that selection makes onNavigationItemSelected place a fragment. Back presses go to
 * the current fragment when it implements OnBackPressedListener, and a version check runs after
 * every full start.
 */
package com.renmerix.sbsmschool.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;

import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.api.WebAPiClientEndPoints;
import com.renmerix.sbsmschool.api.WebApiClient;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.interfaces.OnBackPressedListener;
import com.renmerix.sbsmschool.model.studentrest.ApkVersion;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.fragment.ChildListFragmentMain;
import com.renmerix.sbsmschool.view.fragment.EventListFragment;
import com.renmerix.sbsmschool.view.fragment.GalleryFragmentNew;
import com.renmerix.sbsmschool.view.fragment.HomeWorkFragmentNew;
import com.renmerix.sbsmschool.view.fragment.NoticeListFragment;
import com.renmerix.sbsmschool.view.fragment.SettingsFragment;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Launcher. Without a saved phone it hands over to PhoneAuthenticationActivity; otherwise it shows
 * the toolbar, the fragment container and the bottom navigation, and opens the screen a push
 * notification names.
 */
public class MainActivity extends AppCompatActivity implements BottomNavigationView.OnNavigationItemSelectedListener {

    /**
     * Set only after the phone check passes, so getInstance returns null when a launch went to
     * authentication.
     */
    private static MainActivity instance;
    public Toolbar toolbar;
    BottomNavigationView navigation;

    public static MainActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (TextUtils.isEmpty(Singleton.getInstance().getValue(this, "phone"))) {
            startActivity(new Intent(this, PhoneAuthenticationActivity.class));
            finish();
            // Returning here skips setContentView, so no view lookups run for an activity that is
            // finishing.
            return;
        }
        instance = this;
        setContentView(R.layout.activity_main);
        toolbar = findViewById(R.id.toolbar);
        navigation = findViewById(R.id.navigation);
        navigation.setOnNavigationItemSelectedListener(this);
        String notifyType = getIntent().getStringExtra("notifyType");
        if ("homework".equals(notifyType)) {
            // Selecting the tab calls onNavigationItemSelected, which commits
            // ChildListFragmentMain. The HomeWorkFragmentNew transaction below then replaces it in
            // the same container, and its back stack entry lets the default back action return to
            // ChildListFragmentMain.
            navigation.setSelectedItemId(R.id.navigation_homework);
            HomeWorkFragmentNew fragment = new HomeWorkFragmentNew();
            Bundle bundle = new Bundle();
            bundle.putString("childid", getIntent().getStringExtra("studentId"));
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).addToBackStack(null).commit();
        } else if ("event".equals(notifyType)) {
            navigation.setSelectedItemId(R.id.navigation_events);
        } else {
            // Any other or missing notifyType, including a plain launch, opens the notices tab.
            navigation.setSelectedItemId(R.id.navigation_notices);
        }
        checkVersion();
    }

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        // The notices tab has no case of its own and uses the default branch, as do unknown ids.
        switch (item.getItemId()) {
            case R.id.navigation_events:
                fragment = new EventListFragment();
                break;
            case R.id.navigation_homework:
                // The homework tab shows ChildListFragmentMain, not HomeWorkFragmentNew; only the
                // notification path opens HomeWorkFragmentNew on top of it.
                fragment = new ChildListFragmentMain();
                break;
            case R.id.navigation_gallery:
                fragment = new GalleryFragmentNew();
                break;
            case R.id.navigation_settings:
                fragment = new SettingsFragment();
                break;
            default:
                fragment = new NoticeListFragment();
        }
        // Tab switches add no back stack entry, so moving between tabs builds no history.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }

    @Override
    public void onBackPressed() {
        // The fragment currently in the container decides first; any other fragment gets the
        // default action of popping the back stack or finishing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof OnBackPressedListener) {
            ((OnBackPressedListener) fragment).onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Asks the server for the latest version code and tells the user when it is newer than this
     * build's.
     */
    private void checkVersion() {
        // The request runs on the io scheduler, and its result arrives on the main thread, where
        // the dialog can be built.
        new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .checkApkVersion("check_version")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ApkVersion>() {
                    @Override
                    public void onCompleted() {
                    }

                    // A failed check shows nothing and is not retried.
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ApkVersion apkVersion) {
                        // Compared as ints: a server code of 12 against a build constant of 11
                        // shows the dialog, while an equal or lower code shows nothing.
                        if (apkVersion.getVersionCode() > Constants.VERSION_CODE) {
                            // The OK button has no action, so the dialog only informs the user.
                            new AlertDialog.Builder(MainActivity.this)
                                    .setTitle("New version available")
                                    .setMessage("A new version of the app is available. Please update.")
                                    .setPositiveButton("OK", null)
                                    .show();
                        }
                    }
                });
    }
}
