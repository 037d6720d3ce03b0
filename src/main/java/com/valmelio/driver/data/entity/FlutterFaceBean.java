/*
 * Maps the nested modelJson object onto a static inner class with public String fields. Only the
 * outer field has a getter.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** Arguments of the Flutter "jump_IdCard_face" call: the face-verification parameters in modelJson. */
public class FlutterFaceBean implements Serializable {
    public ModelJson modelJson;

    public ModelJson getModelJson() { return modelJson; }

    /**
     * Has no accessors, so fields are read directly. Any value never assigned stays null.
     */
    public static class ModelJson implements Serializable {
        public String name;
        public String idNo;
        public String userId;
        public String webankAppId;
        public String orderNo;
        public String sign;
        public String nonce;
        public String driverLicense;
        public String faceId;
    }
}
