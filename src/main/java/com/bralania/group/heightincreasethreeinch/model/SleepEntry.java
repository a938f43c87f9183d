/*
 * Plain holder of four strings, with a getter and setter for each; nothing here parses the times
 * or computes the total from them.
 */
package com.bralania.group.heightincreasethreeinch.model;

/**
 * One night's sleep record: its date, bed time, wake time and the total sleep time.
 */
public class SleepEntry {

    private String date;
    private String sleepTime;
    private String awakeTime;
    /**
     * Stored as given, not derived from sleepTime and awakeTime here.
     */
    private String totalTime;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSleepTime() {
        return sleepTime;
    }

    public void setSleepTime(String sleepTime) {
        this.sleepTime = sleepTime;
    }

    public String getAwakeTime() {
        return awakeTime;
    }

    public void setAwakeTime(String awakeTime) {
        this.awakeTime = awakeTime;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }
}
