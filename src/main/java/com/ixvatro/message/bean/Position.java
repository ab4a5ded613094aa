/*
 * Immutable once built, since every field is set in the constructor and only getters follow.
 */
package com.ixvatro.message.bean;

import java.io.Serializable;

/**
 * A chosen place: its name and coordinates. Passed between screens as the Serializable extra
 * "select_point_of_interest".
 */
public class Position implements Serializable {
    /**
     * A fixed UID lets a serialized Position be read back after compatible changes to the class;
     * changing it makes older serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 4719216532187716342L;

    private String threadPlace;
    private double longitude;
    private double latitude;
    private String address;

    public Position(String threadPlace, double longitude, double latitude, String address) {
        this.threadPlace = threadPlace;
        this.longitude = longitude;
        this.latitude = latitude;
        this.address = address;
    }

    public String getThreadPlace() {
        return threadPlace;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public String getAddress() {
        return address;
    }
}
