/*
 * Empty class with no members, identified solely by its class type.
 */
package com.syvavel.phone.event

class ShowPresentEvent
