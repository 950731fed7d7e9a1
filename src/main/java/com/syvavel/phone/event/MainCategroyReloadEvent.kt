/*
 * Empty class without fields or methods, identified solely by its type.
 */
package com.syvavel.phone.event

class MainCategroyReloadEvent
