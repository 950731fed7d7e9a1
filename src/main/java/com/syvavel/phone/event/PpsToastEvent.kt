/*
 * Holds one mutable String, msg, given at construction of the object.
 */
package com.syvavel.phone.event

class PpsToastEvent(var msg: String)
