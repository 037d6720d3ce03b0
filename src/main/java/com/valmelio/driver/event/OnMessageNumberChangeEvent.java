package com.valmelio.driver.event;

/** The unread message count changed; fromTag names the page that sent it, isLoadData asks to reload. */
public class OnMessageNumberChangeEvent {
    private int messageNumber;
    private String fromTag;
    private boolean isLoadData;

    public OnMessageNumberChangeEvent() {
    }

    public OnMessageNumberChangeEvent(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public int getMessageNumber() { return messageNumber; }
    public void setMessageNumber(int messageNumber) { this.messageNumber = messageNumber; }
    public String getFromTag() { return fromTag; }
    public void setFromTag(String fromTag) { this.fromTag = fromTag; }
    public boolean isLoadData() { return isLoadData; }
    public void setLoadData(boolean loadData) { isLoadData = loadData; }
}
