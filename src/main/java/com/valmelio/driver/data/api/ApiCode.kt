package com.valmelio.driver.data.api

/**
 * Names the gateway method a service call runs: the request goes to POST api/gateway.do and
 * GsInterceptor sends [value] as X-Api-Code and signs it. [client] is the client code to sign with;
 * empty means GatewayRequestConfig.DEFAULT_CLIENT_CODE.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiCode(val value: String, val client: String = "")

fun ApiCode.clientCode(): String = client
