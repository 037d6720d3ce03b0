/*
 * Combines an oil-card account value with one station's detail. The detail holds the station's
 * name, distance, address, area and city codes, coordinates, and a list of oil products that can
 * each be checked. Apart from the check flag, every member is read through getters only.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class OilDetailEntity implements Serializable {
    /**
     * The account is a double, unlike the String amounts elsewhere. It reads 0.0 when unset.
     */
    public double oilCardAccount;
    public OilStationModelBean oilStationModel;
    public double getOilCardAccount() { return oilCardAccount; }
    public OilStationModelBean getOilStationModel() { return oilStationModel; }

    /**
     * Lng and lat are Strings, so map or distance use must parse them. Null or blank values will
     * make that parse fail.
     */
    public static class OilStationModelBean implements Serializable {
        public String stationName;
        public String distance;
        public String address;
        public String areaCode;
        public String cityCode;
        public String lng;
        public String lat;
        /**
         * Null until assigned, so code that walks the products must null-check first.
         */
        public List<OilInfoModelListBean> oilInfoModelList;
        public String getStationName() { return stationName; }
        public String getDistance() { return distance; }
        public String getAddress() { return address; }
        public String getAreaCode() { return areaCode; }
        public String getCityCode() { return cityCode; }
        public String getLng() { return lng; }
        public String getLat() { return lat; }
        public List<OilInfoModelListBean> getOilInfoModelList() { return oilInfoModelList; }

        public static class OilInfoModelListBean implements Serializable {
            /**
             * The only writable member through an accessor. It marks which product is checked, and
             * nothing here clears the other products' flags, so single selection must be enforced
             * by the caller.
             */
            public boolean isCheck;
            public String oilId;
            public String getOilId() { return oilId; }
            public String oilName;
            public String oilType;
            public String price;
            public String originalPrice;
            public boolean isCheck() { return isCheck; }
            public void setCheck(boolean check) { isCheck = check; }
            public String getOilName() { return oilName; }
            public String getOilType() { return oilType; }
            public String getPrice() { return price; }
            public String getOriginalPrice() { return originalPrice; }
        }
    }
}
