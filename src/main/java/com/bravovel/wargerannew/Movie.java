/*
 * Holds the string fields of one post. Each field is public and also has a getter and setter.
 */
package com.bravovel.wargerannew;

public class Movie
{

    public String  english;
    public String  kurdish;
    public String timefromnow;
    public String  instagram;
    public String  jor;
    public String total;

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public String getKurdish() {
        return kurdish;
    }

    public void setKurdish(String kurdish) {
        this.kurdish = kurdish;
    }

    /**
     * The date accessors read and write timefromnow, and the adapters put this value in each row's
     * datenoka view.
     */
    public String getDate() {
        return timefromnow;
    }

    public void setDate(String timefromnow) {
        this.timefromnow = timefromnow;
    }

    public String getInstagram() {
        return instagram;
    }

    public void setInstagram(String instagram) {
        this.instagram = instagram;
    }

    public String getJor() {
        return jor;
    }

    public void setJor(String jor) {
        this.jor = jor;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
