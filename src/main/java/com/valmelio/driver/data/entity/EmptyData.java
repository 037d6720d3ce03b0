/*
 * Declares no fields or methods, so its instances carry no data.
 */
package com.valmelio.driver.data.entity;

public class EmptyData {
}
