/*
 * A form input view that inflates a title, edit box, message row, validity icon and action button
 * into itself, configured from XML attributes. Once the view is attached to a window, every text
 * change runs validate, which classifies the text through computeState and then shows or hides the
 * message and icon to match. setValidationRule supplies the regex that hasError, isValid and
 * validate check against. showMessage always clears the action button, so showMessageWithAction
 * shows the button again only after the message has been set.
 */
package com.taldaro.ces.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;


import com.fenvezo.widget.listener.SimpleTextWatcher;

import java.util.regex.Pattern;

import oxford.learners.bookshelf.R;

public class CesTextField extends RelativeLayout {
    private static final int STATE_REQUIRED = 1;
    private static final int STATE_INVALID = 2;
    private static final int STATE_VALID = 3;
    private static final int STATE_NO_RULE = 4;

    private final AppCompatTextView titleText;
    private final AppCompatEditText editText;
    private final View messageContainer;
    private final AppCompatTextView messageText;
    private final AppCompatImageView validityIcon;
    private final AppCompatButton actionButton;

    private String requiredMessage;
    private String invalidMessage;

    private Pattern validationPattern;

    public CesTextField(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);

        // With attachToRoot set to true, the inflated views become children of this
        // RelativeLayout.
        View rootView = inflater.inflate(R.layout.ces_text_field, this, true);
        titleText = rootView.findViewById(R.id.ces_text_field_title);
        validityIcon = rootView.findViewById(R.id.ces_text_field_validity);
        editText = rootView.findViewById(R.id.ces_text_field_input);
        messageContainer = rootView.findViewById(R.id.ces_text_field_message_container);
        messageText = rootView.findViewById(R.id.ces_text_field_message);
        actionButton = rootView.findViewById(R.id.ces_text_field_action);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.CesTextField, 0, 0
        );

        final String title = typedArray.getString(R.styleable.CesTextField_title);
        final String hint = typedArray.getString(R.styleable.CesTextField_hint);
        // -1 marks a missing attribute, and the check below also skips an input type of 0.
        final int inputType = typedArray.getInteger(R.styleable.CesTextField_inputType, -1);

        if (hint != null) {
            editText.setHint(hint);
        }

        if (inputType > 0) {
            editText.setInputType(inputType);
        }

        if (title != null) {
            titleText.setText(title);
        }

        // The title is hidden both when the attribute is absent and when it is an empty string.
        titleText.setVisibility(TextUtils.isEmpty(title) ? GONE : VISIBLE);

        requiredMessage = typedArray.getString(R.styleable.CesTextField_requiredMessage);
        invalidMessage = typedArray.getString(R.styleable.CesTextField_invalidMessage);

        typedArray.recycle();
    }

    /**
     * The required check comes first. With pattern "\\d+", empty text gives STATE_REQUIRED when a
     * required message is set, and gives STATE_INVALID otherwise, because "" does not match the
     * pattern.
     */
    private int computeState(String text) {
        int state;

        if (hasValueError(text)) {
            state = STATE_REQUIRED;
        } else if (hasValidationRule()) {
            // isValid re-reads the edit box through getValue instead of using the text argument.
            state = isValid() ? STATE_VALID : STATE_INVALID;
        } else {
            state = STATE_NO_RULE;
        }

        return state;
    }

    private boolean hasValueError(String text) {
        // Empty text counts as an error only when a required message was configured.
        return TextUtils.isEmpty(text) && !TextUtils.isEmpty(requiredMessage);
    }

    private boolean hasValidationRule() {
        return validationPattern != null;
    }

    private void showRequiredMessage() {
        showMessage(requiredMessage);
    }

    private void showInvalidMessage() {
        showMessage(invalidMessage);
    }

    private boolean validate(String text) {
        switch (computeState(text)) {
            case STATE_REQUIRED:
                // showMessage already sets the invalid icon, so this call leaves the icon
                // unchanged.
                showRequiredMessage();
                setValiditySymbol(false);
                return false;

            case STATE_INVALID:
                showInvalidMessage();
                setValiditySymbol(false);
                return false;

            // With no required error and no pattern, both the message and the icon are hidden.
            case STATE_NO_RULE:
                hideMessage();
                hideValiditySymbol();
                return true;

            case STATE_VALID:
            default:
                hideMessage();
                setValiditySymbol(true);
                return true;
        }
    }

    public void hideActionButton() {
        actionButton.setVisibility(GONE);
        actionButton.setOnClickListener(null);
    }

    public void hideMessage() {
        messageContainer.setVisibility(GONE);
        messageText.setText("");
    }

    public void hideValiditySymbol() {
        // INVISIBLE keeps the icon's space, so the layout does not shift when the icon reappears.
        validityIcon.setVisibility(INVISIBLE);
    }

    public String getValue() {
        return editText.getText().toString();
    }

    /**
     * @return 'true' when a required value is missing or the value does not match
     * the validation pattern, otherwise 'false'.
     */
    public boolean hasError() {
        // Because && binds tighter than ||, the pattern is checked only when a rule exists, and it
        // must match the whole value.
        return hasValueError(getValue()) || hasValidationRule() && !validationPattern
                .matcher(getValue())
                .matches();
    }

    public boolean isValid() {
        return !hasError();
    }

    public void showMessage(String message) {
        // Clearing the action first means a plain message never carries a stale action or
        // listener.
        hideActionButton();

        messageContainer.setVisibility(VISIBLE);
        messageText.setText(message);
        setValiditySymbol(false);
    }

    public void showMessageWithAction(String message, String action,
                                      OnClickListener actionListener) {
        showMessage(message);

        actionButton.setVisibility(VISIBLE);
        actionButton.setText(action);
        actionButton.setOnClickListener(actionListener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Validation is wired up only on attach, so setValue calls made before attachment show no
        // message or icon.
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                validate(s.toString());
            }
        });
    }

    public void setValidationRule(String validationRule) {
        // An invalid regex throws PatternSyntaxException, and the pattern is not applied until the
        // next text change or hasError call.
        this.validationPattern = Pattern.compile(validationRule);
    }

    /**
     * Shows the validity icon for a valid or an invalid value.
     *
     * @param isValid Represents the current field is valid or not in terms of a
     *                specific input string format.
     */
    public void setValiditySymbol(boolean isValid) {
        // This forces the icon visible again, even after hideValiditySymbol.
        validityIcon.setVisibility(VISIBLE);
        validityIcon.setImageResource(isValid
                ? R.drawable.ic_field_valid
                : R.drawable.ic_field_invalid);
    }

    public void setValue(String text) {
        // After attachment, setting text fires the watcher and so runs validation.
        editText.setText(text);
    }
}
