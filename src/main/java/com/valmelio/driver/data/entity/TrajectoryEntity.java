/*
 * Holds trajectory data for one order: identifying strings, the origin and destination city
 * locations as text, two lists of driver location points, and a list of track entries with times.
 * Location points store raw latitude and longitude doubles, and through getLatLng they hand out an
 * AMap LatLng built fresh on each call. None of these types implements Serializable, so Java
 * serialization cannot write them.
 */
package com.valmelio.driver.data.entity;

import com.amap.api.maps.model.LatLng;

import java.util.List;

public class TrajectoryEntity {
    private String unionOrderNumber;
    private String queryType;
    private String fromCityLocation;
    private String toCityLocation;
    private List<UserDriverLocationAddress> userDriverLocationList;
    /**
     * This field has the same element type as userDriverLocationList but is separate from it; each
     * setter replaces only its own list, so the two can differ or either can be null.
     */
    private List<UserDriverLocationAddress> userDriverLocationAddress;
    private List<ZeroLoadOrderTrack> zeroLoadOrderTrack;

    public List<ZeroLoadOrderTrack> getZeroLoadOrderTrack() {
        return zeroLoadOrderTrack;
    }

    public void setZeroLoadOrderTrack(List<ZeroLoadOrderTrack> zeroLoadOrderTrack) {
        this.zeroLoadOrderTrack = zeroLoadOrderTrack;
    }

    public String getUnionOrderNumber() {
        return unionOrderNumber;
    }

    public void setUnionOrderNumber(String unionOrderNumber) {
        this.unionOrderNumber = unionOrderNumber;
    }

    public String getQueryType() {
        return queryType;
    }

    public void setQueryType(String queryType) {
        this.queryType = queryType;
    }

    public String getFromCityLocation() {
        return fromCityLocation;
    }

    public void setFromCityLocation(String fromCityLocation) {
        this.fromCityLocation = fromCityLocation;
    }

    public String getToCityLocation() {
        return toCityLocation;
    }

    public void setToCityLocation(String toCityLocation) {
        this.toCityLocation = toCityLocation;
    }

    public List<UserDriverLocationAddress> getUserDriverLocationList() {
        return userDriverLocationList;
    }

    public void setUserDriverLocationList(List<UserDriverLocationAddress> userDriverLocationList) {
        this.userDriverLocationList = userDriverLocationList;
    }

    public List<UserDriverLocationAddress> getUserDriverLocationAddress() {
        return userDriverLocationAddress;
    }

    public void setUserDriverLocationAddress(List<UserDriverLocationAddress> userDriverLocationAddress) {
        this.userDriverLocationAddress = userDriverLocationAddress;
    }

    /**
     * Entries keep the order of the list they arrive in; nothing here sorts them by operationTime,
     * which stays unparsed text.
     */
    public static class ZeroLoadOrderTrack {
        private String operationTime;   // 操作时间
        private String content;     //轨迹信息

        public String getOperationTime() {
            return operationTime;
        }

        public void setOperationTime(String operationTime) {
            this.operationTime = operationTime;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

    public static class UserDriverLocationAddress {
        private String address;
        private String id;
        /**
         * Primitive doubles, so a point whose coordinates were never set reads as 0.0, 0.0.
         */
        private double lat;
        private double lng;
        /**
         * mktime is stored as text and never parsed here.
         */
        private String mktime;

        public String getMktime() {
            return mktime;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setMktime(String mktime) {
            this.mktime = mktime;
        }

        /**
         * Builds a new LatLng from lat and lng on every call, so repeated calls return separate
         * objects. If construction throws, the stack trace is printed and null is returned, so
         * callers must handle null. A point with unset coordinates does not return null; it yields
         * LatLng(0.0, 0.0).
         */
        public LatLng getLatLng() {
            LatLng latLng = null;
            try {
                latLng = new LatLng(lat, lng);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return latLng;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }
    }
}
