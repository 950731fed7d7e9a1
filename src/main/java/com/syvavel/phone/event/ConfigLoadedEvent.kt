/*
 * Holds one ConfigModel in a mutable data property, set at construction.
 */
package com.syvavel.phone.event

import com.syvavel.phone.model.ConfigModel

class ConfigLoadedEvent(var data: ConfigModel)
