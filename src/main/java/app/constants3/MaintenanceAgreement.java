/*
 * Holds the single absolute page address for the maintenance reminder reset agreement.
 */
package app.constants3;

/**
 * 保养系统相关常量
 */
public class MaintenanceAgreement {
	public static final String maintenanceResetUrl = "https://www.carmaker.example/agreement/Maintenance_Reminding_Reset.html";
}
