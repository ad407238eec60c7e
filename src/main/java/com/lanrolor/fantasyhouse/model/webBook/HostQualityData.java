/*
 * Mutable holder for an elapsed time, a hots string, a level and its levelName. It is filled
 * through the four-argument constructor or through the setters, and it does no validation.
 * toString prints all four fields.
 */
package com.lanrolor.fantasyhouse.model.webBook;

public class HostQualityData {
    private int elapsedTime;
    private String hots;
    private String levelName;
    private int level;

    public HostQualityData(int elapsedTime, String hots, String levelName, int level) {
        this.elapsedTime = elapsedTime;
        this.hots = hots;
        this.levelName = levelName;
        this.level = level;
    }

    /**
     * Leaves elapsedTime and level at 0 and both strings null until the setters run.
     */
    public HostQualityData() {

    }



    public int getElapsedTime() {
        return elapsedTime;
    }

    public String getHots() {
        return hots;
    }

    public int getLevel() {
        return level;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setElapsedTime(int elapsedTime) {
        this.elapsedTime = elapsedTime;
    }

    public void setHots(String hots) {
        this.hots = hots;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }



    @Override
    public String toString() {
        return "HostQualityData{" +
                "elapsedTime=" + elapsedTime +
                ", hots='" + hots + '\'' +
                ", levelName='" + levelName + '\'' +
                ", level=" + level +
                '}';
    }
}
