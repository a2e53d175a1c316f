/*
 * Declares an empty class with no properties, members or behaviour.
 */
package com.talrator.sample.model

class EventType
