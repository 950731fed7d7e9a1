/*
 * Empty class that holds no data and defines no methods of its own.
 */
package com.syvavel.phone.event

class RefreshTaskEvent
