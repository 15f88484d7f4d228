/*
 * A link span that, when tapped, shows a dialog titled with the trimmed URL and offers two
 * actions. Choosing the first opens the URL through IntentUtils, and the dialog is dismissed after
 * any choice.
 */
package com.taldaro.viewer.note;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.style.URLSpan;
import android.view.View;

import app.system.IntentUtils;

public class EditableUrlSpan extends URLSpan {

  private final String[] ACTIONS = {"Open", "Edit"};

  private String url;

  public EditableUrlSpan(String url) {
    super(url);
    // This trimmed copy is used for the title and for opening; the superclass keeps the URL as it
    // was passed.
    this.url = url.trim();
  }

  @Override
  public void onClick(final View widget) {
    AlertDialog.Builder builder = new AlertDialog.Builder(widget.getContext());
    builder.setTitle(url);

    builder.setItems(
        ACTIONS,
        (dialog, which) -> {
          onActionSelected(widget, dialog, which);
        });

    builder.show();
  }

  private void onActionSelected(View view, DialogInterface dialog, int which) {
    switch (which) {
      case 0:
        IntentUtils.openWebPageWithFallback(view.getContext(), url, true);
        break;
    }
    dialog.dismiss();
  }
}
