/*
 * Callback pair for closing a note and for receiving its submitted text, which is marked not null.
 */
package com.taldaro.viewer.note;

import org.jetbrains.annotations.NotNull;

public interface OnNoteActionListener {
  void onClose();

  void onTextSubmitted(@NotNull String text);
}
