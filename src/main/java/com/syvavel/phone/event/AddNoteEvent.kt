/*
 * Holds a single mutable Int, addition, supplied at construction time.
 */
package com.syvavel.phone.event

class AddNoteEvent(var addition: Int)
