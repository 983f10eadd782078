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

/**
 * Two-step phone login: request an OTP for a mobile number, then verify the code the user enters.
 * Both calls report to PhoneAuthView.
 */
public class PhoneAuthPresenterImpl implements PhoneAuthenticationPresenter {

    PhoneAuthView mView;
    Context context;

    public PhoneAuthPresenterImpl(Context context, PhoneAuthView mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void getOtpToVerify(String mobile, String device_info, String model) {
        mView.showProgressDialog();
        Observable<PhoneAuthResponse> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .getOtpToVerify(mobile,device_info,model);
        // IO scheduler for the request, main thread for the callbacks that touch the view.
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

                        // Status 1 means the OTP was sent. Any other status shows the server's
                        // message through onFailure.
                        if (res.getStatus() == 1) {
                            mView.setOtp();
                        } else {
                            mView.onFailure(res.getMessage());
                        }
                    }
                });
    }

    @Override
    public void authenticateOtp(String mobile, String otp, String device_info, String model, String email_id) {

        mView.showProgressDialog();
        Observable<OtpResponse> responseObservable = new WebApiClient().retrofit().create(WebAPiClientEndPoints.class)
                .authenticateOtp(mobile,otp,device_info,model,email_id);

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

                        // Only status 1 completes verification. Other statuses close the dialog
                        // with no callback, so the user stays on this step.
                        if (res.getStatus() == 1) {
                            mView.onSuccessfullVerify();
                        }
                    }
                });
    }
}
