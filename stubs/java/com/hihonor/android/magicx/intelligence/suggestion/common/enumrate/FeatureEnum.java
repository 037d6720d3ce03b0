// Stand-in for the Honor MagicX feature names (not served).
package com.hihonor.android.magicx.intelligence.suggestion.common.enumrate;

public enum FeatureEnum {
    FEEDBACK_ORDER("feedback_order");

    private final String value;

    FeatureEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
