package com.selvovik.co.bean;

/**
 * One sign-in of the officer's footprint list (co.get.footprint.list.php): its time, month and day.
 */
public class SignInListItem {

    private String signInTime;
    private String signInMonth;
    private String signInDay;

    public String getSignInTime() {
        return signInTime;
    }

    public String getSignInDay() {
        return signInDay;
    }

    public void setSignInTime(String signInTime) {
        this.signInTime = signInTime;
    }

    public void setSignInMonth(String signInMonth) {
        this.signInMonth = signInMonth;
    }

    public void setSignInDay(String signInDay) {
        this.signInDay = signInDay;
    }
}
