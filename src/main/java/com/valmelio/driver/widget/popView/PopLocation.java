/*
 * Which side of the target view the pop is placed on.
 */
package com.valmelio.driver.widget.popView;

public enum PopLocation {
    /**
     * left
     */
    LEFT,
    /**
     * right
     */
    RIGHT,
    /**
     * bottom
     */
    BOTTOM,
    /**
     * top
     */
    TOP
}
