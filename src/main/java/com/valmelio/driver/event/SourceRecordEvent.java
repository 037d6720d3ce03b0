package com.valmelio.driver.event;

/** The count of new cargo-source records changed. */
public class SourceRecordEvent {
    private int messageNumber;

    public SourceRecordEvent(int messageNumber) {
        this.messageNumber = messageNumber;
    }

    public int getMessageNumber() { return messageNumber; }
}
