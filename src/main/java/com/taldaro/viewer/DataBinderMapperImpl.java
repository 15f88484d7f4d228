/*
 * Resolves data-binding objects for this module's seven layouts. Each layout resource id is mapped
 * to a small local constant, the root view's tag is checked against the expected "layout/<name>_0"
 * string, and the matching generated binding class is built. Layouts that are not in the table
 * yield null, and the two mappers from collectDependencies cover bindings from those libraries.
 * Two reverse tables serve tag-to-layout and binding-id-to-name lookups.
 */
package com.taldaro.viewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.taldaro.viewer.databinding.ActivityExerciseBinding;
import com.taldaro.viewer.databinding.ActivityFocusBinding;
import com.taldaro.viewer.databinding.CropPageSliderBinding;
import com.taldaro.viewer.databinding.FocusAudioViewBinding;
import com.taldaro.viewer.databinding.FocusPopupDrawingBinding;
import com.taldaro.viewer.databinding.FocusPopupHighlightBinding;
import com.taldaro.viewer.databinding.ViewerBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * "not our layout".
   */
  private static final int LAYOUT_ACTIVITYEXERCISE = 1;

  private static final int LAYOUT_ACTIVITYFOCUS = 2;

  private static final int LAYOUT_CROPPAGESLIDER = 3;

  private static final int LAYOUT_FOCUSAUDIOVIEW = 4;

  private static final int LAYOUT_FOCUSPOPUPDRAWING = 5;

  private static final int LAYOUT_FOCUSPOPUPHIGHLIGHT = 6;

  private static final int LAYOUT_VIEWER = 7;

  /**
   * Capacity 7 matches the seven layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise, LAYOUT_ACTIVITYEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_focus, LAYOUT_ACTIVITYFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_page_slider, LAYOUT_CROPPAGESLIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.focus_audio_view, LAYOUT_FOCUSAUDIOVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.focus_popup_drawing, LAYOUT_FOCUSPOPUPDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.focus_popup_highlight, LAYOUT_FOCUSPOPUPHIGHLIGHT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.viewer, LAYOUT_VIEWER);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers for the base adapters and the com.fenvezo module are listed here so bindings from those
    // libraries are resolved too.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.fenvezo.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.viewer looks up to 7, a tag of "layout/viewer_0" passes, and a
    // ViewerBinding is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Any layout id missing from the table falls through to null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag throws, and so does a tag that does not match the
      // expected string.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXERCISE: {
          if("layout/activity_exercise_0".equals(tag)) {
            return new ActivityExerciseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOCUS: {
          if("layout/activity_focus_0".equals(tag)) {
            return new ActivityFocusBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPPAGESLIDER: {
          if("layout/crop_page_slider_0".equals(tag)) {
            return new CropPageSliderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_page_slider is invalid. Received: " + tag);
        }
        case  LAYOUT_FOCUSAUDIOVIEW: {
          if("layout/focus_audio_view_0".equals(tag)) {
            return new FocusAudioViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for focus_audio_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FOCUSPOPUPDRAWING: {
          if("layout/focus_popup_drawing_0".equals(tag)) {
            return new FocusPopupDrawingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for focus_popup_drawing is invalid. Received: " + tag);
        }
        case  LAYOUT_FOCUSPOPUPHIGHLIGHT: {
          if("layout/focus_popup_highlight_0".equals(tag)) {
            return new FocusPopupHighlightBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for focus_popup_highlight is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWER: {
          if("layout/viewer_0".equals(tag)) {
            return new ViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for viewer is invalid. Received: " + tag);
        }
      }
    }
    // Null means no binding here; the layout id was not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] is safe below.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only when the layout is in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, every path through this overload returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/focus_audio_view_0" gives R.layout.focus_audio_view, while a tag not in the
    // map gives 0.
    Integer tmpVal = LayoutTagMap.layoutIdsByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 2.
    return BindingNameMap.namesById.get(localId);
  }

  private static class BindingNameMap {

    /**
     * Maps binding ids 0, 1 and 2 to their names, with 0 standing for "_all".
     */
    static final SparseArray<String> namesById = new SparseArray<>(3);

    static {
        namesById.put(0, "_all");
        namesById.put(1, "gradebookViewModel");
        namesById.put(2, "viewModel");
    }

  }

  private static class LayoutTagMap {

    /**
     * Inverse of the tag strings checked in getDataBinder; the keys here and there need to stay
     * identical.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<>(7);

    static {
        layoutIdsByTag.put("layout/activity_exercise_0", com.taldaro.viewer.R.layout.activity_exercise);
        layoutIdsByTag.put("layout/activity_focus_0", com.taldaro.viewer.R.layout.activity_focus);
        layoutIdsByTag.put("layout/crop_page_slider_0", com.taldaro.viewer.R.layout.crop_page_slider);
        layoutIdsByTag.put("layout/focus_audio_view_0", com.taldaro.viewer.R.layout.focus_audio_view);
        layoutIdsByTag.put("layout/focus_popup_drawing_0", com.taldaro.viewer.R.layout.focus_popup_drawing);
        layoutIdsByTag.put("layout/focus_popup_highlight_0", com.taldaro.viewer.R.layout.focus_popup_highlight);
        layoutIdsByTag.put("layout/viewer_0", com.taldaro.viewer.R.layout.viewer);
    }
  }
}
