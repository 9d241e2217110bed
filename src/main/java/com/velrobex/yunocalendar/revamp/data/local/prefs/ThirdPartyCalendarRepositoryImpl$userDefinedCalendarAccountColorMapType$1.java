package com.velrobex.yunocalendar.revamp.data.local.prefs;

import com.google.gson.reflect.TypeToken;
import java.util.HashMap;

/** The type of the user's calendar colours as stored: calendar id to colour. */
public final class ThirdPartyCalendarRepositoryImpl$userDefinedCalendarAccountColorMapType$1 extends TypeToken<HashMap<Long, Integer>> {
}
