/*
 * Holds one member row of downline reporting as a mutable bean, with the same getter and setter
 * style as DownlineData but fewer fields and a few accessors that point elsewhere. Every value is
 * stored and returned as given: strings default to null and the two int serials to 0. Accessor
 * names do not always match the field they touch, so check which field a pair reaches before
 * relying on it.
 */
package com.fenlezo.provedaindia.model;

public class DownlineData1 {
    /**
     * Sno and SNo are independent ints, and each accessor pair sees only its own.
     */
    private int Sno;
    private String MemberId;
    private String MemberName;
    private String Mobile;
    private String Paiddate;
    private String IntroId;
    private String SelfBv;
    private String PtotBv;
    private String SelfBvInv;
    private String PtotalBvInv;
    private String ItemName;
    private String Panno;
    private String doj;
    /**
     * Ptotalmembers and PTotalMembers are separate fields. getPtotalmembers/setPtotalmembers below
     * go through PTotalMembers.
     */
    private String Ptotalmembers;
    private String PTotalMembers;
    private String Directcount;
    private String DistributorName;
    private String DistributorID;
    private String SponserId;
    private String ProductName;
    private String LCount;
    private String RCount;
    /**
     * In this class status is held in STATUS and reached through getSTATUS/setSTATUS.
     */
    private String STATUS;
    private int SNo;
    private String GreenDate;
    private String SelfPV;
    /**
     * Ptotalpv, ptotalPV and the lower-case selfpv are three different slots, each reached through
     * different accessors below.
     */
    private String Ptotalpv;
    private String SelfBV;
    private String TotLeftCurrBv;
    private String TotrightCurrBv;
    private String TotLeftBV;
    private String TotrightBV;
    private String SponsorID;
    private String selfpv;
    private String ptotalPV;
    private String TotalDistributor;
    private String SelfUV;
    private String TotalUV;
    private String OnPromotion;

    public int getSno() {
        return Sno;
    }

    public void setSno(int sno) {
        Sno = sno;
    }

    public int getSNo() {
        return SNo;
    }

    public void setSNo(int SNo) {
        this.SNo = SNo;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        this.MemberId = memberId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        this.MemberName = memberName;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        this.Mobile = mobile;
    }

    /**
     * Reads Paiddate, the only paid-date field in this class.
     */
    public String getPaidDate() {
        return Paiddate;
    }

    public void setPaidDate(String paidDate) {
        this.Paiddate = paidDate;
    }

    /**
     * Stores into selfpv, and this pair is the only way to reach it here. SelfPV and SelfUV are
     * different fields.
     */
    public String getSelfUv() {
        return selfpv;
    }

    public void setSelfUv(String selfUv) {
        this.selfpv = selfUv;
    }

    /**
     * getTotalUv/setTotalUv go through ptotalPV, unlike getLTotalUV, which reads TotalUV, and
     * getPtotalpv, which reads Ptotalpv. A value set by setTotalUv is therefore seen only by
     * getTotalUv.
     */
    public String getTotalUv() {
        return ptotalPV;
    }

    public void setTotalUv(String totalUv) {
        this.ptotalPV = totalUv;
    }

    /**
     * The sale accessors share SelfBv with getSelfBv/setSelfBv, while SelfBV is a separate field.
     */
    public String getSelfSale() {
        return SelfBv;
    }

    public void setSelfSale(String selfSale) {
        this.SelfBv = selfSale;
    }

    /**
     * getDownSale and getPtotBv share PtotBv.
     */
    public String getDownSale() {
        return PtotBv;
    }

    public void setDownSale(String downSale) {
        this.PtotBv = downSale;
    }

    public String getIntroId() {
        return IntroId;
    }

    public void setIntroId(String introId) {
        this.IntroId = introId;
    }

    public String getSelfBv() {
        return SelfBv;
    }

    public void setSelfBv(String selfBv) {
        this.SelfBv = selfBv;
    }

    public String getPtotBv() {
        return PtotBv;
    }

    public void setPtotBv(String ptotBv) {
        this.PtotBv = ptotBv;
    }

    public String getSelfBvInv() {
        return SelfBvInv;
    }

    public void setSelfBvInv(String selfBvInv) {
        this.SelfBvInv = selfBvInv;
    }

    public String getPtotalBvInv() {
        return PtotalBvInv;
    }

    public void setPtotalBvInv(String ptotalBvInv) {
        this.PtotalBvInv = ptotalBvInv;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        this.ItemName = itemName;
    }

    public String getPanno() {
        return Panno;
    }

    public void setPanno(String panno) {
        this.Panno = panno;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    /**
     * Reaches PTotalMembers, not the Ptotalmembers field declared beside it.
     */
    public String getPtotalmembers() {
        return PTotalMembers;
    }

    public void setPtotalmembers(String ptotalmembers) {
        this.PTotalMembers = ptotalmembers;
    }

    public String getDirectcount() {
        return Directcount;
    }

    public void setDirectcount(String directcount) {
        this.Directcount = directcount;
    }

    public String getDistributorID() {
        return DistributorID;
    }

    public void setDistributorID(String distrbutorID) {
        this.DistributorID = distrbutorID;
    }

    public String getDistributorName() {
        return DistributorName;
    }

    public void setDistributorName(String distributorName) {
        this.DistributorName = distributorName;
    }

    public String getSponserId() {
        return SponserId;
    }

    public void setSponserId(String sponserId) {
        this.SponserId = sponserId;
    }

    public String getProductName() {
        return ProductName;
    }

    public void setProductName(String productName) {
        this.ProductName = productName;
    }

    public String getLCount() {
        return LCount;
    }

    public void setLCount(String lCount) {
        this.LCount = lCount;
    }

    public String getRCount() {
        return RCount;
    }

    public void setRCount(String rCount) {
        this.RCount = rCount;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }

    public String getGreenDate() {
        return GreenDate;
    }

    public void setGreenDate(String greenDate) {
        this.GreenDate = greenDate;
    }

    public String getSelfPV() {
        return SelfPV;
    }

    public void setSelfPV(String selfPV) {
        this.SelfPV = selfPV;
    }

    /**
     * Ptotalpv is independent of the ptotalPV field behind getTotalUv.
     */
    public String getPtotalpv() {
        return Ptotalpv;
    }

    public void setPtotalpv(String ptotalpv) {
        this.Ptotalpv = ptotalpv;
    }

    public String getSelfBV() {
        return SelfBV;
    }

    public void setSelfBV(String selfBV) {
        this.SelfBV = selfBV;
    }

    public String getTotLeftCurrBv() {
        return TotLeftCurrBv;
    }

    public void setTotLeftCurrBv(String totLeftCurrBv) {

        this.TotLeftCurrBv = totLeftCurrBv;

    }

    public String getTotrightCurrBv() {
        return TotrightCurrBv;
    }

    public void setTotrightCurrBv(String totrightCurrBv) {

        this.TotrightCurrBv = totrightCurrBv;
    }

    public String getTotLeftBV() {
        return TotLeftBV;
    }

    public void setTotLeftBV(String totLeftBV) {

        this.TotLeftBV = totLeftBV;
    }

    public String getTotrightBV() {
        return TotrightBV;
    }

    public void setTotrightBV(String totrightBV) {

        this.TotrightBV = totrightBV;
    }

    /**
     * In this class TotalDistributor has only this L-prefixed pair, whereas DownlineData also
     * offers getTotalDistributor.
     */
    public String getLTotalDistributor() {
        return TotalDistributor;
    }

    public void setLTotalDistributor(String TotalDistributor) {

        this.TotalDistributor = TotalDistributor;
    }

    /**
     * SelfUV and TotalUV are likewise reached only through their L-prefixed pairs.
     */
    public String getLSelfUV() {
        return SelfUV;
    }

    public void setLSelfUV(String SelfUV) {

        this.SelfUV = SelfUV;
    }

    public String getLTotalUV() {
        return TotalUV;
    }

    public void setLTotalUV(String TotalUV) {

        this.TotalUV = TotalUV;
    }

    /**
     * getLSponserID returns SponsorID, while getSponserId returns the separate SponserId field, so
     * the two can differ.
     */
    public String getLSponserID() {
        return SponsorID;
    }

    public void setLSponserID(String SponsorID) {

        this.SponsorID = SponsorID;
    }

    /**
     * OnPromotion is stored as text, and nothing here turns it into a flag.
     */
    public String getOnPromotion() {
        return OnPromotion;
    }

    public void setOnPromotion(String onPromotion) {
        this.OnPromotion = onPromotion;
    }
}
