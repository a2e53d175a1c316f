/*
 * Holds one flag that marks an event as a refresh; it defaults to false.
 */
package com.talrator.sample.model

data class EventData(val isRefresh: Boolean = false)
