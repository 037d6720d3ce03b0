package com.valmelio.driver.data.entity;

import java.io.Serializable;

/** The configured sign time (value; callers fall back to 5 when the request fails). */
public class OrderTimeEntity implements Serializable {
    public int value;

    public int getValue() { return value; }
    public void setValue(int value) { this.value = value; }
}
