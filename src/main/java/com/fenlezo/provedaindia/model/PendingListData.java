/*
 * A mutable holder for one order record that mixes order-level values (ids, member and godown
 * names, dates, totals, payment details), per-item values (item code and name, price, quantity,
 * amount, tax rates and amounts), shipping address values and dispatch and tracking values. Each
 * accessor only stores or returns its field; nothing is derived, validated or kept in step.
 * Several values appear twice under names differing only in case or spelling, each with its own
 * field and accessor pair, so a caller must read the variant the producer wrote. Every field is a
 * String except totalqty (int) and shippingcharge (Double), so the whole object can go through
 * Java serialization.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class PendingListData implements Serializable {

    /**
     * Fields start null, except totalqty at 0, until a setter is called; getters never substitute
     * defaults.
     */
    private String sno;
    private String msrno;
    /**
     * Id is text, so two ids compare with equals; order_id and refid below are further independent
     * identifiers.
     */
    private String Id;
    private String disId;
    private String MemberName;
    private String DisName;
    private String GodownCode;
    private String GodownName;
    private String Date;
    private String TotalAmount;
    /**
     * NetAmount here and Netamount further down are two fields: getNetAmount and getNetamount
     * return different values unless both are set.
     */
    private String NetAmount;
    private String PayMode;
    private String Bank;
    private String Chequeno;
    private String tpv;
    /**
     * Item values sit on the same object as the order totals; nothing here links an item's Amount
     * to Price times Qty, and all three are text.
     */
    private String ItemCode;
    private String ItemName;
    private String Price;
    /**
     * Qty is text while totalqty is an int; the class never sums item quantities into totalqty.
     */
    private String Qty;
    private String Amount;
    /**
     * taxrate and taxAmount are separate from the per-tax CGST, SGST and IGST fields; no total is
     * computed across them.
     */
    private String taxrate;
    private String taxAmount;
    private String unit;
    /**
     * dp is a text value with no relation to Price enforced here.
     */
    private String dp;
    /**
     * HSnCode and Hsncode further down are different fields, read through getHSnCode and
     * getHsncode respectively.
     */
    private String HSnCode;
    /**
     * Each of the three taxes has a bare field, a Rate field and an Amount field, plus a second
     * bare variant later (Cgst, Sgst, IGst); all are independent strings.
     */
    private String CGST;
    private String CGSTRate;
    private String CGSTAmount;
    private String SGST;
    private String SGSTRate;
    private String SGSTAmount;
    private String IGST;
    private String IGSTRate;
    private String IGSTAmount;
    /**
     * SAddress and saddress are two fields whose getters getSAddress and getSaddress differ only
     * in the case of one letter, so a one-letter slip reads the other field.
     */
    private String SAddress;
    /**
     * Address parts are separate strings; no format is enforced for the pin code or mobile number,
     * which may carry leading zeros that numeric parsing would drop.
     */
    private String Spincode;
    private String SState;
    private String SCity;
    private String Smobile;
    private String Hsncode;
    private String saddress;
    private String Cgst;
    private String Sgst;
    private String IGst;
    private String Netamount;
    private String pv;
    /**
     * Dateon and Date are separate date strings; neither is parsed, so their format is whatever
     * the setter got.
     */
    private String Dateon;
    /**
     * Totalpv and tpv are separate fields with separate accessors.
     */
    private String Totalpv;
    private String order_id;
    private String refid;
    /**
     * A primitive int, unlike the text Qty, so it reads 0 when unset and cannot tell an unset
     * count from a real zero.
     */
    private int totalqty;
    /**
     * Boxed Double: null until set, and unboxing getShippingcharge() into a double before then
     * throws NullPointerException; shipping below is a separate text field.
     */
    private Double shippingcharge;
    private String shipping;
    /**
     * Its accessors are named getwalletdiscount and setwalletdiscount in lower case, unlike the
     * rest.
     */
    private String walletdiscount;
    /**
     * dispatchdt and DispatchDate are two separate fields with separate accessors.
     */
    private String dispatchdt;
    private String DispatchDate;
    /**
     * DocketNO here and docketno below are distinct fields, read through getDocketNO and
     * getDocketno.
     */
    private String DocketNO;
    private String Courier;
    private String colink;
    private String coname;
    private String sbillno;
    /**
     * Tracklink and colink are independent strings; nothing here checks that either is a
     * well-formed link.
     */
    private String Tracklink;
    /**
     * grossamount and GrossAmount are distinct; getGrossamount and getGrossAmount each return only
     * their own field.
     */
    private String grossamount;
    private String GrossAmount;
    private String docketno;
    private String image1;

    /**
     * Accessors follow in an order unrelated to the field order, so a field's getter may sit far
     * from its declaration.
     */
    public String getImage1() {
        return image1;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getTotalqty() {
        return totalqty;
    }

    public void setTotalqty(int totalqty) {
        this.totalqty = totalqty;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public String getGrossAmount() {
        return GrossAmount;
    }

    public void setGrossAmount(String grossAmount) {
        GrossAmount = grossAmount;
    }

    public String getTracklink() {
        return Tracklink;
    }

    public void setTracklink(String tracklink) {
        Tracklink = tracklink;
    }

    public String getCourier() {
        return Courier;
    }

    public void setCourier(String courier) {
        Courier = courier;
    }

    public String getDocketNO() {
        return DocketNO;
    }

    public void setDocketNO(String docketNO) {
        DocketNO = docketNO;
    }

    public String getDispatchdt() {
        return dispatchdt;
    }

    public void setDispatchdt(String dispatchdt) {
        this.dispatchdt = dispatchdt;
    }

    public String getDispatchDate() {
        return DispatchDate;
    }

    public void setDispatchDate(String dispatchDate) {
        DispatchDate = dispatchDate;
    }

    public String getDocketno() {
        return docketno;
    }

    public void setDocketno(String docketno) {
        this.docketno = docketno;
    }

    public String getColink() {
        return colink;
    }

    public void setColink(String colink) {
        this.colink = colink;
    }

    public String getConame() {
        return coname;
    }

    public void setConame(String coname) {
        this.coname = coname;
    }

    public String getSAddress() {
        return SAddress;
    }

    public void setSAddress(String SAddress) {
        this.SAddress = SAddress;
    }

    public String getSaddress() {
        return saddress;
    }

    public void setSaddress(String saddress) {
        this.saddress = saddress;
    }

    public String getSpincode() {
        return Spincode;
    }

    public void setSpincode(String spincode) {
        Spincode = spincode;
    }

    public String getSState() {
        return SState;
    }

    public void setSState(String SState) {
        this.SState = SState;
    }

    public String getSCity() {
        return SCity;
    }

    public void setSCity(String SCity) {
        this.SCity = SCity;
    }

    public String getSmobile() {
        return Smobile;
    }

    public void setSmobile(String smobile) {
        Smobile = smobile;
    }

    public Double getShippingcharge() {
        return shippingcharge;
    }

    public void setShippingcharge(Double shippingcharge) {
        this.shippingcharge = shippingcharge;
    }

    public String getShipping() {
        return shipping;
    }

    public void setShipping(String shipping) {
        this.shipping = shipping;
    }

    public String getHsncode() {
        return Hsncode;
    }

    public void setHsncode(String hsncode) {
        Hsncode = hsncode;
    }

    public String getCGSTRate() {
        return CGSTRate;
    }

    public void setCGSTRate(String CGSTRate) {
        this.CGSTRate = CGSTRate;
    }

    public String getCGSTAmount() {
        return CGSTAmount;
    }

    public void setCGSTAmount(String CGSTAmount) {
        this.CGSTAmount = CGSTAmount;
    }

    public String getSGSTRate() {
        return SGSTRate;
    }

    public void setSGSTRate(String SGSTRate) {
        this.SGSTRate = SGSTRate;
    }

    public String getSGSTAmount() {
        return SGSTAmount;
    }

    public void setSGSTAmount(String SGSTAmount) {
        this.SGSTAmount = SGSTAmount;
    }

    public String getIGSTRate() {
        return IGSTRate;
    }

    public void setIGSTRate(String IGSTRate) {
        this.IGSTRate = IGSTRate;
    }

    public String getIGSTAmount() {
        return IGSTAmount;
    }

    public void setIGSTAmount(String IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }

    public String getItemCode() {
        return ItemCode;
    }

    public void setItemCode(String itemCode) {
        ItemCode = itemCode;
    }

    public String getItemName() {
        return ItemName;
    }

    public void setItemName(String itemName) {
        ItemName = itemName;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getQty() {
        return Qty;
    }

    public void setQty(String qty) {
        Qty = qty;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getTaxrate() {
        return taxrate;
    }

    public void setTaxrate(String taxrate) {
        this.taxrate = taxrate;
    }

    public String getNetamount() {
        return Netamount;
    }

    public void setNetamount(String netamount) {
        Netamount = netamount;
    }

    public String getPv() {
        return pv;
    }

    public void setPv(String pv) {
        this.pv = pv;
    }

    public String getDateon() {
        return Dateon;
    }

    public void setDateon(String dateon) {
        Dateon = dateon;
    }

    public String getTotalpv() {
        return Totalpv;
    }

    public void setTotalpv(String totalpv) {
        Totalpv = totalpv;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getDp() {
        return dp;
    }

    public void setDp(String dp) {
        this.dp = dp;
    }

    public String getSbillno() {
        return sbillno;
    }

    public void setSbillno(String sbillno) {
        this.sbillno = sbillno;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getDisId() {
        return disId;
    }

    public void setDisId(String disId) {
        this.disId = disId;
    }

    public String getMemberName() {
        return MemberName;
    }

    public void setMemberName(String memberName) {
        MemberName = memberName;
    }

    public String getDisName() {
        return DisName;
    }

    public void setDisName(String disName) {
        DisName = disName;
    }

    public String getGodownCode() {
        return GodownCode;
    }

    public void setGodownCode(String godownCode) {
        GodownCode = godownCode;
    }

    public String getGodownName() {
        return GodownName;
    }

    public void setGodownName(String godownName) {
        GodownName = godownName;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getTotalAmount() {
        return TotalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        TotalAmount = totalAmount;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getPayMode() {
        return PayMode;
    }

    public void setPayMode(String payMode) {
        PayMode = payMode;
    }

    public String getBank() {
        return Bank;
    }

    public void setBank(String bank) {
        Bank = bank;
    }

    public String getChequeno() {
        return Chequeno;
    }

    public void setChequeno(String chequeno) {
        Chequeno = chequeno;
    }

    public String getHSnCode() {
        return HSnCode;
    }

    public void setHSnCode(String HSnCode) {
        this.HSnCode = HSnCode;
    }

    public String getCGST() {
        return CGST;
    }

    public void setCGST(String CGST) {
        this.CGST = CGST;
    }

    public String getIGST() {
        return IGST;
    }

    public void setIGST(String IGST) {
        this.IGST = IGST;
    }

    public String getSGST() {
        return SGST;
    }

    public void setSGST(String SGST) {
        this.SGST = SGST;
    }

    public String getwalletdiscount() {
        return walletdiscount;
    }

    public void setwalletdiscount(String walletdiscount) {
        this.walletdiscount = walletdiscount;
    }

    public String getCgst() {
        return Cgst;
    }

    public void setCgst(String cgst) {
        Cgst = cgst;
    }

    public String getSgst() {
        return Sgst;
    }

    public void setSgst(String sgst) {
        Sgst = sgst;
    }

    public String getIGst() {
        return IGst;
    }

    public void setIGst(String IGst) {
        this.IGst = IGst;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public String getMsrno() {
        return msrno;
    }

    public void setMsrno(String msrno) {
        this.msrno = msrno;
    }

    public String getTpv() {
        return tpv;
    }

    public void setTpv(String tpv) {
        this.tpv = tpv;
    }

    public String getGrossamount() {
        return grossamount;
    }

    public void setGrossamount(String grossamount) {
        this.grossamount = grossamount;
    }
}
