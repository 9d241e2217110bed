package com.velrobex.yunocalendar.eventbus

import app.ui.content.TextSource

/** Posted on the EventBus with the text telling the user's sign-in state. */
class ShowLoginStateEvent(val text: TextSource)
