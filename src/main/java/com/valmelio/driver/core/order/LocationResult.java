/*
 * Callback that receives a latitude and a longitude as boxed Doubles.
 */
package com.valmelio.driver.core.order;

interface LocationResult {
    void locationResult(Double latitude, Double longitude);
}
