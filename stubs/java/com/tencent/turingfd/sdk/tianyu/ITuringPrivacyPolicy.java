// Stand-in for the Tencent Turing device-risk SDK (an anti-fraud service that can't run here).
// init() answers a non-zero code (unavailable), so the app never asks for a risk token.
package com.tencent.turingfd.sdk.tianyu;

public interface ITuringPrivacyPolicy {
    boolean userAgreement();
}
