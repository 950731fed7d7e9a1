/*
 * An event with no fields; only its type tells subscribers anything.
 */
package com.aleck.microtalk.eventbus

class TaskLoaded
