package com.google.common.util.concurrent

/** The app's analytics events and user properties, under the name the login code calls them by. */
typealias AnalyticsEvents = analytics.EventTracker
