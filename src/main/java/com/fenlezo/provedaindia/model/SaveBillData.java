/*
 * Collects a bill to be saved: bill-level member, date, amount, tax, sale and shipping fields as
 * Strings, plus a list of CartData line items with typed prices, quantities and tax figures.
 * Callers fill it through plain setters in any order. No method computes, checks or reconciles
 * anything, so the bill totals and the per-line amounts agree only if the caller makes them agree.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;
import java.util.List;

public class SaveBillData implements Serializable {
    private String salebymsrno;
    /**
     * Null until setData is called; the list may hold CartData items whose enclosing instance is
     * another SaveBillData, since nothing ties the list's items to this object.
     */
    private List<CartData> Data;
    /**
     * Bill-level member id, independent of the memberid each CartData line carries.
     */
    private String Memberid;

    private String DateOn;

    /**
     * The bill amounts are Strings while the CartData amounts are Doubles, so totals need
     * converting by the caller; two lines with Amount 100.0 and 50.0 give totalAmount "150.0" only
     * if the caller writes it.
     */
    private String totalAmount;

    private String TaxAmount;

    private String NetAmount;

    private String GrossAmount;

    /**
     * Bill-level code, separate from the GodownCode each CartData line holds; neither is copied
     * into the other.
     */
    private String GodownCode;
    private String remarks;

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }


    public String getDownlineId() {
        return downlineId;
    }

    public void setDownlineId(String downlineId) {
        this.downlineId = downlineId;
    }

    /**
     * Separate from CartData.downlineId; setting it here does not change any line.
     */
    private String downlineId;
    private  String tPV;
    /**
     * Four fields declared in one statement, each with its own accessor pair, all starting as
     * null.
     */
    private String Discount,Walltype,saletype,isupgrade;
    /**
     * The bill-level CGST, SGST and IGST amounts are Strings independent of the per-line Double
     * fields of the same names; IsIGst is text too, and nothing here uses it to pick which tax
     * amounts apply.
     */
    private String CGSTAmount;

    private String SGSTAmount;

    private String IGSTAmount;

    private String IsIGst;
    public String getSalebymsrno() {
        return salebymsrno;
    }

    public void setSalebymsrno(String salebymsrno) {
        this.salebymsrno = salebymsrno;
    }
    /**
     * Returns the stored list itself, so changes a caller makes to it are seen by this bill.
     */
    public List<CartData> getData() {
        return Data;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list show up
     * here; passing null makes getData return null.
     */
    public void setData(List<CartData> data) {
        Data = data;
    }

    public String getMemberid() {
        return Memberid;
    }

    public void setMemberid(String memberid) {
        Memberid = memberid;
    }

    public String getDateOn() {
        return DateOn;
    }

    public void setDateOn(String dateOn) {
        DateOn = dateOn;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTaxAmount() {
        return TaxAmount;
    }

    public void setTaxAmount(String taxAmount) {
        TaxAmount = taxAmount;
    }

    public String getNetAmount() {
        return NetAmount;
    }

    public void setNetAmount(String netAmount) {
        NetAmount = netAmount;
    }

    public String getGrossAmount() {
        return GrossAmount;
    }

    public void setGrossAmount(String grossAmount) {
        GrossAmount = grossAmount;
    }

    public String getGodownCode() {
        return GodownCode;
    }

    public void setGodownCode(String godownCode) {
        GodownCode = godownCode;
    }

    public String gettPV() {
        return tPV;
    }

    public void settPV(String tPV) {
        this.tPV = tPV;
    }

    public String getDiscount() {
        return Discount;
    }

    public void setDiscount(String discount) {
        Discount = discount;
    }

    public String getCGSTAmount() {
        return CGSTAmount;
    }

    public void setCGSTAmount(String CGSTAmount) {
        this.CGSTAmount = CGSTAmount;
    }

    public String getSGSTAmount() {
        return SGSTAmount;
    }

    public void setSGSTAmount(String SGSTAmount) {
        this.SGSTAmount = SGSTAmount;
    }

    public String getIGSTAmount() {
        return IGSTAmount;
    }

    public void setIGSTAmount(String IGSTAmount) {
        this.IGSTAmount = IGSTAmount;
    }

    public String getIsIGst() {
        return IsIGst;
    }

    public void setIsIGst(String isIGst) {
        IsIGst = isIGst;
    }

    public String getWalltype() {
        return Walltype;
    }

    public void setWalltype(String walltype) {
        Walltype = walltype;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }
    public String getIsupgrade() {
        return isupgrade;
    }

    public void setIsupgrade(String isupgrade) {
        this.isupgrade = isupgrade;
    }


    /**
     * A non-static inner class, so each CartData needs an enclosing SaveBillData instance to be
     * created. It is Serializable, as the SaveBillData holding it is.
     */
    public class CartData implements Serializable
    {
        /**
         * Serializing a CartData on its own also writes its implicit reference to the enclosing
         * SaveBillData, and with it that bill's list of lines.
         */
        private int id;
        private String downlineId;
        private String memberid;

        private String itemcode;

        /**
         * Boxed Doubles start as null, so unboxing an unset Price, Amount or tax value into a
         * double throws NullPointerException, while the int fields id, Qty and Sno start at 0.
         */
        private Double Price;

        private int Qty;

        /**
         * Set independently of Price and Qty; nothing here computes it, so a line with Price 20.0
         * and Qty 3 holds 60.0 only if the caller sets it.
         */
        private Double Amount;

        /**
         * A separate value from Amount; no method derives one from the other.
         */
        private Double netamount;

        /**
         * Per-line code, independent of the bill-level GodownCode on the enclosing SaveBillData.
         */
        private String GodownCode;

        private int Sno;

        private String Dateon;

        private Double Pv;

        private String HSNcode;

        /**
         * Rates and amounts are separate fields with no link, so a CGSTAmount is not derived from
         * CGSTRate here.
         */
        private Double CGSTRate;

        private Double CGSTAmount;

        private Double SGSTRate;

        private Double SGSTAmount;

        private Double IGSTRate;

        private Double IGSTAmount;

        private Double MRP;


        private Double dp;
        private String itemname;
        /**
         * Three URL fields declared together, each with its own accessor pair.
         */
        private String url1,url2,url3;

        public String getDownlineId() {
            return downlineId;
        }

        public void setDownlineId(String downlineId) {
            this.downlineId = downlineId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }


        public String getMemberid() {
            return memberid;
        }

        public void setMemberid(String memberid) {
            this.memberid = memberid;
        }

        public String getItemcode() {
            return itemcode;
        }

        public void setItemcode(String itemcode) {
            this.itemcode = itemcode;
        }

        public Double getPrice() {
            return Price;
        }

        public void setPrice(Double price) {
            Price = price;
        }

        public int getQty() {
            return Qty;
        }

        public void setQty(int qty) {
            Qty = qty;
        }

        public Double getAmount() {
            return Amount;
        }

        public void setAmount(Double amount) {
            Amount = amount;
        }

        public Double getNetamount() {
            return netamount;
        }

        public void setNetamount(Double netamount) {
            this.netamount = netamount;
        }

        public String getGodownCode() {
            return GodownCode;
        }

        public void setGodownCode(String godownCode) {
            GodownCode = godownCode;
        }

        public int getSno() {
            return Sno;
        }

        public void setSno(int sno) {
            Sno = sno;
        }

        public String getDateon() {
            return Dateon;
        }

        public void setDateon(String dateon) {
            Dateon = dateon;
        }

        public Double getPv() {
            return Pv;
        }

        public void setPv(Double pv) {
            Pv = pv;
        }

        public String getHSNcode() {
            return HSNcode;
        }

        public void setHSNcode(String HSNcode) {
            this.HSNcode = HSNcode;
        }

        public Double getCGSTRate() {
            return CGSTRate;
        }

        public void setCGSTRate(Double CGSTRate) {
            this.CGSTRate = CGSTRate;
        }

        public Double getCGSTAmount() {
            return CGSTAmount;
        }

        public void setCGSTAmount(Double CGSTAmount) {
            this.CGSTAmount = CGSTAmount;
        }

        public Double getSGSTRate() {
            return SGSTRate;
        }

        public void setSGSTRate(Double SGSTRate) {
            this.SGSTRate = SGSTRate;
        }

        public Double getSGSTAmount() {
            return SGSTAmount;
        }

        public void setSGSTAmount(Double SGSTAmount) {
            this.SGSTAmount = SGSTAmount;
        }

        public Double getIGSTRate() {
            return IGSTRate;
        }

        public void setIGSTRate(Double IGSTRate) {
            this.IGSTRate = IGSTRate;
        }

        public Double getIGSTAmount() {
            return IGSTAmount;
        }

        public void setIGSTAmount(Double IGSTAmount) {
            this.IGSTAmount = IGSTAmount;
        }

        public Double getMRP() {
            return MRP;
        }

        public void setMRP(Double MRP) {
            this.MRP = MRP;
        }

        public Double getDp() {
            return dp;
        }

        public void setDp(Double dp) {
            this.dp = dp;
        }

        public String getItemname() {
            return itemname;
        }

        public void setItemname(String itemname) {
            this.itemname = itemname;
        }

        public String getUrl1() {
            return url1;
        }

        public void setUrl1(String url1) {
            this.url1 = url1;
        }

        public String getUrl2() {
            return url2;
        }

        public void setUrl2(String url2) {
            this.url2 = url2;
        }

        public String getUrl3() {
            return url3;
        }

        public void setUrl3(String url3) {
            this.url3 = url3;
        }
    }





    /**
     * Shipping details kept as Strings; shippingcharge is stored as text and is not added into any
     * amount here.
     */
    private String SState;
    private String SCity;
    private String Spincode,Smobile,shippingcharge;
    private String SAddress;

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

    public String getSpincode() {
        return Spincode;
    }

    public void setSpincode(String spincode) {
        Spincode = spincode;
    }

    public String getSmobile() {
        return Smobile;
    }

    public void setSmobile(String smobile) {
        Smobile = smobile;
    }

    public String getShippingcharge() {
        return shippingcharge;
    }

    public void setShippingcharge(String shippingcharge) {
        this.shippingcharge = shippingcharge;
    }

    public String getSAddress() {
        return SAddress;
    }

    public void setSAddress(String SAddress) {
        this.SAddress = SAddress;
    }

    /**
     * Stored as text and not applied to any total in this class.
     */
    private String GiftAmount;

    public String getGiftAmount() {
        return GiftAmount;
    }

    public void setGiftAmount(String giftAmount) {
        GiftAmount = giftAmount;
    }

    private String logsaleid;

    public String getLogsaleid() {
        return logsaleid;
    }

    public void setLogsaleid(String logsaleid) {
        this.logsaleid = logsaleid;
    }
}
