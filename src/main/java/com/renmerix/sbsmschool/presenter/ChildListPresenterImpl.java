/*
 * Fetches the children registered to a parent's phone at a school and hands them to the child list
 * view. getChilds shows the progress dialog, builds the API client, runs the request on an IO
 * thread and delivers the callbacks on the main thread. A response with status 1 first triggers a
 * storage write permission request when that permission is not yet granted, then passes its
 * message to setChildList; other statuses show nothing. Failures hide the dialog and pass the
 * exception's localized message to onError.
 */
package com.renmerix.sbsmschool.presenter;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.renmerix.sbsmschool.api.WebAPiClientEndPoints;
import com.renmerix.sbsmschool.api.WebApiClient;
import com.renmerix.sbsmschool.model.childlist.ChildListResponse;
import com.renmerix.sbsmschool.view.viewiterfaces.ChildListView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChildListPresenterImpl implements ChildListPresenter {

    Activity context;
    ChildListView mView;
    /**
     * Request code handed to requestPermissions; the activity's permission result callback
     * receives this value, 1, to tell which request answered.
     */
    Integer WRITE_PERMISSION = 1;

    public ChildListPresenterImpl(Activity context, ChildListView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getChilds(String action, String school_id, String phone) {
        mView.showProgressDialog();
        Observable<ChildListResponse> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getChilds(action,school_id,phone);

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ChildListResponse>() {
                    @Override
                    public void onCompleted() {
                        // On success both onNext and onCompleted hide the dialog, so the view has
                        // to tolerate being hidden twice.
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(ChildListResponse res) {
                        mView.hideProgressDialog();

                        if (res.getStatus() == 1) {
                            // requestPermissions does not block, so the list is shown at once
                            // whether or not the user grants the permission.
                            askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, WRITE_PERMISSION);
                            mView.setChildList(res.getMessage());
                        }
                    }
                });
    }

    private void askForPermission(String permission, Integer requestCode) {

        if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {

            // Both branches make the same request, so the rationale check does not change what the
            // user is asked.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {

                //This is called if user has denied the permission before
                //In this case I am just asking the permission again
                ActivityCompat.requestPermissions(context,new String[] { permission }, requestCode);
            } else {
                ActivityCompat.requestPermissions(context,new String[] { permission },requestCode);
            }
        }
    }
}
