/*
 * Carries one member's record for a binary tree view as a plain mutable holder. It holds identity
 * and sponsor fields as Strings, left and right counts, member totals, top-ups and several PV, RPV
 * and BV figures. Every value enters only through its setter and leaves unchanged through its
 * getter. Nothing here computes, converts or checks one field against another. Implementing
 * Serializable lets instances go through Java object serialization, whose default form records
 * each field by name and type.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

/**
 * The default serialVersionUID is derived from the class's structure. Adding, removing or renaming
 * a member therefore changes it, and a stream written before the change can no longer be read
 * back.
 */
public class BinaryTreeData1 implements Serializable {

    private String MemberId;
    /**
     * LGCount and RGCount hold Strings and are separate from the int LCount and RCount below.
     * Setting one pair never updates the other, so a caller that needs both must set both.
     */
    private String LGCount;
    private String RGCount;
    private String DistributorId;
    private String DitributorName;
    private String Sponserid;
    private String Leftmsrno;
    private String Rightmsrno;
    private String SponserName;
    private String BinaryId;
    private String BinaryName;
    private String DateOfJoin;
    private String ProductName;
    private String Status;
    private String PaidDate;
    /**
     * Unset int fields read as 0 and unset double fields as 0.0, while unset String fields read as
     * null. A getter therefore cannot tell an unset count from a real zero.
     */
    private int LCount;
    private int RCount;
    private int TotalGreenMembers;
    private int TotalRedMembers;
    /**
     * TotalMembers is stored on its own and is not summed from TotalGreenMembers and
     * TotalRedMembers. For example, setting green to 3 and red to 2 leaves getTotalMembers() at 0
     * until setTotalMembers is called.
     */
    private int TotalMembers;
    private int SelfTopUp;
    private int TotDirectTopUp;
    private int TotalTopup;
    /**
     * TotalPV, TotalRPV and the other totals are not derived from their self, left and right
     * parts; each keeps only the value its own setter last stored. For example, setting TotLeftPV
     * to 40 and TotrightPV to 60 leaves getTotalPV() at 0.0.
     */
    private double TotalPV;
    private double TotLeftPV;
    private double TotrightPV;
    private double SelfPV;
    /**
     * PTotalBV and PtotBv (declared last) are two distinct fields with their own accessors, so
     * writing one leaves the other as it was.
     */
    private double PTotalBV;
    private double Repurchaselevel;
    private double TotalRPV;
    private double SelfRPV;
    private double TotLeftRPV;
    private double TotrightRPV;
    private double MonthlytotalBV;
    private double TotLeftBV;
    private double TotrightBV;
    private double TotLeftCurrBv;
    private double TotrightCurrBv;
    private double SelfBv;
    private double SelfMonthlyBV;
    private String Designation;
    private double PtotBv;

    public String getMemberId() {
        return MemberId;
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

    /**
     * The field starts with a capital M and the parameter with a lower-case m, so this bare
     * assignment reaches the field because Java is case-sensitive. Renaming the parameter to
     * MemberId would turn the line into a self-assignment that leaves the field null. The same
     * holds for every setter here that assigns without this.
     */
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

    public String getDesignation() {
        return Designation;
    }

    public void setDesignation(String designation) {
        Designation = designation;
    }

    public int getLCount() {
        return LCount;
    }

    public void setLCount(int LCount) {
        this.LCount = LCount;
    }

    public int getRCount() {
        return RCount;
    }

    public void setRCount(int RCount) {
        this.RCount = RCount;
    }

    public int getTotalGreenMembers() {
        return TotalGreenMembers;
    }

    public void setTotalGreenMembers(int TotalGreenMembers) {
        this.TotalGreenMembers = TotalGreenMembers;
    }

    public int getTotalRedMembers() {
        return TotalRedMembers;
    }

    public void setTotalRedMembers(int TotalRedMembers) {
        this.TotalRedMembers = TotalRedMembers;
    }

    public int getTotalMembers() {
        return TotalMembers;
    }

    public void setTotalMembers(int TotalMembers) {
        this.TotalMembers = TotalMembers;
    }

    public int getSelfTopUp() {
        return SelfTopUp;
    }

    public void setSelfTopUp(int SelfTopUp) {
        this.SelfTopUp = SelfTopUp;
    }

    public int getTotDirectTopUp() {
        return TotDirectTopUp;
    }

    public void setTotDirectTopUp(int TotDirectTopUp) {
        this.TotDirectTopUp = TotDirectTopUp;
    }

    public int getTotalTopup() {
        return TotalTopup;
    }

    public void setTotalTopup(int TotalTopup) {
        this.TotalTopup = TotalTopup;
    }

    public double getTotLeftPV() {
        return TotLeftPV;
    }

    /**
     * There is no range check here: a negative, NaN or infinite value is stored and returned
     * unchanged by getTotLeftPV. The same holds for every numeric setter in the class.
     */
    public void setTotLeftPV(double TotLeftPV) {
        this.TotLeftPV = TotLeftPV;
    }

    public double getTotrightPV() {
        return TotrightPV;
    }

    public void setTotrightPV(double totrightPV) {
        TotrightPV = totrightPV;
    }

    public double getSelfPV() {
        return SelfPV;
    }

    public void setSelfPV(double selfPV) {
        SelfPV = selfPV;
    }

    public double getTotalPV() {
        return TotalPV;
    }

    public void setTotalPV(double totalPV) {
        TotalPV = totalPV;
    }

    public double getSelfBv() {
        return SelfBv;
    }

    public void setSelfBv(double selfBv) {
        SelfBv = selfBv;
    }

    public double getPTotalBV() {
        return PTotalBV;
    }

    public void setPTotalBV(double PTotalBV) {
        this.PTotalBV = PTotalBV;
    }

    public double getMonthlytotalBV() {
        return MonthlytotalBV;
    }

    public void setMonthlytotalBV(double monthlytotalBV) {
        MonthlytotalBV = monthlytotalBV;
    }

    public double getSelfMonthlyBV() {
        return SelfMonthlyBV;
    }

    public void setSelfMonthlyBV(double selfMonthlyBV) {
        SelfMonthlyBV = selfMonthlyBV;
    }

    public double getRepurchaselevel() {
        return Repurchaselevel;
    }

    public void setRepurchaselevel(double Repurchaselevel) {
        this.Repurchaselevel = Repurchaselevel;
    }

    public double getTotalRPV() {
        return TotalRPV;
    }

    public void setTotalRPV(double TotalRPV) {
        this.TotalRPV = TotalRPV;
    }

    public double getSelfRPV() {
        return SelfRPV;
    }

    public void setSelfRPV(double SelfRPV) {
        this.SelfRPV = SelfRPV;
    }

    public double getTotLeftRPV() {
        return TotLeftRPV;
    }

    public void setTotLeftRPV(double TotLeftRPV) {
        this.TotLeftRPV = TotLeftRPV;
    }

    public double getTotrightRPV() {
        return TotrightRPV;
    }

    public void setTotrightRPV(double totrightRPV) {
        TotrightRPV = totrightRPV;
    }

    public double getTotLeftCurrBv() {
        return TotLeftCurrBv;
    }

    public void setTotLeftCurrBv(double totLeftCurrBv) {
        TotLeftCurrBv = totLeftCurrBv;
    }

    public double getTotrightCurrBv() {
        return TotrightCurrBv;
    }

    public void setTotrightCurrBv(double totrightCurrBv) {
        TotrightCurrBv = totrightCurrBv;
    }

    public double getTotLeftBV() {
        return TotLeftBV;
    }

    public void setTotLeftBV(double totLeftBV) {
        TotLeftBV = totLeftBV;
    }

    public double getTotrightBV() {
        return TotrightBV;
    }

    public void setTotrightBV(double totrightBV) {
        TotrightBV = totrightBV;
    }

    public double getPtotBv() {
        return PtotBv;
    }

    public void setPtotBv(double ptotBv) {
        PtotBv = ptotBv;
    }
}
