/*
 * Holds one exercise's stored status as five strings with no checks; every field has a setter, but
 * only four have getters.
 */
package com.bralania.group.heightincreasethreeinch.model;

/**
 * The stored status of one exercise of a milestone (a row of single_status_data).
 */
public class ExerciseItem3 {

    /**
     * Write-only here: no getter reads the level back.
     */
    private String exerciseLevel;
    private String exerciseName;
    private String milestoneNo;
    private String exerciseNo;
    /**
     * Kept as text; nothing here limits its values.
     */
    private String exerciseStatus;

    public void setExerciseLevel(String exerciseLevel) {
        this.exerciseLevel = exerciseLevel;
    }

    /**
     * The exercise name is read back under this name.
     */
    public String getSection() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getMilestoneNo() {
        return milestoneNo;
    }

    public void setMilestoneNo(String milestoneNo) {
        this.milestoneNo = milestoneNo;
    }

    public String getExerciseNo() {
        return exerciseNo;
    }

    public void setExerciseNo(String exerciseNo) {
        this.exerciseNo = exerciseNo;
    }

    public String getExerciseStatus() {
        return exerciseStatus;
    }

    public void setExerciseStatus(String exerciseStatus) {
        this.exerciseStatus = exerciseStatus;
    }
}
