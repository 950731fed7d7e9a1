package com.aleck.microtalk.model

class Topic
