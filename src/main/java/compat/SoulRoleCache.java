package compat;

/**
 * Holds the content of the first soul-companion role of the list last loaded (SoulListConsumer
 * sets it).
 */
public final class SoulRoleCache {
    public static String soulContent = "";

    private SoulRoleCache() {
    }
}
