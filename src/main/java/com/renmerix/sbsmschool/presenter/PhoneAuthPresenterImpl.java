/*
 * Runs the two-step phone login. getOtpToVerify asks the server to send a code to the phone, and
 * authenticateOtp then sends the phone, the entered code and the device token back for checking.
 * Both calls show the progress dialog, run on an IO thread and report on the main thread, where
 * every callback hides the dialog and failures reach onError with the exception's localized
 * message. Only the status field decides the outcome: status 1 moves the view on, to setOtp after
 * the first call and to onSuccessfulVerify after the second.
 */
package com.renmerix.sbsmschool.presenter;

import android.content.Context;

import com.renmerix.sbsmschool.api.WebAPiClientEndPoints;
import com.renmerix.sbsmschool.api.WebApiClient;
import com.renmerix.sbsmschool.model.OtpResponse;
import com.renmerix.sbsmschool.model.PhoneAuthResponse;
import com.renmerix.sbsmschool.view.viewiterfaces.PhoneAuthView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneAuthPresenterImpl implements PhoneAuthenticationPresenter {

    PhoneAuthView mView;
    Context context;

    public PhoneAuthPresenterImpl(Context context, PhoneAuthView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getOtpToVerify(String action, String school_id, String phone) {
        mView.showProgressDialog();
        Observable<PhoneAuthResponse> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getOtpToVerify(action,school_id,phone);
        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<PhoneAuthResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(PhoneAuthResponse res) {
                        mView.hideProgressDialog();

                        // Any status other than 1, for example 0, hands the server's message to
                        // onFailure instead of calling setOtp.
                        if (res.getStatus() == 1) {
                            mView.setOtp();
                        } else {
                            mView.onFailure(res.getMessage());
                        }
                    }
                });
    }

    @Override
    public void authenticateOtp(String action, String school_id, String phone, String otp, String device_token) {

        mView.showProgressDialog();
        Observable<OtpResponse> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .authenticateOtp(action,school_id,phone,otp,device_token);

        responseObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OtpResponse>() {
                    @Override
                    public void onCompleted() {
                        mView.hideProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hideProgressDialog();mView.onError(e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(OtpResponse res) {
                        mView.hideProgressDialog();

                        // A status other than 1 only hides the dialog; the view receives no
                        // failure callback, so a rejected code leaves the screen where it was.
                        if (res.getStatus() == 1) {
                            mView.onSuccessfulVerify();
                        }
                    }
                });
    }
}
