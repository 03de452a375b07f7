/*
 * Holds one downline member's row: identifiers, mobile, name, sponsor and referral IDs, self and
 * downline totals, status, paid date, a sequence number and two Double figures. Most figures,
 * including TotalSelf, TotalDown, CurrSelf, CurrDown, SelfPV and TotalDistributors, are stored as
 * Strings, while FirstBV and MatchingPoint are boxed Doubles. No value is converted or derived
 * from another. It does not implement Serializable, so it cannot be written by Java object
 * serialization as it stands.
 */
package com.fenlezo.provedaindia.model;

public class DownlineAllData {

    private String DistributorID;
    private String Mobile;
    private String DistributorName;
    private String SponsorID;
    /**
     * The totals are text, so comparing them as Strings orders them lexically:
     * "100".compareTo("99") is negative because '1' precedes '9'. Parse them before any numeric
     * comparison or sum.
     */
    private String TotalSelf;
    private String TotalDown;
    private String CurrSelf;
    private String CurrDown;
    private String OnPromotion;
    private String Status;
    private String PaidDate;
    private String ReferralID;
    private String SelfPV;
    private String TotalDistributors;
    private String sno;
    /**
     * FirstBV and MatchingPoint start as null, not 0.0. Unboxing them before a setter has run, for
     * example in getFirstBV() + getMatchingPoint(), throws NullPointerException.
     */
    private Double FirstBV;
    private Double MatchingPoint;

    public Double getMatchingPoint() {
        return MatchingPoint;
    }

    /**
     * The field starts with a capital M and the parameter with a small m, so this unqualified
     * assignment reaches the field. A parameter renamed to MatchingPoint would shadow the field
     * and leave it unchanged.
     */
    public void setMatchingPoint(Double matchingPoint) {
        MatchingPoint = matchingPoint;
    }

    public Double getFirstBV() {
        return FirstBV;
    }

    public void setFirstBV(Double firstBV) {
        FirstBV = firstBV;
    }

    public String getTotalDistributors() {
        return TotalDistributors;
    }

    public void setTotalDistributors(String totalDistributors) {
        TotalDistributors = totalDistributors;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getDistributorID() {
        return DistributorID;
    }

    public void setDistributorID(String DistributorID) {
        this.DistributorID = DistributorID;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String DistributorName) {
        this.DistributorName = DistributorName;
    }

    public String getSponsorID() {
        return SponsorID;
    }

    public void setSponsorID(String SponsorID) {
        this.SponsorID = SponsorID;
    }

    public String getTotalSelf() {
        return TotalSelf;
    }

    public void setTotalSelf(String TotalSelf) {
        this.TotalSelf = TotalSelf;
    }

    public String getTotalDown() {
        return TotalDown;
    }

    public void setTotalDown(String TotalDown) {
        this.TotalDown = TotalDown;
    }

    public String getCurrSelf() {
        return CurrSelf;
    }

    public void setCurrSelf(String CurrSelf) {
        this.CurrSelf = CurrSelf;
    }

    public String getCurrDown() {
        return CurrDown;
    }

    public void setCurrDown(String CurrDown) {
        this.CurrDown = CurrDown;
    }

    public String getOnPromotion() {
        return OnPromotion;
    }

    public void setOnPromotion(String OnPromotion) {
        this.OnPromotion = OnPromotion;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getPaidDate() {
        return PaidDate;
    }

    public void setPaidDate(String PaidDate) {
        this.PaidDate = PaidDate;
    }

    public String getReferralID() {
        return ReferralID;
    }

    public void setReferralID(String ReferralID) {
        this.ReferralID = ReferralID;
    }

    public String getSelfPV() {
        return SelfPV;
    }

    public void setSelfPV(String selfPV) {
        SelfPV = selfPV;
    }
}
