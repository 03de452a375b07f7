/*
 * Maps one downline sale record from JSON through Gson, binding each field to the key in its
 * SerializedName, including "Paid Date" with a space.
 */
package com.fenlezo.provedaindia.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DownlineSale {
    @SerializedName("DistributorID")
    @Expose
    private String distributorID;
    @SerializedName("DistributorName")
    @Expose
    private String distributorName;
    @SerializedName("Paid Date")
    @Expose
    private String paidDate;
    /**
     * Boxed Float, so a missing or null salePV key leaves null rather than 0, and callers that
     * unbox it must check for null first.
     */
    @SerializedName("salePV")
    @Expose
    private Float salePV;
    /**
     * saleBV is kept as a String, unlike the Float salePV, so no numeric conversion happens for it
     * in this class.
     */
    @SerializedName("saleBV")
    @Expose

    private String saleBV;

    public String getSaleBV() {
        return saleBV;
    }

    public void setSaleBV(String saleBV) {
        this.saleBV = saleBV;
    }

    public String getDistributorID() {
        return distributorID;
    }

    public void setDistributorID(String distributorID) {
        this.distributorID = distributorID;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getPaidDate() {
        return paidDate;
    }

    public void setPaidDate(String paidDate) {
        this.paidDate = paidDate;
    }

    public Float getSalePV() {
        return salePV;
    }

    public void setSalePV(Float salePV) {
        this.salePV = salePV;
    }

}
