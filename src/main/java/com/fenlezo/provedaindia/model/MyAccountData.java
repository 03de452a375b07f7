/*
 * Carries a large set of text values for one record in a single mutable object: each private
 * String field is reached through its own getter and setter, and no method reads or writes more
 * than one field. Nothing is computed, parsed, validated or combined here, so whatever text a
 * caller stores, including null, comes back unchanged from the matching getter. Fields start as
 * null through the implicit no-argument constructor, and there is no required call order; a caller
 * fills the fields it needs and reads them back in any sequence. Points, rates and amounts stay
 * text, so parsing and totals belong to the code that uses this object.
 */
package com.fenlezo.provedaindia.model;

/**
 * No equals, hashCode or toString is declared, so instances use the Object versions: two objects
 * holding identical strings are unequal under equals, count as different keys in a HashSet, and
 * print as class name plus hash code.
 */
public class MyAccountData {

    /**
     * Every field is a String that starts as null and is never checked, so a caller turning one
     * into a number must handle null and unparsable text: Integer.parseInt("12.5") throws
     * NumberFormatException, while Double.parseDouble("12.5") returns 12.5.
     */
    private String CarPoint;
    private String CarRate;

    private String HousePoint;
    private String HouseRate;

    /**
     * RoyalBonus is kept beside its point and rate, not derived from them: after setting
     * RoyalBonusPoint to "10" and RoyalBonusRate to "5", RoyalBonus is still null until its own
     * setter runs. The LT and OR triples below, and the survival, stability, loyalty and
     * Provedastar groups, follow the same rule.
     */
    private String RoyalBonusPoint;
    private String RoyalBonusRate;
    private String RoyalBonus;

    private String LTRoyalBonusPoint;
    private String LTRoyalBonusRate;
    private String LTRoyalBonus;

    private String ORBonusPoint;
    private String ORBonusRate;
    private String ORBonus;

    /**
     * Held as given, not summed from the point fields above, so changing CarPoint or HousePoint
     * later leaves TotalPoint as it was.
     */
    private String TotalPoint;

    private String CurrselfLeft;
    private String CurrselfRight;
    /**
     * Flag fields here and below, such as isTF, IsCar and Isdiamond, are text rather than boolean,
     * so a test must compare strings: "1".equals(flag) is false for a flag holding "true", and
     * flag.equals("1") throws NullPointerException while the flag is unset.
     */
    private String isTF;
    private String TF;
    /**
     * Differs from the later Iscar only in the case of the c; Java keeps them as two fields read
     * by getIsCar and getIscar, so a value passed to one setter is not returned by the other
     * getter.
     */
    private String IsCar;
    private String CF;
    private String HF;

    /**
     * The suffix 1 marks fields separate from LoyaltyBonus, LoyaltyRate and LoyaltyPoint declared
     * further down; getLoyaltyBonus1 and getLoyaltyBonus each read only their own field.
     */
    private String LoyaltyBonus1;
    private String LoyaltyRate1;
    private String LoyaltyPoint1;
    private String AnnualBonus;
    private String Isdiamond;
    private String FBVCto;
    private String RBVCto;

    private String ProvedastarBonus;
    private String ProvedastarRate;
    private String ProvedastarPoint;

    private String CurrtotFRBV;
    /**
     * Distinct from rankPoint a few lines below: getCurrRankPoint and getRankPoint read different
     * fields, so storing "250" through setRankPoint leaves getCurrRankPoint returning null.
     */
    private String CurrRankPoint;
    private String LapsXside;
    private String LapsYside;
    private String rankPoint;

    private String forrefferal;
    private String forLeft;
    private String forRight;

    private String PerformanceI;

    /**
     * Counts stay text, so arithmetic needs parsing first: with Cnt holding "3", the expression
     * getCnt() + 4 yields the string "34", not 7.
     */
    private String Cnt;
    private String MsrNo;
    private String XSide;
    private String YSide;
    /**
     * Pairs is stored, not worked out from XSide and YSide: with XSide "5" and YSide "3" it still
     * holds whatever the caller set, null by default.
     */
    private String Pairs;

    private String CarryX;
    private String CarryY;
    /**
     * No method relates Caping to BinaryIncome or to the carry fields; each of these four is set
     * and read on its own.
     */
    private String Caping;
    private String BinaryIncome;

    private String Paytype;
    private String IsFinalPaid;
    private String Walletamount;
    /**
     * WalletFlag and Walletamount are independent, so setting an amount does not set the flag and
     * a caller must keep the two consistent.
     */
    private String WalletFlag;
    private String Panno;
    private String Capat;
    /**
     * IsNeft does not change when NeftDate or NeftNo is set; the three are written separately and
     * may disagree if a caller fills only some of them.
     */
    private String IsNeft;
    /**
     * Dates in this class are plain strings with no fixed pattern, so ordering them with
     * String.compareTo goes character by character: "10/01" sorts before "9/01" because '1' comes
     * before '9'.
     */
    private String NeftDate;
    private String NeftNo;
    private String MakeFinaldate;

    /**
     * PtotBv and PtotalBvInv are held as given and not summed from SelfBv or SelfBvInv.
     */
    private String SelfBv;
    private String PtotBv;
    private String SelfBvInv;
    private String PtotalBvInv;


    private String SponserBenefit;
    private String TransactionNo;

    private String Intro;
    private String Repurchase;
    private String MakeTransID;
    private String RepurchaseLevel;

    /**
     * Fifteen numbered fields, LI1 through LI15, each with its own accessor pair instead of an
     * array, so code that handles all of them must name each getter; adding another means a new
     * field and a new pair.
     */
    private String LI1;
    private String LI2;
    private String LI3;
    private String LI4;
    private String LI5;
    private String LI6;
    private String LI7;
    private String LI8;
    private String LI9;

    private String LI10;
    private String LI11;
    private String LI12;
    private String LI13;
    private String LI14;
    private String LI15;

    /**
     * These funds sit apart from the point and flag fields such as CarPoint and Iscar; no value
     * here is computed from another.
     */
    private String CarFund;
    private String TravelFund;
    private String HouseFund;

    /**
     * Distinct from IsCar above. Both exist side by side, and nothing here links them.
     */
    private String Iscar;
    private String IsTravel;
    private String IsHouse;

    /**
     * Stored as given; nothing ties memberid to MsrNo or membername, so mismatched values are
     * accepted without complaint.
     */
    private String membername;
    private String memberid;


    //team details
    private String Admin1;
    /**
     * Admin1 and Royalty1 are separate from Admin and Royalty declared later; each has its own
     * accessors and nothing copies values between the two.
     */
    private String Royalty1;

    private String cdate;

    private String Period;
    private String PaymentRemark;

    /**
     * Nothing multiplies pairs by rate: with TotalPairs "4" and Pairrate "100" no method yields
     * 400, so any such product must be computed and stored by the caller.
     */
    private String Pairrate;
    private String TotalPairs;


    //$$$$$$$$$$ RETAILER CLUB PAYOUT FIELD $$$$$$$$$$$$
    private String RetailerPoint;
    /**
     * The club values are stored apart from RetailerPoint and Consumerpoint and are not derived
     * from them.
     */
    private String RetailerClub;
    private String ConsumerClub;
    private String Consumerpoint;

    private String LeftRBV;
    private String RightRBV;

    private String MatchingPoint;

    //survival and stability bonus
    private String SurvivalBonus;
    private String SurvivalPoint;
    private String SurvivalRate;
    private String StabilityBonus;
    /**
     * The lowercase p carries into getStabilitypoint and setStabilitypoint, unlike
     * getSurvivalPoint, so callers that build method names as text must match that exact spelling.
     */
    private String Stabilitypoint;
    private String StabilityRate;


    private String LoyaltyBonus;
    private String LoyaltyRate;
    private String LoyaltyPoint;

    private  String  ReffralBonus;
    private String TravelRate;
    private String TravelPoint;
    private String PayDate;
    private String ChNo;
    private String ChDate;
    private String IsLast;
    private String ReEntry;
    /**
     * NetAmount is not computed from TotalAmount, TDS, Lessamt or addamt: with TotalAmount "1000"
     * and TDS "50" it stays null until set, and changing any of those later does not update it.
     */
    private String  NetAmount;

    private String TDS;
    private String Lessamt;
    private String Remark;
    private String TotalAmount;

    private String Admin;
    /**
     * A second net amount held apart from NetAmount; setNetAmount1 and setNetAmount never write
     * each other's field.
     */
    private String NetAmount1;
    private String addamt;

    private String Levelno;

    private String Royalty;

    private String RewardI;
    private String GrowthI;
    private String SponserI;
    private String DirectI;
    private String LevelI;


    /**
     * Separate from FBVCto and RBVCto; getCTO reads only this field.
     */
    private String CTO;


   private String SelfPairs;
   private String TeamRoyaltyBonus;
   private String TeamBusiness;
   /**
    * TR1 to TR5 are five fields rather than a list, so code that covers all of them calls each
    * accessor by name.
    */
   private String TR1;
   private String TR2;
   private String TR3;
   private String TR4;
   private String TR5;

    /**
     * Getters hand back the stored reference and setters replace it; because String is immutable,
     * a value held here can change only through its setter.
     */
    public String getRetailerPoint() {
        return RetailerPoint;
    }

    /**
     * Setters take null or empty text without a check, so passing null returns a field to its
     * starting state.
     */
    public void setRetailerPoint(String retailerPoint) {
        RetailerPoint = retailerPoint;
    }

    public String getRetailerClub() {
        return RetailerClub;
    }

    public void setRetailerClub(String retailerClub) {
        RetailerClub = retailerClub;
    }

    public String getConsumerClub() {
        return ConsumerClub;
    }

    public void setConsumerClub(String consumerClub) {
        ConsumerClub = consumerClub;
    }

    public String getConsumerpoint() {
        return Consumerpoint;
    }

    public void setConsumerpoint(String consumerpoint) {
        Consumerpoint = consumerpoint;
    }

    public String getLeftRBV() {
        return LeftRBV;
    }

    public void setLeftRBV(String leftRBV) {
        LeftRBV = leftRBV;
    }

    public String getRightRBV() {
        return RightRBV;
    }

    public void setRightRBV(String rightRBV) {
        RightRBV = rightRBV;
    }

    public String getMatchingPoint() {
        return MatchingPoint;
    }

    public void setMatchingPoint(String matchingPoint) {
        MatchingPoint = matchingPoint;
    }

    public String getSurvivalBonus() {
        return SurvivalBonus;
    }

    public void setSurvivalBonus(String survivalBonus) {
        SurvivalBonus = survivalBonus;
    }

    public String getSurvivalPoint() {
        return SurvivalPoint;
    }

    public void setSurvivalPoint(String survivalPoint) {
        SurvivalPoint = survivalPoint;
    }

    public String getSurvivalRate() {
        return SurvivalRate;
    }

    public void setSurvivalRate(String survivalRate) {
        SurvivalRate = survivalRate;
    }

    public String getStabilityBonus() {
        return StabilityBonus;
    }

    public void setStabilityBonus(String stabilityBonus) {
        StabilityBonus = stabilityBonus;
    }

    public String getStabilitypoint() {
        return Stabilitypoint;
    }

    public void setStabilitypoint(String stabilitypoint) {
        Stabilitypoint = stabilitypoint;
    }

    public String getStabilityRate() {
        return StabilityRate;
    }

    public void setStabilityRate(String stabilityRate) {
        StabilityRate = stabilityRate;
    }

    public String getLoyaltyBonus() {
        return LoyaltyBonus;
    }

    public void setLoyaltyBonus(String loyaltyBonus) {
        LoyaltyBonus = loyaltyBonus;
    }

    public String getLoyaltyRate() {
        return LoyaltyRate;
    }

    public void setLoyaltyRate(String loyaltyRate) {
        LoyaltyRate = loyaltyRate;
    }

    public String getLoyaltyPoint() {
        return LoyaltyPoint;
    }

    public void setLoyaltyPoint(String loyaltyPoint) {
        LoyaltyPoint = loyaltyPoint;
    }

    public String getReffralBonus() {
        return ReffralBonus;
    }

    public void setReffralBonus(String reffralBonus) {
        ReffralBonus = reffralBonus;
    }

    public String getTravelPoint() {
        return TravelPoint;
    }

    public void setTravelPoint(String travelPoint) {
        TravelPoint = travelPoint;
    }

    public String getTravelRate() {
        return TravelRate;
    }

    public void setTravelRate(String travelRate) {
        TravelRate = travelRate;
    }

    public String getCarPoint() {
        return CarPoint;
    }

    public void setCarPoint(String carPoint) {
        CarPoint = carPoint;
    }

    public String getCarRate() {
        return CarRate;
    }

    public void setCarRate(String carRate) {
        CarRate = carRate;
    }

    public String getHousePoint() {
        return HousePoint;
    }

    public void setHousePoint(String housePoint) {
        HousePoint = housePoint;
    }

    public String getHouseRate() {
        return HouseRate;
    }

    public void setHouseRate(String houseRate) {
        HouseRate = houseRate;
    }

    public String getRoyalBonusPoint() {
        return RoyalBonusPoint;
    }

    public void setRoyalBonusPoint(String royalBonusPoint) {
        RoyalBonusPoint = royalBonusPoint;
    }

    public String getRoyalBonusRate() {
        return RoyalBonusRate;
    }

    public void setRoyalBonusRate(String royalBonusRate) {
        RoyalBonusRate = royalBonusRate;
    }

    public String getRoyalBonus() {
        return RoyalBonus;
    }

    public void setRoyalBonus(String royalBonus) {
        RoyalBonus = royalBonus;
    }

    public String getLTRoyalBonusPoint() {
        return LTRoyalBonusPoint;
    }

    /**
     * The parameter has the field's exact name, so this. is what reaches the field; written as
     * LTRoyalBonusPoint = LTRoyalBonusPoint it would assign the parameter to itself and the field
     * would stay null.
     */
    public void setLTRoyalBonusPoint(String LTRoyalBonusPoint) {
        this.LTRoyalBonusPoint = LTRoyalBonusPoint;
    }

    public String getLTRoyalBonusRate() {
        return LTRoyalBonusRate;
    }

    public void setLTRoyalBonusRate(String LTRoyalBonusRate) {
        this.LTRoyalBonusRate = LTRoyalBonusRate;
    }

    public String getLTRoyalBonus() {
        return LTRoyalBonus;
    }

    public void setLTRoyalBonus(String LTRoyalBonus) {
        this.LTRoyalBonus = LTRoyalBonus;
    }

    public String getORBonusPoint() {
        return ORBonusPoint;
    }

    public void setORBonusPoint(String ORBonusPoint) {
        this.ORBonusPoint = ORBonusPoint;
    }

    public String getORBonusRate() {
        return ORBonusRate;
    }

    public void setORBonusRate(String ORBonusRate) {
        this.ORBonusRate = ORBonusRate;
    }

    public String getORBonus() {
        return ORBonus;
    }

    public void setORBonus(String ORBonus) {
        this.ORBonus = ORBonus;
    }

    public String getTotalPoint() {
        return TotalPoint;
    }

    public void setTotalPoint(String totalPoint) {
        TotalPoint = totalPoint;
    }

    public String getCurrselfLeft() {
        return CurrselfLeft;
    }

    public void setCurrselfLeft(String currselfLeft) {
        CurrselfLeft = currselfLeft;
    }

    public String getCurrselfRight() {
        return CurrselfRight;
    }

    public void setCurrselfRight(String currselfRight) {
        CurrselfRight = currselfRight;
    }


    public String getIsTF() {
        return isTF;
    }

    public void setIsTF(String isTF) {
        this.isTF = isTF;
    }

    public String getTF() {
        return TF;
    }

    public void setTF(String TF) {
        this.TF = TF;
    }

    public String getIsCar() {
        return IsCar;
    }

    /**
     * As in the other same-named setters, this. picks the field over the parameter IsCar; setIscar
     * further down writes the other field.
     */
    public void setIsCar(String IsCar) {
        this.IsCar = IsCar;
    }

    public String getCF() {
        return CF;
    }

    public void setCF(String CF) {
        this.CF = CF;
    }

    public String getHF() {
        return HF;
    }

    public void setHF(String HF) {
        this.HF = HF;
    }

    public String getLoyaltyBonus1() {
        return LoyaltyBonus1;
    }

    public void setLoyaltyBonus1(String loyaltyBonus1) {
        LoyaltyBonus1 = loyaltyBonus1;
    }

    public String getLoyaltyRate1() {
        return LoyaltyRate1;
    }

    public void setLoyaltyRate1(String loyaltyRate1) {
        LoyaltyRate1 = loyaltyRate1;
    }

    public String getLoyaltyPoint1() {
        return LoyaltyPoint1;
    }

    public void setLoyaltyPoint1(String loyaltyPoint1) {
        LoyaltyPoint1 = loyaltyPoint1;
    }

    public String getAnnualBonus() {
        return AnnualBonus;
    }

    public void setAnnualBonus(String annualBonus) {
        AnnualBonus = annualBonus;
    }

    public String getIsdiamond() {
        return Isdiamond;
    }

    public void setIsdiamond(String isdiamond) {
        Isdiamond = isdiamond;
    }

    public String getFBVCto() {
        return FBVCto;
    }

    public void setFBVCto(String FBVCto) {
        this.FBVCto = FBVCto;
    }

    public String getRBVCto() {
        return RBVCto;
    }

    public void setRBVCto(String RBVCto) {
        this.RBVCto = RBVCto;
    }

    public String getProvedastarBonus() {
        return ProvedastarBonus;
    }

    public void setProvedastarBonus(String provedastarBonus) {
        ProvedastarBonus = provedastarBonus;
    }

    public String getProvedastarPoint() {
        return ProvedastarPoint;
    }

    public void setProvedastarPoint(String provedastarPoint) {
        ProvedastarPoint = provedastarPoint;
    }

    public String getProvedastarRate() {
        return ProvedastarRate;
    }

    public void setProvedastarRate(String provedastarRate) {
        ProvedastarRate = provedastarRate;
    }

    public String getRankPoint() {
        return rankPoint;
    }

    /**
     * Writes rankPoint only; CurrRankPoint keeps its own value.
     */
    public void setRankPoint(String rankPoint) {
        this.rankPoint = rankPoint;
    }

    public String getCurrtotFRBV() {
        return CurrtotFRBV;
    }

    public void setCurrtotFRBV(String currtotFRBV) {
       // No this. is needed because Java is case-sensitive: currtotFRBV and CurrtotFRBV are
       // different names, so the assignment reaches the field.
       CurrtotFRBV = currtotFRBV;
    }

    public String getCurrRankPoint() {
        return CurrRankPoint;
    }

    public void setCurrRankPoint(String currRankPoint) {
        CurrRankPoint = currRankPoint;
    }

    public String getLapsXside() {
        return LapsXside;
    }

    public void setLapsXside(String lapsXside) {
        LapsXside = lapsXside;
    }

    public String getLapsYside() {
        return LapsYside;
    }

    public void setLapsYside(String lapsYside) {
        LapsYside = lapsYside;
    }

    public String getForrefferal() {
        return forrefferal;
    }

    public void setForrefferal(String forrefferal) {
        this.forrefferal = forrefferal;
    }

    public String getForLeft() {
        return forLeft;
    }

    public void setForLeft(String forLeft) {
        this.forLeft = forLeft;
    }

    public String getForRight() {
        return forRight;
    }

    public void setForRight(String forRight) {
        this.forRight = forRight;
    }

    public String getPerformanceI() {
        return PerformanceI;
    }

    public void setPerformanceI(String performanceI) {
        PerformanceI = performanceI;
    }

    public String getTeamRoyaltyBonus() {
        return TeamRoyaltyBonus;
    }

    public void setTeamRoyaltyBonus(String teamRoyaltyBonus) {
        TeamRoyaltyBonus = teamRoyaltyBonus;
    }

    public String getTeamBusiness() {
        return TeamBusiness;
    }

    public void setTeamBusiness(String teamBusiness) {
        TeamBusiness = teamBusiness;
    }

    public String getSelfPairs() {
        return SelfPairs;
    }

    public void setSelfPairs(String selfPairs) {
        SelfPairs = selfPairs;
    }

    public String getTR1() {
        return TR1;
    }

    public void setTR1(String TR1) {
        this.TR1 = TR1;
    }

    public String getTR2() {
        return TR2;
    }

    public void setTR2(String TR2) {
        this.TR2 = TR2;
    }

    public String getTR3() {
        return TR3;
    }

    public void setTR3(String TR3) {
        this.TR3 = TR3;
    }

    public String getTR4() {
        return TR4;
    }

    public void setTR4(String TR4) {
        this.TR4 = TR4;
    }

    public String getTR5() {
        return TR5;
    }

    public void setTR5(String TR5) {
        this.TR5 = TR5;
    }

    public String getCnt() {
        return Cnt;
    }

    public void setCnt(String cnt) {
        Cnt = cnt;
    }

    public String getMsrNo() {
        return MsrNo;
    }

    public void setMsrNo(String msrNo) {
        MsrNo = msrNo;
    }

    public String getXSide() {
        return XSide;
    }

    public void setXSide(String xSide) {
        XSide = xSide;
    }

    public String getYSide() {
        return YSide;
    }

    public void setYSide(String ySide) {
        YSide = ySide;
    }

    public String getPairs() {
        return Pairs;
    }

    public void setPairs(String pairs) {
        Pairs = pairs;
    }

    public String getCarryX() {
        return CarryX;
    }

    public void setCarryX(String carryX) {
        CarryX = carryX;
    }

    public String getCarryY() {
        return CarryY;
    }

    public void setCarryY(String carryY) {
        CarryY = carryY;
    }

    public String getCaping() {
        return Caping;
    }

    public void setCaping(String caping) {
        Caping = caping;
    }

    public String getBinaryIncome() {
        return BinaryIncome;
    }

    public void setBinaryIncome(String binaryIncome) {
        BinaryIncome = binaryIncome;
    }

    public String getDirectI() {
        return DirectI;
    }

    public void setDirectI(String directI) {
        DirectI = directI;
    }

    public String getLevelI() {
        return LevelI;
    }

    public void setLevelI(String levelI) {
        LevelI = levelI;
    }

    public String getRewardI() {
        return RewardI;
    }

    public void setRewardI(String rewardI) {
        RewardI = rewardI;
    }

    public String getGrowthI() {
        return GrowthI;
    }

    public void setGrowthI(String growthI) {
        GrowthI = growthI;
    }

    public String getSponserI() {
        return SponserI;
    }

    public void setSponserI(String sponserI) {
        SponserI = sponserI;
    }

    public String getRoyalty() {
        return Royalty;
    }

    public void setRoyalty(String royalty) {
        Royalty = royalty;
    }

    public String getLevelno() {
        return Levelno;
    }

    public void setLevelno(String levelno) {
        Levelno = levelno;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getTDS() {
        return TDS;
    }

    public void setTDS(String TDS) {
        this.TDS = TDS;
    }

    public String getAdmin() {
        return Admin;
    }

    public void setAdmin(String admin) {
        Admin = admin;
    }

    public String getNetAmount1() {
        return NetAmount1;
    }

    public void setNetAmount1(String netAmount1) {
        NetAmount1 = netAmount1;
    }

    public String getAddamt() {
        return addamt;
    }

    public void setAddamt(String addamt) {
        this.addamt = addamt;
    }

    public String getLessamt() {
        return Lessamt;
    }

    public void setLessamt(String lessamt) {
        Lessamt = lessamt;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public String getPayDate() {
        return PayDate;
    }

    public void setPayDate(String payDate) {
        PayDate = payDate;
    }

    public String getChNo() {
        return ChNo;
    }

    public void setChNo(String chNo) {
        ChNo = chNo;
    }

    public String getChDate() {
        return ChDate;
    }

    public void setChDate(String chDate) {
        ChDate = chDate;
    }

    public String getIsLast() {
        return IsLast;
    }

    public void setIsLast(String isLast) {
        IsLast = isLast;
    }

    public String getReEntry() {
        return ReEntry;
    }

    public void setReEntry(String reEntry) {
        ReEntry = reEntry;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getPaytype() {
        return Paytype;
    }

    public void setPaytype(String paytype) {
        Paytype = paytype;
    }

    public String getIsFinalPaid() {
        return IsFinalPaid;
    }

    public void setIsFinalPaid(String isFinalPaid) {
        IsFinalPaid = isFinalPaid;
    }

    public String getWalletamount() {
        return Walletamount;
    }

    public void setWalletamount(String walletamount) {
        Walletamount = walletamount;
    }

    public String getWalletFlag() {
        return WalletFlag;
    }

    public void setWalletFlag(String walletFlag) {
        WalletFlag = walletFlag;
    }

    public String getPanno() {
        return Panno;
    }

    public void setPanno(String panno) {
        Panno = panno;
    }

    public String getCapat() {
        return Capat;
    }

    public void setCapat(String capat) {
        Capat = capat;
    }

    public String getIsNeft() {
        return IsNeft;
    }

    public void setIsNeft(String isNeft) {
        IsNeft = isNeft;
    }

    public String getNeftDate() {
        return NeftDate;
    }

    public void setNeftDate(String neftDate) {
        NeftDate = neftDate;
    }

    public String getNeftNo() {
        return NeftNo;
    }

    public void setNeftNo(String neftNo) {
        NeftNo = neftNo;
    }

    public String getMakeFinaldate() {
        return MakeFinaldate;
    }

    public void setMakeFinaldate(String makeFinaldate) {
        MakeFinaldate = makeFinaldate;
    }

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

    public String getSponserBenefit() {
        return SponserBenefit;
    }

    public void setSponserBenefit(String sponserBenefit) {
        SponserBenefit = sponserBenefit;
    }

    public String getTransactionNo() {
        return TransactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        TransactionNo = transactionNo;
    }

    public String getIntro() {
        return Intro;
    }

    public void setIntro(String intro) {
        Intro = intro;
    }

    public String getRepurchase() {
        return Repurchase;
    }

    public void setRepurchase(String repurchase) {
        Repurchase = repurchase;
    }

    public String getMakeTransID() {
        return MakeTransID;
    }

    public void setMakeTransID(String makeTransID) {
        MakeTransID = makeTransID;
    }

    public String getRepurchaseLevel() {
        return RepurchaseLevel;
    }

    public void setRepurchaseLevel(String repurchaseLevel) {
        RepurchaseLevel = repurchaseLevel;
    }

    /**
     * Each numbered getter returns only its own field, so an unset LI1 gives null even when LI2
     * holds a value.
     */
    public String getLI1() {
        return LI1;
    }

    public void setLI1(String LI1) {
        this.LI1 = LI1;
    }

    public String getLI2() {
        return LI2;
    }

    public void setLI2(String LI2) {
        this.LI2 = LI2;
    }

    public String getLI3() {
        return LI3;
    }

    public void setLI3(String LI3) {
        this.LI3 = LI3;
    }

    public String getLI4() {
        return LI4;
    }

    public void setLI4(String LI4) {
        this.LI4 = LI4;
    }

    public String getLI5() {
        return LI5;
    }

    public void setLI5(String LI5) {
        this.LI5 = LI5;
    }

    public String getLI6() {
        return LI6;
    }

    public void setLI6(String LI6) {
        this.LI6 = LI6;
    }

    public String getLI7() {
        return LI7;
    }

    public void setLI7(String LI7) {
        this.LI7 = LI7;
    }

    public String getLI8() {
        return LI8;
    }

    public void setLI8(String LI8) {
        this.LI8 = LI8;
    }

    public String getLI9() {
        return LI9;
    }

    public void setLI9(String LI9) {
        this.LI9 = LI9;
    }

    public String getLI10() {
        return LI10;
    }

    public void setLI10(String LI10) {
        this.LI10 = LI10;
    }

    public String getLI11() {
        return LI11;
    }

    public void setLI11(String LI11) {
        this.LI11 = LI11;
    }

    public String getLI12() {
        return LI12;
    }

    public void setLI12(String LI12) {
        this.LI12 = LI12;
    }

    public String getLI13() {
        return LI13;
    }

    public void setLI13(String LI13) {
        this.LI13 = LI13;
    }

    public String getLI14() {
        return LI14;
    }

    public void setLI14(String LI14) {
        this.LI14 = LI14;
    }

    public String getLI15() {
        return LI15;
    }

    public void setLI15(String LI15) {
        this.LI15 = LI15;
    }

    /**
     * Returns only CarFund; CarPoint, CarRate and the car flags are not consulted.
     */
    public String getCarFund() {
        return CarFund;
    }

    public void setCarFund(String CarFund) {
        this.CarFund = CarFund;
    }

    public String getTravelFund() {
        return TravelFund;
    }

    public void setTravelFund(String TravelFund) {
        this.TravelFund = TravelFund;
    }

    public String getHouseFund() {
        return HouseFund;
    }

    public void setHouseFund(String HouseFund) {
        this.HouseFund = HouseFund;
    }

    /**
     * Reads Iscar, which only setIscar writes; a value given to setIsCar shows up in getIsCar
     * instead.
     */
    public String getIscar() {
        return Iscar;
    }

    public void setIscar(String iscar) {
        Iscar = iscar;
    }

    public String getIsTravel() {
        return IsTravel;
    }

    public void setIsTravel(String isTravel) {
        IsTravel = isTravel;
    }

    public String getIsHouse() {
        return IsHouse;
    }

    public void setIsHouse(String isHouse) {
        IsHouse = isHouse;
    }

    public String getMembername() {
        return membername;
    }

    public void setMembername(String membername) {
        this.membername = membername;
    }

    /**
     * Returns the stored id text as given with no trimming or case change, so " 42" and "42" come
     * back as different values.
     */
    public String getMemberid() {
        return memberid;
    }

    public void setMemberid(String memberid) {
        this.memberid = memberid;
    }

    public String getAdmin1() {
        return Admin1;
    }

    public void setAdmin1(String admin1) {
        Admin1 = admin1;
    }

    public String getRoyalty1() {
        return Royalty1;
    }

    public void setRoyalty1(String royalty1) {
        Royalty1 = royalty1;
    }

    /**
     * Like the other dates, cdate is raw text; turning it into a date needs a pattern the caller
     * supplies.
     */
    public String getCdate() {
        return cdate;
    }

    public void setCdate(String cdate) {
        this.cdate = cdate;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        Period = period;
    }

    public String getPaymentRemark() {
        return PaymentRemark;
    }

    public void setPaymentRemark(String paymentRemark) {
        PaymentRemark = paymentRemark;
    }

    /**
     * Pairrate keeps the lowercase r in its accessors, so there is no getPairRate; reflection or
     * text-built names must use getPairrate.
     */
    public String getPairrate() {
        return Pairrate;
    }

    public void setPairrate(String pairrate) {
        Pairrate = pairrate;
    }

    public String getCTO() {
        return CTO;
    }

    public void setCTO(String CTO) {
        this.CTO = CTO;
    }

    /**
     * TotalPairs is independent of Pairs and SelfPairs; no method adds them up.
     */
    public String getTotalPairs() {
        return TotalPairs;
    }

    public void setTotalPairs(String totalPairs) {
        TotalPairs = totalPairs;
    }
}
