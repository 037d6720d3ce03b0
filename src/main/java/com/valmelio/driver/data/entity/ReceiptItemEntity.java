/*
 * Holds one receipt image for an order: its id, order number, stored path, the path to display,
 * and whether the image is local.
 */
package com.valmelio.driver.data.entity;

import com.pelvolix.commonlibrary.entity.BaseEntity;

public class ReceiptItemEntity extends BaseEntity{
    /**
     * No constructor sets id, so it stays 0 until setId is called.
     */
    private int id;//图片id
    private String number;//订单编号
    private String pic;//回单路径

    private String showPicPath;//显示的图片路径

    /**
     * False unless the four-argument constructor or setLocalImage sets it; the other two
     * constructors leave it false.
     */
    private boolean isLocalImage;

    /**
     * Creates an item with only a display path; number and pic stay null.
     */
    public ReceiptItemEntity(String showPicPath) {
        this.showPicPath = showPicPath;
    }

    public ReceiptItemEntity(String number, String pic, String showPicPath) {
        this.number = number;
        this.pic = pic;
        this.showPicPath = showPicPath;
    }

    public ReceiptItemEntity(String number, String pic, String showPicPath,boolean isLocalImage) {
        this.number = number;
        this.pic = pic;
        this.showPicPath = showPicPath;
        this.isLocalImage = isLocalImage;
    }

    public boolean isLocalImage() {
        return isLocalImage;
    }

    public void setLocalImage(boolean localImage) {
        isLocalImage = localImage;
    }

    public String getShowPicPath() {
        return showPicPath;
    }

    public void setShowPicPath(String showPicPath) {
        this.showPicPath = showPicPath;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
