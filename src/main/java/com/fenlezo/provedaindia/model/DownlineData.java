/*
 * Holds one member row of downline and group-volume reporting as a plain mutable bean, with every
 * figure kept as the text it arrived in except two integer serial numbers. Nothing is parsed,
 * checked or computed: each setter stores its argument and each getter hands it back, so unset
 * string fields read as null and the ints as 0. Several near-identical names lead to different
 * fields, while some differently named accessor pairs share one field, so the pair a caller uses
 * decides which value it sees.
 */
package com.fenlezo.provedaindia.model;

public class DownlineData {
    /**
     * Field names are mixed-case, and several differ only by case or spelling, such as Paiddate,
     * PaidDate and Paiddt, or SponserId and SponsorID. Each is a separate slot, and the accessors
     * below, not the field name, show which one a caller reaches.
     */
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
    private String Ptotalmembers;

    private String BinaryId;


    private String SponserId;

    private String DistributorName;
    private String DistributorID;
    private String Directcount;

    /**
     * Sno and SNo are two independent int counters that start at 0. Setting one never changes the
     * other, so a row numbered through setSno still reports 0 from getSNo.
     */
    private int Sno;

    private String SponsorID;
    private String PlacementID;
    private String DOJ;
    private String MobNo;
    private String TotalGroupRBV;
    private String TotalSelfRBV;

    private String MatchingPoint;
    private String PowerLegSide;
    private String RestLegSide;
    private String FirstBV;

    private String OnPromotion;
    private String Status;

    private String GreenDate;
    private String SelfPV;

    private String SelfBV;
    private String TotLeftCurrBv;
    private String TotrightCurrBv;
    private String TotLeftBV;
    private String TotrightBV;
    private String ProductName;
    private String LCount;
    private String RCount;
    private int SNo;
    /**
     * selfpv is reached through two accessor pairs, getSelfpv/setSelfpv and getSelfUv/setSelfUv.
     * SelfPV and SelfUV are different fields with their own accessors.
     */
    private String selfpv;
    private String TotalPV;
    private String TotalUV;
    private String TotalDistributor;
    private String ptotalPV;

    private String SelfUV;
    private String SelfRV;

    private String PaidDate;

    private String PTotalMembers;
    private String TotalPv;

    private String Paiddt;

    /**
     * getPaiddate and setPaiddate work on the PaidDate field, while getPaidDate and setPaidDate
     * further down work on Paiddate, so a value written through one spelling is not seen through
     * the other. For example, setPaiddate("x") followed by getPaidDate() returns whatever Paiddate
     * held, which is null if it was never set.
     */
    public String getPaiddate() {
        return PaidDate;
    }

    public void setPaiddate(String paiddate) {
        PaidDate = paiddate;
    }

    public String getOnPromotion() {
        return OnPromotion;
    }

    public void setOnPromotion(String onPromotion) {
        OnPromotion = onPromotion;
    }

    /**
     * TotalPV here and TotalPv behind getTotalPv are separate fields despite the near-identical
     * accessor names.
     */
    public String getTotalPV() {
        return TotalPV;
    }

    public void setTotalPV(String totalPV) {
        TotalPV = totalPV;
    }

    public String getSelfRV() {
        return SelfRV;
    }

    public void setSelfRV(String selfRV) {
        SelfRV = selfRV;
    }

    /**
     * Uses the Ptotalmembers field. getPTotalMembers and getPtotalmembers both use PTotalMembers
     * instead, so this pair is the only way to reach Ptotalmembers.
     */
    public String getPtotalMembers() {
        return Ptotalmembers;
    }

    public void setPtotalMembers(String ptotalMembers) {
        Ptotalmembers = ptotalMembers;
    }


    /**
     * Shares PTotalMembers with getPtotalmembers and setPtotalmembers further down, so a write
     * through either pair is visible through both.
     */
    public String getPTotalMembers() {
        return PTotalMembers;
    }

    public void setPTotalMembers(String PTotalMembers) {
        this.PTotalMembers = PTotalMembers;
    }

    public String getTotalPv() {
        return TotalPv;
    }

    public void setTotalPv(String totalPv) {
        TotalPv = totalPv;
    }


    public String getPowerLegSide() {
        return PowerLegSide;
    }

    public void setPowerLegSide(String powerLegSide) {
        PowerLegSide = powerLegSide;
    }

    public String getRestLegSide() {
        return RestLegSide;
    }

    public void setRestLegSide(String restLegSide) {
        RestLegSide = restLegSide;
    }

    public String getFirstBV() {
        return FirstBV;
    }

    public void setFirstBV(String firstBV) {
        FirstBV = firstBV;
    }

    /**
     * Paiddt is a third paid-date slot, separate from both PaidDate and Paiddate.
     */
    public String getPaiddt() {
        return Paiddt;
    }

    public void setPaiddt(String paiddt) {
        Paiddt = paiddt;
    }

    /**
     * TotalDistributor is also reached through getLTotalDistributor and setLTotalDistributor, so
     * both pairs read and replace one value.
     */
    public String getTotalDistributor() {
        return TotalDistributor;
    }

    public void setTotalDistributor(String totalDistributor) {
        TotalDistributor = totalDistributor;
    }

    /**
     * SelfUV is shared with getLSelfUV/setLSelfUV. It is not the selfpv field that getSelfUv (with
     * a lower-case v) uses.
     */
    public String getSelfUV() {
        return SelfUV;
    }

    public void setSelfUV(String selfUV) {
        SelfUV = selfUV;
    }

    /**
     * TotalUV is shared with getLTotalUV/setLTotalUV.
     */
    public String getTotalUV() {
        return TotalUV;
    }

    public void setTotalUV(String totalUV) {
        TotalUV = totalUV;
    }

    public String getSelfpv() {
        return selfpv;
    }

    public void setSelfpv(String selfpv) {
        this.selfpv = selfpv;
    }

    /**
     * SponsorID is independent of SponserId, which has its own pair further down, so the two can
     * hold different values for the same row.
     */
    public String getSponsorID() {
        return SponsorID;
    }

    public void setSponsorID(String sponsorID) {
        SponsorID = sponsorID;
    }

    public String getPlacementID() {
        return PlacementID;
    }

    public void setPlacementID(String placementID) {
        PlacementID = placementID;
    }

    /**
     * DOJ is a different field from the lower-case doj behind getDoj/setDoj.
     */
    public String getDOJ() {
        return DOJ;
    }

    public void setDOJ(String DOJ) {
        this.DOJ = DOJ;
    }

    /**
     * MobNo and Mobile are separate fields with separate accessors.
     */
    public String getMobNo() {
        return MobNo;
    }

    public void setMobNo(String mobNo) {
        MobNo = mobNo;
    }

    public String getTotalSelfRBV() {
        return TotalSelfRBV;
    }

    public void setTotalSelfRBV(String totalSelfRBV) {
        TotalSelfRBV = totalSelfRBV;
    }

    public String getTotalGroupRBV() {
        return TotalGroupRBV;
    }

    public void setTotalGroupRBV(String totalGroupRBV) {
        TotalGroupRBV = totalGroupRBV;
    }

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
     * Reads Paiddate, not PaidDate; see getPaiddate above for the crossed spelling.
     */
    public String getPaidDate() {
        return Paiddate;
    }

    public void setPaidDate(String paidDate) {
        this.Paiddate = paidDate;
    }

    /**
     * Despite the UV in its name, this pair stores into selfpv, the same field as
     * getSelfpv/setSelfpv.
     */
    public String getSelfUv() {
        return selfpv;
    }

    public void setSelfUv(String selfUv) {
        this.selfpv = selfUv;
    }

    /**
     * getSelfSale/setSelfSale and getSelfBv/setSelfBv share SelfBv. SelfBV, with a capital V, is a
     * different field read by getSelfBV.
     */
    public String getSelfSale() {
        return SelfBv;
    }

    public void setSelfSale(String selfSale) {
        this.SelfBv = selfSale;
    }

    /**
     * getDownSale/setDownSale share PtotBv with getPtotBv/setPtotBv.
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
     * Reads PTotalMembers, not Ptotalmembers, the same as getPTotalMembers.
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
     * SelfBV is independent of SelfBv, which the sale accessors and the SelfBv accessors share.
     */
    public String getSelfBV() {
        return SelfBV;
    }

    public void setSelfBV(String selfBV) {
        this.SelfBV = selfBV;
    }

    /**
     * The four left and right volume fields are stored as given. Nothing here compares the two
     * sides or derives a matching figure from them, so MatchingPoint holds only what its own
     * setter receives.
     */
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
     * Alias pair for TotalDistributor; it returns the same value as getTotalDistributor.
     */
    public String getLTotalDistributor() {
        return TotalDistributor;
    }

    public void setLTotalDistributor(String TotalDistributor) {

        this.TotalDistributor = TotalDistributor;
    }

    /**
     * Alias pair for SelfUV.
     */
    public String getLSelfUV() {
        return SelfUV;
    }

    public void setLSelfUV(String SelfUV) {

        this.SelfUV = SelfUV;
    }

    /**
     * Alias pair for TotalUV.
     */
    public String getLTotalUV() {
        return TotalUV;
    }

    public void setLTotalUV(String TotalUV) {

        this.TotalUV = TotalUV;
    }

    /**
     * ptotalPV is its own field and is not linked to TotalPV or TotalPv.
     */
    public String getPtotalPV() {
        return ptotalPV;
    }

    public void setPtotalPV(String ptotalpv) {

        this.ptotalPV = ptotalpv;
    }

    public String getMatchingPoint() {
        return MatchingPoint;
    }

    public void setMatchingPoint(String matchingPoint) {

        this.MatchingPoint = matchingPoint;
    }

    public String getBinaryId() {
        return BinaryId;
    }

    public void setBinaryId(String binaryId) {
        this.BinaryId = binaryId;
    }


    /**
     * Status keeps whatever text it is given, and no set of allowed values is enforced.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        this.Status = status;
    }


}
