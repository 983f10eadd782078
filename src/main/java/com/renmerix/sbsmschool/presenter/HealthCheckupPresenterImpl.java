/*
 * Requests the health checkup data for a parent's phone number and drives the progress dialog and
 * error display of the health checkup fragment. The call runs on an IO thread with its callbacks
 * on the main thread. Every callback hides the dialog that getHealthCheckupData showed, and
 * failures pass the exception's localized message to the fragment's onError.
 */
package com.renmerix.sbsmschool.presenter;

import android.content.Context;

import com.renmerix.sbsmschool.api.WebAPiClientEndPoints;
import com.renmerix.sbsmschool.api.WebApiClient;
import com.renmerix.sbsmschool.model.healthcheck.Response;
import com.renmerix.sbsmschool.view.fragment.HealthCheckupFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HealthCheckupPresenterImpl implements HealthCheckPresenter {

    private final Context context;
    /**
     * Typed as the concrete fragment rather than a view interface, so this presenter can only
     * drive that fragment.
     */
    private final HealthCheckupFragment mView;


    public HealthCheckupPresenterImpl(Context context, HealthCheckupFragment mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getHealthCheckupData(String action, String parent_phone_number) {
        mView.showProgressDialog();
        // A new WebApiClient is created on every call.
        Observable<Response> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getHealthCheckupData(action,parent_phone_number);

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError ends the stream in place of onCompleted, so on failure the
                        // dialog is hidden here alone.
                        mView.hideProgressDialog();mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Response res) {
                        mView.hideProgressDialog();

                        if (res.getStatus() == 1) {
                        }
                    }
                });
    }

}
