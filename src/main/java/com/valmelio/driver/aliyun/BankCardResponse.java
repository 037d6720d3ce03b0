/*
 * Empty serializable type; the bank-card flow returns only the card number as a string.
 */
package com.valmelio.driver.aliyun;

import java.io.Serializable;

public class BankCardResponse implements Serializable {
}
