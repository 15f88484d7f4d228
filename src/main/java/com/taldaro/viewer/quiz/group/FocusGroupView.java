/*
 * Group area that opens a focus screen when tapped. setData parses the group id from the block's
 * Group value. onClick starts an activity in this app with that id, the page and the group's rect
 * string, and then posts an EmptyPosition event.
 */
package com.taldaro.viewer.quiz.group;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.viewer.state.PositionEvents;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.R;

import lib.xmlparser.LObject;

public class FocusGroupView extends GroupQuizView implements View.OnClickListener {

    /**
     * Stays 0 when Group is missing or not a number. In that case the exception is only printed.
     */
    private int groupId;

    public FocusGroupView(Context context, int pageNumber) {
        super(context, pageNumber);

        setBackgroundResource(R.drawable.focus_group_background);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("spindle.intent.action.Focus");
        intent.setPackage(v.getContext().getPackageName());
        intent.putExtra("group_id", groupId);
        intent.putExtra("page", getPageNumber());
        // This is the raw Rect string from the block, not the scaled view coordinates.
        intent.putExtra("rect", getRect());
        getContext().startActivity(intent);

        EventBus.post(new PositionEvents.EmptyPosition());
    }

    @Override
    public void setData(LObject groupBlock) {
        super.setData(groupBlock);

        if ((groupBlock != null) &&
                (groupBlock.getValue("Group") != null)
        ) {
            try {
                groupId = Integer.parseInt(groupBlock.getValue("Group"));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }
}
