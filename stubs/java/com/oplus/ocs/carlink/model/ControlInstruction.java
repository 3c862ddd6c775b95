// Stand-in for the Oppo carlink SDK's control instruction (car id, instruction name, status).
package com.oplus.ocs.carlink.model;

public class ControlInstruction {
    private final String carId;
    private final String instruction;
    private final int status;

    public ControlInstruction(String carId, String instruction, int status) {
        this.carId = carId;
        this.instruction = instruction;
        this.status = status;
    }

    public String getCarId() { return carId; }
    public String getInstruction() { return instruction; }
    public int getStatus() { return status; }
}
