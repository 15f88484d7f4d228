/*
 * Resolves data bindings for eight layouts of this module. getDataBinder turns a generated layout
 * id into a private key through layoutIdByView, checks that the view's tag names that same layout,
 * and then builds the matching binding class. getLayoutId runs the other way, from a tag to a
 * layout id, through LayoutTagMap. convertBrIdToString names binding variable ids through
 * VariableNameMap, and collectDependencies supplies further mappers to consult. The two tables,
 * the key constants and the switch must be kept in step: a layout added to one and not the others
 * is either ignored or rejected.
 */
package com.cyvenex.viewer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cyvenex.viewer.databinding.ActivityExerciseBindingImpl;
import com.cyvenex.viewer.databinding.CropSliderBindingImpl;
import com.cyvenex.viewer.databinding.DrawingToolBinding;
import com.cyvenex.viewer.databinding.FocusPopupBinding;
import com.cyvenex.viewer.databinding.HighlightToolbarBindingImpl;
import com.cyvenex.viewer.databinding.ImageLayoutBindingImpl;
import com.cyvenex.viewer.databinding.BookViewBindingImpl;
import com.cyvenex.viewer.databinding.RetirementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys start at 1 because SparseIntArray.get returns 0 for a missing id, and getDataBinder reads
   * 0 as a layout this mapper does not handle.
   */
  private static final int layoutActivityExercise = 1;

  private static final int layoutActivityFocus = 2;

  private static final int layoutActivityViewerRetirementGuide = 3;

  private static final int layoutCropPageSlider = 4;

  private static final int layoutFocusAudioView = 5;

  private static final int layoutFocusPopupDrawing = 6;

  private static final int layoutFocusPopupHighlight = 7;

  private static final int layoutViewer = 8;

  /**
   * Maps a generated R.layout id to its private key; it is filled once in the static block and
   * only read afterwards.
   */
  private static final SparseIntArray layoutIdByView = new SparseIntArray(8);

  static {
    // Each registration here needs a matching key constant, a switch case in getDataBinder and a
    // tag entry in LayoutTagMap.
    layoutIdByView.put(R.layout.activity_exercise, layoutActivityExercise);
    layoutIdByView.put(R.layout.activity_focus, layoutActivityFocus);
    layoutIdByView.put(R.layout.activity_viewer_retirement_guide, layoutActivityViewerRetirementGuide);
    layoutIdByView.put(R.layout.crop_page_slider, layoutCropPageSlider);
    layoutIdByView.put(R.layout.focus_audio_view, layoutFocusAudioView);
    layoutIdByView.put(R.layout.focus_popup_drawing, layoutFocusPopupDrawing);
    layoutIdByView.put(R.layout.focus_popup_highlight, layoutFocusPopupHighlight);
    layoutIdByView.put(R.layout.viewer, layoutViewer);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Mappers of the base adapters and of the com.fenvezo module are consulted too, so bindings from
    // those modules are also resolved.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The returned list holds this single mapper for the base adapters.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Ids 0 to 3 return their names, and SparseArray.get returns null for any other id.
    return VariableNameMap.variableNames.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int localizedLayoutId) {
    // Example: R.layout.viewer gives key 8, while a layout id not registered above gives 0 and
    // falls through to the null return.
    int id = layoutIdByView.get(localizedLayoutId);
    if (id > 0) {
      Object objectTag = view.getTag();
      // A view without a tag cannot be matched to any layout, so this is an error rather than a
      // null result.
      if (objectTag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Cases are matched by value, so their order here need not follow the key numbering.
      switch(id) {
        case layoutActivityExercise: {
          // The tag must be this layout's own tag string, the same key LayoutTagMap uses; a
          // non-null tag from another layout throws IllegalArgumentException instead of building
          // the wrong binding.
          if ("layout/activity_exercise_0".equals(objectTag)) {
            return new ActivityExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_exercise is invalid. Received: " + objectTag);
        }
        case layoutActivityFocus: {
          if ("layout/activity_focus_0".equals(objectTag)) {
            return new FocusPopupBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_focus is invalid. Received: " + objectTag);
        }
        case layoutActivityViewerRetirementGuide: {
          if ("layout/activity_viewer_retirement_guide_0".equals(objectTag)) {
            return new RetirementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_viewer_retirement_guide is invalid. Received: " + objectTag);
        }
        case layoutCropPageSlider: {
          if ("layout/crop_page_slider_0".equals(objectTag)) {
            return new CropSliderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_page_slider is invalid. Received: " + objectTag);
        }
        case layoutFocusPopupHighlight: {
          if ("layout/focus_popup_highlight_0".equals(objectTag)) {
            return new HighlightToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for focus_popup_highlight is invalid. Received: " + objectTag);
        }
        case layoutFocusAudioView: {
          if ("layout/focus_audio_view_0".equals(objectTag)) {
            return new ImageLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for focus_audio_view is invalid. Received: " + objectTag);
        }
        case layoutFocusPopupDrawing: {
          if ("layout/focus_popup_drawing_0".equals(objectTag)) {
            return new DrawingToolBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for focus_popup_drawing is invalid. Received: " + objectTag);
        }
        case layoutViewer: {
          if ("layout/viewer_0".equals(objectTag)) {
            return new BookViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewer is invalid. Received: " + objectTag);
        }
      }
    }
    // Only unregistered layout ids reach here, since every key from 1 to 8 has a case that either
    // returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int localizedLayoutId) {
    // A null or empty array returns null before any lookup or tag read.
    if(views == null || views.length == 0) {
      return null;
    }
    int id = layoutIdByView.get(localizedLayoutId);
    if (id > 0) {
      Object objectTag = views[0].getTag();
      if (objectTag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // 0 serves as the not-found layout id, for a null tag as well as for an unknown one.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagMap.layoutIdByTag.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Because this is a nested class, Java's class initialization builds its map on first use, which
   * is the first getLayoutId call with a non-null tag.
   */
  private static class LayoutTagMap {

    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(8);

    static {
      layoutIdByTag.put("layout/activity_exercise_0", R.layout.activity_exercise);
      layoutIdByTag.put("layout/activity_focus_0", R.layout.activity_focus);
      layoutIdByTag.put("layout/activity_viewer_retirement_guide_0", R.layout.activity_viewer_retirement_guide);
      layoutIdByTag.put("layout/crop_page_slider_0", R.layout.crop_page_slider);
      layoutIdByTag.put("layout/focus_audio_view_0", R.layout.focus_audio_view);
      layoutIdByTag.put("layout/focus_popup_drawing_0", R.layout.focus_popup_drawing);
      layoutIdByTag.put("layout/focus_popup_highlight_0", R.layout.focus_popup_highlight);
      layoutIdByTag.put("layout/viewer_0", R.layout.viewer);
    }
  }

  /**
   * Indexed by the BindingVariables ids 0 to 3, and built lazily on the first convertBrIdToString
   * call, as with LayoutTagMap.
   */
  private static class VariableNameMap {

    static final SparseArray<String> variableNames = new SparseArray<String>(4);

    static {
      variableNames.put(0, "_all");
      variableNames.put(1, "gradebookViewModel");
      variableNames.put(2, "viewModel");
      variableNames.put(3, "viewerViewModel");
    }
  }

}
