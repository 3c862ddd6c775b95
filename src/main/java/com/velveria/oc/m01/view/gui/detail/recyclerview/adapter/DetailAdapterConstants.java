package com.velveria.oc.m01.view.gui.detail.recyclerview.adapter;

/**
 * 详情适配器常量配置
 */

public final class DetailAdapterConstants {
}
