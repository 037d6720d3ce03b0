// Stand-in for the Honor MagicX order feedback request (not served): a plain holder.
package com.hihonor.android.magicx.intelligence.suggestion.model;

import org.json.JSONObject;

public class OrderFeedbackReq {
    private String intentType;
    private String packageName;
    private String orderNo;
    private int statusCode;
    private String createTime;
    private String startTime;
    private JSONObject orderDetail;

    public String getIntentType() { return intentType; }
    public void setIntentType(String intentType) { this.intentType = intentType; }
    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getOrderNo() { return orderNo; }
    public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
    public int getStatusCode() { return statusCode; }
    public void setStatusCode(int statusCode) { this.statusCode = statusCode; }
    public String getCreateTime() { return createTime; }
    public void setCreateTime(String createTime) { this.createTime = createTime; }
    public String getStartTime() { return startTime; }
    public void setStartTime(String startTime) { this.startTime = startTime; }
    public JSONObject getOrderDetail() { return orderDetail; }
    public void setOrderDetail(JSONObject orderDetail) { this.orderDetail = orderDetail; }
}
