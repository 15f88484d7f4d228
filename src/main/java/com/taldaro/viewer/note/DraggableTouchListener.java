/*
 * Makes a view draggable within a bounding rectangle. The constructor attaches the listener and
 * places the view at its initial coordinates, raising negatives to 0. ACTION_DOWN starts a drag
 * from the view's current x and y and brings the view to the top of its parent. ACTION_MOVE shifts
 * the position by the finger's offset from the down point and clamps it, and ACTION_UP or
 * ACTION_CANCEL ends the drag. setBounds fixes the rectangle used by the clamp, and subclasses
 * extend the start and end hooks.
 */
package com.taldaro.viewer.note;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.taldaro.viewer.PageGeometry;

import math.MathUtils;

public abstract class DraggableTouchListener implements View.OnTouchListener {

  /**
   * These state codes are only compared with each other.
   */
  private static final int STATE_IDLE = 1000;
  private static final int STATE_DRAGGING = 1001;
  // instance fields
  private int touchState = STATE_IDLE;
  /**
   * The constructor replaces this with the device's scaled touch slop.
   */
  private int touchSlop = 30;
  private PointF downPoint;
  // the current position of the note
  private PointF notePosition;
  // the last position of the note
  private PointF lastPosition;
  // the rectangle bounds that the note can be moved within
  private Rect bounds;
  // the underlying view that is being controlled for touches
  private View target;

  public DraggableTouchListener(View view, int initialX, int initialY) {
    ViewConfiguration config = ViewConfiguration.get(view.getContext());
    touchSlop = config.getScaledTouchSlop();
    // (-1, -1) marks that no down point is recorded; onDragMove fills it from the first move if
    // needed.
    downPoint = new PointF(-1f, -1f);
    notePosition = new PointF(initialX, initialY);
    lastPosition = new PointF(initialX, initialY);
    bounds = new Rect();
    target = view;
    target.setOnTouchListener(this);
    target.setX(Math.max(initialX, 0));
    target.setY(Math.max(initialY, 0));
  }

  /**
   * Compares the position with the one saved at the previous up or cancel, then saves the current
   * one. It reports whether this gesture moved the note beyond the slop on either axis: with a
   * slop of 24, a 30 px horizontal move gives true.
   */
  private boolean hasMoved() {
    boolean movedOutsideOfSlop =
        Math.abs(notePosition.x - lastPosition.x) > touchSlop
            || Math.abs(notePosition.y - lastPosition.y) > touchSlop;
    lastPosition.x = notePosition.x;
    lastPosition.y = notePosition.y;
    return movedOutsideOfSlop;
  }

  /**
   * Removing the view and adding it again puts it last among its siblings, so it draws over them.
   */
  private void bringToFront(View v) {
    if (v != null) {
      ViewGroup parent = (ViewGroup) v.getParent();
      if (parent != null) {
        parent.removeView(v);
        parent.addView(v);
      }
    }
  }

  public void detachTouchListener() {
    if (target != null) {
      target.setOnTouchListener(null);
    }
  }

  public void attachTouchListener() {
    if (target != null) {
      target.setOnTouchListener(this);
    }
  }

  public float getNoteX() {
    return notePosition.x;
  }

  public float getNoteY() {
    return notePosition.y;
  }

  public PointF getPosition() {
    return notePosition;
  }

  public void onDragEnd(MotionEvent event) {
    touchState = STATE_IDLE;
    downPoint = new PointF(-1f, -1f);
  }

  public void onDragStart(View view, MotionEvent event) {
    touchState = STATE_DRAGGING;
    downPoint.x = event.getX();
    downPoint.y = event.getY();
    notePosition = new PointF(view.getX(), view.getY());
    bringToFront(view);
  }

  public void onDragMove(View view, MotionEvent event) {
    if (downPoint.x == -1f && downPoint.y == -1f) {
      downPoint.x = event.getX();
      downPoint.y = event.getY();
    }

    // The event coordinates are relative to the view, and the view moves with the note, so adding
    // the offset from the down point on each move tracks the finger. If the finger went down at 10
    // and is now at 14, the note moves 4 px and the view follows.
    notePosition.x += (event.getX() - downPoint.x);
    notePosition.y += (event.getY() - downPoint.y);

    // clampFloat gets bounds.left and bounds.right minus the view width as its limits, so the
    // whole view stays inside the rectangle; y is handled the same way with height.
    notePosition.x = MathUtils.clampFloat(bounds.left, notePosition.x, bounds.right - target.getWidth());
    notePosition.y = MathUtils.clampFloat(bounds.top, notePosition.y, bounds.bottom - target.getHeight());

    view.setX(notePosition.x);
    view.setY(notePosition.y);
  }

  /**
   * With one page per view, the bounds are the view area inset by the page offsets, so width 800
   * with leftOffset 40 gives left 40 and right 760. With two, each page gets a width-wide area
   * below the top offset: the left page starts at leftOffset and the right page at 0. Other PPV
   * values leave the bounds unchanged.
   */
  public void setBounds(boolean isLeft, int PPV, int width, int height) {
    switch (PPV) {
      case 1:
        bounds.left = PageGeometry.leftOffset;
        bounds.top = PageGeometry.topOffset;
        bounds.right = width - bounds.left;
        bounds.bottom = height - bounds.top;
        break;
      case 2:
        bounds.top = PageGeometry.topOffset;
        bounds.bottom = bounds.top + height;
        if (isLeft) {
          bounds.left = PageGeometry.leftOffset;
          bounds.right = bounds.left + width;
        } else {
          bounds.left = 0;
          bounds.right = width;
        }
        break;
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    boolean isDrag = false;
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        {
          onDragStart(view, event);
          // The view stays activated until up or cancel.
          view.setActivated(true);
          break;
        }
      case MotionEvent.ACTION_MOVE:
        {
          if (touchState == STATE_DRAGGING) {
            onDragMove(view, event);
          }
          break;
        }
      case MotionEvent.ACTION_CANCEL:
      case MotionEvent.ACTION_UP:
        {
          isDrag = hasMoved();
          if (touchState == STATE_DRAGGING) {
            onDragEnd(event);
          }
          view.setActivated(false);
          break;
        }
    }
    return isDrag;
  }
}
