/*
 * Wraps a list of oil-station rows. The outer class and the nested ListBean expose getters only,
 * so changes go through the public fields.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OilDataEntity implements Serializable {
    public List<ListBean> list;
    public List<ListBean> getList() { return list; }

    /**
     * Distance, price and originalPrice are Strings, so sorting by distance or comparing the two
     * prices needs parsing first.
     */
    public static class ListBean implements Serializable {
        public String id;
        public String stationName;
        public String distance;
        public String price;
        public String originalPrice;
        public String getId() { return id; }
        public String getStationName() { return stationName; }
        public String getDistance() { return distance; }
        public String getPrice() { return price; }
        public String getOriginalPrice() { return originalPrice; }
    }
}
