package com.valmelio.driver.facelibrary;

/**
 * Request for a face-verification id: the parameters the face service takes to open one
 * verification order for a named person.
 */
public class GetFaceId {

    public static class GetFaceIdParam {
        public String orderNo;
        public String webankAppId;
        public String version;
        public String userId;
        public String sign;
        public String name;
        public String idNo;
    }
}
