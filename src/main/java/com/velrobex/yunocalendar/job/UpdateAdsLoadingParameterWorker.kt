/*
 * Copies three ad frequency and timing values from remote config into the data manager, and skips
 * the work when ads are off. Failing to get the config or to read a value goes to one catch, which
 * retries a few times before reporting and failing. Values written before the failure stay
 * written.
 */
package com.velrobex.yunocalendar.job

import app.ads.ShouldShowAds
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.velrobex.remoteconfig.RemoteConfigInitalisationException
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.calendar.CalendarDataManager
import app.logging.AdsLogger
import reporting.RemoteConfigProvider as AppUtils
import app.util.CrashReporter

class UpdateAdsLoadingParameterWorker @AssistedInject constructor(
    @Assisted context: Context,
    @Assisted workerParams: WorkerParameters,
) : CoroutineWorker(appContext = context, params = workerParams) {

    /**
     * Read at the start of every run, so it must be assigned before doWork, or the lateinit read
     * throws.
     */
    lateinit var dataManager: CalendarDataManager

    @AssistedFactory
    interface Factory{
        fun create(
            appContext: Context,
            params: WorkerParameters): UpdateAdsLoadingParameterWorker
    }

    override suspend fun doWork(): Result {
        AdsLogger.debug("onRunJob")
        // With ads off the remote values are not needed, so the run ends in success and nothing is
        // retried.
        if(dataManager.adsPreferences.shouldShowAds() == ShouldShowAds.NO){
            return Result.success()
        }
        else{
            return try{
                // AppUtils is an alias for RemoteConfigProvider; a null manager becomes an
                // exception, so it takes the same retry path as a failed read.
                val remoteConfig = AppUtils.getRemoteConfigManager()
                    ?: throw RemoteConfigInitalisationException()
                dataManager.updateAdsProbability(adsProbabilityRemoteConfig = remoteConfig.getLong("ads_probability"))
                dataManager.updateMinTimeBetweenAds(
                    minTimeBetweenAdsLong =  remoteConfig.getLong("min_time_between_ads"))
                dataManager.updateMinSessionDurationToShowInterstitialAds(
                    minSessionDurationToShowInterstitialAdsLong =  remoteConfig.getLong("min_session_duration_to_show_interstitial_ads"))

                Result.success()
            }catch(e: Exception){
                e.printStackTrace()
                // Counts 0 to 2 retry; the fourth run, with a count of 3, records the exception
                // and fails.
                if(runAttemptCount > 2){
                    CrashReporter.recordException(e)
                    Result.failure()
                }
                else{
                    Result.retry()
                }
            }
        }

    }

    companion object
}
