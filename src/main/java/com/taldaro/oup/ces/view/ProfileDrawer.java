/*
 * Runs a multi-step profile editor inside a drawer, swapping one inflated layout at a time into a
 * body container: a name editor, a current-password check, a username/password (or legacy
 * username/email/password) form, and a completion screen. Button handlers check connectivity and
 * field validity, show a shared progress dialog and fire profile requests; replies arrive as
 * event-bus callbacks that dismiss the dialog and pick the next screen or set field errors.
 * Results are written to user preferences and announced with update events. Event delivery depends
 * on the view being attached, since registration follows the window lifecycle.
 */
package com.taldaro.oup.ces.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.fenvezo.compat.CompatUtils;
import com.fenvezo.device.NetworkStatus;
import com.fenvezo.system.ExternalLauncher;
import com.fenvezo.widget.LinkSpanHelper;
import com.fenvezo.wrapper.EventBusRegistrar;
import com.taldaro.container.ToastHelper;
import com.taldaro.oup.ces.UserPreferences;
import com.taldaro.oup.ces.api.request.ProfileRequest;
import com.taldaro.oup.ces.api.response.user.IdentityDetailsResponse;
import com.taldaro.oup.ces.view.component.CesTextField;
import com.taldaro.viewer.user.ViewerUserPreferences;
import com.squareup.otto.Subscribe;

import common.ResponseStatus;
import common.ValidationRules;
import event.ProfileEvents;
import network.ApiEvents;
import oxford.learners.bookshelf.R;
import watcher.SimpleTextWatcher;

/**
 * The field references below are reassigned each time a screen is built. They keep pointing at the
 * last views bound, so reply handlers and checks read whichever screen supplied them most
 * recently.
 */
public class ProfileDrawer extends LinearLayout implements View.OnClickListener {

    /**
     * Host for the current step; each show method clears it before adding its own layout, so only
     * one step is ever visible.
     */
    private FrameLayout bodyContainer;

    /**
     * Created lazily on first use and reused afterwards; a single dialog covers every request in
     * flight.
     */
    private ProgressDialog progressDialog;

    private final LayoutInflater inflater;
    private final ValidationRules validationRules;

    /**
     * These codes are matched as substrings of a failed reply's status message to choose which
     * field gets an error.
     */
    private static final String EMAIL_INVALID_CODE = "1087";
    private static final String USERNAME_EXISTS_CODE = "2039";
    private static final String PREVIOUS_PASSWORD_CODE = "1044";

    /**
     * Set by the confirm-password step and read again later when credentials are submitted.
     */
    private CesTextField currentPasswordField;
    private CesTextField firstNameField;
    private CesTextField lastNameField;
    private CesTextField usernameField;
    private CesTextField emailField;
    private CesTextField newPasswordField;
    private CesTextField confirmPasswordField;

    /**
     * Header views of the most recently bound step; renewed user details are written into them.
     */
    private TextView acronymView;
    private TextView fullNameView;
    private TextView usernameView;

    public ProfileDrawer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        validationRules = new ValidationRules(context);
    }

    /**
     * The current password comes from the confirm step's field, whose object is still referenced
     * after its layout left the container. The old username is taken from stored preferences, not
     * from the form.
     */
    private void submitCredentials(String newUsername, String newPassword) {
        String username = UserPreferences.getString(getContext(), "username");
        String currentPassword = currentPasswordField.getValue();
        ProfileRequest.changeUsernameAndPassword(getContext(), username, newUsername, currentPassword, newPassword);
    }

    /**
     * Checking isShowing keeps a second request from showing the dialog again while it is already
     * up.
     */
    private void showProgress() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getContext());
        }

        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    /**
     * Connectivity is checked before validity, so offline users get a toast even with an empty
     * field; an invalid field just returns without feedback.
     */
    private void submitCurrentPassword() {
        if (!NetworkStatus.isConnected(getContext())) {
            ToastHelper.showToast(getContext(), R.string.network_connection_error);
            return;
        }

        if (currentPasswordField == null || !currentPasswordField.isValid()) {
            return;
        }

        showProgress();
        ProfileRequest.confirmPassword(getContext(), currentPasswordField.getValue());
    }

    /**
     * Both names must be present and valid; otherwise nothing is sent and no progress is shown.
     */
    private void submitNameChange() {
        if (!NetworkStatus.isConnected(getContext())) {
            ToastHelper.showToast(getContext(), R.string.network_connection_error);
            return;
        }

        if (firstNameField != null && firstNameField.isValid() && lastNameField != null && lastNameField.isValid()) {
            showProgress();
            ProfileRequest.editUser(getContext(), firstNameField.getValue(), lastNameField.getValue());
        }
    }

    /**
     * The completion screen offers two exits: done posts the closed event through onClick, and
     * return goes straight back to the name editor with stored names.
     */
    private void showCompleteView(String firstName, String lastName, String username) {
        View complete = inflater.inflate(R.layout.ces_edit_profile_complete, bodyContainer, false);
        bindProfileDetails(complete, firstName, lastName, username);
        complete.findViewById(R.id.ces_edit_profile_done).setOnClickListener(this);
        complete.findViewById(R.id.ces_edit_profile_return_default).setOnClickListener(this::onReturnDefaultClick);

        bodyContainer.removeAllViews();
        bodyContainer.addView(complete);
    }

    /**
     * Credentials can only be edited after this step succeeds; the reply handler opens the next
     * form.
     */
    private void showConfirmPasswordView() {
        View confirmPasswordView = inflater.inflate(R.layout.ces_edit_profile_confirm_password, bodyContainer, false);
        View confirmPasswordButton = confirmPasswordView.findViewById(R.id.ces_edit_profile_submit_confirm);
        confirmPasswordButton.setOnClickListener(this::onCurrentPasswordSubmitClick);

        bindProfileHeader(confirmPasswordView);

        currentPasswordField = confirmPasswordView.findViewById(R.id.ces_edit_profile_current_password);
        // The submit button follows the text length after each edit, e.g. typing "a" enables it
        // and deleting it disables it again.
        currentPasswordField.addTextWatcher(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                confirmPasswordButton.setEnabled(s.length() > 0);
            }
        });

        bodyContainer.removeAllViews();
        bodyContainer.addView(confirmPasswordView);
    }

    /**
     * The passed names are the baseline for detecting edits; the link text says whether email can
     * also be changed, based on the legacy flag.
     */
    private void showChangeNamesView(String firstName, String lastName, String username) {
        View changeNamesView = inflater.inflate(R.layout.ces_edit_profile_change_names, bodyContainer, false);
        View changeNamesButton = changeNamesView.findViewById(R.id.edit_profile_submit_change_name);

        TextView confirmPasswordView = changeNamesView.findViewById(R.id.edit_profile_to_confirm_password);
        confirmPasswordView.setText(UserPreferences.isLegacyUser(getContext()) ? R.string.ces_edit_profile_change_username_email_password : R.string.ces_edit_profile_change_username_password);
        confirmPasswordView.setOnClickListener(this::onChangeNamesClick);

        changeNamesButton.setOnClickListener(this::onChangeNamesSubmitClick);

        bindProfileDetails(changeNamesView, firstName, lastName, username);

        // One watcher is shared by both name fields so either edit re-evaluates the same rule.
        // Example: with baseline "Ann" and "Lee", changing the first name to "Anna" enables the
        // button and reverting it disables it.
        SimpleTextWatcher nameChangeWatcher = new SimpleTextWatcher() {

            private boolean hasNameChanged() {
                return !firstName.equals(firstNameField.getValue()) || !lastName.equals(lastNameField.getValue());
            }

            @Override
            public void afterTextChanged(Editable s) {
                changeNamesButton.setEnabled(firstNameField.isValid() && lastNameField.isValid() && hasNameChanged());
            }
        };

        // The initial value is set before the watcher is attached, so filling the field does not
        // reach this watcher.
        firstNameField = changeNamesView.findViewById(R.id.ces_edit_profile_firstname);
        firstNameField.setValidationRule(validationRules.nameRule);
        firstNameField.setValue(firstName);
        firstNameField.addTextWatcher(nameChangeWatcher);

        lastNameField = changeNamesView.findViewById(R.id.ces_edit_profile_lastname);
        lastNameField.setValidationRule(validationRules.nameRule);
        lastNameField.setValue(lastName);
        lastNameField.addTextWatcher(nameChangeWatcher);

        bodyContainer.removeAllViews();
        bodyContainer.addView(changeNamesView);
    }

    /**
     * Rebuilds the name editor from stored preferences; used at inflation, on close and from the
     * completion screen.
     */
    private void showNameEditor() {
        showChangeNamesView(UserPreferences.getString(getContext(), "first-name"),
                UserPreferences.getString(getContext(), "last-name"),
                UserPreferences.getString(getContext(), "username"));
    }

    private void bindProfileHeader(View view) {
        bindProfileDetails(view,
                UserPreferences.getString(getContext(), "first-name"),
                UserPreferences.getString(getContext(), "last-name"),
                UserPreferences.getString(getContext(), "username"));
    }

    /**
     * Every step layout carries the header views; the privacy text is optional per layout, hence
     * the null check.
     */
    private void bindProfileDetails(View view, String firstName, String lastName, String username) {
        acronymView = view.findViewById(R.id.ces_profile_acronym);
        acronymView.setText(UserPreferences.getAcronym(firstName, lastName));

        fullNameView = view.findViewById(R.id.ces_profile_fullname);
        fullNameView.setText(UserPreferences.getFullName(firstName, lastName));

        usernameView = view.findViewById(R.id.ces_profile_username);
        usernameView.setText(username);

        TextView privacyAgree = view.findViewById(R.id.ces_privacy_agree);
        if (privacyAgree != null) {
            Drawable linkIcon = CompatUtils.getDrawable(getContext(), R.drawable.ces_icon_link);
            // Turns the span part of the agreement text into a link with an icon that opens the
            // privacy policy URL externally.
            LinkSpanHelper.setLinkSpan(privacyAgree, getContext().getString(R.string.ces_privacy_agree),
                    getContext().getString(R.string.ces_privacy_agree_span),
                    linkIcon,
                    new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            ExternalLauncher.openUrl(getContext(), getContext().getString(R.string.privacy_policy_url));
                        }
                    });
            privacyAgree.setTypeface(ResourcesCompat.getFont(getContext(), R.font.opensans));
        }
    }

    /**
     * Non-legacy form: the username is validated with the email rule. The stored username is
     * captured once as the baseline for change detection.
     */
    private void showUsernameAndPasswordView() {
        String username = UserPreferences.getString(getContext(), "username");
        View usernameAndPasswordView = inflater.inflate(R.layout.ces_edit_profile_username_and_password, bodyContainer, false);
        View changeButton = usernameAndPasswordView.findViewById(R.id.ces_edit_profile_submit_username_pwd);

        // The button enables when either the username differs from the baseline and is valid, or
        // both new password fields are valid and equal.
        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean changedUsername = isUsernameChanged(username);
                boolean changedPassword = isNewPasswordConfirmed();
                changeButton.setEnabled(changedUsername || changedPassword);
            }
        };

        changeButton.setOnClickListener(this::onUsernameAndPasswordSubmit);

        bindProfileHeader(usernameAndPasswordView);

        usernameField = usernameAndPasswordView.findViewById(R.id.ces_edit_profile_username);
        usernameField.setValidationRule(validationRules.emailRule);
        usernameField.setValue(username);
        usernameField.addTextWatcher(watcher);

        newPasswordField = usernameAndPasswordView.findViewById(R.id.ces_edit_profile_new_password);
        newPasswordField.setValidationRule(validationRules.passwordRule);
        newPasswordField.addTextWatcher(watcher);

        confirmPasswordField = usernameAndPasswordView.findViewById(R.id.ces_edit_profile_confirm_password);
        confirmPasswordField.setValidationRule(validationRules.passwordRule);
        confirmPasswordField.addTextWatcher(watcher);

        bodyContainer.removeAllViews();
        bodyContainer.addView(usernameAndPasswordView);
    }

    /**
     * Legacy form: the username uses the name rule and a separate email field uses the email rule;
     * any one of the three changes enables submission.
     */
    private void showLegacyUsernameAndPasswordView() {
        String username = UserPreferences.getString(getContext(), "username");
        String email = UserPreferences.getString(getContext(), "email");
        View legacyView = inflater.inflate(R.layout.ces_edit_profile_username_and_password_legacy, bodyContainer, false);
        View changeButton = legacyView.findViewById(R.id.ces_edit_profile_submit_username_pwd_legacy);

        SimpleTextWatcher watcher = new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                boolean changedUsername = isUsernameChanged(username);
                boolean changedPassword = isNewPasswordConfirmed();
                boolean changedEmail = isEmailChanged(email);
                changeButton.setEnabled(changedUsername || changedPassword || changedEmail);
            }
        };

        changeButton.setOnClickListener(this::onLegacyUsernameAndPasswordSubmit);

        bindProfileHeader(legacyView);

        usernameField = legacyView.findViewById(R.id.ces_edit_profile_username);
        usernameField.setValidationRule(validationRules.nameRule);
        usernameField.setValue(username);
        usernameField.addTextWatcher(watcher);

        emailField = legacyView.findViewById(R.id.ces_edit_profile_email);
        emailField.setValidationRule(validationRules.emailRule);
        emailField.setValue(email);
        emailField.addTextWatcher(watcher);

        newPasswordField = legacyView.findViewById(R.id.ces_edit_profile_new_password);
        newPasswordField.setValidationRule(validationRules.passwordRule);
        newPasswordField.addTextWatcher(watcher);

        confirmPasswordField = legacyView.findViewById(R.id.ces_edit_profile_confirm_password);
        confirmPasswordField.setValidationRule(validationRules.passwordRule);
        confirmPasswordField.addTextWatcher(watcher);

        bodyContainer.removeAllViews();
        bodyContainer.addView(legacyView);
    }

    private void dismissProgress() {
        Dialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * A null origin falls back to the stored email, as the submit and reply paths do. A missing,
     * invalid or unchanged field counts as no change.
     */
    private boolean isEmailChanged(String originEmail) {
        if (originEmail == null) {
            originEmail = UserPreferences.getString(getContext(), "email");
        }
        return emailField != null && emailField.isValid() && !emailField.getValue().equals(originEmail);
    }

    /**
     * True only when both fields exist, pass the password rule and hold the same text.
     */
    private boolean isNewPasswordConfirmed() {
        return newPasswordField != null && newPasswordField.isValid() &&
                confirmPasswordField != null && confirmPasswordField.isValid() &&
                newPasswordField.getValue().equals(confirmPasswordField.getValue());
    }

    /**
     * With a null origin the stored username is read at call time, so the comparison uses whatever
     * preferences hold then.
     */
    private boolean isUsernameChanged(String originUsername) {
        if (originUsername == null) {
            originUsername = UserPreferences.getString(getContext(), "username");
        }

        return usernameField != null && usernameField.isValid() && !usernameField.getValue().equals(originUsername);
    }

    private void onChangeNamesClick(View view) {
        showConfirmPasswordView();
    }

    private void onChangeNamesSubmitClick(View view) {
        submitNameChange();
    }

    private void onCurrentPasswordSubmitClick(View view) {
        submitCurrentPassword();
    }

    public void updateEmail(String email) {
        String currentEmail = UserPreferences.getString(getContext(), "email");

        if (currentEmail != null && !currentEmail.equals(email)) {
            ProfileRequest.changeEmail(getContext(), UserPreferences.getString(getContext(), "user_id"), email);
        }
    }

    private void onUsernameAndPasswordSubmit(View view) {
        submitUsernameAndPassword();
    }

    private void onLegacyUsernameAndPasswordSubmit(View view) {
        submitUsernameAndPasswordLegacy();
    }

    private void onReturnDefaultClick(View view) {
        showNameEditor();
    }

    /**
     * The submission guard is recomputed here rather than trusting the button state, and the
     * network check runs first.
     */
    private void submitUsernameAndPassword() {
        if (!NetworkStatus.isConnected(getContext())) {
            ToastHelper.showToast(getContext(), R.string.network_connection_error);
            return;
        }

        boolean changedUsername = isUsernameChanged(null);
        boolean changedPassword = isNewPasswordConfirmed();

        if (!changedUsername && !changedPassword) {
            return;
        }

        // This equality also holds when both password fields are empty, so a username-only change
        // still reaches submission with the new password field's value.
        if (confirmPasswordField.getValue().equals(newPasswordField.getValue())) {
            showProgress();
            submitCredentials(usernameField.getValue(), newPasswordField.getValue());
            // Here the username is the e-mail address, so the e-mail is updated with it
            updateEmail(usernameField.getValue());
        } else {
            confirmPasswordField.setError(getContext().getString(R.string.validity_confirm_password_unequal));
        }
    }

    /**
     * Credentials and email are separate requests; each is sent only for what changed, under one
     * progress dialog.
     */
    private void submitUsernameAndPasswordLegacy() {
        if (!NetworkStatus.isConnected(getContext())) {
            ToastHelper.showToast(getContext(), R.string.network_connection_error);
            return;
        }

        boolean changedUsername = isUsernameChanged(null);
        boolean changedPassword = isNewPasswordConfirmed();
        boolean changedEmail = isEmailChanged(null);

        if (!changedUsername && !changedPassword && !changedEmail) {
            return;
        }

        if (confirmPasswordField.getValue().equals(newPasswordField.getValue())) {
            showProgress();

            // Example: only the email edited sends just the email change, and its reply alone then
            // finishes the flow.
            if (changedUsername || changedPassword) {
                submitCredentials(usernameField.getValue(), newPasswordField.getValue());
            }
            if (changedEmail) {
                updateEmail(emailField.getValue());
            }
        } else {
            confirmPasswordField.setError(getContext().getString(R.string.validity_confirm_password_unequal));
        }
    }

    /**
     * Registration here and removal on detach limit reply callbacks to the time the drawer is in a
     * window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusRegistrar.register(this);
    }

    /**
     * Both the close button and the completion screen's done button post the closed event; this
     * drawer also receives it and resets itself.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ces_close || id == R.id.ces_edit_profile_done) {
            EventBusRegistrar.post(new ProfileEvents.Closed());
        }
    }

    /**
     * On success the form shown depends on the legacy flag. A failure with HTTP status 200 is
     * shown as a wrong password on the field; any other status is toasted with the code appended,
     * e.g. the message followed by "500".
     */
    @Subscribe
    public void onConfirmPasswordResponse(ApiEvents.Profile.ConfirmPassword response) {
        dismissProgress();
        if (response.status.isSuccessful()) {
            if (UserPreferences.isLegacyUser(getContext())) {
                showLegacyUsernameAndPasswordView();
            } else {
                showUsernameAndPasswordView();
            }
        } else {
            if (response.statusCode == 200) {
                if (currentPasswordField != null) {
                    currentPasswordField.setError(getContext().getString(R.string.eac_update_details_password_incorrect));
                }
            } else {
                ToastHelper.showToastMessage(getContext(), getContext().getString(R.string.canary_failed_to_confirm_password) + response.statusCode);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusRegistrar.unregister(this);
    }

    /**
     * Closing always ends in the name editor, so reopening the drawer starts from the first step.
     */
    @Subscribe
    public void onEditProfileClosed(ProfileEvents.Closed event) {
        dismissProgress();
        showNameEditor();
    }

    /**
     * The new names are read back from the fields, stored, shown on the completion screen and
     * announced together with the stored username.
     */
    @Subscribe
    public void onEditUserResponse(ApiEvents.Profile.EditUser response) {
        dismissProgress();

        if (response.status.isSuccessful()) {
            String username = UserPreferences.getString(getContext(), "username");
            String first_name = firstNameField.getValue();
            String last_name = lastNameField.getValue();

            UserPreferences.putString(getContext(), "first-name", first_name);
            UserPreferences.putString(getContext(), "last-name", last_name);

            showCompleteView(first_name, last_name, username);
            EventBusRegistrar.post(new ProfileEvents.Updated(first_name, last_name, username));
        } else {
            ToastHelper.showToast(getContext(), R.string.eac_update_details_unavailable);
        }
    }

    /**
     * A reply counts as success only with a non-null successful status and a non-empty email. On
     * failure, the progress dialog is dismissed and only the invalid-email code produces field
     * feedback.
     */
    @Subscribe
    public void onEmailChangeResponse(ApiEvents.Profile.EmailChange response) {
        // On success the email is stored, and the flow finishes here only when no username or
        // password change is pending; otherwise the dialog is left for the credentials reply to
        // close.
        ResponseStatus status = response.status;
        if (status == null || !status.isSuccessful() || TextUtils.isEmpty(response.email)) {
            dismissProgress();
            if (response.status != null && response.status.message != null && response.status.message.contains(EMAIL_INVALID_CODE)) {
                if (emailField != null) {
                    emailField.setError(getContext().getString(R.string.validity_email_invalid));
                }
            }
        } else {
            UserPreferences.putString(getContext(), "email", response.email);

            boolean changedUsername = isUsernameChanged(null);
            boolean changedPassword = isNewPasswordConfirmed();
            if (!changedUsername && !changedPassword) {
                dismissProgress();
                showCompleteView(ViewerUserPreferences.getString(getContext(), "first-name"),
                        ViewerUserPreferences.getString(getContext(), "last-name"),
                        usernameField.getValue());
            }
        }
    }

    /**
     * The body container must be found before the first step is built, since every show method
     * inflates into it.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bodyContainer = findViewById(R.id.ces_edit_profile_body);
        findViewById(R.id.ces_close).setOnClickListener(this);
        showNameEditor();
    }

    /**
     * Skipped until some step has bound the header views; otherwise the header of the latest step
     * is refreshed from the reply.
     */
    @Subscribe
    public void onUserDetailsRenewed(ApiEvents.Profile.UserDetails response) {
        if (acronymView != null && fullNameView != null && usernameView != null) {
            IdentityDetailsResponse details = response.details;
            acronymView.setText(UserPreferences.getAcronym(details.firstName, details.lastName));
            fullNameView.setText(UserPreferences.getFullName(response.details.firstName, response.details.lastName));
            usernameView.setText(response.details.username);
        }
    }

    /**
     * On success the username comes from the form; for non-legacy users it is also stored as the
     * email, since there the username is the email. Failures map the username-exists code to a
     * username error worded by legacy status, the previous-password code to a new-password error,
     * and anything else to a toast.
     */
    @Subscribe
    public void onUsernameAndPasswordResponse(ApiEvents.Profile.UsernameAndPassword response) {
        dismissProgress();

        if (response.status.isSuccessful()) {
            String firstname = ViewerUserPreferences.getString(getContext(), "first-name");
            String lastname = ViewerUserPreferences.getString(getContext(), "last-name");
            String username = usernameField.getValue();
            if (!UserPreferences.isLegacyUser(getContext())) {
                ViewerUserPreferences.putString(getContext(), "email", username);
            }
            ViewerUserPreferences.putString(getContext(), "username", username);
            showCompleteView(firstname, lastname, username);
            EventBusRegistrar.post(new ProfileEvents.Updated(firstname, lastname, username));
        } else {
            if (response.status.message != null && response.status.message.contains(USERNAME_EXISTS_CODE)) {
                if (usernameField != null) {
                    usernameField.setError(getContext().getString(UserPreferences.isLegacyUser(getContext()) ? R.string.validity_username_exist : R.string.validity_email_exist));
                }
            } else if (response.status.message != null && response.status.message.contains(PREVIOUS_PASSWORD_CODE)) {
                if (newPasswordField != null) {
                    newPasswordField.setError(getContext().getString(R.string.validity_new_password_previous_4));
                }
            } else {
                ToastHelper.showToast(getContext(), R.string.eac_update_details_unavailable);
            }
        }
    }
}
