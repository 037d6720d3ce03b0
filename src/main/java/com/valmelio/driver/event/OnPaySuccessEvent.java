/*
 * Empty class that declares no fields, constructors or methods of its own.
 */
package com.valmelio.driver.event;

public class OnPaySuccessEvent {
}
