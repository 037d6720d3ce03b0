/*
 * Carries two lists of city lines, each a city id with distance and time as strings; only getters
 * exist, so values are set through the public fields.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

/** Driving distance/time from the driver to each loading (fromCityLines) and unloading (toCityLines) city. */
public class RouteListBean implements Serializable {
    public List<CityLine> fromCityLines;
    public List<CityLine> toCityLines;

    public List<CityLine> getFromCityLines() { return fromCityLines; }
    public List<CityLine> getToCityLines() { return toCityLines; }

    /**
     * Static nested, so a CityLine can be built and serialized without an outer RouteListBean.
     */
    public static class CityLine implements Serializable {
        public String cityId;
        public String distance;
        public String time;

        public String getCityId() { return cityId; }
        public String getDistance() { return distance; }
        public String getTime() { return time; }
    }
}
