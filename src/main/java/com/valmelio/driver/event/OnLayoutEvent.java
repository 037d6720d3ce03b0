package com.valmelio.driver.event;

/** The home layout finished laying out. */
public class OnLayoutEvent {
}
