/*
 * Public fields of one task, including amount, limite and finishCount as whole numbers beside its
 * state.
 */
package com.syvavel.phone.model;

/**
 * A task with its state for the user: type 0 is an achievement, others are daily tasks; state 0 means the reward waits to be claimed.
 */
public class TaskModel {
    public int taskId;
    public String taskName;
    public String des;
    public int type;
    public int amount;
    public int limite;
    public int finishCount;
    public int state;
}
