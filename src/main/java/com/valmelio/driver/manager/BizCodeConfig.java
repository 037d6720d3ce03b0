/*
 * Holds string keys for business fields, grouped in CodeData: order details, cargo source details
 * and its icon, contacts for arrivals, departure and shipper, call records, and order resource
 * requests.
 */
package com.valmelio.driver.manager;

/**
 * 业务字段名配置
 */
public class BizCodeConfig {
    public interface CodeData{
        String ORDER_DETAILS = "ORDER_DETAILS";

        String CARGOSOURCE_DETAILS = "CARGOSOURCE_DETAILS";
        String CARGOSOURCE_DETAILS_ICON = "CARGOSOURCE_DETAILS_ICON";
        String CONTACT_ARRIVALS = "CONTACT_ARRIVALS";
        String CONTACT_DEPARTURE = "CONTACT_DEPARTURE";
        String CONTACT_SHIPPER = "CONTACT_SHIPPER";
        String CALL_RECORDS = "CALL_RECORDS";
        String ASK_ORDER_RESOURCE = "ASK_ORDER_RESOURCE";
    }

}
