/*
 * List callback: a click reports a position plus a status constant, and selection counts arrive
 * separately.
 */
package com.fenlezo.provedaindia.interfaces;

public interface onItemClickListener {

    public static final int ADD_NEW_SCHOOL=0;
    public static final int CHANGE_IMAGE=1;
    public static final int ITEM_SELECT=2;

    void onListItemClick(int pos, int status) ;
    void onListItemSelectionCounter(int count);
}
