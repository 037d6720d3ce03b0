package com.valmelio.driver;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public class BR {
  /**
   * Ids run from 0 in declaration order, and _all takes 0.
   */
  public static final int _all = 0;

  public static final int data = 1;

  public static final int poi = 2;

  public static final int row = 3;
}
