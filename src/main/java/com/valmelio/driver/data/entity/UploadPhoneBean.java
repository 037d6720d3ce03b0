/*
 * Carries one phone call record as a Serializable bean: caller and called numbers, a result state,
 * two reference strings, duration, timestamp and a type. The five-argument constructor fills the
 * call parties and references and fixes state and type, while duration and timestamp stay 0 until
 * their setters run. equals and hashCode compare every field except type.
 */
package com.valmelio.driver.data.entity;

import java.io.Serializable;
import java.util.Objects;

public class UploadPhoneBean implements Serializable {

    private String callerMobile;   //主叫号码
    private String calledMobile;   //被叫号码
    private int state;            //状态 10 拨打成功
    private String bizNumber;     //凭证号
    private String bizCode;       //bizId
    private long duration;        //通话时长
    private long timestamp;       //通话时间

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Declared after its accessors; a no-argument instance keeps the default 0, while the
     * five-argument constructor sets 1.
     */
    private int type;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCallerMobile() {
        return callerMobile;
    }

    public void setCallerMobile(String callerMobile) {
        this.callerMobile = callerMobile;
    }

    public String getCalledMobile() {
        return calledMobile;
    }

    public void setCalledMobile(String calledMobile) {
        this.calledMobile = calledMobile;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getBizNumber() {
        return bizNumber;
    }

    public void setBizNumber(String bizNumber) {
        this.bizNumber = bizNumber;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    // the state argument is ignored; state is always 10
    public UploadPhoneBean(String userPhone, String callPhone, int state, String bizNumber, String bizCode) {
        // Example: new UploadPhoneBean("a", "b", 0, "n", "c") yields callerMobile a, calledMobile
        // b, bizNumber n, bizCode c, type 1, and duration and timestamp both 0.
        this.callerMobile = userPhone;
        this.calledMobile = callPhone;
        this.state = 10;
        this.bizNumber = bizNumber;
        this.bizCode = bizCode;
        this.type = 1;
    }

    public UploadPhoneBean() {
    }

    @Override
    public String toString() {
        // type is not printed, so two beans that differ only in type give the same string.
        return "UploadPhoneBean{" +
                "callerMobile='" + callerMobile + '\'' +
                ", calledMobile='" + calledMobile + '\'' +
                ", state=" + state +
                ", bizNumber='" + bizNumber + '\'' +
                ", bizCode='" + bizCode + '\'' +
                ", duration=" + duration +
                ", timestamp=" + timestamp +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UploadPhoneBean that = (UploadPhoneBean) o;
        // type is left out, so beans that differ only in type are equal; hashCode uses the same
        // seven fields, which keeps equal beans on equal hashes.
        return state == that.state &&
                duration == that.duration &&
                timestamp == that.timestamp &&
                Objects.equals(callerMobile, that.callerMobile) &&
                Objects.equals(calledMobile, that.calledMobile) &&
                Objects.equals(bizNumber, that.bizNumber) &&
                Objects.equals(bizCode, that.bizCode);
    }

    @Override
    public int hashCode() {
        // All hashed fields are mutable, so changing one after the bean is put in a HashSet or
        // used as a HashMap key makes it unreachable by lookup.
        return Objects.hash(callerMobile, calledMobile, state, bizNumber, bizCode, duration, timestamp);
    }
}
