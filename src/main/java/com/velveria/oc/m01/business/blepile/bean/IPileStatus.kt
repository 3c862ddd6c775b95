/*
 * Declares an empty interface for pile status types, with no members to implement.
 */
package com.velveria.oc.m01.business.blepile.bean

interface IPileStatus {
}
