package com.syvavel.phone.view.adapter;

/**
 * Callback for moving an item between two adapter positions; it returns a boolean.
 */
public interface TargetItemMoveListener {
    boolean onItemMove(int fromPosition, int toPosition);
}
