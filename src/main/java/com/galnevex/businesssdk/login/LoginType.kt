package com.galnevex.businesssdk.login

/** How the SDK account signed in. */
enum class LoginType {
    NONE,
    MOBILE,
    THIRD_PARTY
}
