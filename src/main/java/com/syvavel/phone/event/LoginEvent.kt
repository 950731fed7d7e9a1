/*
 * Empty class with no properties or methods; only its type distinguishes it.
 */
package com.syvavel.phone.event

class LoginEvent
