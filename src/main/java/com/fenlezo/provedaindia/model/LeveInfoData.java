/*
 * Carries one row of per-distributor level information as plain strings: DistributorId, SponserId
 * and BinaryId, Doj, product, top-up, percentage, PV and BV totals, business and commission.
 * Setters store values unchanged and getters return them; no field is parsed, checked or derived
 * from another. Unlike LevelData and ItemData it does not implement Serializable.
 */
package com.fenlezo.provedaindia.model;

public class LeveInfoData {

    private String SponserId ;

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        SponserId = sponserId;
    }

    private String DistributorId ;
    private String DistributorName ;
    private String BinaryId ;
    private String Doj ;
    private String Product ;
    private String SelfTopUP ;
    /**
     * setSelfTopUP and setSelfTopUPalMembers both write SelfTopUP, so each replaces what the other
     * stored; getSelfTopUP reads whichever ran last.
     */
    public void setSelfTopUP(String selfTopUP) {
        SelfTopUP = selfTopUP;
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



    public String getSelfTopUP() {
        return SelfTopUP;
    }

    /**
     * Second writer of SelfTopUP, with the same effect as setSelfTopUP.
     */
    public void setSelfTopUPalMembers(String selfTopUP) {
        this.SelfTopUP = selfTopUP;
    }

    public String getAtPercent() {
        return AtPercent;
    }

    public void setAtPercent(String atPercent) {
        AtPercent = atPercent;
    }

    public String getPtotalPV() {
        return PtotalPV;
    }

    public void setPtotalPV(String ptotalPV) {
        this.PtotalPV = ptotalPV;
    }

    public String getPtotalmembers() {
        return Ptotalmembers;
    }

    public void setPtotalmembers(String ptotalmembers) {
        Ptotalmembers = ptotalmembers;
    }

    public String getSelfBvInv() {
        return SelfBvInv;
    }

    public void setSelfBvInv(String selfBvInv) {
        SelfBvInv = selfBvInv;
    }

    public String getCurrBusiness() {
        return CurrBusiness;
    }

    public void setCurrBusiness(String currBusiness) {
        CurrBusiness = currBusiness;
    }

    /**
     * These fields are declared after their accessors, which Java allows; nothing initializes
     * them, so each reads null until its setter runs.
     */
    private String AtPercent ;
    private String PtotalPV ;
    private String Ptotalmembers ;
    private String SelfBvInv ;
    private String CurrBusiness ;

    /**
     * sno is a String here, while LevelData keeps sno as an int, so values copied between the two
     * need converting.
     */
    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    private String sno ;

    public String getSelfBv() {
        return SelfBv;
    }

    public void setSelfBv(String selfBv) {
        SelfBv = selfBv;
    }

    public String getPtotBv() {
        return PtotBv;
    }

    public void setPtotBv(String ptotBv) {
        PtotBv = ptotBv;
    }

    public String getPtotalBvInv() {
        return PtotalBvInv;
    }

    public void setPtotalBvInv(String ptotalBvInv) {
        PtotalBvInv = ptotalBvInv;
    }

    public String getLevelcomission() {
        return Levelcomission;
    }

    public void setLevelcomission(String levelcomission) {
        Levelcomission = levelcomission;
    }

    /**
     * SelfBv and PtotBv sit beside SelfBvInv and PtotalBvInv as separate fields; none is computed
     * from another.
     */
    private String SelfBv ;
    private String PtotBv ;
    private String PtotalBvInv ;
    private String Levelcomission ;


}
