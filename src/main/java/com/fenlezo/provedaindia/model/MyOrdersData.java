/*
 * A plain mutable holder for one order record: each getter returns exactly what its setter stored,
 * with no checks, conversion or derived values. It implements Serializable and every field is a
 * String, Object, Double or int, so it can go through Java serialization as long as the values put
 * into the two Object fields are serializable too.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class MyOrdersData implements Serializable {

private String paymentid;

    private int id;
    private String logno;
    private String dateon;
    private String paystatus;
    /**
     * Separate from paystatus; setting one never changes the other.
     */
    private String paystatus1;
    /**
     * Held as Object, as nothing here fixes a type for it; callers must check the runtime
     * type before casting.
     */
    private Object paymentstatus;
    /**
     * Typed Object like paymentstatus, so the same runtime type check applies before any cast.
     */
    private Object ValidStatus;
    /**
     * Boxed Double, so it stays null until set; unboxing getNetamount() into a double before then
     * throws NullPointerException.
     */
    private Double Netamount;
    private String isshow;

    public String getPaymentid() {
        return paymentid;
    }

    public void setPaymentid(String paymentid) {
        this.paymentid = paymentid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLogno() {
        return logno;
    }

    public void setLogno(String logno) {
        this.logno = logno;
    }

    public String getDateon() {
        return dateon;
    }

    public void setDateon(String dateon) {
        this.dateon = dateon;
    }

    public String getPaystatus() {
        return paystatus;
    }

    public void setPaystatus(String paystatus) {
        this.paystatus = paystatus;
    }

    public String getPaystatus1() {
        return paystatus1;
    }

    public void setPaystatus1(String paystatus1) {
        this.paystatus1 = paystatus1;
    }

    public Object getPaymentstatus() {
        return paymentstatus;
    }

    public void setPaymentstatus(Object paymentstatus) {
        this.paymentstatus = paymentstatus;
    }

    public Object getValidStatus() {
        return ValidStatus;
    }

    public void setValidStatus(Object validStatus) {
        ValidStatus = validStatus;
    }

    public Double getNetamount() {
        return Netamount;
    }

    public void setNetamount(Double netamount) {
        Netamount = netamount;
    }

    public String getIsshow() {
        return isshow;
    }

    public void setIsshow(String isshow) {
        this.isshow = isshow;
    }
}
