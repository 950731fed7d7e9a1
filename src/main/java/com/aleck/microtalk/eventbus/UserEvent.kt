/*
 * A fieldless event type; receivers act on its arrival alone.
 */
package com.aleck.microtalk.eventbus

class UserEvent
