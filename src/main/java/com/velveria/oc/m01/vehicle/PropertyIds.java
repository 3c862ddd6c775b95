/*
 * Integer ids for data-binding properties, numbered from 0 to 18 with no gaps.
 * DataBinderMapperImpl's PropertyNameMap gives names to ids 0 through 13.
 */
package com.velveria.oc.m01.vehicle;

public class PropertyIds {
	
	public static final int PROPERTY_ALL = 0;
	
	public static final int PROPERTY_ACTION = 1;
	
	public static final int PROPERTY_EVENT_ID = 2;
	
	public static final int PROPERTY_ICON = 3;
	
	public static final int PROPERTY_IM_ROUTER = 4;
	
	public static final int PROPERTY_ITEM = 5;
	
	public static final int PROPERTY_PHONE_ROUTER = 6;
	
	public static final int PROPERTY_REDDOT = 7;
	
	public static final int PROPERTY_ROLE = 8;
	
	public static final int PROPERTY_ROUTER = 9;
	
	public static final int PROPERTY_SHOW_REDDOT = 10;
	
	public static final int PROPERTY_SUB_TITLE = 11;
	
	public static final int PROPERTY_TARGET_VERSION = 12;
	
	public static final int PROPERTY_TITLE = 13;
	
	/**
	 * Ids 14 to 18 have no entry in PropertyNameMap, so convertBrIdToString returns null for them.
	 */
	public static final int PROPERTY_ID_14 = 14;
	
	public static final int PROPERTY_ID_15 = 15;
	
	public static final int PROPERTY_ID_16 = 16;
	
	public static final int PROPERTY_ID_17 = 17;
	
	public static final int PROPERTY_ID_18 = 18;
	
}
