// Stand-in for MobTech MobSDK (not served): the privacy grant is accepted and goes nowhere.
package com.mob;

public class MobSDK {
    public static void submitPolicyGrantResult(boolean granted, Object callback) {
    }
}
