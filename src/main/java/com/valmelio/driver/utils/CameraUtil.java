package com.valmelio.driver.utils;

/**
 * @description: 相机相关
 */
public class CameraUtil {

}
