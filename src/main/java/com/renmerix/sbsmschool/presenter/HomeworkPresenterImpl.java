/*
 * Loads one student's homework for a school and a date and passes it to the homework view.
 * getHomeWork shows the progress dialog, runs the request on an IO thread and handles the
 * callbacks on the main thread, each of which hides the dialog. Errors also reach the view's
 * onError with the exception's localized message.
 */
package com.renmerix.sbsmschool.presenter;

import android.content.Context;

import com.renmerix.sbsmschool.api.WebAPiClientEndPoints;
import com.renmerix.sbsmschool.api.WebApiClient;
import com.renmerix.sbsmschool.model.work.HomeWorkResponse;
import com.renmerix.sbsmschool.view.viewiterfaces.HomeworkView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeworkPresenterImpl implements HomeworkPresenter {

    HomeworkView mView;
    Context context;

    public HomeworkPresenterImpl(Context context, HomeworkView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getHomeWork(String action, String school_id, String student_id, String date) {
        mView.showProgressDialog();
        Observable<HomeWorkResponse> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getHomeWork(action,school_id,student_id,date);

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HomeWorkResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(HomeWorkResponse res) {
                        mView.hideProgressDialog();

                        // Unlike the other presenters there is no status check, so the view gets
                        // the response's message for every reply the server returns, whatever its
                        // status.
                        mView.setHomeWork(res.getMessage());
                    }
                });
    }
}
