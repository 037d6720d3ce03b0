/*
 * Holds one public evaluation number string, set at construction.
 */
package com.valmelio.driver.event;

public class EvaluateResult {
    public String evaluateNumber;

    public EvaluateResult(String evaluateNumber) {
        this.evaluateNumber = evaluateNumber;
    }
}
