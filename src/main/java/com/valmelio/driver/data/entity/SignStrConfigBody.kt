/*
 * Links one short URL string to an integer contract type, both required and non-null.
 */
package com.valmelio.driver.data.entity

data class SignStrConfigBody(val shortUrl:String,val contractType:Int)
