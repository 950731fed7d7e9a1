/*
 * Holds one mutable Int, action, supplied when the object is constructed.
 */
package com.syvavel.phone.event

class FriendBattleSenceChangeEvent(var action: Int)
