/*
 * Runs a two-step phone login: the user enters a number, asks for a one-time code, then types the
 * code to sign in. The country picker's validity listener keeps numberValid current, and
 * authenticatePhone checks that flag before asking the presenter for a code with the action
 * "login". The presenter then calls setOtp to swap the phone layout for the OTP layout. Submitting
 * a four-character code sends it with the stored phone and a device token using the action
 * "validate_otp". The phone field is assigned only when a code is requested, so that request, the
 * OTP check and the value saved on success all use the same number.
 */
package com.renmerix.sbsmschool.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hbb20.CountryCodePicker;
import com.renmerix.sbsmschool.R;
import com.renmerix.sbsmschool.interfaces.Constants;
import com.renmerix.sbsmschool.presenter.PhoneAuthPresenterImpl;
import com.renmerix.sbsmschool.presenter.PhoneAuthenticationPresenter;
import com.renmerix.sbsmschool.receiver.InternetConnectionReceiver;
import com.renmerix.sbsmschool.utils.Singleton;
import com.renmerix.sbsmschool.view.base.BaseActivity;
import com.renmerix.sbsmschool.view.viewiterfaces.PhoneAuthView;

/**
 * Screen that requests an OTP for a phone number and then checks it. The presenter calls setOtp to
 * switch to the OTP step and onSuccessfulVerify once the code is accepted.
 */
public class PhoneAuthenticationActivity extends BaseActivity implements Constants, PhoneAuthView {

    private static final String TAG = "PhoneAuthenticationActivity";


    private ViewGroup viewGroup;

    @BindView(R.id.logoimage)
    ImageView logoimage;
    @BindView(R.id.textView1)
    TextView textView1;
    @BindView(R.id.ccp)
    CountryCodePicker ccp;
    @BindView(R.id.phonenumberEdit)
    EditText phonenumberEdit;
    @BindView(R.id.sendConfCodeBtn)
    Button sendConfCodeBtn;
    @BindView(R.id.phonelayout)
    LinearLayout phoneLayout;
    @BindView(R.id.otpEdit)
    EditText otpEdit;
    @BindView(R.id.otplayout)
    LinearLayout otplayout;
    @BindView(R.id.submit_button)
    Button submitButton;
    @BindView(R.id.mainLayout)
    LinearLayout mainLayout;
    @BindView(R.id.textotpauth)
    TextView textotpauth;

    String phone;
    String schoolId;
    PhoneAuthenticationPresenter phoneAuthenticationPresenter;
    /**
     * Copies the picker's most recent validity callback; it starts false, so sending is refused
     * until the picker reports the typed number as valid.
     */
    boolean numberValid=false;
    private String device_token,device_type,device_id,deviceToken;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_auth);
        ButterKnife.bind(this);
        device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        device_type="Android";
        schoolId = SCHOOLID;
        phoneAuthenticationPresenter=new PhoneAuthPresenterImpl(this,this);
        viewGroup= findViewById(android.R.id.content);
        // Must run after ButterKnife.bind, because ccp and phonenumberEdit are still null before
        // binding.
        registerCarrierEditText();

    }

    @OnClick({R.id.sendConfCodeBtn, R.id.submit_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendConfCodeBtn:
                // The message is set before the number is checked and uses the raw typed text,
                // spaces included; it is seen only once the OTP layout is shown.
                textotpauth.setText("One Time Password(OTP) has been sent to your mobile number "+phonenumberEdit.getText().toString()+" , Please enter the same here to login.");
                Singleton.getInstance().hideSoftKeyboard(this,view);
                authenticatePhone();
                break;

            case R.id.submit_button:
                Singleton.getInstance().hideSoftKeyboard(this,view);
                String otp=otpEdit.getText().toString().trim();
                // Only the trimmed length is checked: "123" or "12345" gets the error and keeps
                // focus on the OTP field.
                if (otp.length()==4){
                    // The device token is read at submit time and passed with the code to the
                    // presenter.
                    device_token = Singleton.getInstance().getToken(PhoneAuthenticationActivity.this);
                    // When the connection receiver reports offline, a snackbar is shown on the
                    // content view and no request is made.
                    if (InternetConnectionReceiver.isConnected())
                        phoneAuthenticationPresenter.authenticateOtp("validate_otp",schoolId,phone,otp,device_token);
                    else
                        Singleton.getInstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getString(R.string.dialog_message_no_internet));

                }
                else
                {
                    otpEdit.setError("Please enter 4 digits otp");
                    otpEdit.requestFocus();
                }
                break;
        }
    }

    private void authenticatePhone() {
        // An empty number gets the empty-number error. A non-empty number that the picker has
        // not marked valid gets the invalid error.
        if (!TextUtils.isEmpty(phonenumberEdit.getText().toString().trim())){
            if (numberValid){
                // Spaces are removed, so "98765 43210" is stored as "9876543210"; the picker's
                // country code is not added to it.
                phone=phonenumberEdit.getText().toString().trim().replace(" ","");
                // Offline, the cleaned number is already stored but no code is requested.
                if (InternetConnectionReceiver.isConnected())
                    phoneAuthenticationPresenter.getOtpToVerify("login",schoolId,phone);
                else
                    Singleton.getInstance().showSnackAlert(PhoneAuthenticationActivity.this, viewGroup, getString(R.string.dialog_message_no_internet));

            }
            else{
                phonenumberEdit.requestFocus();
                phonenumberEdit.setError("Invalid Phone number.");
            }
        }
        else {
            phonenumberEdit.requestFocus();
            phonenumberEdit.setError(getResources().getString(R.string.err_mobile_empty));
        }
    }

    void textWatcher(){
        otpEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // On the OTP step, back returns to the phone step instead of closing the screen; the typed
        // OTP text stays in its field.
        if (otplayout.getVisibility()==View.VISIBLE){
            otplayout.setVisibility(View.GONE);
            phoneLayout.setVisibility(View.VISIBLE);
        }else {
            super.onBackPressed();
        }
    }

    private void registerCarrierEditText() {
        // Links the edit text to the picker so the picker checks its contents against the selected
        // country and reports changes to the listener below.
        ccp.registerCarrierNumberEditText(phonenumberEdit);
        ccp.setPhoneNumberValidityChangeListener(new CountryCodePicker.PhoneNumberValidityChangeListener() {
            @Override
            public void onValidityChanged(boolean isValidNumber) {
                // The flag simply mirrors isValidNumber, so a number that was valid and is then
                // edited becomes invalid again.
                if (isValidNumber){
                    numberValid=true;
                }
                else
                {
                    numberValid=false;
                }
            }
        });

    }

    @Override
    public void setOtp() {
        // The reverse of this swap is done in onBackPressed.
        phoneLayout.setVisibility(View.GONE);
        otplayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccessfulVerify() {
        // The number is saved under the key "phone" before MainActivity starts; finish removes
        // this screen, so back from the main screen does not return here.
        Singleton.getInstance().saveValue(PhoneAuthenticationActivity.this,"phone",phone);
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
