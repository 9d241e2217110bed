package com.velrobex.yunocalendar.eventbus

/** Posted on the EventBus when the signed-in user changed and the drawer header is to be drawn again. */
class UpdateDrawerHeaderEvent
