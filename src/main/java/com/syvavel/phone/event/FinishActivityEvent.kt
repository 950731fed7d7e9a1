/*
 * Holds one mutable String message, msg, supplied when it is constructed.
 */
package com.syvavel.phone.event

class FinishActivityEvent(var msg: String)
