package com.velrobex.yunocalendar.revamp.data.remote.model

/** An airport of the Cometari flight search; the code reads none of its fields. */
class CometariAirport
