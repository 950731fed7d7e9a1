/*
 * Empty class carrying no data; instances differ from others only by type.
 */
package com.syvavel.phone.event

class PullDoneEvent
