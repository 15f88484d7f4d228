package com.taldaro.viewer.note;

import l5.l_2;

public interface OnNoteActionListener {
  /**
   * Called when the note UI closes.
   */
  void onClose();

  /**
   * Receives the text the user submitted.
   */
  void onTextSubmitted(@l_2 String text);
}
