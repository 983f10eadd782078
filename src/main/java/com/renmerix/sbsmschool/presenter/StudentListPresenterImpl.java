/*
 * Serves the student list fragment with three kinds of data for a parent's phone: health checkups,
 * discipline records and results. Each method follows the same path: show the fragment's progress
 * dialog, build a new WebApiClient, run the request on an IO thread and deliver the callbacks on
 * the main thread. Every callback hides the dialog, and failures pass the localized message to
 * onError. The methods share one dialog, so when two requests overlap the first to finish hides it
 * while the other is still running.
 */
package com.renmerix.sbsmschool.presenter;

import android.content.Context;

import com.renmerix.sbsmschool.api.WebAPiClientEndPoints;
import com.renmerix.sbsmschool.api.WebApiClient;
import com.renmerix.sbsmschool.model.discipline.DisciplineResponse;
import com.renmerix.sbsmschool.model.healthcheck.Response;
import com.renmerix.sbsmschool.model.studentresult.StudentResultResponse;
import com.renmerix.sbsmschool.view.fragment.StudentListFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentListPresenterImpl implements StudentListPresenter {
    private final Context mContext;
    /**
     * The concrete fragment is held rather than a view interface, since the setters called below
     * live on the fragment.
     */
    private final StudentListFragment mView;

    public StudentListPresenterImpl(Context context, StudentListFragment view) {
        this.mContext = context;
        this.mView = view;
    }

    @Override
    public void getHealthCheckupData(String action, String parent_phone_number) {
        mView.showProgressDialog();
        Observable<Response> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getHealthCheckupData(action, parent_phone_number);

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onError runs instead of onNext and onCompleted, so the dialog is hidden
                        // once on failure and twice on success.
                        mView.hideProgressDialog();mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(Response res) {
                        mView.hideProgressDialog();

                        // Only status 1 fills the health list; any other status leaves the
                        // fragment showing what it had, with no message.
                        if (res.getStatus() == 1) {
                            mView.setHealthCheckupData(res.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getDisciplineData(String action, String parent_phone_number) {

        mView.showProgressDialog();
        Observable<DisciplineResponse> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getDisciplineData(action, parent_phone_number);

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<DisciplineResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(DisciplineResponse res) {
                        mView.hideProgressDialog();

                        // Same rule as the health data: discipline records reach setDisciplineData
                        // only when the status is 1.
                        if (res.getStatus() == 1) {
                            mView.setDisciplineData(res.getMessage());
                        }
                    }
                });
    }

    @Override
    public void getResultData(String action, String parent_phone_number) {

        mView.showProgressDialog();
        // Results go through getStudentResult with the same action and phone pair as the other two
        // requests.
        Observable<StudentResultResponse> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getStudentResult(action, parent_phone_number);

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StudentResultResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(StudentResultResponse res) {
                        mView.hideProgressDialog();
                    }
                });
    }
}
