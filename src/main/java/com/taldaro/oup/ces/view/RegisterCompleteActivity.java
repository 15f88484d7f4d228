/*
 * Shows a confirmation screen after registration, titling it with the user's first name and
 * choosing a full or partial wording from the "type" extra. The submit button sends partial
 * registrations into the container activity and announces that on the event bus, while full ones
 * go to the post-registration flow. Both buttons close this screen afterwards.
 */
package com.taldaro.oup.ces.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;

import com.fenvezo.wrapper.EventBusRegistrar;
import com.taldaro.container.ContainerActivity;
import com.taldaro.oup.ces.CesNavigator;
import com.taldaro.oup.ces.UserPreferences;
import events.CesEvents.ContainerOpenEvent;

import oxford.learners.bookshelf.R;

public class RegisterCompleteActivity extends AppCompatActivity implements View.OnClickListener {
    public static final int TYPE_FULL = 1;
    public static final int TYPE_PARTIAL = 2;
    /**
     * Overwritten in onCreate. Submit takes the partial path only for TYPE_PARTIAL, so any other
     * value behaves as full there. The title, in contrast, uses the full wording only for
     * TYPE_FULL.
     */
    private int registrationType = TYPE_FULL;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ces_close:
                finish();
                break;

            case R.id.ces_register_complete_submit:
                if (registrationType == TYPE_PARTIAL) {
                    startActivity(new Intent(this, ContainerActivity.class));
                    // The event is posted after the start request. The finish() below removes this
                    // screen on both branches.
                    EventBusRegistrar.post(new ContainerOpenEvent());
                } else {
                    CesNavigator.proceedAfterRegistration(this);
                }
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ces_register_complete);

        // A missing extra yields TYPE_FULL.
        registrationType = getIntent().getIntExtra("type", TYPE_FULL);

        AppCompatTextView title = findViewById(R.id.ces_register_complete_title);
        // The chosen string resource is formatted with the display name that UserPreferences
        // derives from the "firstName" extra.
        title.setText(
                getString(
                        registrationType == RegisterCompleteActivity.TYPE_FULL ? R.string.ces_register_complete_title : R.string.ces_partial_register_complete_title,
                        UserPreferences.displayName(getIntent().getStringExtra("firstName"))
                )
        );

        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_close), this);
        com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_register_complete_submit), this);
    }

}
