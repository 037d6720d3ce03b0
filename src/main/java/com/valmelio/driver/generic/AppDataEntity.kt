/*
 * Holds a customer service phone number kept in memory, null until set.
 */
package com.valmelio.driver.generic

class AppDataEntity {
    var servicePhone: String? = null
}
