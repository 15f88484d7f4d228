/*
 * Screen where the user types an activation code and submits it. onCreate binds the layout to a
 * RedeemViewModel and observes its result. A submit click while online shows a loading dialog and
 * passes the code to the view model; onResult later dismisses the dialog and either opens the
 * success screen and finishes, or turns the failure into a toast. A failure is resolved in a fixed
 * order: first the empty-product error, then a server message matched against known codes, then
 * the HTTP status.
 */
package com.taldaro.olb.redeem;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import registry.ActivityRegistry;
import com.taldaro.ces.component.LoadingDialog;
import com.taldaro.olb.MessageUtils;
import com.taldaro.olb.Navigator;
import com.taldaro.olb.redeem.usecase.SubmitActivationCodeResult;
import com.taldaro.olb.redeem.viewmodel.RedeemViewModel;
import com.taldaro.oup.ces.CodeUtils;
import dagger.hilt.android.AndroidEntryPoint;
import drm.DrmSupport;

import oxford.learners.bookshelf.R;
import oxford.learners.bookshelf.databinding.RedeemBinding;

/**
 * Submitting hands the code to the view model, which validates it, redeems it, then fetches the
 * granted books and collections; its one result opens the success screen or shows the message for
 * the error.
 */
@AndroidEntryPoint
public class RedeemActivity extends Hilt_RedeemActivity implements View.OnClickListener {

    /**
     * Server error codes that handleRedeemError looks for as substrings of the error message. The
     * two invalid codes share one message, and so do the two organisation codes.
     */
    static private final String CODE_INVALID = "2004";
    static private final String CODE_INVALID_ALT = "1123";
    static private final String CODE_ALREADY_OWNED = "2143";
    static private final String CODE_NOT_FOR_OLB = "1108";
    static private final String CODE_NOT_YET_ACTIVATED = "2007";
    static private final String CODE_EXPIRED = "2054";
    static private final String CODE_LIMIT_REACHED = "2053";
    static private final String CODE_ORG_ASSIGNED_A = "2144";
    static private final String CODE_ORG_ASSIGNED_B = "2150";
    static private final String CODE_PATTERN_INVALID = "3120";

    private EditText codeInput;
    /**
     * Created on the first submit and reused after that; dismissLoading tolerates it being null.
     */
    private LoadingDialog loadingDialog;
    private RedeemViewModel viewModel;

    // Shows the message for a known error code; returns false when none matches.
    private boolean handleRedeemError(String errorCode) {
        // Starts false, so a null code reports unhandled. It is set true up front and reset only
        // in the final else.
        boolean handled = false;
        if (errorCode != null) {
            handled = true;
            // The checks run in this order and the first substring hit wins, so a message holding
            // both the expired and the invalid code shows the expired text.
            if (errorCode.contains(CODE_EXPIRED)) {
                showMessageRes(R.string.eac_redeem_code_already_expired);
            } else if (errorCode.contains(CODE_NOT_YET_ACTIVATED)) {
                // Passes the whole error string to CodeUtils.parseActivationDate and formats its
                // result into the not-yet-activated message.
                showMessage(getString(R.string.eac_redeem_code_not_yet_activated, CodeUtils.parseActivationDate(errorCode)));
            } else if (errorCode.contains(CODE_LIMIT_REACHED)) {
                showMessageRes(R.string.eac_redeem_code_reached_limit);
            } else if (errorCode.contains(CODE_INVALID) || errorCode.contains(CODE_INVALID_ALT)) {
                showMessageRes(R.string.eac_redeem_code_invalid);
            } else if (errorCode.contains(CODE_ALREADY_OWNED)) {
                showMessageRes(R.string.canary_product_in_code_already_own);
            } else if (errorCode.contains(CODE_NOT_FOR_OLB)) {
                showMessageRes(R.string.canary_product_in_code_not_for_olb);
            } else if (errorCode.contains(CODE_PATTERN_INVALID)) {
                showMessageRes(R.string.canary_code_pattern_is_invalid);
            } else if (errorCode.contains(CODE_ORG_ASSIGNED_A) || errorCode.contains(CODE_ORG_ASSIGNED_B)) {
                showMessageRes(R.string.canary_code_assigned_to_organization);
            } else {
                handled = false;
            }
        }
        return handled;
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void showMessageRes(int resId) {
        showMessage(getString(resId));
    }

    /**
     * Dismisses the loading dialog before the toast, so every error path that goes through
     * showMessage or showMessageRes clears it.
     */
    private void showMessage(String message) {
        dismissLoading();
        MessageUtils.showToast(this, message);
    }

    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    /**
     * The dialog is shown before the call, so it is up while the view model works; onResult
     * dismisses it.
     */
    private void submitCode(final String code) {
        showLoading();
        viewModel.submitCode(code);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.redeem_bottom_button) {
            finish();

        } else if (id == R.id.redeem_top_button) {
            // An offline submit never reaches the view model, so no loading dialog appears, just
            // the network toast.
            if (DrmSupport.isOnline(this)) {
                submitCode(codeInput.getText().toString());
            } else {
                Toast.makeText(this, R.string.network_connection_error, Toast.LENGTH_LONG).show();
            }

        }
    }

    private void onResult(SubmitActivationCodeResult event) {
        // The use case has already validated and redeemed the code and loaded the granted books
        // and collections with the ids the redeem returned.
        if (event.getSuccess()) {
            dismissLoading();
            // Hands the expiry string and both lists from the result to the success screen, then
            // finishes so back does not return to this form.
            Navigator.INSTANCE.openRedeemSuccess(this, event.getExpiryDate(), event.getBooks(), event.getCollections());
            finish();

        } else {
            dismissLoading();
            // The empty-product error is checked before the message, so it wins even when a
            // message is also present.
            if (event.getErrorCode() == RedeemError.CODE_EMPTY_PRODUCT) {
                showMessageRes(R.string.canary_product_details_not_exist_in_response);
                return;
            }
            String errorCode = event.getErrorMessage();
            if (errorCode != null) {
                // A message with no known code still gets the generic invalid-code toast rather
                // than nothing.
                if (!handleRedeemError(errorCode)) {
                    MessageUtils.showToastRes(this, R.string.eac_redeem_code_invalid);
                }
                return;
            }

            // Reached only when the response has no message, e.g. a failed reCAPTCHA (400).
            switch (event.getStatusCode()) {
                case 404:
                    MessageUtils.showToastRes(this, R.string.eac_redeem_code_unavailable);
                    break;
                case 504:
                    MessageUtils.showToastRes(this, R.string.eac_redeem_code_timeout);
                    break;
                default:
                    MessageUtils.showToastRes(this, R.string.eac_redeem_code_invalid);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RedeemBinding binding = DataBindingUtil.setContentView(this, R.layout.redeem);
        viewModel = new ViewModelProvider(this).get(RedeemViewModel.class);
        binding.setViewModel(viewModel);
        binding.setLifecycleOwner(this);

        codeInput = binding.inputText;

        binding.cancelButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
        // observe(this, ...) ties delivery of results to this activity's lifecycle.
        viewModel.getResult().observe(this, this::onResult);

        ActivityRegistry.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so it is not left on a destroyed window.
        dismissLoading();

        ActivityRegistry.unregister(this);
    }

}
