/*
 * Declares an empty final class that holds no state and has no members besides the default
 * constructor.
 */
package com.galvibex.generatemaster.manager.room;

public final class EmptyRoomHolder {}
