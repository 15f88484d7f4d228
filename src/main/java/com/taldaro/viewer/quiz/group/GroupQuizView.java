/*
 * Base for tappable group areas on a page. It keeps the page number and the block's Rect string,
 * converts that rect from content units to view coordinates by dividing by
 * PageGeometry.contentToViewScale, and places itself with X, Y and layout params. containsPoint
 * then tests against that placed box. The nested factory maps a type constant to a subclass and
 * runs setData on it.
 */
package com.taldaro.viewer.quiz.group;

import android.content.Context;
import android.graphics.PointF;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.taldaro.viewer.PageGeometry;

import lib.xmlparser.LObject;

public abstract class GroupQuizView extends FrameLayout {

    public static final int TYPE_FOCUS = 0;

    public static final int TYPE_EXERCISE = 1;

    public static final int TYPE_MARKER = 2;

    private int pageNumber;

    private String rect;

    public GroupQuizView(Context context, int pageNumber) {
        super(context);

        setPageNumber(pageNumber);
    }

    public void setData(LObject groupBlock) {
        setRect(groupBlock);
        applyRect(getRect());
    }

    /**
     * The comparison is strict, so points on the edge fall outside. It uses the layout params,
     * which exist only after applyRect has placed the view.
     */
    public boolean containsPoint(PointF pf) {
        ViewGroup.LayoutParams lp = getLayoutParams();

        return getX() < pf.x && pf.x < getX() + lp.width &&
                getY() < pf.y && pf.y < getY() + lp.height;
    }

    /**
     * For example, "100,50,200,80" with a scale of 2 gives x 50, y 25, width 100 and height 40. A
     * rect with fewer than four parts leaves the view unplaced.
     */
    protected void applyRect(String rect) {
        if ((rect != null) &&
                (rect.split(",").length >= 4)
        ) {
            String[] coords = rect.split(",");
            float leftX = Float.parseFloat(coords[0])
                    / PageGeometry.contentToViewScale;
            float topY = Float.parseFloat(coords[1]) /
                    PageGeometry.contentToViewScale;
            // The int cast truncates, so 201 at scale 2 gives 100, not 101.
            int width = (int) (Float.parseFloat(coords[2]) /
                    PageGeometry.contentToViewScale);
            int height = (int) (Float.parseFloat(coords[3]) /
                    PageGeometry.contentToViewScale);
            setX(leftX);
            setY(topY);
            setLayoutParams(new FrameLayout.LayoutParams(width, height));
        }
    }

    public int getPageNumber() {
        return pageNumber;
    }

    protected String getRect() {
        return rect;
    }

    protected void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * When the block has no Rect, the rect set earlier is kept.
     */
    protected void setRect(LObject groupBlock) {
        if ((groupBlock != null) &&
                (groupBlock.getValue("Rect") != null)
        ) {
            rect = groupBlock.getValue("Rect");
        }
    }

    public static class GroupQuizViewFactory {

        public static GroupQuizView create(
                Context context, int type, int pageNumber,
                LObject groupBlock
        ) {
            GroupQuizView gv = null;

            // For any other type, no view is made, setData is skipped and null is returned.
            switch (type) {
                case TYPE_FOCUS:
                    gv = new FocusGroupView(context, pageNumber);
                    break;

                case TYPE_EXERCISE:
                    gv = new ExerciseGroupView(context, pageNumber);
                    break;

                case TYPE_MARKER:
                    gv = new QuizGroup(context, pageNumber);
                    break;
            }

            if (gv != null) {
                gv.setData(groupBlock);
            }

            return gv;
        }

        /**
         * Maps the same type constants to classes and returns null for any other value.
         */
        public static Class getViewClass(int type) {

            switch (type) {
                case TYPE_FOCUS:
                    return FocusGroupView.class;

                case TYPE_EXERCISE:
                    return ExerciseGroupView.class;

                case TYPE_MARKER:
                    return QuizGroup.class;
            }

            return null;
        }
    }
}
