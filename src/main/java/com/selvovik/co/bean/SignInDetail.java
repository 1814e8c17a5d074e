/*
 * A plain holder for one sign-in point: the setters fill it, and the getters hand back its two
 * coordinates and its location text.
 */
package com.selvovik.co.bean;

/**
 * One point where the officer signed in on a day, from co.sign.in.footprint.php.
 */
public class SignInDetail {

    private long uid;
    /**
     * Until their setters run, both coordinates keep Java's default double value of 0.0.
     */
    private double coordX;
    private double coordY;
    private String location;

    public double getCoordX() {
        return coordX;
    }

    public double getCoordY() {
        return coordY;
    }

    public String getLocation() {
        return location;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setCoordX(double coordX) {
        this.coordX = coordX;
    }

    public void setCoordY(double coordY) {
        this.coordY = coordY;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
