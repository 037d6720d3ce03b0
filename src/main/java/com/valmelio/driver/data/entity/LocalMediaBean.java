package com.valmelio.driver.data.entity;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.List;

/**
 * A picked picture (the picker's LocalMedia) with the fields the app adds: shown path, local flag, number, pic. The
 * picture's own fields (id, path...) are LocalMedia's: declared again here, Gson refuses the class (a receipt list).
 */
public class LocalMediaBean extends LocalMedia implements Serializable {
    public String createPath;
    public String getCreatePath() { return createPath; }
    public void setCreatePath(String createPath) { this.createPath = createPath; }
    public boolean isCompressed;
    public boolean isCompressed() { return isCompressed; }
    public void setCompressed(boolean isCompressed) { this.isCompressed = isCompressed; }
    public boolean isLocalImage;
    public boolean isLocalImage() { return isLocalImage; }
    public void setLocalImage(boolean isLocalImage) { this.isLocalImage = isLocalImage; }
    public String number;
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String pic;
    public String getPic() { return pic; }
    public void setPic(String pic) { this.pic = pic; }
    public String showPicPath;
    public String getShowPicPath() { return showPicPath; }
    public void setShowPicPath(String showPicPath) { this.showPicPath = showPicPath; }
}
