/*
 * Mutable holder of remaining seconds and upgrade progress, compared by identity only.
 */
package com.velveria.oc.m01.service.model.common;

public class OtaModel {

    public long remainingSeconds;
    public int upgradeProgress;
}
