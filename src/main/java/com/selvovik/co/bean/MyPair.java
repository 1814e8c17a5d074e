package com.selvovik.co.bean;

/**
 * Two values kept together, both open to change: for example a picture and whether it is checked.
 */
public class MyPair<F, S> {

    public F first;
    public S second;

    public MyPair(F first, S second) {
        this.first = first;
        this.second = second;
    }
}
