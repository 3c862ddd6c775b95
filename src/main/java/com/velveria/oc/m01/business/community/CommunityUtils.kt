package com.velveria.oc.m01.business.community

/**
 * 社区工具类
 */
class CommunityUtils
