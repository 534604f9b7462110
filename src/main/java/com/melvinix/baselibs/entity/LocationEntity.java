/*
 * Read-only value of one fix: latitude and longitude in degrees plus an address string.
 * AppContext's location callback builds it, and LiveDataBus observers read it.
 */
package com.melvinix.baselibs.entity;

/**
 * A location fix as posted on LiveDataBus "onLocationChanged".
 */
public class LocationEntity {
    private double latitude;
    private double longitude;
    private String address;

    public LocationEntity(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return address;
    }
}
