/*
 * Holds one mutable Int, gold, passed in when the object is constructed.
 */
package com.syvavel.phone.event

class RecvGoldEvent(var gold: Int)
