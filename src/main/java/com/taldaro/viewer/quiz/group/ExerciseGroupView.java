/*
 * Group area that opens an exercise screen when tapped. setData reads the group's rect, unique id
 * and order from the block. onClick starts an activity in this app for the exercise action,
 * passing page, order and id, and then posts an EmptyPosition event.
 */
package com.taldaro.viewer.quiz.group;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import app.viewer.state.PositionEvents;
import com.fenvezo.wrapper.EventBus;
import com.taldaro.viewer.R;

import lib.xmlparser.LObject;

@SuppressLint("ViewConstructor")
public class ExerciseGroupView extends GroupQuizView implements View.OnClickListener {

    /**
     * Stays 0 when the block has no Order value.
     */
    private int order = 0;

    private String exerciseUid;

    public ExerciseGroupView(Context context, int pageNumber) {
        super(context, pageNumber);

        setBackgroundResource(R.drawable.group_background);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("spindle.intent.action.Exercise");
        // Setting the package keeps the implicit intent inside this app.
        intent.setPackage(v.getContext().getPackageName());
        intent.putExtra("page", getPageNumber());
        intent.putExtra("order", order);
        intent.putExtra("exerciseUID", exerciseUid);
        getContext().startActivity(intent);

        EventBus.post(new PositionEvents.EmptyPosition());
    }

    @Override
    public void setData(LObject groupBlock) {
        super.setData(groupBlock);

        exerciseUid = groupBlock.getValue("UniqueID");

        if (!TextUtils.isEmpty(groupBlock.getValue("Order"))) {
            // A non-numeric Order throws NumberFormatException here. FocusGroupView instead
            // catches the exception for its Group value.
            order = Integer.parseInt(groupBlock.getValue("Order"));
        }
    }
}
