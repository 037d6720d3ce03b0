/*
 * Empty class with no fields, constructors or methods of its own.
 */
package com.valmelio.driver.event;

public class CargoFindCarEntity {
}
