/*
 * Holds one person entry in public fields: id, name, phone number, a date as a long, a duration as
 * text, a type code, a pinyin name and a type label. These are filled either one by one after the
 * no-argument constructor or all at once by the eight-argument one.
 */
package com.valmelio.driver.data.entity;

public class PersonBean {

    public long _id;

    public String name;

    public String phoneNum;

    public long date;

    public String duration;

    public int type;

    public String pinyinName;

    public String typeStr;


    public PersonBean() {
    }

    public PersonBean(long _id, String name, String phoneNum,
                      long date, String duration, int type, String pinyinName, String typeStr) {
        this._id = _id;
        this.name = name;
        this.phoneNum = phoneNum;
        this.date = date;
        this.duration = duration;
        this.type = type;
        this.pinyinName = pinyinName;
        this.typeStr = typeStr;
    }

    /**
     * Prints every field, including name and phoneNum, so logging it writes those values out.
     */
    @Override
    public String toString() {
        return "PersonBean{" +
                "_id=" + _id +
                ", name='" + name + '\'' +
                ", phoneNum='" + phoneNum + '\'' +
                ", date=" + date +
                ", duration='" + duration + '\'' +
                ", type=" + type +
                ", pinyinName='" + pinyinName + '\'' +
                ", typeStr='" + typeStr + '\'' +
                '}';
    }
}
