package com.renmerix.sbsmschool.view.viewiterfaces;

/**
 * Adds to BaseView two argument-free callbacks, one for setting the OTP and one for successful
 * verification.
 */
public interface PhoneAuthView extends BaseView {

    void setOtp();

    void onSuccessfulVerify();
}
