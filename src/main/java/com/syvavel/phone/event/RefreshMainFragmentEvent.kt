/*
 * Empty class holding no fields or methods, distinguished only by its type.
 */
package com.syvavel.phone.event

class RefreshMainFragmentEvent
