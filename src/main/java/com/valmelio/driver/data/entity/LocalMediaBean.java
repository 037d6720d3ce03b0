package com.valmelio.driver.data.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

/** A picked picture (the picker's LocalMedia) with the fields the app adds: shown path, local flag, number, pic. */
public class LocalMediaBean extends LocalMedia implements Serializable {
    public long bucketId;
    public long getBucketId() { return bucketId; }
    public void setBucketId(long bucketId) { this.bucketId = bucketId; }
    public int chooseModel;
    public int getChooseModel() { return chooseModel; }
    public void setChooseModel(int chooseModel) { this.chooseModel = chooseModel; }
    public String compressPath;
    public String getCompressPath() { return compressPath; }
    public void setCompressPath(String compressPath) { this.compressPath = compressPath; }
    public String createPath;
    public String getCreatePath() { return createPath; }
    public void setCreatePath(String createPath) { this.createPath = createPath; }
    public String cutPath;
    public String getCutPath() { return cutPath; }
    public void setCutPath(String cutPath) { this.cutPath = cutPath; }
    public long dateAddedTime;
    public long getDateAddedTime() { return dateAddedTime; }
    public void setDateAddedTime(long dateAddedTime) { this.dateAddedTime = dateAddedTime; }
    public long duration;
    public long getDuration() { return duration; }
    public void setDuration(long duration) { this.duration = duration; }
    public String fileName;
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public int height;
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public long id;
    public long getId() { return id; }
    public void setId(long id) { this.id = id; }
    public boolean isChecked;
    public boolean isChecked() { return isChecked; }
    public void setChecked(boolean isChecked) { this.isChecked = isChecked; }
    public boolean isCompressed;
    public boolean isCompressed() { return isCompressed; }
    public void setCompressed(boolean isCompressed) { this.isCompressed = isCompressed; }
    public boolean isCut;
    public boolean isCut() { return isCut; }
    public void setCut(boolean isCut) { this.isCut = isCut; }
    public boolean isMaxSelectEnabledMask;
    public boolean isMaxSelectEnabledMask() { return isMaxSelectEnabledMask; }
    public void setMaxSelectEnabledMask(boolean isMaxSelectEnabledMask) { this.isMaxSelectEnabledMask = isMaxSelectEnabledMask; }
    public boolean isOriginal;
    public boolean isOriginal() { return isOriginal; }
    public void setOriginal(boolean isOriginal) { this.isOriginal = isOriginal; }
    public boolean isLocalImage;
    public boolean isLocalImage() { return isLocalImage; }
    public void setLocalImage(boolean isLocalImage) { this.isLocalImage = isLocalImage; }
    public String mimeType;
    public String getMimeType() { return mimeType; }
    public void setMimeType(String mimeType) { this.mimeType = mimeType; }
    public int num;
    public int getNum() { return num; }
    public void setNum(int num) { this.num = num; }
    public String number;
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String path;
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public String pic;
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String realPath;
    public String getRealPath() { return realPath; }
    public void setRealPath(String realPath) { this.realPath = realPath; }
    public String showPicPath;
    public String getShowPicPath() { return showPicPath; }
    public void setShowPicPath(String showPicPath) { this.showPicPath = showPicPath; }
}
