/*
 * Holds a godown's code, name and state together with a bonanza value, left and right points, and
 * a second status and point set, all as Strings. Values are filled and read only through plain
 * setters and getters. It is Serializable, so each field's name and type form part of its default
 * serialized form.
 */
package com.fenlezo.provedaindia.model;

import java.io.Serializable;

public class CardGodown implements Serializable{

        private String GodownCode;
        private String GodownName;
        private String state;
        private String Bonanza;
        /**
         * Points are kept as text with no parsing, so a value such as "12.5" comes back as the
         * same String and an unset field returns null. Callers doing arithmetic must parse the
         * value and handle null themselves.
         */
        private String LeftPoint;
        private String RightPoint;
        private String thiStatus;
        private String ThiLeftPoint;
        private String ThiRightPoint;

    public String getThiLeftPoint() {
        return ThiLeftPoint;
    }

    public void setThiLeftPoint(String thiLeftPoint) {
        this.ThiLeftPoint = thiLeftPoint;
    }

    public String getThiRightPoint() {
        return ThiRightPoint;
    }

    public void setThiRightPoint(String thiRightPoint) {
        this.ThiRightPoint = thiRightPoint;
    }

    public String getThiStatus() {
        return thiStatus;
    }

    public void setThiStatus(String thiStatus) {
        this.thiStatus = thiStatus;
    }

    public String getLeftPoint() {
        return LeftPoint;
    }

    public void setLeftPoint(String leftPoint) {
        this.LeftPoint = leftPoint;
    }

    public String getRightPoint() {
        return RightPoint;
    }

    public void setRightPoint(String rightPoint) {
        this.RightPoint = rightPoint;
    }

    public String getBonanza() {
        return Bonanza;
    }

    public void setBonanza(String bonanza) {
        Bonanza = bonanza;
    }

    public String getGodownCode() {
            return GodownCode;
        }

        public void setGodownCode(String GodownCode) {
            this.GodownCode = GodownCode;
        }

        public String getGodownName() {
            return GodownName;
        }

        public void setGodownName(String GodownName) {
            this.GodownName = GodownName;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
}
