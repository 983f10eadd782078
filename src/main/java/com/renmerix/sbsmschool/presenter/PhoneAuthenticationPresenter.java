package com.renmerix.sbsmschool.presenter;

public interface PhoneAuthenticationPresenter {

    void getOtpToVerify(String mobile,String device_info, String model);

    /**
     * code is the OTP the user received. The implementation sends it as otp.
     */
    void authenticateOtp(String mobile,String code, String device_info ,String model,String email_id);
}
