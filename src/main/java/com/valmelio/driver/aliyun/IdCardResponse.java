package com.valmelio.driver.aliyun;

import java.io.Serializable;

/**
 * ID-card OCR result, as the OCR service answers it (JSON read with Gson): name and ID number are
 * what the callers fill into their forms.
 */
public class IdCardResponse implements Serializable {
    private String name;
    private String num;
    private boolean success;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public boolean isSuccess() {
        return success;
    }
}
