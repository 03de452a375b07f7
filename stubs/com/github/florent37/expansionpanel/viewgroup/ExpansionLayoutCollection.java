/*
 * Stand-in for the ExpansionPanel library's ExpansionLayoutCollection: groups ExpansionLayouts so
 * that at most one is open; opening one collapses the others. Adding a layout again is ignored.
 */
package com.github.florent37.expansionpanel.viewgroup;

import com.github.florent37.expansionpanel.ExpansionLayout;

import java.util.LinkedHashSet;
import java.util.Set;

public class ExpansionLayoutCollection {

    private final Set<ExpansionLayout> layouts = new LinkedHashSet<>();

    private final ExpansionLayout.Listener listener = new ExpansionLayout.Listener() {
        @Override
        public void onExpansionChanged(ExpansionLayout expansionLayout, boolean expanded) {
            if (expanded) {
                for (ExpansionLayout other : layouts) {
                    if (other != expansionLayout) {
                        other.collapse();
                    }
                }
            }
        }
    };

    public void add(ExpansionLayout expansionLayout) {
        if (layouts.add(expansionLayout)) {
            expansionLayout.addListener(listener);
        }
    }
}
