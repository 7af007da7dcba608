package com.galvibex.generatemaster.view;

/**
 * Marker interface.
 */
public interface ZoomTouchMarker {}
