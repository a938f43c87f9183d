package com.bralania.group.heightincreasethreeinch.model;

/**
 * One weight record: its date and the weight in kg and in lbs.
 */
public class WeightEntry {

    private String date;
    private String kgWeight;
    private String lbsWeight;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getKgWeight() {
        return kgWeight;
    }

    public void setKgWeight(String kgWeight) {
        this.kgWeight = kgWeight;
    }

    public String getLbsWeight() {
        return lbsWeight;
    }

    public void setLbsWeight(String lbsWeight) {
        this.lbsWeight = lbsWeight;
    }
}
