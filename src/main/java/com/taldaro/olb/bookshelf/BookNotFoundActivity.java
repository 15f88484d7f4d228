/*
 * Shows a fixed not-found screen whose only action is the close control, which ends the activity.
 */
package com.taldaro.olb.bookshelf;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import oxford.learners.bookshelf.R;

public class BookNotFoundActivity extends AppCompatActivity implements View.OnClickListener {

  @Override
  public void onClick(View v) {
    // Clicks from any other view are ignored; only the close id finishes the screen.
    if (v.getId() == R.id.ces_close) {
      finish();
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_book_not_found);

    com.appdynamics.eumagent.runtime.c_2.E(findViewById(R.id.ces_close), this);
  }
}
