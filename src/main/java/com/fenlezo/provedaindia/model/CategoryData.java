/*
 * Holds one item group: its numeric code, name, an int isshow flag that starts at 0, an image and
 * a url, read and written through plain accessors. It does not implement Serializable, so writing
 * a Serializable object that holds a non-null one as a field fails with NotSerializableException.
 */
package com.fenlezo.provedaindia.model;

public class CategoryData {

    private int ItemGroupCode;
    private String ItemGroupName;
    private int isshow;
    private String Img;
    private String url;


    public int getItemGroupCode() {
        return ItemGroupCode;
    }

    public void setItemGroupCode(int ItemGroupCode) {
        this.ItemGroupCode = ItemGroupCode;
    }

    public String getItemGroupName() {
        return ItemGroupName;
    }

    public void setItemGroupName(String ItemGroupName) {
        this.ItemGroupName = ItemGroupName;
    }

    public int getIsshow() {
        return isshow;
    }

    public void setIsshow(int isshow) {
        this.isshow = isshow;
    }

    public String getImg() {
        return Img;
    }

    public void setImg(String Img) {
        this.Img = Img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
