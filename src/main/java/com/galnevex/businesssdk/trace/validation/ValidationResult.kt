/*
 * Pairs a pass/fail flag with a readable message for each validation check.
 */
package com.galnevex.businesssdk.trace.validation

data class ValidationResult(
    val isValid: Boolean,
    val message: String
)
