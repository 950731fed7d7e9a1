/*
 * Holds one mutable Question, set through the constructor when it is created.
 */
package com.syvavel.phone.event

import com.syvavel.phone.model.Question

class PpsRandQuestionEvent(var question: Question)
