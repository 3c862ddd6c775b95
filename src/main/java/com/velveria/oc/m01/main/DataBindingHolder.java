/*
 * Marker class annotated with BindingBuildInfo for the data binding library.
 */
package com.velveria.oc.m01.main;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingHolder {
}
