/*
 * Two static, mutable slots shared across the process. Each stays null until assigned, and any
 * caller can overwrite it.
 */
package com.velveria.oc.vehicle.helper;

import com.velveria.oc.m01.vehicle.dialog.TestDriveDialogFragment;
import com.velveria.oc.m01.vehicle.view.drive.DriveAgreementDialog;

public class VehicleUiHolder {
  public static DriveAgreementDialog.DriveInfo driveView;
  public static TestDriveDialogFragment.DialogInfo dialog;
}
