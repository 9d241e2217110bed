/*
 * Collects the updater's adsFlow into an AdsFlowCollector built with this updater and 15.
 */
package calendar.viewmodel.tasks

import app.ads.collect.AdsFlowCollector

private suspend fun AccountSettingsUpdater.collectState() {
    adsFlow().collect(
        AdsFlowCollector(this@collectState, 15)
    )
}
