package com.taldaro.oup.ces.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import activitystack.ActivityTracker;
import cesevents.CesEvent;
import com.fenvezo.device.NetworkStatus;
import com.fenvezo.wrapper.EventBusRegistrar;
import com.taldaro.analytics.AnalyticsKeys;
import com.taldaro.container.ToastHelper;
import com.taldaro.oup.ces.CodeUtils;
import com.taldaro.oup.ces.CesNavigator;
import com.taldaro.oup.ces.api.request.RedeemRequest;
import com.taldaro.oup.cms.CmsRequest;
import com.squareup.otto.Subscribe;
import metadata.MetadataEvent;
import navigation.NavigationEvent;
import redemption.RedeemResult;

import oxford.learners.bookshelf.R;

/**
 * Redemption runs as a chain of bus events: submitting validates the code, then redeems it, then
 * fetches pack and book details from the CMS, then opens the success screen. Events arrive only
 * while this activity is registered, from onCreate until onDestroy.
 */
public class RedeemActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * An exact, case-sensitive match on this value opens developer mode and never reaches the
     * server.
     */
    static private final String SPECIAL_CODE = "@OpenSesame";

    /**
     * Server error codes. They are found anywhere inside the response message, so the message may
     * carry other text around them.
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
    private ProgressDialog loadingDialog;
    private RedeemResult product;
    private String packData;

    // Shows the message for a known error code; returns false when none matches.
    private boolean handleRedeemError(String errorCode) {
        boolean handled = false;
        if (errorCode != null) {
            handled = true;
            // Checks run in this order and the first match wins. A message holding two codes shows
            // only the earlier one. A null message shows nothing and returns false.
            if (errorCode.contains(CODE_EXPIRED)) {
                showMessageRes(R.string.eac_redeem_code_already_expired);
            } else if (errorCode.contains(CODE_NOT_YET_ACTIVATED)) {
                // This message also shows an activation date parsed from the same error text.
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

    private void showMessage(String message) {
        // Every message dismisses the loading dialog first, so the spinner never stays up behind
        // the toast.
        dismissLoading();
        ToastHelper.showMessage(this, message);
    }

    private void showLoading() {
        // The dialog is created once and reused for later submissions.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.show();
    }

    private void submitCode(final String code) {
        if (SPECIAL_CODE.equals(code)) {
            CesNavigator.startDeveloperMode(this);
            finish();
        } else {
            showLoading();
            RedeemRequest.validate(this, codeInput.getText().toString());
        }
    }

    @Subscribe
    public void onBookMetadataFromCMS(MetadataEvent.Book event) {
        // Metadata events are shared on the bus, so only those requested for redemption are
        // handled here.
        if (event.getRequester() != AnalyticsKeys.Cms.Requester.REDEEM) return;
        dismissLoading();
        if (event.isSuccess()) {
            // product was set in onCodeRedeemed before any redemption metadata request. packData
            // is still null when the code held no packs.
            CesNavigator.startRedeemSuccess(RedeemActivity.this, product.expiryDate, event.books, packData);
            finish();
        } else {
            ToastHelper.showMessage(RedeemActivity.this, event.getMessage());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ces_close) {
            finish();

        } else if (id == R.id.redeem_visit_shop) {
            finish();
            EventBusRegistrar.post(new NavigationEvent.VisitShop());

        } else if (id == R.id.ces_redeem_submit) {
            if (NetworkStatus.isConnected(this)) {
                submitCode(codeInput.getText().toString());
            } else {
                Toast.makeText(this, R.string.network_connection_error, Toast.LENGTH_LONG).show();
            }

        }
    }

    @Subscribe
    public void onCodeRedeemed(CesEvent.Redeem.Redeemed event) {
        // On success the loading dialog stays up while metadata loads. The metadata handlers or
        // showMessage dismiss it.
        if ((event.status == 200) && event.response.isSuccess()) {
            product = event.response;
            if (product != null) {
                if (product.isNotForOlb()) {
                    showMessageRes(R.string.canary_product_in_code_not_for_olb);

                } else {
                    if (product.hasPacks()) {
                        // Packs are requested first. Books, if any, follow from
                        // onPackMetadataFromCMS, so both reach the success screen.
                        CmsRequest.requestPacks(AnalyticsKeys.Cms.Requester.REDEEM, this, product.getPackIds());
                    } else if (product.hasBooks()) {
                        CmsRequest.requestBooks(AnalyticsKeys.Cms.Requester.REDEEM, this, product.getBookIds());
                    } else {
                        showMessageRes(R.string.canary_product_details_not_exist_in_response);
                    }
                }
            }

        } else {
            dismissLoading();
            if (event.response != null) {
                String errorCode = event.response.message;
                if (errorCode != null) {
                    // An unrecognised message falls back to the generic invalid-code toast. The
                    // return skips the status handling below.
                    if (!handleRedeemError(errorCode)) {
                        ToastHelper.showMessageRes(this, R.string.eac_redeem_code_invalid);
                    }
                    return;
                }
            }

            // Reached only when the response has no message. Statuses other than 404 and 504 show
            // nothing.
            switch (event.status) {
                case 404:
                    ToastHelper.showMessageRes(this, R.string.eac_redeem_code_unavailable);
                    break;
                case 504:
                    ToastHelper.showMessageRes(this, R.string.eac_redeem_code_timeout);
                    break;
                default:
                    break;
            }
        }
    }

    @Subscribe
    public void onCodeValidated(CesEvent.Redeem.Validated event) {
        // An unrecognised validation error does not stop the flow. The code is still sent for
        // redemption, which reports its own error. A valid code that is not for OLB or is already
        // owned stops before redeeming.
        if ((event.status != 200) || event.response == null || !event.response.isSuccess()) {
            if (!handleRedeemError(event.response.message)) {
                RedeemRequest.redeem(this, codeInput.getText().toString());
            }

        } else if (event.response.isNotForOlb()) {
            showMessageRes(R.string.canary_product_in_code_not_for_olb);

        } else if (event.response.isOwned(this)) {
            showMessageRes(R.string.canary_product_in_code_already_own);

        } else {
            RedeemRequest.redeem(this, codeInput.getText().toString());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ces_redeem_code);

        codeInput = (EditText) findViewById(R.id.ces_redeem_input);

        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_close), this);
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.redeem_visit_shop), this);
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_redeem_submit), this);

        ActivityTracker.add(this);
        EventBusRegistrar.register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left attached to a destroyed activity.
        dismissLoading();

        ActivityTracker.remove(this);
        EventBusRegistrar.unregister(this);
    }

    @Subscribe
    public void onPackMetadataFromCMS(MetadataEvent.Pack event) {
        if (event.getRequester() != AnalyticsKeys.Cms.Requester.REDEEM) return;
        if (event.isSuccess()) {
            packData = event.packs;
            // When books are present, the dialog stays up and navigation waits for
            // onBookMetadataFromCMS, which passes the stored packData.
            if (product.hasBooks()) {
                CmsRequest.requestBooks(AnalyticsKeys.Cms.Requester.REDEEM, this, product.getBookIds());
            } else {
                dismissLoading();
                CesNavigator.startRedeemSuccess(RedeemActivity.this, product.expiryDate, null, packData);
                finish();
            }
        } else {
            ToastHelper.showMessage(RedeemActivity.this, event.getMessage());
        }
    }
}
