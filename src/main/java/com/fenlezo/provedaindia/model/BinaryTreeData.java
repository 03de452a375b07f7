/*
 * Holds one record as plain strings: ids, names, joining date, status, counts, totals and points.
 * Every value, numeric ones included, is stored and returned exactly as set, with no parsing,
 * validation or derived values, and each field stays null until its setter runs.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

/**
 * Serializable lets instances travel through Java serialization, for example as an Intent extra.
 * No serialVersionUID is declared, so the id is computed from the class shape, and adding,
 * removing or retyping a field makes older serialized copies unreadable.
 */
public class BinaryTreeData implements Serializable {


    /**
     * A getter called before its setter returns null, and ""+ concatenation of that result shows
     * the text "null".
     */
    private String MemberId;
    private String DistributorId;
    private String DitributorName;
    private String Sponserid;
    private String SponserName;
    private String BinaryId;
    private String BinaryName;
    private String DateOfJoin;
    private String ProductName;
    private String Status;
    /**
     * Counts are text, so string comparison misorders them: "10".compareTo("9") is negative. Parse
     * them to int before comparing or sorting.
     */
    private String LCount;
    private String RCount;
    /**
     * Totals are text as well, and adding two of them with + concatenates, so "5" + "7" gives
     * "57".
     */
    private String TotLeftPV;
    private String TotrightPV;
    private String TotalPV;
    private String SelfBv;
    private String TotLeftBV;
    private String TotrightBV;
    private String PtotBv;
    private String LGCount;
    private String RGCount;
    private String OnPromotion;
    private String TotalGreenMembers;
    private String SelfBvInv;
    private String PtotalBvInv;
    private String TotalMembers;
    private String SelfPV;
    private String TotrightRPV;
    private String TotLeftCurrBv;
    private String TotrightCurrBv;
    private String currrightBV;
    private String currLeftBV;
    private String rank;
    private String RightPoint;
    private String LeftPoint;
    private String AtPercent;
    private String TotLeftToday;
    private String TotrightToday;
    private String FirstBV;
    private String Powerleg;

    /**
     * Strings are immutable, so returning the stored reference lets no caller change this object's
     * state; only the setters do.
     */
    public String getRank() {
        return rank;
    }

    /**
     * The parameter has the field's name, so the this. prefix is what makes the assignment reach
     * the field; rank = rank would leave it null.
     */
    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getFirstBV() {
        return FirstBV;
    }

    public void setFirstBV(String firstBV) {
        FirstBV = firstBV;
    }

    public String getTotLeftToday() {
        return TotLeftToday;
    }

    public void setTotLeftToday(String totLeftToday) {
        TotLeftToday = totLeftToday;
    }

    public String getTotrightToday() {
        return TotrightToday;
    }

    public void setTotrightToday(String totrightToday) {
        TotrightToday = totrightToday;
    }

    /**
     * AtPercent is returned exactly as set; no range or format is applied.
     */
    public String getAtPercent() {
        return AtPercent;
    }

    public void setAtPercent(String atPercent) {
        AtPercent = atPercent;
    }

    public String getRightPoint() {
        return RightPoint;
    }

    public void setRightPoint(String rightPoint) {
        RightPoint = rightPoint;
    }

    public String getLeftPoint() {
        return LeftPoint;
    }

    public void setLeftPoint(String leftPoint) {
        LeftPoint = leftPoint;
    }

    public String getCurrrightBV() {
        return currrightBV;
    }

    /**
     * The field and the parameter share the lower-case name currrightBV, so this. is required, as
     * in setRank.
     */
    public void setCurrrightBV(String currrightBV) {
        this.currrightBV = currrightBV;
    }

    public String getCurrLeftBV() {
        return currLeftBV;
    }

    public void setCurrLeftBV(String currLeftBV) {
        this.currLeftBV = currLeftBV;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getDistributorId() {
        return DistributorId;
    }

    public void setDistributorId(String distributorId) {
        DistributorId = distributorId;
    }

    public String getDitributorName() {
        return DitributorName;
    }

    public void setDitributorName(String ditributorName) {
        DitributorName = ditributorName;
    }

    public String getSponserid() {
        return Sponserid;
    }

    public void setSponserid(String sponserid) {
        Sponserid = sponserid;
    }

    public String getSponserName() {
        return SponserName;
    }

    public void setSponserName(String sponserName) {
        SponserName = sponserName;
    }

    public String getBinaryId() {
        return BinaryId;
    }

    public void setBinaryId(String binaryId) {
        BinaryId = binaryId;
    }

    public String getBinaryName() {
        return BinaryName;
    }

    public void setBinaryName(String binaryName) {
        BinaryName = binaryName;
    }

    /**
     * Held as a String in whatever format was set; nothing here parses it.
     */
    public String getDateOfJoin() {
        return DateOfJoin;
    }

    public void setDateOfJoin(String dateOfJoin) {
        DateOfJoin = dateOfJoin;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        ProductName = productName;
    }

    public String getStatus() {
        return Status;
    }

    /**
     * Status is free text; compare it with equals, since == tests reference identity.
     */
    public void setStatus(String status) {
        Status = status;
    }

    public String getLCount() {
        return LCount;
    }

    /**
     * Same shadowing as in setRank: this.LCount is the field, and bare LCount is the parameter.
     */
    public void setLCount(String LCount) {
        this.LCount = LCount;
    }

    public String getRCount() {
        return RCount;
    }

    public void setRCount(String RCount) {
        this.RCount = RCount;
    }

    public String getTotLeftPV() {
        return TotLeftPV;
    }

    /**
     * Here the parameter differs in case from the field, so the plain assignment reaches the field
     * without this.
     */
    public void setTotLeftPV(String totLeftPV) {
        TotLeftPV = totLeftPV;
    }

    public String getTotrightPV() {
        return TotrightPV;
    }

    public void setTotrightPV(String totrightPV) {
        TotrightPV = totrightPV;
    }

    public String getTotalPV() {
        return TotalPV;
    }

    public void setTotalPV(String totalPV) {
        TotalPV = totalPV;
    }

    public String getSelfBv() {
        return SelfBv;
    }

    public void setSelfBv(String selfBv) {
        SelfBv = selfBv;
    }

    public String getTotLeftBV() {
        return TotLeftBV;
    }

    public void setTotLeftBV(String totLeftBV) {
        TotLeftBV = totLeftBV;
    }

    public String getTotrightBV() {
        return TotrightBV;
    }

    public void setTotrightBV(String totrightBV) {
        TotrightBV = totrightBV;
    }

    public String getPtotBv() {
        return PtotBv;
    }

    public void setPtotBv(String ptotBv) {
        PtotBv = ptotBv;
    }

    public String getLGCount() {
        return LGCount;
    }

    public void setLGCount(String LGCount) {
        this.LGCount = LGCount;
    }

    public String getRGCount() {
        return RGCount;
    }

    public void setRGCount(String RGCount) {
        this.RGCount = RGCount;
    }

    public String getOnPromotion() {
        return OnPromotion;
    }

    /**
     * Accepts any string, null or empty included; nothing checks it against a fixed set of values.
     */
    public void setOnPromotion(String onPromotion) {
        OnPromotion = onPromotion;
    }

    public String getTotalGreenMembers() {
        return TotalGreenMembers;
    }

    public void setTotalGreenMembers(String totalGreenMembers) {
        TotalGreenMembers = totalGreenMembers;
    }

    public String getSelfBvInv() {
        return SelfBvInv;
    }

    public void setSelfBvInv(String selfBvInv) {
        SelfBvInv = selfBvInv;
    }

    public String getPtotalBvInv() {
        return PtotalBvInv;
    }

    public void setPtotalBvInv(String ptotalBvInv) {
        PtotalBvInv = ptotalBvInv;
    }

    /**
     * Returned as stored; it is not computed from any other field here, so callers must set it
     * themselves.
     */
    public String getTotalMembers() {
        return TotalMembers;
    }

    public void setTotalMembers(String totalMembers) {
        TotalMembers = totalMembers;
    }

    public String getSelfPV() {
        return SelfPV;
    }

    public void setSelfPV(String selfPV) {
        SelfPV = selfPV;
    }

    public String getTotrightRPV() {
        return TotrightRPV;
    }

    public void setTotrightRPV(String totrightRPV) {
        TotrightRPV = totrightRPV;
    }

    public String getTotLeftCurrBv() {
        return TotLeftCurrBv;
    }

    public void setTotLeftCurrBv(String totLeftCurrBv) {
        TotLeftCurrBv = totLeftCurrBv;
    }

    public String getTotrightCurrBv() {
        return TotrightCurrBv;
    }

    public void setTotrightCurrBv(String totrightCurrBv) {
        TotrightCurrBv = totrightCurrBv;
    }

    /**
     * Like every getter here, it returns null until setPowerleg has been called.
     */
    public String getPowerleg() {
        return Powerleg;
    }

    public void setPowerleg(String powerleg) {
        Powerleg = powerleg;
    }
}
