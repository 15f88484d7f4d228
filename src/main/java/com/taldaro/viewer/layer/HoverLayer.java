/*
 * A page layer that adds nothing to PageLayer beyond the standard view constructor.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;

public class HoverLayer extends PageLayer {


  public HoverLayer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

}
