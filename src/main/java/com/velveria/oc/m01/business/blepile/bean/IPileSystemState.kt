package com.velveria.oc.m01.business.blepile.bean

/**
 *  充电桩状态
 *
 */
interface IPileSystemState {
}
