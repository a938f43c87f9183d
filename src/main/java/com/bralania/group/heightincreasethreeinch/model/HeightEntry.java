package com.bralania.group.heightincreasethreeinch.model;

/**
 * One height record: its date and the height in cm and in inches.
 */
public class HeightEntry {

    private String date;
    private String cmHeight;
    private String inchesHeight;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getCmHeight() {
        return cmHeight;
    }

    public void setCmHeight(String cmHeight) {
        this.cmHeight = cmHeight;
    }

    public String getInchesHeight() {
        return inchesHeight;
    }

    public void setInchesHeight(String inchesHeight) {
        this.inchesHeight = inchesHeight;
    }
}
