/*
 * Holds one tile: a label, an int icon id and an int color, each set through its own setter. The
 * two ints are 0 until they are set.
 */
package com.fenlezo.provedaindia.model;

/**
 * One tile of the dashboard's home grid.
 */
public class GridData {

    private String name;
    private int iconid;
    private int color;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIconid() {
        return iconid;
    }

    public void setIconid(int iconid) {
        this.iconid = iconid;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }
}
