/*
 * Serializable row for a level listing: an int serial number plus text for distributor, sponsor
 * and binary ids, Doj, product, business, top-up, percentage and a Paid value. Getters and setters
 * pass values straight through, with no checks or conversions.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class LevelData implements Serializable {
    /**
     * sno is a primitive int and reads 0 until set; every other field is a String and reads null
     * until set.
     */
    private int sno ;
    private String DistributorId ;
    private String DistributorName ;
    private String SponserId ;
    private String BinaryId ;
    private String Doj ;
    private String Product ;
    private String CurrBusiness ;
    private String SelfTopUP ;
    private String AtPercent ;
    /**
     * Paid has no counterpart in LeveInfoData, which shares every other field name of this class.
     */
    private String Paid;

     /**
      * Returns the int sno; callers showing it as text must convert it, unlike LeveInfoData whose
      * sno is already a String.
      */
     public int getSno() {
        return sno;
    }

    public void setSno(int sno) {
        this.sno = sno;
    }

    public String getDistributorId() {
        return DistributorId;
    }

    public void setDistributorId(String distributorId) {
        DistributorId = distributorId;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String distributorName) {
        DistributorName = distributorName;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    public String getBinaryId() {
        return BinaryId;
    }

    public void setBinaryId(String binaryId) {
        BinaryId = binaryId;
    }

    public String getDoj() {
        return Doj;
    }

    public void setDoj(String doj) {
        Doj = doj;
    }

    public String getProduct() {
        return Product;
    }

    public void setProduct(String product) {
        Product = product;
    }

    public String getCurrBusiness() {
        return CurrBusiness;
    }

    public void setCurrBusiness(String currBusiness) {
        CurrBusiness = currBusiness;
    }

    public String getSelfTopUP() {
        return SelfTopUP;
    }

    public void setSelfTopUP(String selfTopUP) {
        SelfTopUP = selfTopUP;
    }

    public String getAtPercent() {
        return AtPercent;
    }

    public void setAtPercent(String atPercent) {
        AtPercent = atPercent;
    }

    public String getPaid() {
        return Paid;
    }

    public void setPaid(String paid) {
        Paid = paid;
    }




}
