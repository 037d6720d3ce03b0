/*
 * Carries an optional money string and a load flag. Three constructors let callers set neither,
 * only the flag, or both, and setters allow later changes.
 */
package com.valmelio.driver.event;

public class OnUserInfoChangeEvent {
    private String money;
    private boolean isLoadData;

    public OnUserInfoChangeEvent(boolean isLoadData) {
        this.isLoadData = isLoadData;
    }

    /**
     * Leaves money null and isLoadData false.
     */
    public OnUserInfoChangeEvent() {

    }

    public OnUserInfoChangeEvent(String money, boolean isLoadData) {
        this.money = money;
        this.isLoadData = isLoadData;
    }

    public boolean isLoadData() {
        return isLoadData;
    }

    public void setLoadData(boolean loadData) {
        isLoadData = loadData;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    @Override
    public String toString() {
        return "OnMoneyChangeEvent{" +
                "money='" + money + '\'' +
                ", isLoadData=" + isLoadData +
                '}';
    }
}
