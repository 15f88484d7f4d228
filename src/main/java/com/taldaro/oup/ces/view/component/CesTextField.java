/*
 * A compound form field combining a label, an input, a validity icon and a message box with an
 * optional button, inflated from a layout and configured from styleable attributes. Validation has
 * two optional rules: a required rule, active when an empty message was supplied, and a regex set
 * through setValidationRule. resolveState picks one of four states, and updateState reflects it in
 * the message box and icon. validate() runs this on demand, and once the view is attached every
 * text change runs it too. Callers can also show their own messages or add extra watchers.
 */
package com.taldaro.oup.ces.view.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import textinput.TextWatcherAdapter;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import oxford.learners.bookshelf.R;

public class CesTextField extends RelativeLayout {
    /**
     * State codes from resolveState. The empty check is made before any pattern check.
     */
    private static final int STATE_EMPTY = 1;
    private static final int STATE_INVALID = 2;
    private static final int STATE_VALID = 3;
    private static final int STATE_UNCHECKED = 4;

    /**
     * Watchers are added here and also to the input directly; nothing in this class reads the set
     * back.
     */
    private final Set<TextWatcher> textWatchers = new HashSet<>();
    private final AppCompatTextView labelView;
    private final AppCompatImageView validitySymbol;
    private final AppCompatEditText inputField;
    private final View messageBox;
    private final AppCompatTextView messageText;
    private final AppCompatButton messageButton;
    private String emptyMessage;
    private String invalidMessage;
    /**
     * Null until setValidationRule is called, and while null no pattern check runs.
     */
    private Pattern validationPattern;

    public CesTextField(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = LayoutInflater.from(context).inflate(R.layout.ces_component_text_field, this, true);

        labelView = view.findViewById(R.id.ces_text_field_label);
        validitySymbol = view.findViewById(R.id.ces_text_field_validity_symbol);
        inputField = view.findViewById(R.id.ces_text_field_input);
        messageBox = view.findViewById(R.id.ces_text_field_message_box);
        messageText = view.findViewById(R.id.ces_text_field_message_text);
        messageButton = view.findViewById(R.id.ces_text_field_message_button);

        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // Styleable entries are read by index. Missing string attributes come back null, and the
        // input type default of -1 fails the > 0 test below, so the layout's own input type is
        // kept.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CesTextField, 0, 0);
        String label = a.getString(4);
        String hint = a.getString(1);
        int inputType = a.getInteger(2, -1);
        if (hint != null) {
            inputField.setHint(hint);
        }
        if (inputType > 0) {
            inputField.setInputType(inputType);
        }
        if (label != null) {
            labelView.setText(label);
        }
        // The label is hidden when it is absent or empty.
        labelView.setVisibility(TextUtils.isEmpty(label) ? GONE : VISIBLE);

        emptyMessage = a.getString(0);
        invalidMessage = a.getString(3);

        // The TypedArray must not be used after recycle, so every value is read before this call.
        a.recycle();
    }

    @StateResolver
    private int resolveState(String value) {
        // Empty counts as its own state only when an empty message exists. Example: value "", no
        // empty message and pattern "\d+" make hasValidationRule true. isValid then fails because
        // "" does not match, giving STATE_INVALID.
        if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(emptyMessage)) {
            return STATE_EMPTY;
        } else if (hasValidationRule()) {
            // isValid re-reads the field's current text instead of using the value argument.
            return isValid() ? STATE_VALID : STATE_INVALID;
        } else {
            return STATE_UNCHECKED;
        }
    }

    private boolean hasValidationRule() {
        return validationPattern != null;
    }

    private void showEmptyMessage() {
        showMessage(emptyMessage);
    }

    private void showInvalidMessage() {
        showMessage(invalidMessage);
    }

    /**
     * Returns true for valid and unchecked states, false for empty and invalid ones.
     */
    private boolean updateState(String value) {
        switch (resolveState(value)) {
            case STATE_VALID:
                hideMessageBox();
                setValiditySymbol(true);
                return true;

            case STATE_EMPTY:
                showEmptyMessage();
                setValiditySymbol(false);
                return false;

            case STATE_INVALID:
                showInvalidMessage();
                setValiditySymbol(false);
                return false;

            // Reached for STATE_UNCHECKED, when no rule applies: nothing is shown and the field
            // counts as acceptable.
            default:
                hideMessageBox();
                hideValiditySymbol();
                return true;
        }
    }

    public void addTextWatcher(@NonNull TextWatcherAdapter textWatcher) {
        textWatchers.add(textWatcher);
        inputField.addTextChangedListener(textWatcher);
    }

    public void hideMessageButton() {
        messageButton.setVisibility(GONE);
        com.appdynamics.eumagent.runtime.c_2.E(messageButton, null);
    }

    public void hideMessageBox() {
        messageBox.setVisibility(GONE);

        // Clearing the text keeps stale wording from lingering in a hidden box.
        messageText.setText("");
    }

    public String getValue() {
        return inputField.getText().toString();
    }

    public void hideValiditySymbol() {
        validitySymbol.setVisibility(INVISIBLE);
    }

    /**
     * matches() requires the whole text to fit the pattern. Example: "abc1" against "[a-z]+"
     * fails, so the field is invalid even though it is not empty.
     */
    public boolean isInvalid() {
        return (TextUtils.isEmpty(getValue()) && !TextUtils.isEmpty(emptyMessage))
                || (hasValidationRule() && !validationPattern.matcher(getValue()).matches());
    }

    public boolean isValid() {
        return !isInvalid();
    }

    public void showMessage(String message) {
        // Hiding the button first is why showMessageWithButton calls this before making the button
        // visible; the reverse order would hide it again.
        hideMessageButton();

        messageBox.setVisibility(VISIBLE);
        messageText.setText(message);
        // Any message, including one passed in by a caller, switches the icon to the invalid
        // variant.
        setValiditySymbol(false);
    }

    public void showMessageWithButton(String message, String buttonText, View.OnClickListener clickListener) {
        showMessage(message);

        messageButton.setVisibility(VISIBLE);
        messageButton.setText(buttonText);
        com.appdynamics.eumagent.runtime.c_2.E(messageButton, clickListener);
    }

    public boolean validate() {
        return updateState(inputField.getText().toString());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new listener is added on each attachment, and typing before the first attachment
        // triggers no validation.
        inputField.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateState(s.toString());
            }
        });
    }

    public void setOnFocusChangedListener(View.OnFocusChangeListener listener) {
        com.appdynamics.eumagent.runtime.c_2.F(inputField, listener);
    }

    public void setValidationRule(String pattern) {
        // Replaces any earlier rule. A malformed pattern makes Pattern.compile throw
        // PatternSyntaxException.
        this.validationPattern = Pattern.compile(pattern);
    }

    public void setValiditySymbol(boolean valid) {
        // Both variants make the icon visible. hideValiditySymbol uses INVISIBLE, so the icon's
        // space in the layout stays reserved.
        validitySymbol.setVisibility(VISIBLE);
        validitySymbol.setImageResource(valid ? R.drawable.ces_validation_correct_medium : R.drawable.ces_validation_invalid_medium);
    }

    public void setValue(String value) {
        inputField.setText(value);
    }

    /**
     * Restricts annotated ints to the four state codes for lint checks.
     */
    @IntDef(value = {
            STATE_VALID,
            STATE_INVALID,
            STATE_EMPTY,
            STATE_UNCHECKED
    })
    private @interface StateResolver {

    }

}
