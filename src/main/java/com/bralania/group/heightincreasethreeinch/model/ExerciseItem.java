package com.bralania.group.heightincreasethreeinch.model;

import java.io.Serializable;

/**
 * One exercise of a custom plan: its name, its type (warm-up, round, action, stretching), its
 * image resource and its duration. Travels in intents, so it is Serializable.
 */
public class ExerciseItem implements Serializable {

    private String name;
    private String type;
    private Integer gif;
    private String duration;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTrainingName() {
        return name;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getGif() {
        return gif;
    }

    public Integer getImage() {
        return gif;
    }

    public void setGif(Integer gif) {
        this.gif = gif;
    }

    public void setImage(Integer image) {
        this.gif = image;
    }

    public String getDuration() {
        return duration;
    }

    public String getTime() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setTime(String time) {
        this.duration = time;
    }
}
