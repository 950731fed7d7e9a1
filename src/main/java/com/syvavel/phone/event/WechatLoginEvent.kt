/*
 * Holds one mutable String, code, passed in when the object is constructed.
 */
package com.syvavel.phone.event

class WechatLoginEvent(var code: String)
