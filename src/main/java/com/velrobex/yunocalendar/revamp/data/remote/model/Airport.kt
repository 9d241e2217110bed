package com.velrobex.yunocalendar.revamp.data.remote.model

/** An airport of the flights search. */
data class Airport(
    /** The IATA code, e.g. "KUL". */
    val code: String,
    val name: String,
    val city: String,
)
