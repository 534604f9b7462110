// Stand-in for AMap's com.amap.api.services.geocoder.GeocodeResult. The app never asks for a forward
// geocode, so the stand-in never makes one; the type is the listener's parameter.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
