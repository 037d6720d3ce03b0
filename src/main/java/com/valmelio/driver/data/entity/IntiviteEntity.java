/*
 * Declares no fields, so an instance carries no state beyond its type.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.List;

public class IntiviteEntity implements Serializable {

}
