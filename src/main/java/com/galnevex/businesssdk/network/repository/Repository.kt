package com.galnevex.businesssdk.network.repository

/** A repository over one Retrofit API interface. */
interface Repository<A> {
    val api: A
}
