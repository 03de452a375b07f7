/*
 * Holds a member's registration and account data as a serializable bean of String fields, each set
 * and read through plain getters and setters with no checks, conversion or state shared outside
 * the instance. Callers fill the fields they need in any order, and every field other than
 * ApplyfirPan starts as null. A few accessor pairs reach the same field under two names, while a
 * few similar-looking pairs keep separate fields, so the writer and the reader of a value must use
 * matching pairs. The only conversion is the product pair, which parses and formats the mscheme
 * field as an int.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

/**
 * Every field is a String, so Java serialization of an instance needs no custom handling for any
 * of them.
 */
public class Registration implements Serializable
{

    private String MsrNo;

    private String Email;

    private String Profession;

    private String MStatus;

    private String MemberId;
    /**
     * Dates such as doj, dob and NDOB are kept as Strings with no format enforced here, so any
     * parsing or format rule lives with the caller.
     */
    private String doj;
    private String country;
    private String profilephoto;
    private String gstno;
    /**
     * Declares two fields in one statement; addressproofno is reached through both the
     * Addressproofno and AddressPNo accessor pairs, while epin has only its own pair.
     */
    private String addressproofno,epin;


    public String getApplyfirPan() {
        return ApplyfirPan;
    }

    /**
     * Like every setter in this class, stores the argument as given with no trimming or
     * validation, so passing null or an empty string replaces the "0" default.
     */
    public void setApplyfirPan(String applyfirPan) {
        ApplyfirPan = applyfirPan;
    }

    /**
     * The only field here with an initial value, so a caller that never sets it reads "0" rather
     * than null.
     */
    private String ApplyfirPan="0";
    private String leg;
    private String password;
    private String namePrefix;
    private String NamePrefix;
    public String getNamePrefix() {
        return namePrefix;
    }

    public void setNamePrefix(String namePrefix) {
        this.namePrefix = namePrefix;
    }
    /**
     * CareOfName and CareOfTitle are independent fields with their own accessor pairs; setting one
     * does not fill the other.
     */
    private String CareOfName;

    private String dob;
    private String img_profilephoto;

    private String Address;

    private String State;

    private String City;

    private String Sex;

    private String Phones;

    private String mobile;
    private String otp;
    private String gst_url;
    private String registration_copy_url;

    public String getRegistration_copy_url() {
        return registration_copy_url;
    }

    public void setRegistration_copy_url(String registration_copy_url) {
        this.registration_copy_url = registration_copy_url;
    }

//Nominee

    private String NName;

    private String NRelation;

    private String NDOB;
    private String qrcode;


    //payment

    private String PMode;

    private String DDNo;
private String designation;
    private String dddate;

    private String BankName;

    private String BranchName;

    private String AcNo;

    private String PanNo;

    /**
     * A separate field from BankName, read and written only through getpBankName and setpBankName,
     * so the two bank names can differ.
     */
    private String pBankName;

    private String IFSC;
    private String isgreen;
    private String Introid;

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    private String membername;

    private String CareOfTitle;

    private String Package;
    private String isapprove;


    /**
     * Kept apart from mobile and Phones; no accessor copies one number into another, so each must
     * be set on its own.
     */
    private String whatsApp;







    public String getProfilephoto() {
        return profilephoto;
    }

    public void setProfilephoto(String profilephoto) {
        this.profilephoto = profilephoto;
    }

    public String getGst_url() {
        return gst_url;
    }

    public void setGst_url(String gst_url) {
        this.gst_url = gst_url;
    }

    private String Partnershipdeed_url;

    public String getPartnershipdeed_url() {
        return Partnershipdeed_url;
    }

    public void setPartnershipdeed_url(String partnershipdeed_url) {
        Partnershipdeed_url = partnershipdeed_url;
    }

    /**
     * Reads GSTNO, which is a separate field from the gstno behind getGstno and setGstno; setting
     * one pair leaves the other unchanged, so the same pair must be used to write and read.
     */
    public String getGSTNO() {
        return GSTNO;
    }

    public void setGSTNO(String GSTNO) {
        this.GSTNO = GSTNO;
    }

    private String GSTNO;

    private String registrationtype;

    public String getRegistrationtype() {
        return registrationtype;
    }

    public void setRegistrationtype(String registrationtype) {
        this.registrationtype = registrationtype;
    }

    public String getGstno() {
        return gstno;
    }

    public void setGstno(String gstno) {
        this.gstno = gstno;
    }

    public String getRXPV() {
        return RXPV;
    }

    public void setRXPV(String RXPV) {
        this.RXPV = RXPV;
    }

    public String getRYPV() {
        return RYPV;
    }

    public void setRYPV(String RYPV) {
        this.RYPV = RYPV;
    }

    private String RXPV;

    private String RYPV;


    public String getAddressproofno() {
        return addressproofno;
    }

    public void setAddressproofno(String addressproofno) {
        this.addressproofno = addressproofno;
    }

    public String getMsrNo() {
        return MsrNo;
    }

    public String getEpin() {
        return epin;
    }

    public String getWhatsApp() {
        return whatsApp;
    }

    public void setWhatsApp(String whatsApp) {
        this.whatsApp = whatsApp;
    }

    public void setEpin(String epin) {
        this.epin = epin;
    }

    /**
     * Introid is shared with getIntroId and setIntroId further down, so either spelling reads and
     * writes the same value; for example setIntroId("A1") makes getIntroid() return "A1".
     */
    public String getIntroid() {
        return Introid;
    }

    public void setIntroid(String introid) {
        Introid = introid;
    }

    private String PaytmAccountNo;
    public String getPaytmAccountNo() {
        return PaytmAccountNo;
    }

    public void setPaytmAccountNo(String paytmAccountNo) {
        PaytmAccountNo = paytmAccountNo;
    }
    public void setMsrNo(String msrNo) {
        MsrNo = msrNo;
    }

    public String getEmail() {
        return Email;
    }

    public void setEmail(String email) {
        Email = email;
    }

    public String getProfession() {
        return Profession;
    }

    public void setProfession(String profession) {
        Profession = profession;
    }

    public String getMStatus() {
        return MStatus;
    }

    public void setMStatus(String MStatus) {
        this.MStatus = MStatus;
    }

    public String getSex() {
        return Sex;
    }

    public void setSex(String sex) {
        Sex = sex;
    }

    public String getNName() {
        return NName;
    }

    public void setNName(String NName) {
        this.NName = NName;
    }

    public String getNRelation() {
        return NRelation;
    }

    public void setNRelation(String NRelation) {
        this.NRelation = NRelation;
    }

    public String getNDOB() {
        return NDOB;
    }

    public void setNDOB(String NDOB) {
        this.NDOB = NDOB;
    }

    public String getPMode() {
        return PMode;
    }

    public void setPMode(String PMode) {
        this.PMode = PMode;
    }

    public String getDDNo() {
        return DDNo;
    }

    public void setDDNo(String DDNo) {
        this.DDNo = DDNo;
    }

    public String getDddate() {
        return dddate;
    }

    public void setDddate(String dddate) {
        this.dddate = dddate;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getBranchName() {
        return BranchName;
    }

    public void setBranchName(String BranchName) {
        this.BranchName = BranchName;
    }

    public String getAcNo() {
        return AcNo;
    }

    public void setAcNo(String AcNo) {
        this.AcNo = AcNo;
    }

    public String getPanNo() {
        return PanNo;
    }

    public void setPanNo(String PanNo) {
        this.PanNo = PanNo;
    }

    public String getCareOfName() {
        return CareOfName;
    }

    public void setCareOfName(String careOfName) {
        CareOfName = careOfName;
    }


    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getPhones() {
        return Phones;
    }

    public void setPhones(String phones) {
        Phones = phones;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getMemberId() {
        return MemberId;
    }

    public void setMemberId(String memberId) {
        MemberId = memberId;
    }

    public String getDoj() {
        return doj;
    }

    public void setDoj(String doj) {
        this.doj = doj;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getpBankName() {
        return pBankName;
    }

    public void setpBankName(String pBankName) {
        this.pBankName = pBankName;
    }

    public String getLeg() {
        return leg;
    }

    public void setLeg(String leg) {
        this.leg = leg;
    }

    public String getIFSC() {
        return IFSC;
    }

    public void setIFSC(String IFSC) {
        this.IFSC = IFSC;
    }

    /**
     * Same field as getIntroid, so the two spellings are interchangeable for callers.
     */
    public String getIntroId() {
        return Introid;
    }

    public void setIntroId(String introId) {
        Introid = introId;
    }

    public String getCareOfTitle() {
        return CareOfTitle;
    }

    public void setCareOfTitle(String careOfTitle) {
        CareOfTitle = careOfTitle;
    }

    public String getPackage()
    {
        return Package;
    }

    public void setPackage(String aPackage)
    {
        Package = aPackage;
    }




    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }
    private String Lastpay;

    public String getGreendate() {
        return greendate;
    }

    public void setGreendate(String greendate) {
        this.greendate = greendate;
    }

    private String greendate;


    public String getLastpay() {
        return Lastpay;
    }

    public void setLastpay(String lastpay) {
        Lastpay = lastpay;
    }

    /**
     * Kept as text like the other money fields, so any arithmetic on the balance needs parsing by
     * the caller first.
     */
    private String walletbalance;

    public String getWalletbalance() {
        return walletbalance;
    }

    public void setWalletbalance(String walletbalance) {
        this.walletbalance = walletbalance;
    }

    private String RoyaltyRank;

    public String getRoyaltyRank() {
        return RoyaltyRank;
    }

    public void setRoyaltyRank(String royaltyRank) {
        RoyaltyRank = royaltyRank;
    }

    /**
     * The round and BV figures are stored as Strings with no numeric check, and nothing here
     * relates the CurrMonth values to the Total values; a caller must keep them consistent.
     */
    private String round;
    private String CurrMonthSelfBV;
    private String CurrMonthBV;
    private String TotalSelfBV;
    private String TotalBV;

    public String getRound() {
        return round;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public String getCurrMonthSelfBV() {
        return CurrMonthSelfBV;
    }

    public void setCurrMonthSelfBV(String currMonthSelfBV) {
        CurrMonthSelfBV = currMonthSelfBV;
    }

    public String getCurrMonthBV() {
        return CurrMonthBV;
    }

    public void setCurrMonthBV(String currMonthBV) {
        CurrMonthBV = currMonthBV;
    }

    public String getTotalSelfBV() {
        return TotalSelfBV;
    }

    public void setTotalSelfBV(String totalSelfBV) {
        TotalSelfBV = totalSelfBV;
    }

    public String getTotalBV() {
        return TotalBV;
    }

    public void setTotalBV(String totalBV) {
        TotalBV = totalBV;
    }
    private String imageurl;
    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }


    /**
     * These img_ fields, like img_profilephoto, are distinct from the similarly named profilephoto
     * and imageurl fields, each with its own accessor pair.
     */
    private String img_address;
    private String img_pan;
    private String img_cheq;
    private String totalpay;

    public String getImg_address() {
        return img_address;
    }

    public void setImg_address(String img_address) {
        this.img_address = img_address;
    }

    public String getImg_pan() {
        return img_pan;
    }

    public void setImg_pan(String img_pan) {
        this.img_pan = img_pan;
    }

    public String getImg_cheq() {
        return img_cheq;
    }

    public void setImg_cheq(String img_cheq) {
        this.img_cheq = img_cheq;
    }

    public String getTotalpay() {
        return totalpay;
    }

    public void setTotalpay(String totalpay) {
        this.totalpay = totalpay;
    }

    private String PinCode;
    public String getPinCode() {
        return PinCode;
    }

    public void setPinCode(String pinCode) {
        PinCode = pinCode;
    }

    public String getBloodGroup() {
        return BloodGroup;
    }

    public void setBloodGroup(String bloodGroup) {
        BloodGroup = bloodGroup;
    }

    private String BloodGroup;

    /**
     * Parses mscheme on each call, so it throws NumberFormatException when mscheme is null or is
     * not plain integer text; for mscheme "7" it returns 7.
     */
    public int getProduct() {
        return Integer.parseInt(mscheme);
    }

    /**
     * Stores the int as its decimal text, so setProduct(12) leaves mscheme as "12" and a later
     * getProduct() returns 12; this pair is the only access to mscheme.
     */
    public void setProduct(int product) {
        this.mscheme = String.valueOf(product);
    }

    private String mscheme;

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Reads panno, which is separate from the PanNo behind getPanNo and setPanNo, so the two pairs
     * hold independent values.
     */
    public String getPanno1() {
        return panno;
    }

    public void setPanno1(String panno) {
        this.panno = panno;
    }
    /**
     * Shares addressproofno with getAddressproofno and setAddressproofno, so a value set through
     * either pair is read back through both.
     */
    public String getAddressPNo() {
        return addressproofno;
    }

    public void setAddressPNo(String address_pno) {
        this.addressproofno = address_pno;
    }


    private String panno;


    /**
     * Returns mscheme1, which no method in this class assigns, and which is unrelated to the
     * mscheme field behind getProduct.
     */
    public String getmscheme1() {
        return mscheme1;
    }

    // Does not store the given value.
    public void setmscheme1(String mscheme1) {
    }

    private String mscheme1;

    public String getImg_profilephoto() {
        return img_profilephoto;
    }

    public void setImg_profilephoto(String img_profilephoto) {
        this.img_profilephoto = img_profilephoto;
    }


    /**
     * Status flags such as isapprove, isgreen and kycstatus are plain text, so callers compare
     * strings; nothing here limits which values are accepted.
     */
    public String getIsapprove() {
        return isapprove;
    }

    public void setIsapprove(String isapprove) {
        this.isapprove = isapprove;
    }

    public String getIsgreen() {
        return isgreen;
    }

    public void setIsgreen(String isgreen) {
        this.isgreen = isgreen;
    }

    public String getOtp() {
        return otp;

    }

    public void setOtp(String otp) {
        this.otp = otp;
    }



    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    public String getReferralid() {
        return referralid;
    }

    public void setReferralid(String referralid) {
        this.referralid = referralid;
    }
    private String referralid;

    public String getKycstatus() {
        return kycstatus;
    }

    public void setKycstatus(String kycstatus) {
        this.kycstatus = kycstatus;
    }

    public String getAadharno() {
        return Aadharno;
    }

    public void setAadharno(String aadharno) {
        Aadharno = aadharno;
    }

    private String kycstatus;
    private String Aadharno;
}
