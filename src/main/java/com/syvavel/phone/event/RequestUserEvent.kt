/*
 * Empty class carrying no fields; only its type tells it apart from others.
 */
package com.syvavel.phone.event

class RequestUserEvent
