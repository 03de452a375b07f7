/*
 * Holds one product line with catalogue, stock, chosen-quantity and bill fields: prices, tax rates
 * and stock counts sit beside GST rates and amounts, most of the bill values kept as strings.
 * Callers fill it through setters, set userQty to the chosen quantity, then read totals.
 * getNetAmount, getTotalBV, getTotalTAX, getTotalTAXPrive and the three GST amount getters each
 * multiply a stored per-unit value by userQty, so they all yield zero until userQty is set. Every
 * field is a primitive, String or Double, so whole instances can go through Java serialization.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class ItemData implements Serializable {


    /**
     * itemcode is reached through two accessor pairs, getItemcode/setItemcode and
     * getitemcode/setitemcode, while ItemCode below is a separate field; setting one spelling
     * leaves the other unchanged.
     */
    private String itemcode;
    /**
     * SaleRate is text, unlike price or dp, so callers must parse it before doing arithmetic.
     */
    private String SaleRate;
    private  String ItemCode;
    private String itemname;
    private String itemdescription;
    /**
     * qty is separate from the field Qty declared further down; getqty/setqty reach this one and
     * getQty/setQty the other.
     */
    private String qty;
    /**
     * itembv has two setters, one taking double and one taking Double, and getItembv boxes it;
     * passing a null Double variable picks the boxed setter, whose unboxing throws
     * NullPointerException.
     */
    private double itembv;
    /**
     * Stock counts are stored as given; nothing in the class derives stock from openingqty, qtyin
     * and qtyout.
     */
    private int stock;
    private int qtyin;
    private int qtyout;
    private int openingqty;
    private int groupcode;
    private int unitcode;
    /**
     * price, dp, SPprice and taxprice start at 0.0 explicitly; the other doubles get 0.0 by
     * language default, so unset prices read as zero rather than failing.
     */
    private double price=0.0;
    /**
     * userQty is the multiplier for every total getter; at its initial 0 each returns zero, and
     * the GST getters return "0.0".
     */
    private int userQty = 0;
    /**
     * MRP, a primitive defaulting to 0.0, is not the boxed mrp declared further down, which stays
     * null until setMrp; getMRP and getMrp read different values.
     */
    private double MRP;
    private double dp=0.0;
    private double bv;
    private double pv;
    private double tax;
    private double TaxRate;
    private String url;
    private double Discount;
    private double SPprice=0.0;
    private double MemberPer;
    private double taxprice=0.0;
    private double PurchasePrice;
    private int MinQty;
    private int Joining;
    private String Pointvalue;
    private String ItemDiscount;
    private String fullitemdescription;
    private String tPV;


    /**
     * The String fields from here mirror a bill row; rates and amounts are text, so any arithmetic
     * parses them first, as the GST amount getters do.
     */
    private String SNo;
    /**
     * HSNCode and hsn are independent fields with their own accessors; setting one does not fill
     * the other.
     */
    private String HSNCode;
    private String hsn;
    private String Rate;
    private String AMount;
    private String CGSTrate;
    /**
     * CGSTamt, SGSTamt and IGSTamt are stored exactly as passed, but must hold text
     * Float.parseFloat accepts before their getters are called.
     */
    private String CGSTamt;
    private String SGSTrate;
    private String SGSTamt;
    private String IGSTrate;
    private String IGSTamt;
    private String GrossAmt;
    private String Billprice;
    private String totalBillprice;
    private String Cgstamount;
    private String Sgstamount;
    private String Igstamount;
    private String totalPointvalue;
    private String totalamount;

    public String getTotalamount() {
        return totalamount;
    }

    public void setTotalamount(String totalamount) {
        this.totalamount = totalamount;
    }

    /**
     * Returns the boxed mrp, so unboxing the result to double before setMrp has been called throws
     * NullPointerException.
     */
    public Double getMrp() {
        return mrp;
    }

    public void setMrp(Double mrp) {
        this.mrp = mrp;
    }

    private Double mrp;
    public void setItembv(double itembv) {
        this.itembv = itembv;
    }

    public String getItemDiscount() {
        return ItemDiscount;
    }

    public void setItemDiscount(String itemDiscount) {
        ItemDiscount = itemDiscount;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getItemdescription() {
        return itemdescription;
    }

    public void setItemdescription(String itemdescription) {
        this.itemdescription = itemdescription;
    }

    public String getHSNCode() {
        return HSNCode;
    }

    public void setHSNCode(String HSNCode) {
        this.HSNCode = HSNCode;
    }

    public String getBillprice() {
        return Billprice;
    }

    public void setBillprice(String billprice) {
        Billprice = billprice;
    }

    public String getPointvalue() {
        return Pointvalue;
    }

    public void setPointvalue(String pointvalue) {
        Pointvalue = pointvalue;
    }

    public String getTotalBillprice() {
        return totalBillprice;
    }

    public void setTotalBillprice(String totalBillprice) {
        this.totalBillprice = totalBillprice;
    }

    public String getCgstamount() {
        return Cgstamount;
    }

    public void setCgstamount(String cgstamount) {
        Cgstamount = cgstamount;
    }

    public String getSgstamount() {
        return Sgstamount;
    }

    public void setSgstamount(String sgstamount) {
        Sgstamount = sgstamount;
    }

    public String getIgstamount() {
        return Igstamount;
    }

    public void setIgstamount(String igstamount) {
        Igstamount = igstamount;
    }

    public String getTotalPointvalue() {
        return totalPointvalue;
    }

    public void setTotalPointvalue(String totalPointvalue) {
        this.totalPointvalue = totalPointvalue;
    }

    /**
     * Boxes the primitive itembv, so the result is never null and is 0.0 until set.
     */
    public Double getItembv() {
        return itembv;
    }

    public void setItembv(Double itembv) {
        this.itembv = itembv;
    }
    public String getSaleRate() {
        return SaleRate;
    }

    public void setSaleRate(String saleRate) {
        SaleRate = saleRate;
    }

    public String getItemcode() {
        return itemcode;
    }

    public void setItemcode(String itemcode) {
        this.itemcode = itemcode;
    }



    private int ID;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getUnitcode() {
        return unitcode;
    }

    public void setUnitcode(int unitcode) {
        this.unitcode = unitcode;
    }

    public int getGroupcode() {
        return groupcode;
    }

    public void setGroupcode(int groupcode) {
        this.groupcode = groupcode;
    }



    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getQtyin() {
        return qtyin;
    }

    public void setQtyin(int qtyin) {
        this.qtyin = qtyin;
    }

    public int getQtyout() {
        return qtyout;
    }

    public void setQtyout(int qtyout) {
        this.qtyout = qtyout;
    }

    public int getOpeningqty() {
        return openingqty;
    }

    public void setOpeningqty(int openingqty) {
        this.openingqty = openingqty;
    }

    public int getMinQty() {
        return MinQty;
    }

    public void setMinQty(int minQty) {
        MinQty = minQty;
    }

    public int getJoining() {
        return Joining;
    }

    public void setJoining(int joining) {
        Joining = joining;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }




    public double getTaxRate() {
        return TaxRate;
    }

    public void setTaxRate(double taxRate) {
        TaxRate = taxRate;
    }

    public double getMRP() {
        return MRP;
    }

    public void setMRP(double MRP) {
        this.MRP = MRP;
    }

    public double getDp() {
        return dp;
    }

    public void setDp(double dp) {
        this.dp = dp;
    }

    public double getBv() {
        return bv;
    }

    public void setBv(double bv) {
        this.bv = bv;
    }

    public double getPv() {
        return pv;
    }

    public void setPv(double pv) {
        this.pv = pv;
    }

    public double getPurchasePrice() {
        return PurchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        PurchasePrice = purchasePrice;
    }

    public double getDiscount() {
        return Discount;
    }

    public void setDiscount(double discount) {
        Discount = discount;
    }

    public double getSPprice() {
        return SPprice;
    }

    public void setSPprice(double SPprice) {
        this.SPprice = SPprice;
    }

    public double getMemberPer() {
        return MemberPer;
    }

    public void setMemberPer(double memberPer) {
        MemberPer = memberPer;
    }


    public double getTax() {
        return tax;
    }

    public void setTax(double tax) {
        this.tax = tax;
    }

    public double getTaxprice() {
        return taxprice;
    }

    public void setTaxprice(double taxprice) {
        this.taxprice = taxprice;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    /**
     * Same itemcode field as getItemcode, exposed under a second, lowercase-initial name.
     */
    public String getitemcode() {
        return itemcode;
    }

    public void setitemcode(String itemcode) {
        this.itemcode = itemcode;
    }

    public String getItemname() {
        return itemname;
    }

    public void setItemname(String itemname) {
        this.itemname = itemname;
    }

    public int getUserQty() {
        return userQty;
    }

    public void setUserQty(int userQty) {
        this.userQty = userQty;
    }

    /**
     * userQty times dp: 3 units at dp 120.5 give 361.5; price, MRP and SPprice play no part.
     */
    public double getNetAmount() {
        return  getUserQty() * getDp();
    }
    /**
     * Scales bv by userQty the same way: bv 12.0 with userQty 2 gives 24.0.
     */
    public double getTotalBV() {
        return  getUserQty() * getBv();
    }
    /**
     * Multiplies the per-unit tax by userQty; taxprice is not used here.
     */
    public double getTotalTAX() {
        return  getUserQty() * getTax();
    }
    /**
     * Uses taxprice rather than tax, so it can differ from getTotalTAX for the same quantity.
     */
    public double getTotalTAXPrive() {
        return  getUserQty() * getTaxprice();
    }

    public String getSNo() {
        return SNo;
    }

    public void setSNo(String SNo) {
        this.SNo = SNo;
    }

    public String getHsn() {
        return hsn;
    }

    public void setHsn(String hsn) {
        this.hsn = hsn;
    }

    public String getRate() {
        return Rate;
    }

    public void setRate(String rate) {
        Rate = rate;
    }

    public String getqty() {
        return qty;
    }

    public void setqty(String qty) {
        this.qty = qty;
    }
    /**
     * Reads Qty, the field declared just after setQty, not the qty used by getqty.
     */
    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    private String Qty;
    public String getAMount() {
        return AMount;
    }

    public void setAMount(String AMount) {
        this.AMount = AMount;
    }

    public String getCGSTrate() {
        return CGSTrate;
    }

    public void setCGSTrate(String CGSTrate) {
        this.CGSTrate = CGSTrate;
    }

    // The stored GST amounts are per unit; these getters scale them by the user quantity.
    public String getCGSTamt() {
        // The 0.0f start value is replaced at once. Float.parseFloat throws NullPointerException
        // if CGSTamt was never set and NumberFormatException for non-numeric text; with "9.5" and
        // userQty 2 the result is "19.0".
        Float cgstAmount= 0.0f;
        cgstAmount= Float.parseFloat(CGSTamt);
        // The float product becomes text by string concatenation, with no fixed number of decimal
        // places.
        return ""+(cgstAmount*getUserQty());
    }

    public void setCGSTamt(String CGSTamt) {
        this.CGSTamt = CGSTamt;
    }

    public String getSGSTrate() {
        return SGSTrate;
    }

    public void setSGSTrate(String SGSTrate) {
        this.SGSTrate = SGSTrate;
    }

    public String getSGSTamt() {
        Float sgstAmount= 0.0f;
        // Same parse-and-scale as getCGSTamt, on SGSTamt; a null or non-numeric value throws
        // before userQty is read.
        sgstAmount= Float.parseFloat(SGSTamt);
        return ""+(sgstAmount*getUserQty());
    }

    public void setSGSTamt(String SGSTamt) {
        this.SGSTamt = SGSTamt;
    }

    public String getIGSTrate() {
        return IGSTrate;
    }

    public void setIGSTrate(String IGSTrate) {
        this.IGSTrate = IGSTrate;
    }

    public String getIGSTamt() {
        Float igstAmount= 0.0f;
        // Same parse-and-scale as getCGSTamt, on IGSTamt, with the same exceptions for null or
        // non-numeric text.
        igstAmount= Float.parseFloat(IGSTamt);
        return ""+(igstAmount*getUserQty());
    }

    public void setIGSTamt(String IGSTamt) {
        this.IGSTamt = IGSTamt;
    }

    public String gettPV() {
        return tPV;
    }

    public void settPV(String tPV) {
        this.tPV = tPV;
    }




    /**
     * packagecode has no default and reads null until setPackagecode is called.
     */
    private String packagecode;

    public String getGrossAmt() {
        return GrossAmt;
    }

    public void setGrossAmt(String grossAmt) {
        GrossAmt = grossAmt;
    }

    public String getFullitemdescription() {
        return fullitemdescription;
    }

    public void setFullitemdescription(String fullitemdescription) {
        this.fullitemdescription = fullitemdescription;
    }

    public String getPackagecode() {
        return packagecode;
    }

    public void setPackagecode(String packagecode) {
        this.packagecode = packagecode;
    }
}
