/*
 * Stateless class whose only member is an empty public constructor.
 */
package com.valmelio.driver.event;

public class OnCarInfoEditEvent {

    public OnCarInfoEditEvent() {

    }
}
