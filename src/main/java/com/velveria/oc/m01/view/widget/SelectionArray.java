package com.velveria.oc.m01.view.widget;

import android.util.SparseIntArray;

/**
 * A configuration's choice: option id -> the id of the item chosen for it.
 */
public class SelectionArray extends SparseIntArray {
}
