/*
 * Lays out a RadioGroup's children left to right in wrapped rows instead of RadioGroup's single
 * line. onMeasure and onLayout walk the children with the same wrapping rule, so the rows that are
 * measured are the rows that get placed, and GONE children are skipped in both passes. Each row is
 * as tall as its tallest child, margins included. The group's own size is its widest row and the
 * sum of its row heights, plus padding. Checking works as in RadioGroup, since only measuring,
 * layout and the params check are overridden.
 */
package com.velveria.oc.m01.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons flow into as many rows as they need: each child goes right of the last
 * one (after its left margin) until the row is full, then starts the next row. One button is
 * checked at a time, as in RadioGroup; the checked id is the button's id.
 */
public class MulitiLineRadioGroup extends RadioGroup {

    public MulitiLineRadioGroup(Context context) {
        super(context);
    }

    public MulitiLineRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This is the width available to children inside the padding. If the spec size is 0, every
        // child after the first wraps onto its own row.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int rowHeight = 0;
        int height = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // measureChildWithMargins subtracts the group's padding and the child's margins from
            // the spec, so each child is measured against the full inner width.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            int h = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
            // A row wraps only when it already holds something. For example, with maxWidth 300,
            // three children 120 wide give one row of 240 and a second row of 120. A child wider
            // than maxWidth is placed alone on its row instead of wrapping forever.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += w;
            // widest tracks the longest row, so a wrap_content group can end up narrower than its
            // parent.
            widest = Math.max(widest, x);
            rowHeight = Math.max(rowHeight, h);
        }
        // The last row is never closed inside the loop, so its height is added here. With no
        // visible children, the height is just the padding.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        // resolveSize applies the spec: under EXACTLY the parent's size wins, and under AT_MOST
        // the content size is capped at it.
        setMeasuredDimension(resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The wrapping uses the width actually given. It must agree with the width used in
        // onMeasure for the rows to match, and children keep the sizes measured there.
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            int h = lp.topMargin + child.getMeasuredHeight() + lp.bottomMargin;
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            // Margins are counted inside each slot w, so a child's left edge is the padding, plus
            // the offset within the row, plus its own left margin.
            int left = getPaddingLeft() + x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // The casts to MarginLayoutParams above depend on this check. RadioGroup's own
        // LayoutParams extend LinearLayout's, which are MarginLayoutParams, so params the group
        // generates pass it.
        return p instanceof MarginLayoutParams;
    }
}
