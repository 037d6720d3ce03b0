/*
 * Carries a number string and a boxed business type, alongside six public integer constants
 * prefixed FROM_.
 */
package com.valmelio.driver.event;

public class SourceCheckEvent {
    /**
     * The constants take the distinct values 1 through 6; nothing in this class ties them to
     * businessType.
     */
    public static final int FROM_SOURCE_HALL = 1;
    public static final int FROM_PRICE_RECORD = 2;
    public static final int FROM_RECOMMEND_LIST = 3;
    public static final int FROM_CALL_LIST = 4;
    public static final int FROM_LINK = 5;
    public static final int FROM_SUBSCRIBE_lINE = 6;

    /**
     * Because businessType is an Integer, null is allowed and stays null instead of defaulting to
     * 0.
     */
    public SourceCheckEvent(String number, Integer businessType) {
        this.number = number;
        this.businessType = businessType;
    }

    private String number;
    private Integer businessType;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public Integer getBusinessType() {
        return businessType;
    }

    public void setBusinessType(Integer businessType) {
        this.businessType = businessType;
    }
}
