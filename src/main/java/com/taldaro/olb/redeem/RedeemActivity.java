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
 * Submitting hands the code to the view model, which validates it, redeems it and loads the
 * granted books and collections; its one result opens the success screen or shows the message for
 * the error.
 */
@AndroidEntryPoint
public class RedeemActivity extends Hilt_RedeemActivity implements View.OnClickListener {

    private EditText codeInput;
    private LoadingDialog loadingDialog;
    private RedeemViewModel viewModel;

    // Shows the message for a known error; returns false when none matches.
    private boolean handleRedeemError(RedeemError error, String message) {
        boolean handled = true;
        // The server's codes were already mapped by RedeemErrorParser, the first match winning.
        switch (error) {
            case CODE_ALREADY_EXPIRED:
                showMessageRes(R.string.eac_redeem_code_already_expired);
                break;
            case CODE_NOT_YET_ACTIVATED:
                // This message also shows an activation date parsed from the same error text.
                showMessage(getString(R.string.eac_redeem_code_not_yet_activated, CodeUtils.parseActivationDate(message)));
                break;
            case CODE_ALREADY_USED:
                showMessageRes(R.string.eac_redeem_code_reached_limit);
                break;
            case CODE_NOT_EXIST:
            case CODE_NOT_FOUND:
                showMessageRes(R.string.eac_redeem_code_invalid);
                break;
            case PRODUCT_ALREADY_LICENCED:
            case PRODUCT_ALREADY_OWNED:
                showMessageRes(R.string.canary_product_in_code_already_own);
                break;
            case INVALID_SYSTEM_ID:
                showMessageRes(R.string.canary_product_in_code_not_for_olb);
                break;
            case CODE_PATTERN_INVALID:
                showMessageRes(R.string.canary_code_pattern_is_invalid);
                break;
            case CODE_ASSIGNED_TO_ORG:
            case CODE_ASSIGNED_AND_REDEEMED:
                showMessageRes(R.string.canary_code_assigned_to_organization);
                break;
            case CODE_EMPTY_PRODUCT:
            case PRODUCT_DETAIL_EMPTY:
                showMessageRes(R.string.canary_product_details_not_exist_in_response);
                break;
            default:
                handled = false;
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

    private void showMessage(String message) {
        // Every message dismisses the loading dialog first, so the spinner never stays up behind
        // the toast.
        dismissLoading();
        MessageUtils.showToast(this, message);
    }

    private void showLoading() {
        // The dialog is created once and reused for later submissions.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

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
            if (DrmSupport.isOnline(this)) {
                submitCode(codeInput.getText().toString());
            } else {
                Toast.makeText(this, R.string.network_connection_error, Toast.LENGTH_LONG).show();
            }

        }
    }

    private void onResult(SubmitActivationCodeResult result) {
        dismissLoading();
        if (result.getSuccess()) {
            // The books and collections were loaded by the use case with the ids the redeem
            // returned.
            Navigator.openRedeemSuccess(this, result.getExpiryDate(), result.getBooks(), result.getCollections());
            finish();

        } else if (!handleRedeemError(result.getErrorCode(), result.getErrorMessage())) {
            // No known error: the status decides. A failed reCAPTCHA arrives as 400.
            switch (result.getStatusCode()) {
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
        viewModel.getResult().observe(this, this::onResult);

        ActivityRegistry.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left attached to a destroyed activity.
        dismissLoading();

        ActivityRegistry.unregister(this);
    }

}
