package com.velveria.oc.m01.view.widget.alertview;

/**
 * Told which button of an AlertView was tapped: its position among the destructive and other
 * buttons, or AlertView.CANCEL_POSITION for the cancel button.
 */
public interface OnItemClickListener {
    void onItemClick(Object o, int position);
}
