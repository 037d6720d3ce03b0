/*
 * An event class with no fields or members, so only its type distinguishes it.
 */
package com.valmelio.driver.globalfloatingball.events

class PushOrderUpdateEvent
