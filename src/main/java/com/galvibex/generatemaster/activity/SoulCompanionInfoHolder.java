/*
 * Keeps a reference to a SoulCompanionInfoActivity and nothing else; it has no behavior of its
 * own.
 */
package com.galvibex.generatemaster.activity;

public final class SoulCompanionInfoHolder {

    public final SoulCompanionInfoActivity activity;

    public SoulCompanionInfoHolder(SoulCompanionInfoActivity activity) {
        this.activity = activity;
    }
}
