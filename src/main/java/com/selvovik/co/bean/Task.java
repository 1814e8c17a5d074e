/*
 * Keeps ten int counters with setters. A counter that is never set reads as 0 rather than null, so
 * a kind missing from the summary looks the same as an empty one.
 */
package com.selvovik.co.bean;

/**
 * The officer's task counters from officer.get.task.summary.php, one int per task kind.
 */
public class Task {

    /**
     * The two write-off counters are separate fields, and nothing here adds them together, so any
     * total is left to the caller.
     */
    private int taskOldWritOffCount;
    private int taskWriteOffCount;
    private int taskLoanApply;
    private int taskLoanConsult;
    private int taskOverContract;
    private int taskPmsProtfolio;
    private int taskFallingDue;
    private int vehicleTrackingLogNum;
    private int vehiclePlanNum;
    private int supportTask;

    /**
     * Getters return the stored int as it is; a negative or overflowing value from the source is
     * passed on without any check.
     */
    public int getTaskOldWritOffCount() {
        return taskOldWritOffCount;
    }

    public void setTaskOldWritOffCount(int taskOldWritOffCount) {
        this.taskOldWritOffCount = taskOldWritOffCount;
    }

    public int getTaskWriteOffCount() {
        return taskWriteOffCount;
    }

    public void setTaskWriteOffCount(int taskWriteOffCount) {
        this.taskWriteOffCount = taskWriteOffCount;
    }

    /**
     * taskLoanApply, like the two vehicle counters below, is written through a setter in the same
     * way as the counters that have getters.
     */
    public void setTaskLoanApply(int taskLoanApply) {
        this.taskLoanApply = taskLoanApply;
    }

    public int getTaskLoanConsult() {
        return taskLoanConsult;
    }

    public void setTaskLoanConsult(int taskLoanConsult) {
        this.taskLoanConsult = taskLoanConsult;
    }

    public int getTaskOverContract() {
        return taskOverContract;
    }

    public void setTaskOverContract(int taskOverContract) {
        this.taskOverContract = taskOverContract;
    }

    public int getTaskPmsProtfolio() {
        return taskPmsProtfolio;
    }

    public void setTaskPmsProtfolio(int taskPmsProtfolio) {
        this.taskPmsProtfolio = taskPmsProtfolio;
    }

    public int getTaskFallingDue() {
        return taskFallingDue;
    }

    public void setTaskFallingDue(int taskFallingDue) {
        this.taskFallingDue = taskFallingDue;
    }

    public void setVehicleTrackingLogNum(int vehicleTrackingLogNum) {
        this.vehicleTrackingLogNum = vehicleTrackingLogNum;
    }

    public void setVehiclePlanNum(int vehiclePlanNum) {
        this.vehiclePlanNum = vehiclePlanNum;
    }

    /**
     * supportTask drops the task prefix of its neighbours but is read and written in the same way.
     */
    public int getSupportTask() {
        return supportTask;
    }

    public void setSupportTask(int supportTask) {
        this.supportTask = supportTask;
    }
}
