package com.velrobex.yunocalendar.revamp.exception

/** A name that is already kept under the date of birth [id]. */
class AddEditBirthdayException(val id: String, val content: String) :
    Exception("$content is already on the birthday list for $id")
