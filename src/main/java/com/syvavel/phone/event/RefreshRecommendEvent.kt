/*
 * Empty class with nothing inside; its type is its only distinguishing feature.
 */
package com.syvavel.phone.event

class RefreshRecommendEvent
