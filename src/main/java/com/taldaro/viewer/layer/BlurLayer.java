/*
 * Places a blur view over each blur rectangle recorded for the current page. loadPage and
 * setPageWithBlur call PageLayer's loadPage, then renderBlurs scales each Rect into view
 * coordinates and adds a BlindMascotView. If the blur_toggle_enabled resource is true, tapping one
 * of these views flips the stored blurring setting and posts the new state on the EventBus.
 */
package com.taldaro.viewer.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.PageGeometry;
import com.taldaro.viewer.R;
import com.taldaro.viewer.blind.BlindMascotView;
import com.taldaro.viewer.blind.BlindModeSettings;
import com.taldaro.viewer.util.PageContent;

import java.util.List;

import lib.xmlparser.LObject;

public class BlurLayer extends PageLayer {

  public BlurLayer(Context context, AttributeSet attrs) {
    super(context, attrs);
    blurEnabled = context.getResources().getBoolean(R.bool.blur_toggle_enabled);
  }

  private final boolean blurEnabled;

  private static final int MODE_NONE = 0;
  private static final int MODE_BLUR_ON = 1;
  private static final int MODE_BLUR_OFF = 2;
  private static final int MODE_BLUR_TOGGLE = 3;




  private void renderBlurs(final int pageNumber, final boolean isBlurred) {
    List<LObject> list = PageContent.getBlurs(pageNumber);
    if(list != null) {
      int len = list.size();
      for (int i = 0; i < len; i++) {
        LObject item = list.get(i);
        try {
          String[] rect = item.getValue("Rect").split(",");
          // "Rect" holds x, y, width and height, divided by the display scale
          float x = Float.parseFloat(rect[0]) / PageGeometry.contentToViewScale;
          float y = Float.parseFloat(rect[1]) / PageGeometry.contentToViewScale;
          int w = (int) (Float.parseFloat(rect[2]) / PageGeometry.contentToViewScale);
          int h = (int) (Float.parseFloat(rect[3]) / PageGeometry.contentToViewScale);
          BlindMascotView blurView = new BlindMascotView(getContext(), isBlurred);

          blurView.setX(x);
          blurView.setY(y);
          blurView.setLayoutParams(new FrameLayout.LayoutParams(w, h));
          if (blurEnabled) {     // tapping a blur toggles blurring
            blurView.setOnClickListener(view -> onBlurClick(isBlurred, view));
          }
          addView(blurView);
        } catch (NumberFormatException nfe) {
          nfe.printStackTrace();
        }
      }
    }
  }

  private void onBlurClick(boolean isBlurred, View view) {
    // Inverts the state this view was rendered with rather than rereading the setting. The method
    // stores and posts the result but changes no views itself.
    final boolean mode = !isBlurred;
    BlindModeSettings.setBlurring(getContext(), mode);
    EventBus.post(new BlindModeSettings.BlurState(mode));
  }

  @Override
  public void loadPage(int pageIndex) {
    // Renders blurs only for a new page or a flagged reload, reading the stored blurring setting
    // each time it does.
    if(getPageIndex() != pageIndex || isReloadNeeded()) {
      super.loadPage(pageIndex);
      renderBlurs(getPageNumber(), BlindModeSettings.isBlurring(getContext()));
    }
  }

  public void setPageWithBlur(int pageIndex, boolean isBlur) {
    // Unlike loadPage, always reloads and uses the caller's blur state instead of the stored
    // setting.
    super.loadPage(pageIndex);
    renderBlurs(getPageNumber(), isBlur);
  }


}
