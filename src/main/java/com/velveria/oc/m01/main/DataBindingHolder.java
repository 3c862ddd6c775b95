package com.velveria.oc.m01.main;

import androidx.databinding.e_2;

/**
 * The class has no members; its only content is this annotation.
 */
@e_2
public class DataBindingHolder {
}
