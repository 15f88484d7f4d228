/*
 * Registration form for a new account. onCreate wires the fields and applies locally built
 * validation rules, then asks the server for newer rules when online. The activity sits on the
 * event bus from onCreate until onDestroy, so server replies arrive in its @Subscribe methods.
 * Leaving the username field triggers an email check; its reply sets accountStatus and
 * usernameRegistered, which then block submission and offer a sign-in or invitation action. A
 * valid submit calls register, a successful reply stores the user id and username and calls
 * acceptTerms, and that reply opens the completion screen and finishes.
 */
package com.taldaro.oup.ces.view;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import activitystack.ActivityTracker;
import apiresponse.ValidationRules;
import cesevents.CesEvent;
import com.fenvezo.device.NetworkStatus;
import com.fenvezo.system.StoreLauncher;
import com.fenvezo.widget.LinkSpanHelper;
import com.fenvezo.wrapper.EventBusRegistrar;
import com.taldaro.container.ToastHelper;
import com.taldaro.oup.ces.CesNavigator;
import com.taldaro.oup.ces.UserPreferences;
import com.taldaro.oup.ces.api.request.ConfigRequest;
import com.taldaro.oup.ces.api.request.ProfileRequest;
import com.taldaro.oup.ces.view.component.CesTextField;
import com.squareup.otto.Subscribe;
import textwatch.TextWatcherAdapter;

import oxford.learners.bookshelf.R;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener, View.OnFocusChangeListener {

    private CesTextField firstNameField;
    private CesTextField lastNameField;
    private CesTextField usernameField;
    private CesTextField passwordField;
    private CesTextField confirmPasswordField;
    private CheckBox termsCheckBox;
    private TextView termsView;
    private TextView privacyView;
    /**
     * Replaced on each submit or invitation request, and dismissed by the matching response
     * handler.
     */
    private ProgressDialog progressDialog;

    /**
     * Both come from the latest successful email check; they stay -1 and false until one arrives.
     */
    private int accountStatus = -1;
    private boolean usernameRegistered = false;

    /**
     * Turns part of each consent text into a link with the link icon that opens the terms or
     * privacy URL from resources. It also sets the username guide from HTML and puts both consent
     * texts in the opensans font.
     */
    private void setupLinks() {
        Drawable icon = ContextCompat.getDrawable(this, R.drawable.ces_icon_link);
        TextView usernameGuide = (TextView) findViewById(R.id.ces_register_username_guide);
        usernameGuide.setText(Html.fromHtml(getString(R.string.ces_username_guide), Html.FROM_HTML_MODE_LEGACY));
        LinkSpanHelper.applyLink(termsView, getString(R.string.ces_terms_agree), getString(R.string.ces_terms_agree_span), icon, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                StoreLauncher.openUrl(RegisterActivity.this, getString(R.string.terms_condition_url));
            }
        });

        LinkSpanHelper.applyLink(privacyView, getString(R.string.ces_privacy_agree), getString(R.string.ces_privacy_agree_span), icon, new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                StoreLauncher.openUrl(RegisterActivity.this, getString(R.string.privacy_policy_url));
            }
        });

        Typeface typeface = ResourcesCompat.getFont(this, R.font.opensans);
        termsView.setTypeface(typeface);
        privacyView.setTypeface(typeface);
    }

    /**
     * A blank rule leaves that field's current rule in place, so a partial reply does not wipe
     * rules already set. The two name fields share one rule, as do the password and its
     * confirmation.
     */
    private void applyValidationRules(ValidationRules regex) {
        if (!TextUtils.isEmpty(regex.nameRule)) {
            firstNameField.setValidationRule(regex.nameRule);
            lastNameField.setValidationRule(regex.nameRule);
        }

        if (!TextUtils.isEmpty(regex.usernameRule)) {
            usernameField.setValidationRule(regex.usernameRule);
        }

        if (!TextUtils.isEmpty(regex.passwordRule)) {
            passwordField.setValidationRule(regex.passwordRule);
            confirmPasswordField.setValidationRule(regex.passwordRule);
        }
    }

    /**
     * Every check runs without stopping at the first failure, so all field errors show at once.
     * The password match is tested even when either field failed its own rule.
     */
    private boolean validateForm() {
        boolean valid = true;
        if (!firstNameField.validate()) {
            valid = false;
        }

        if (!lastNameField.validate()) {
            valid = false;
        }

        if (!usernameField.validate()) {
            valid = false;
        }

        if (!passwordField.validate()) {
            valid = false;
        }

        if (!confirmPasswordField.validate()) {
            valid = false;
        }

        if (!confirmPasswordField.getValue().equals(passwordField.getValue())) {
            confirmPasswordField.setError(getString(R.string.validity_confirm_password_unequal));
            valid = false;
        }

        if (!termsCheckBox.isChecked()) {
            // Shows the agreement message; onTermsChecked hides it again once the box is checked.
            findViewById(R.id.ces_privacy_agree_validity_message).setVisibility(View.VISIBLE);
            valid = false;
        }

        // A username the server reported as registered blocks the submit and shows its action
        // error again, whatever the other fields hold.
        if (usernameRegistered) {
            showUsernameDialog();
            valid = false;
        }

        return valid;
    }

    /**
     * Only hides the agreement error on check; unchecking does not show it again until the next
     * submit.
     */
    private void onTermsChecked(CompoundButton button, boolean checked) {
        if (checked) {
            findViewById(R.id.ces_privacy_agree_validity_message).setVisibility(View.GONE);
        }
    }

    private void requestPendingInvitation(View view) {
        progressDialog = new ProgressDialog(this);
        progressDialog.show();

        ProfileRequest.sendEmailInvitation(this, usernameField.getValue());
    }

    private void goToSignIn(View view) {
        CesNavigator.startSignIn(this);
        finish();
    }

    private void showUsernameDialog() {
        // Status 2 gets the pending-registration text with an action that sends an invitation to
        // the typed username. Any other status gets the completed-registration text with a sign-in
        // action.
        if (accountStatus == 2) {
            usernameField.setErrorWithAction(getString(R.string.validity_username_pending_registered),
                    getString(R.string.validity_username_pending_registered_button_label),
                    v -> requestPendingInvitation(v));
        } else {
            usernameField.setErrorWithAction(getString(R.string.validity_username_complete_registered),
                    getString(R.string.validity_username_complete_registered_button_label),
                    v -> goToSignIn(v));
        }
    }

    private void submitRegistration() {
        // When offline, no dialog is shown and no request is made, only the notice.
        if (NetworkStatus.isConnected(this)) {
            progressDialog = new ProgressDialog(this);
            progressDialog.show();

            ProfileRequest.register(this,
                    usernameField.getValue(),
                    firstNameField.getValue(),
                    lastNameField.getValue(),
                    passwordField.getValue());
        } else {
            ToastHelper.showNotice(this, R.string.network_connection_error);
        }
    }

    @Subscribe
    public void onAcceptTermsResponse(CesEvent.User.AcceptTerms request) {
        // Reached after the register reply called acceptTerms; the dialog from submitRegistration
        // stayed showing through both requests and is closed here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        CesNavigator.startRegisterComplete(this, firstNameField.getValue(), 1);
        finish();
    }

    @Subscribe
    public void onCheckEmailResponse(CesEvent.User.CheckEmail request) {
        // A failed or non-success reply leaves the previous status and flag untouched.
        if (request.status == 200 && request.response != null && request.response.isSuccess()) {
            accountStatus = request.response.accountStatus;
            usernameRegistered = request.response.registered;
            if (usernameRegistered) {
                showUsernameDialog();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ces_close:
                finish();
                break;
            // Opens sign-in and closes this form, as the sign-in action on a registered username
            // does.
            case R.id.ces_register_signin_from_help:
                CesNavigator.startSignIn(this);
                finish();
                break;
            case R.id.ces_register_submit:
                if (validateForm()) {
                    submitRegistration();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ces_register);

        firstNameField = (CesTextField) findViewById(R.id.ces_register_firstname);
        lastNameField = (CesTextField) findViewById(R.id.ces_register_lastname);

        usernameField = (CesTextField) findViewById(R.id.ces_register_username);
        usernameField.setOnFocusChangedListener(this);
        // Re-checks on every edit, but only while the last check said the username is registered,
        // so a new value the server reports as free lifts the block. Otherwise checks wait for
        // focus to leave the field.
        usernameField.addTextWatcher(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                if (usernameRegistered) {
                    ProfileRequest.checkEmail(RegisterActivity.this, s.toString());
                }
            }
        });

        passwordField = (CesTextField) findViewById(R.id.ces_register_password);

        confirmPasswordField = (CesTextField) findViewById(R.id.ces_register_confirm_password);
        confirmPasswordField.addTextWatcher(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                // The mismatch is flagged only when the confirmation passes its own rule, so it
                // does not replace a rule error.
                if (confirmPasswordField.isValid()) {
                    if (!passwordField.getValue().equals(s.toString())) {
                        confirmPasswordField.setError(getString(R.string.validity_confirm_password_unequal));
                    }
                }
            }
        });

        termsCheckBox = (CheckBox) findViewById(R.id.ces_terms_agree);
        termsCheckBox.setOnCheckedChangeListener((button, checked) -> {
            onTermsChecked(button, checked);
        });

        termsView = (TextView) findViewById(R.id.ces_terms_and_condition);
        privacyView = (TextView) findViewById(R.id.ces_privacy_agree);

        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_close), this);
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_register_signin_from_help), this);
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_register_submit), this);

        setupLinks();
        // Local rules are applied first, so the form can validate even if the server request below
        // is skipped or fails.
        applyValidationRules(new ValidationRules(this));

        if (NetworkStatus.isConnected(this)) {
            ConfigRequest.requestRegEx(this);
        }

        ActivityTracker.add(this);
        // Subscribing here and unsubscribing in onDestroy bounds when the @Subscribe handlers
        // receive replies.
        EventBusRegistrar.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        ActivityTracker.remove(this);
        EventBusRegistrar.unregister(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // A username is checked only when focus leaves the field and the value passes its rule.
        if (!hasFocus && usernameField.isValid()) {
            ProfileRequest.checkEmail(this, usernameField.getValue());
        }
    }

    @Subscribe
    public void onRegExResponse(CesEvent.RegEx request) {
        if (request.status == 200 && request.response != null && request.response.isSuccess()) {
            applyValidationRules(request.response);
            // Applies the server rules to this form, then stores them through the response's own
            // save method.
            request.response.save(this);
        }
    }

    @Subscribe
    public void onRegisterResponse(CesEvent.User.Register request) {
        if (request.status == 200 && request.response != null && request.response.isSuccess()) {
            // The dialog stays showing on this path. acceptTerms follows, and its reply dismisses
            // the dialog and moves on.
            UserPreferences.put(this, "user_id", request.response.userId);
            UserPreferences.put(this, "username", usernameField.getValue());
            ProfileRequest.acceptTerms(this, request.response.userId);

        } else {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // 404 and -1 show a generic server-failure message. Any other status shows the
            // server's own message, or the generic one when no response body arrived.
            switch (request.status) {
                case 404:
                case -1:
                    ToastHelper.showMessageRes(this, R.string.server_temporary_failure);
                    break;
                default:
                    if (request.response == null) {
                        ToastHelper.showMessageRes(this, R.string.server_temporary_failure);
                    } else {
                        ToastHelper.showMessage(this, request.response.message);
                    }
                    break;
            }
        }
    }

    @Subscribe
    public void onSendEmailInvitationResponse(CesEvent.User.SendEmailInvitation request) {
        // A missing or non-success reply opens the result screen in its failure form with no
        // subtitle. In both cases the dialog is dismissed and this screen finishes.
        boolean valid = request.response != null && request.response.isSuccess();
        CesNavigator.startInvitationResult(this,
                valid,
                valid ? getString(R.string.ces_send_email_invitation_success_title)
                        : getString(R.string.ces_send_email_invitation_failure_title),
                valid ? getString(R.string.ces_send_email_invitation_success_subtitle) : null);
        progressDialog.dismiss();
        finish();
    }
}
