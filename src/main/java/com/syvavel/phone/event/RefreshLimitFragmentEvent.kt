/*
 * Empty class with no state or behaviour; only its type matters here.
 */
package com.syvavel.phone.event

class RefreshLimitFragmentEvent
