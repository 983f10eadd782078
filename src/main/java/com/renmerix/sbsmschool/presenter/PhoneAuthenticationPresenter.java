package com.renmerix.sbsmschool.presenter;

public interface PhoneAuthenticationPresenter {

    void getOtpToVerify(String action,String school_id, String phone);

    /**
     * otp is the code the user received; device_token is the push token saved for this device.
     */
    void authenticateOtp(String action,String school_id, String phone ,String otp,String device_token);
}
