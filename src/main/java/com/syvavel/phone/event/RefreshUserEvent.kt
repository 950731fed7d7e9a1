/*
 * Empty class without properties or methods; instances differ only by type.
 */
package com.syvavel.phone.event

class RefreshUserEvent
