/*
 * An event class with no fields; only its type carries meaning.
 */
package com.aleck.microtalk.eventbus

class SignInfoLoaded
