/*
 * Holds one member's profile and running tallies: identifiers, names, dates and status as strings,
 * plus boxed Double counts and totals, many split into left and right pairs. It has only getters
 * and setters. Nothing is computed, validated or defaulted, so every value stays null until a
 * caller sets it. Several extra accessor pairs (LeftUV, RightUV, ActiveDist, SelfSale, LeftCount)
 * read and write fields that already have their own accessors. Two names therefore address one
 * stored value, and the last write through either name wins.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

/**
 * Implements java.io.Serializable, and every field is a String or Double, both serializable, so
 * whole instances can be written and restored by Java serialization.
 */
public class UserOtherDetail implements Serializable {

    /**
     * Field names start with a capital, so most setters can assign without this: Java names are
     * case-sensitive, and parameter memberId differs from field MemberId. Renaming a field to
     * match its parameter would silently turn such an assignment into a self-assignment.
     */
    private String MemberId,DistributorId,DitributorName,Sponserid,Leftmsrno,Rightmsrno;
    private String SponserName,BinaryId,BinaryName,DateOfJoin,ProductName,Status,PaidDate;
    /**
     * These are boxed Doubles that start as null. Auto-unboxing one into a primitive double, as in
     * double x = getSelfPV(), throws NullPointerException if the field was never set.
     */
    private Double TotLeftPV,TotrightPV,LCount,RCount,SelfPV,TotalPV,SelfRPV,TotalRPV,TotLeftRPV,TotrightRPV;
    private Double SelfBv,SelfBvInv,FirstBV,PtotBv,currLeftBV,currrightBV,PtotalBvInv,LGCount,RGCount;
    private  Double TotLeftToday,TotrightToday;
    private Double TotLeftCurrBv,TotrightCurrBv,TotLeftBV,TotrightBV,TotalGreenMembers,TotalRedMembers,TotalMembers,TotalsaleBV;
    private Double SelfTopUp,TotDirectTopUp,TotalTopup;

    public Double getFirstBV() {
        return FirstBV;
    }

    public void setFirstBV(Double firstBV) {
        FirstBV = firstBV;
    }

    /**
     * SelfBvInv is also read by getSelfSale, so a value set here shows up there too.
     */
    public Double getSelfBvInv() {
        return SelfBvInv;
    }

    public void setSelfBvInv(Double selfBvInv) {
        SelfBvInv = selfBvInv;
    }

    public Double getCurrLeftBV() {
        return currLeftBV;
    }

    public void setCurrLeftBV(Double currLeftBV) {
        this.currLeftBV = currLeftBV;
    }

    public Double getCurrrightBV() {
        return currrightBV;
    }

    public void setCurrrightBV(Double currrightBV) {
        this.currrightBV = currrightBV;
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

    public String getLeftmsrno() {
        return Leftmsrno;
    }

    public void setLeftmsrno(String leftmsrno) {
        Leftmsrno = leftmsrno;
    }

    public String getRightmsrno() {
        return Rightmsrno;
    }

    public void setRightmsrno(String rightmsrno) {
        Rightmsrno = rightmsrno;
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

    public String getDateOfJoin() {
        return DateOfJoin;
    }

    public void setDateOfJoin(String dateOfJoin) {
        DateOfJoin = dateOfJoin;
    }

    /**
     * LCount is the same field that getLeftCount and setLeftCount use.
     */
    public Double getLCount() {
        return LCount;
    }

    /**
     * This setter needs this because the parameter is spelled exactly like the field. Without it,
     * LCount = LCount would assign the parameter to itself and leave the field null.
     */
    public void setLCount(Double LCount) {
        this.LCount = LCount;
    }

    /**
     * Unlike LCount, RCount has just this one accessor pair.
     */
    public Double getRCount() {
        return RCount;
    }

    public void setRCount(Double RCount) {
        this.RCount = RCount;
    }

    /**
     * TotLeftPV is shared with getLeftUV and setLeftUV. Setting 10.0 here makes getLeftUV() return
     * 10.0.
     */
    public Double getTotLeftPV() {
        return TotLeftPV;
    }

    public void setTotLeftPV(Double totLeftPV) {
        TotLeftPV = totLeftPV;
    }

    /**
     * TotrightPV is shared with getRightUV and setRightUV.
     */
    public Double getTotrightPV() {
        return TotrightPV;
    }

    public void setTotrightPV(Double totrightPV) {
        TotrightPV = totrightPV;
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

    public void setStatus(String status) {
        Status = status;
    }

    public String getPaidDate() {
        return PaidDate;
    }

    public void setPaidDate(String paidDate) {
        PaidDate = paidDate;
    }

    public Double getSelfPV() {
        return SelfPV;
    }

    public void setSelfPV(Double selfPV) {
        SelfPV = selfPV;
    }

    public Double getTotalPV() {
        return TotalPV;
    }

    public void setTotalPV(Double totalPV) {
        TotalPV = totalPV;
    }

    public Double getSelfRPV() {
        return SelfRPV;
    }

    public void setSelfRPV(Double selfRPV) {
        SelfRPV = selfRPV;
    }

    public Double getTotalRPV() {
        return TotalRPV;
    }

    public void setTotalRPV(Double totalRPV) {
        TotalRPV = totalRPV;
    }

    public Double getTotLeftRPV() {
        return TotLeftRPV;
    }

    public void setTotLeftRPV(Double totLeftRPV) {
        TotLeftRPV = totLeftRPV;
    }

    public Double getTotrightRPV() {
        return TotrightRPV;
    }

    public void setTotrightRPV(Double totrightRPV) {
        TotrightRPV = totrightRPV;
    }

    public Double getSelfBv() {
        return SelfBv;
    }

    public void setSelfBv(Double selfBv) {
        SelfBv = selfBv;
    }

    public Double getPtotBv() {
        return PtotBv;
    }

    public void setPtotBv(Double ptotBv) {
        PtotBv = ptotBv;
    }

    public Double getTotLeftCurrBv() {
        return TotLeftCurrBv;
    }

    public void setTotLeftCurrBv(Double totLeftCurrBv) {
        TotLeftCurrBv = totLeftCurrBv;
    }

    public Double getTotrightCurrBv() {
        return TotrightCurrBv;
    }

    public void setTotrightCurrBv(Double totrightCurrBv) {
        TotrightCurrBv = totrightCurrBv;
    }

    public Double getTotLeftBV() {
        return TotLeftBV;
    }

    public void setTotLeftBV(Double totLeftBV) {
        TotLeftBV = totLeftBV;
    }

    public Double getTotrightBV() {
        return TotrightBV;
    }

    public void setTotrightBV(Double totrightBV) {
        TotrightBV = totrightBV;
    }

    /**
     * TotalGreenMembers is shared with getActiveDist and setActiveDist.
     */
    public Double getTotalGreenMembers() {
        return TotalGreenMembers;
    }

    public void setTotalGreenMembers(Double totalGreenMembers) {
        TotalGreenMembers = totalGreenMembers;
    }

    public Double getTotalRedMembers() {
        return TotalRedMembers;
    }

    public void setTotalRedMembers(Double totalRedMembers) {
        TotalRedMembers = totalRedMembers;
    }

    public Double getTotalMembers() {
        return TotalMembers;
    }

    public void setTotalMembers(Double totalMembers) {
        TotalMembers = totalMembers;
    }

    public Double getSelfTopUp() {
        return SelfTopUp;
    }

    public void setSelfTopUp(Double selfTopUp) {
        SelfTopUp = selfTopUp;
    }

    public Double getTotDirectTopUp() {
        return TotDirectTopUp;
    }

    public void setTotDirectTopUp(Double totDirectTopUp) {
        TotDirectTopUp = totDirectTopUp;
    }

    public Double getTotalTopup() {
        return TotalTopup;
    }

    public void setTotalTopup(Double totalTopup) {
        TotalTopup = totalTopup;
    }

    /**
     * Reads TotLeftPV and keeps no value of its own.
     */
    public Double getLeftUV() {
        return TotLeftPV;
    }

    /**
     * Overwrites TotLeftPV: after setTotLeftPV(5.0) then setLeftUV(8.0), getTotLeftPV() returns
     * 8.0.
     */
    public void setLeftUV(Double leftUV) {
        TotLeftPV = leftUV;
    }

    /**
     * Reads TotrightPV.
     */
    public Double getRightUV() {
        return TotrightPV;
    }
    /**
     * Overwrites TotrightPV, the same value setTotrightPV sets.
     */
    public void setRightUV(Double rightUV) {
        TotrightPV = rightUV;
    }

    /**
     * Reads TotalGreenMembers.
     */
    public Double getActiveDist() {
        return TotalGreenMembers;
    }

    /**
     * Overwrites TotalGreenMembers.
     */
    public void setActiveDist(Double activeDist) {
        TotalGreenMembers = activeDist;
    }

    /**
     * Reads SelfBvInv, not SelfBv. These are two separate fields, and setting SelfBv does not
     * change this result.
     */
    public Double getSelfSale() {
        return SelfBvInv;
    }

    /**
     * Overwrites SelfBvInv.
     */
    public void setSelfSale(Double selfSale) {
        SelfBvInv = selfSale;
    }

    /**
     * Reads LCount. LGCount is a separate field that this accessor never touches.
     */
    public Double getLeftCount() {
        return LCount;
    }
    /**
     * Overwrites LCount, the same field setLCount writes.
     */
    public void setLeftCount(Double leftCount) {
        LCount = leftCount;
    }

    /**
     * PtotalBvInv is stored apart from PtotBv, and neither is derived from the other here.
     */
    public Double getPtotalBvInv() {
        return PtotalBvInv;
    }

    public void setPtotalBvInv(Double ptotalBvInv) {
        PtotalBvInv = ptotalBvInv;
    }

    /**
     * RGCount is independent of RCount, so setting one leaves the other unchanged.
     */
    public Double getRGCount() {
        return RGCount;
    }

    /**
     * Uses this because the parameter name matches the field exactly.
     */
    public void setRGCount(Double RGCount) {
        this.RGCount = RGCount;
    }

    public Double getLGCount() {
        return LGCount;
    }

    /**
     * Uses this for the same exact-name reason as setLCount.
     */
    public void setLGCount(Double LGCount) {
        this.LGCount = LGCount;
    }

    /**
     * TotLeftToday is its own field and is not summed into TotLeftPV or TotLeftBV by this class.
     */
    public Double getTotLeftToday() {
        return TotLeftToday;
    }

    public void setTotLeftToday(Double totLeftToday) {
        TotLeftToday = totLeftToday;
    }

    public Double getTotrightToday() {
        return TotrightToday;
    }

    public void setTotrightToday(Double totrightToday) {
        TotrightToday = totrightToday;
    }
}
