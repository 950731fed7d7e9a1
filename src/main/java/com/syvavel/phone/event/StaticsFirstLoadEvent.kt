/*
 * Holds a mutable isTest flag and an Int status, both from the constructor.
 */
package com.syvavel.phone.event

class StaticsFirstLoadEvent(var isTest: Boolean, var status: Int)
