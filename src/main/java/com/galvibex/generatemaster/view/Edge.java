package com.galvibex.generatemaster.view;

/**
 * Which horizontal edges of a zoomed picture are reached: at such an edge a drag the same way is
 * handed to the parent (the preview's pager), so the next page can be swiped to.
 */
public enum Edge {
    EDGE_NONE,
    EDGE_LEFT,
    EDGE_RIGHT,
    EDGE_BOTH
}
