/*
 * Plain holder of strings plus one int image resource id, with no checks on any value; several
 * getters and setters are alternative names that read or write the same field.
 */
package com.bralania.group.heightincreasethreeinch.model;

import java.io.Serializable;

/**
 * One exercise of a milestone workout: its challenge (level), milestone, position, section name,
 * time, image name and image resource. Travels in intents, so it is Serializable.
 */
public class ExerciseItem2 implements Serializable {

    private String exerciseLevel;
    private String milestoneNo;
    private String exerciseNo;
    private String exerciseName;
    private String exerciseTime;
    private String gifName;
    /**
     * A resource id rather than a name; left at 0 when never set.
     */
    private int image;

    public String getExerciseLevel() {
        return exerciseLevel;
    }

    public void setExerciseLevel(String exerciseLevel) {
        this.exerciseLevel = exerciseLevel;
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

    public String getExerciseName() {
        return exerciseName;
    }

    /**
     * getName and getSection both return exerciseName, which the milestone screen fills with
     * section names such as Warmup or Round 1.
     */
    public String getName() {
        return exerciseName;
    }

    public String getSection() {
        return exerciseName;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public String getExerciseTime() {
        return exerciseTime;
    }

    /**
     * Kept as a string in whatever format the caller stored, such as 00:06 for the relax entry.
     */
    public String getDuration() {
        return exerciseTime;
    }

    public void setExerciseTime(String exerciseTime) {
        this.exerciseTime = exerciseTime;
    }

    public String getGifName() {
        return gifName;
    }

    public String getImageName() {
        return gifName;
    }

    public void setGifName(String gifName) {
        this.gifName = gifName;
    }

    /**
     * Writes gifName, the same field setGifName writes.
     */
    public void setImageName(String gifName) {
        this.gifName = gifName;
    }

    public int getImage() {
        return image;
    }

    public int getImageRes() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    /**
     * setImage, setImageRes and setGifResource all write the one image field.
     */
    public void setImageRes(int image) {
        this.image = image;
    }

    public void setGifResource(int image) {
        this.image = image;
    }
}
