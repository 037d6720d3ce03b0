/*
 * Wraps a non-null list of short URL entries, each tied to its own contract type.
 */
package com.valmelio.driver.data.entity

data class SignStrConfig(val infos:List<SignStrConfigBody>)
