package com.valmelio.driver.event;

/**
 * ClassName ： PrivacyPhoneConfigEvent
 */

public class PrivacyPhoneConfigEvent {
}
