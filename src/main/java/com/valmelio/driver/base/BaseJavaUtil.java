package com.valmelio.driver.base;

/**
 * 基础java
 */
public class BaseJavaUtil {
}
