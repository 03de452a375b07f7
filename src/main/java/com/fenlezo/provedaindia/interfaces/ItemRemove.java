/*
 * Callback asking the implementer to remove the item at an index.
 */
package com.fenlezo.provedaindia.interfaces;

public interface ItemRemove {
    void ItemDelete(int index);
}
