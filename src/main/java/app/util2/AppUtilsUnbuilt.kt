/*
 * Provides static helpers for a calendar app: turning comma-separated region ids into
 * locale-specific titles, triggering calendar reload and time sync through a CalendarRepository,
 * and UI functions for an empty-cell icon, a branding footer, an empty box and the settings route
 * and screen. Each UI function drives a UiComposer by hand. It opens a restart group, folds the
 * caller's changed and defaults bits into a dirty mask to decide whether it may skip, emits its
 * nodes, closes the group and attaches a restarter holding its arguments. SettingsRoute gets or
 * creates a SettingsViewModel, starts its effects, collects its uiState and hands bound handlers
 * to SettingsScreen, which wraps SettingsContent in AppTheme.
 */
package app.util2

import android.content.Context
import androidx.compose.material3.X2_2
import androidx.compose.material3.Z2_2
import androidx.compose.material3.a3_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import com.velrobex.calendardatamodel.model.Region
import app.calendar.CalendarDataManager
import app.calendar.CalendarRepository
import app.datastore.SharedPreferencesDataStore
import app.main.AppStateEffect
import app.main.SettingsContent
import app.main.SettingsLifecycleCallback
import app.main.SettingsScreenRestarter
import app.main.SettingsStartEffect
import app.main.SettingsUiState
import app.main.SettingsViewModel
import appstate.AppState
import branding.CalendarBrand
import colors.ColorResources
import common.CommonUtils
import common.ImageComposables
import composeutils.ComposeUtils
import compositionkeys.KeyHashUpdater
import dimens.DimenResources
import effects.LifecycleObserverEffect
import extras.EmptyExtras
import fonts.TextWeight
import footer.AutoSizeRange
import footer.FooterRestarter
import lambdas.ComposableBlocks
import layout.Arrangements
import layout.BoxLayouts
import layout.BoxRestarter
import layout.ColumnLayouts
import layoutnodes.LayoutMaterializer
import lifecyclelocals.LifecycleLocals
import prefs.SaveSyncTimeBlock
import resources.ComposeResources
import restart.SettingsRouteRestarter
import runtime.NodeApplier
import runtime.RuntimeFunctions
import runtime.UiComposer
import runtime.UpdaterHandle
import screens.ScreenHandler
import semantics.SharedHelpers
import strings.StringResources
import textalign.TextAlignment
import theme.AppTheme
import ui.Alignments
import ui.BaseModifier
import ui.UiModifier
import uinodes.NodeSetters
import units.FontSizes
import viewmodellocals.ViewModelOwnerLocals

/**
 * The app's own helpers of app/util2/AppUtils.kt that don't compile yet (this file stays in
 * leftout.txt): the region titles need Region.regionNames (Region has one name), reloadCalendar,
 * syncWithCurrentTime and updateWithCurrentTime need CalendarRepository's loadCalendar, preferences'
 * dataStore and updateWithTime, CommonUtils.editData and prefs.SaveSyncTimeBlock, the empty cell's
 * icon and the branding footer need branding.CalendarBrand, and the settings route and screen the
 * compiled-Compose names (UiComposer, RuntimeFunctions, ComposeResources, SettingsContent,
 * SettingsUiState, AppState, ScreenHandler...) that exist nowhere. Moved out of AppUtils.kt
 * unchanged; they belong back in it once what they call exists.
 */
abstract class AppUtilsUnbuilt {

    companion object {
        /**
         * Scans regionNames in order and returns the title of the first entry whose localeName
         * equals localeName ignoring case. If none matches it falls back to the first entry's
         * title, and it returns an empty string only when the region has no names. For example,
         * names [en, fr] with "FR" give the fr title, and with "de" give the en title.
         */
        @JvmStatic
        fun getRegionTitle(region: Region, localeName: String): String {
            for (i in 0 until region.regionNames.size) {
                if (region.regionNames[i].localeName.equals(localeName, ignoreCase = true)) {
                    return region.regionNames[i].title
                }
            }
            if (region.regionNames.isNotEmpty()) {
                return region.regionNames[0].title
            }
            return ""
        }

        /**
         * Removes every space from regionIds, splits the result on commas, then for each id
         * appends the title of the first region whose id matches ignoring case. A separator string
         * resource goes between ids. For example, " a, b,," becomes "a,b,,", splits to [a, b, "",
         * ""], and keeps [a, b], so the result is title(a) + separator + title(b).
         */
        @JvmStatic
        fun joinRegionTitles(regionIds: String, regions: List<Region>, localeName: String, context: Context): String {
            var result = ""
            // dropLastWhile removes only trailing empty pieces, so an empty input gives an empty
            // list and an empty result. Interior gaps such as "a,,b" keep an empty id, which
            // matches only a region whose id is empty.
            val ids = ArrayList(regionIds.replace(" ", "").split(",").dropLastWhile { it.isEmpty() })
            if (ids.isNotEmpty()) {
                for (i in ids.indices) {
                    for (j in regions.indices) {
                        if (regions[j].id.equals(ids[i], ignoreCase = true)) {
                            // The break keeps only the first matching region when several share an
                            // id.
                            result += getRegionTitle(regions[j], localeName)
                            break
                        }
                    }
                    // The separator is added after every id except the last, whether or not a
                    // region was found. So "a,x,b" with no region x yields title(a) + separator +
                    // separator + title(b).
                    if (i < ids.size - 1) {
                        result += context.getString(2131952435)
                    }
                }
            }
            return result
        }

        /**
         * The cast throws ClassCastException for any CalendarDataManager that is not a
         * CalendarRepository. The call returns whatever loadCalendar(false) returns.
         */
        @JvmStatic
        suspend fun reloadCalendar(a: CalendarDataManager) = (a as CalendarRepository).loadCalendar(false)

        /**
         * Stores the current wall-clock time in milliseconds by passing SaveSyncTimeBlock(now,
         * null) to CommonUtils.editData on the repository's preferences dataStore. It has the same
         * CalendarRepository cast requirement as reloadCalendar.
         */
        @JvmStatic
        suspend fun syncWithCurrentTime(a: CalendarDataManager) {
            val now = System.currentTimeMillis()
            val preferences = (a as CalendarRepository).preferences
            CommonUtils.editData(preferences.dataStore, SaveSyncTimeBlock(now, null))
        }

        /**
         * Reads the clock once and hands that millisecond value to updateWithTime, so the
         * repository sees a single timestamp for the whole update.
         */
        @JvmStatic
        suspend fun updateWithCurrentTime(a: CalendarDataManager) {
            val now = System.currentTimeMillis()
            (a as CalendarRepository).updateWithTime(now)
        }

        /**
         * Draws a drawable looked up by name in the current Context's package, inside a Box with
         * top-start alignment built on a modifier derived from modifier and 4.0f. Defaults bit 1
         * resets isLarge to false, bit 2 marks modifier as defaulted, and bit 4 replaces brand
         * with CalendarBrand.OTHERS. Neither isLarge nor brand affects the drawing. Both are only
         * carried into the restarter.
         */
        @JvmStatic
        fun EmptyCellIcon(isLarge: Boolean, modifier: UiModifier, brand: CalendarBrand?, composer: UiComposer, changed: Int, defaults: Int) {
            var large = isLarge
            composer.startRestartGroup(1736006159)
            // Bits 0x70 of the dirty mask describe modifier. A defaulted modifier gets 0x30. When
            // the caller left that slot at zero, the composer is asked: 32 means changed, 16 means
            // unchanged. For example, changed = 0 with the same modifier gives dirty = 16.
            val dirty = if ((defaults and 2) != 0) {
                changed or 0x30
            } else if ((changed and 0x70) == 0) {
                changed or (if (composer.changed(modifier)) 32 else 16)
            } else {
                changed
            }
            val resolvedBrand: CalendarBrand?
            if ((dirty and 0x51) == 16 && composer.isSkipping()) {
                composer.skipToGroupEnd()
                // On a skip the defaults are not applied, so the restarter receives brand exactly
                // as passed.
                resolvedBrand = brand
            } else {
                large = if ((defaults and 1) != 0) false else large
                resolvedBrand = if ((defaults and 4) != 0) CalendarBrand.OTHERS else brand
                val paddedModifier = androidx.compose.foundation.layout.a_2.k(modifier, 4.0f)
                composer.startReplaceableGroup(733328855)
                val boxPolicy = BoxLayouts.rememberBoxPolicy(Alignments.topStart, false, composer, 0)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localValues = composer.currentLocalValues()
                val nodeFactory = NodeSetters.nodeFactory
                val content = LayoutMaterializer.materializerOf(paddedModifier)
                // The node setters below work with a NodeApplier. Any other applier is reported
                // through RuntimeFunctions.invalidApplier before a node is touched.
                if (composer.applier !is NodeApplier<*>) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                // When inserting, a new node is created from nodeFactory; otherwise the existing
                // node is reused. The setValue calls that follow act on this node, so they must
                // come after this step.
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setNodeValue(NodeSetters.measurePolicySetter, composer, boxPolicy)
                RuntimeFunctions.setNodeValue(NodeSetters.localValuesSetter, composer, localValues)
                val keyHashSetter = NodeSetters.keyHashSetter
                // The key hash is written only on insert or when the remembered value differs,
                // which avoids rewriting it on every recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, keyHashSetter)
                }
                SharedHelpers.applyContent(0, content, UpdaterHandle(composer), composer, 2058660585)
                val localContext = AndroidCompositionLocals_androidKt.b
                // The drawable id comes from getIdentifier by name at run time, which returns 0
                // when no drawable has that name. Renaming the resource therefore breaks this
                // lookup without any build error.
                ImageComposables.image(
                    ComposeResources.painterResource(
                        (composer.consume(localContext) as Context).resources.getIdentifier(
                            "empty_cell_app_icon",
                            "drawable",
                            (composer.consume(localContext) as Context).packageName
                        ), 0, composer
                    ),
                    null, androidx.compose.foundation.layout.c_2.c, null, null, 0.0f, null, composer, 440, 120
                )
                // Closes the groups opened above for the Box and its content. Every start above
                // needs a matching end, or the composer's groups go out of step.
                SharedHelpers.endGroups(composer, false, true, false, false)
            }
            // Only when the composer returns a scope does it get a FooterRestarter. The restarter
            // holds the resolved large and brand values with the original changed and defaults,
            // not dirty. EmptyCellIcon passes 0 as the last argument where BrandingFooter passes
            // 1.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = FooterRestarter(large, modifier, resolvedBrand, changed, defaults, 0)
            }
        }

        /**
         * Emits a centered Column that shows a site name and a subtitle string resource, chosen
         * from the brand's ordinal. In large mode both texts go through X2_2.b with a
         * dimension-based font size. Otherwise both go through o_2.f with an AutoSizeRange.
         * Defaults bits 1, 2 and 4 stand for isLarge (becomes false), modifier and brand (becomes
         * CalendarBrand.OTHERS).
         */
        @JvmStatic
        fun BrandingFooter(isLarge: Boolean, modifier: UiModifier, brand: CalendarBrand?, composer: UiComposer, changed: Int, defaults: Int) {
            var large = isLarge
            composer.startRestartGroup(1796651874)
            val largeDefault = defaults and 1
            var dirty: Int
            // Dirty slots: 0xe for isLarge (6 if defaulted, 4 changed, 2 same), 0x70 for modifier
            // (0x30, 32, 16) and 0x380 for brand (0x180, 256, 128).
            if (largeDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 0xe) == 0) {
                dirty = (if (composer.changedFlag(large)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            if ((defaults and 2) != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.changed(modifier)) 32 else 16)
            }
            val brandDefault = defaults and 4
            var resolvedBrand: CalendarBrand?
            if (brandDefault != 0) {
                dirty = dirty or 0x180
                resolvedBrand = brand
            } else if ((changed and 0x380) == 0) {
                resolvedBrand = brand
                dirty = dirty or (if (composer.changed(brand)) 256 else 128)
            } else {
                resolvedBrand = brand
            }
            // 0x2db covers bit 0 and the low two bits of each slot, and 146 = 2 + 16 + 128 means
            // all three arguments are unchanged. So changed = 0 with equal arguments yields dirty
            // = 146 and allows a skip. Defaulted slots also pass, because 6, 0x30 and 0x180 mask
            // to 2, 16 and 128.
            if ((dirty and 0x2db) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                if (largeDefault != 0) {
                    large = false
                }
                if (brandDefault != 0) {
                    resolvedBrand = CalendarBrand.OTHERS
                }
                val columnModifier = modifier.then(androidx.compose.foundation.layout.c_2.c)
                val horizontal = Alignments.centerHorizontally
                val vertical = Arrangements.center
                composer.startReplaceableGroup(-483455358)
                val columnPolicy = ColumnLayouts.columnPolicy(vertical, horizontal, composer, 54)
                composer.startReplaceableGroup(-1323940314)
                val keyHash = composer.compoundKeyHash
                val localValues = composer.currentLocalValues()
                val nodeFactory = NodeSetters.nodeFactory
                val content = LayoutMaterializer.materializerOf(columnModifier)
                if (composer.applier !is NodeApplier<*>) {
                    RuntimeFunctions.invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                RuntimeFunctions.setNodeValue(NodeSetters.measurePolicySetter, composer, columnPolicy)
                RuntimeFunctions.setNodeValue(NodeSetters.localValuesSetter, composer, localValues)
                val keyHashSetter = NodeSetters.keyHashSetter
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    KeyHashUpdater.update(keyHash, composer, keyHash, keyHashSetter)
                }
                SharedHelpers.applyContent(0, content, UpdaterHandle(composer), composer, 2058660585)
                // The not-null assertion requires a non-null brand unless defaults bit 4 is set.
                // Otherwise a NullPointerException is thrown here.
                val ordinal = resolvedBrand!!.ordinal
                // Ordinal 0 and ordinal 1 each map to their own site name. Any other ordinal
                // yields "", which leaves the Column empty.
                val siteName = if (ordinal != 0) (if (ordinal != 1) "" else "site-two.example") else "site-one.example"
                composer.startReplaceableGroup(136840057)
                if (siteName.isNotBlank()) {
                    val base = BaseModifier.instance
                    // Each branch opens its own replaceable group key, so switching isLarge swaps
                    // whole groups instead of reusing the other branch's slots.
                    if (large) {
                        composer.startReplaceableGroup(2068166363)
                        val titleModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(base, 1.0f)),
                            0.0f, 0.0f, 0.0f, 2.0f, 7
                        )
                        composer.startReplaceableGroup(1691770388)
                        // The title and the subtitle both turn the same dimension resource into a
                        // font size. They share TextWeight.titleWeight, the same color resource
                        // and TextAlignment(3). Only the title passes typography style o; the
                        // subtitle passes null.
                        val titleDimension = DimenResources.dimension(if (large) 2131165660 else 2131165306, composer)
                        composer.endGroup(false)
                        val titleSize = FontSizes.fromDimension(titleDimension, composer)
                        val weight = TextWeight.titleWeight
                        val titleColor = ColorResources.color(2131099914, composer)
                        val titleStyle = (composer.consume(a3_2.a) as Z2_2).o
                        X2_2.b(siteName, titleModifier, titleColor, titleSize, null, weight, null, 0L, null, TextAlignment(3), 0L, 0, false, 0, 0, null, titleStyle, composer,
                            196656, 0, 64976)
                        val subtitleModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(base, 1.0f))
                        val subtitle = StringResources.stringResource(2131951796, composer)
                        composer.startReplaceableGroup(1691770388)
                        val subtitleDimension = DimenResources.dimension(if (large) 2131165660 else 2131165306, composer)
                        composer.endGroup(false)
                        val subtitleSize = FontSizes.fromDimension(subtitleDimension, composer)
                        X2_2.b(subtitle, subtitleModifier, ColorResources.color(2131099914, composer), subtitleSize, null, weight, null, 0L, null, TextAlignment(3), 0L, 0, false,
                            0, 0, null, null, composer, 196656, 0, 130512)
                        composer.endGroup(false)
                    } else {
                        composer.startReplaceableGroup(2068167440)
                        val titleModifier = androidx.compose.foundation.layout.a_2.o(
                            androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(base, 1.0f)),
                            0.0f, 0.0f, 0.0f, 2.0f, 7
                        )
                        // In the non-large branch, each text builds its own AutoSizeRange from
                        // sp(4), sp(12) and spFraction(0.5). Both use typography style l.
                        val titleRange = AutoSizeRange(CommonUtils.sp(4), CommonUtils.sp(12), CommonUtils.spFraction(0.5))
                        val weight = TextWeight.titleWeight
                        val titleColor = ColorResources.color(2131099914, composer)
                        val typography = a3_2.a
                        val titleStyle = (composer.consume(typography) as Z2_2).l
                        com.google.common.util.concurrent.o_2.f(titleModifier, siteName, titleRange, titleColor, null, weight, null, 0L, null, TextAlignment(3), 0L,
                            0, false, 1, titleStyle, composer, 196614, 3072, 7632)
                        val subtitleModifier = androidx.compose.foundation.layout.c_2.r(androidx.compose.foundation.layout.c_2.c(base, 1.0f))
                        val subtitle = StringResources.stringResource(2131951796, composer)
                        val subtitleRange = AutoSizeRange(CommonUtils.sp(4), CommonUtils.sp(12), CommonUtils.spFraction(0.5))
                        val subtitleColor = ColorResources.color(2131099914, composer)
                        val subtitleStyle = (composer.consume(typography) as Z2_2).l
                        com.google.common.util.concurrent.o_2.f(subtitleModifier, subtitle, subtitleRange, subtitleColor, null, weight, null, 0L, null, TextAlignment(3),
                            0L, 0, false, 1, subtitleStyle, composer, 196614, 3072, 7632)
                        composer.endGroup(false)
                    }
                }
                // Closes the Column's node and content groups. The endGroup after it closes the
                // group opened by startReplaceableGroup(-483455358), keeping starts and ends
                // balanced.
                SharedHelpers.endGroups(composer, false, false, true, false)
                composer.endGroup(false)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                // The restarter holds the resolved isLarge and brand values. On a skipped pass
                // these are the values as passed, since the defaults are applied only in the
                // non-skip branch.
                scope.updateBlock = FooterRestarter(large, modifier, resolvedBrand, changed, defaults, 1)
            }
        }

        /**
         * Emits a single Box with modifier. Dirty bits 0xe describe modifier: 4 changed, 2 same.
         * Skipping needs (dirty & 0xb) == 2, so changed = 0 with the same modifier gives dirty = 2
         * and skips. Passing dirty and 0xe lets the Box reuse the modifier comparison already made
         * here.
         */
        @JvmStatic
        fun EmptyBox(modifier: UiModifier, composer: UiComposer, changed: Int) {
            composer.startRestartGroup(1957134395)
            val dirty = if ((changed and 0xe) == 0) {
                (if (composer.changed(modifier)) 4 else 2) or changed
            } else {
                changed
            }
            if ((dirty and 0xb) == 2 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                BoxLayouts.box(modifier, composer, dirty and 0xe)
            }
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = BoxRestarter(modifier, changed, 2)
            }
        }

        /**
         * Defaults bit 0x80 marks viewModel as defaulted. A SettingsViewModel is then created from
         * the local ViewModelStoreOwner, using the owner's default creation extras when it has a
         * default factory and EmptyExtras otherwise. If no owner is provided, an
         * IllegalStateException is thrown.
         */
        @JvmStatic
        fun SettingsRoute(
            onRemoveAdsClick: () -> Unit,
            onConsumeRemoveAdsLongClick: () -> Unit,
            onRestorePurchaseClick: () -> Unit,
            onPrivacyOptionsClick: () -> Unit,
            onBackClick: () -> Unit,
            reminderUserPreferencesDataStore: SharedPreferencesDataStore,
            appState: AppState,
            viewModel: SettingsViewModel?,
            screenHandler: ScreenHandler?,
            composer: UiComposer,
            changed: Int,
            defaults: Int
        ) {
            composer.startRestartGroup(47103265)
            val dirty: Int
            val settingsViewModel: SettingsViewModel?
            if ((defaults and 0x80) != 0) {
                composer.startReplaceableGroup(1890788296)
                val owner = ViewModelOwnerLocals.current(composer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
                val factory = com.google.common.util.concurrent.p_2.F(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else EmptyExtras.instance
                val created = ComposeResources.viewModel(SettingsViewModel::class.java, owner, null, factory, extras, composer)
                composer.endGroup(false)
                composer.endGroup(false)
                settingsViewModel = created as SettingsViewModel
                // 0xfe3fffff clears bits 22 to 24, the slot of the eighth parameter, viewModel,
                // because the caller's view of that argument no longer applies once it has been
                // replaced.
                dirty = changed and 0xfe3fffff.toInt()
            } else {
                settingsViewModel = viewModel
                dirty = changed
            }
            // The first launched effect is keyed on the constant true, so it starts once when this
            // entry enters composition. The disposable effect is keyed on lifecycleOwner and is
            // redone when the owner changes. The last effect restarts whenever appState.stateKey
            // changes.
            RuntimeFunctions.launchedEffect(SettingsStartEffect(settingsViewModel, screenHandler, null), composer, true)
            StringResources.lifecycleEffect(Unit, null, SettingsLifecycleCallback(settingsViewModel, 2), composer, 6, 2)
            val lifecycleOwner = composer.consume(LifecycleLocals.owner) as LifecycleOwner
            RuntimeFunctions.disposableEffect(lifecycleOwner, LifecycleObserverEffect(25, lifecycleOwner, settingsViewModel), composer)
            RuntimeFunctions.launchedEffect(AppStateEffect(settingsViewModel, appState, null), composer, appState.stateKey)
            // The not-null assertion requires a non-null viewModel argument when defaults bit 0x80
            // is clear. The effects above already received settingsViewModel before this check.
            val vm = settingsViewModel!!
            // Reading value from collectAsState ties this function to uiState emissions, so a new
            // state recomposes the route and passes the new SettingsUiState down.
            val value = ComposeUtils.collectAsState(vm.uiState, composer).value as SettingsUiState
            val onAccountHeaderClick = vm::onAccountClicked
            val onEarnAdFreeDaysClick = vm::onEarnAdFreeDaysClicked
            val onShowCalendarDataVersionClick = vm::onShowCalendarDataVersionClicked
            val onDownloadLatestCalendarDataVersionClick = vm::onDownloadLatestCalendarDataVersionClicked
            val onCalendarSettingsClick = vm::onCalendarSettingsClicked
            val onReminderSettingsClick = vm::onReminderSettingsClicked
            val onNotificationSettingsClick = vm::onNotificationSettingsClicked
            val onHomeScreenSettingsClick = vm::onHomeScreenSettingsClicked
            val onChangeLanguageClick = vm::onChangeLanguageClicked
            val onChangeThemeClick = vm::onChangeThemeClicked
            val onChangeBirthdayClick = vm::onChangeBirthdayClicked
            val onBackupNotesAndBirthdaysClicked = vm::onBackupNotesAndBirthdaysClicked
            val onRestoreNotesAndBirthdaysClicked = vm::onRestoreNotesAndBirthdaysClicked
            val onAppVersionClick = vm::onAppVersionClicked
            val onRateUsClick = vm::onRateUsClicked
            val onShareClick = vm::onShareClicked
            val onMoreAppsClick = vm::onMoreAppsClicked
            val onLogoutClick = vm::onLogoutClicked
            val onRequestAccountDeletionClick = vm::onRequestAccountDeletionClicked
            val onTermsOfUseClick = vm::onTermsOfUseClicked
            val onPrivacyPolicyClick = vm::onPrivacyPolicyClicked
            val onFaqClick = vm::onFaqClicked
            val onContactUsClick = vm::onContactUsClicked
            val onFeedbackClick = vm::onFeedbackClicked
            // The flags for SettingsScreen remap the route's slots to the screen's parameter
            // positions. onRemoveAdsClick moves from slot 0 to 3 and onConsumeRemoveAdsLongClick
            // from 1 to 4 (shl 9). onRestorePurchaseClick moves from 2 to 6 and
            // onPrivacyOptionsClick from 3 to 7 (shl 12). onBackClick's slot goes into changed3
            // through shr 12. The dataStore slot is set to the constant 0x40, and the other slots
            // are left at 0. For example, dirty = 2 gives 0x400 in slot 3.
            val shifted9 = dirty shl 9
            val shifted12 = dirty shl 12
            SettingsScreen(
                value, reminderUserPreferencesDataStore, onAccountHeaderClick, onRemoveAdsClick, onConsumeRemoveAdsLongClick,
                onEarnAdFreeDaysClick, onRestorePurchaseClick, onPrivacyOptionsClick, onShowCalendarDataVersionClick,
                onDownloadLatestCalendarDataVersionClick, onCalendarSettingsClick, onReminderSettingsClick,
                onNotificationSettingsClick, onHomeScreenSettingsClick, onChangeLanguageClick, onChangeThemeClick,
                onChangeBirthdayClick, onBackupNotesAndBirthdaysClicked, onRestoreNotesAndBirthdaysClicked,
                onAppVersionClick, onRateUsClick, onShareClick, onMoreAppsClick, onLogoutClick,
                onRequestAccountDeletionClick, onTermsOfUseClick, onPrivacyPolicyClick, onFaqClick, onContactUsClick,
                onFeedbackClick, onBackClick, composer,
                (shifted9 and 0xe000) or ((shifted9 and 0x1c00) or 0x40) or (shifted12 and 0x380000) or (shifted12 and 0x1c00000),
                0, 0, (dirty shr 12) and 0xe
            )
            // The restarter stores settingsViewModel, which is the created instance when it was
            // defaulted, together with the original changed and defaults.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SettingsRouteRestarter(onRemoveAdsClick, onConsumeRemoveAdsLongClick, onRestorePurchaseClick,
                    onPrivacyOptionsClick, onBackClick, reminderUserPreferencesDataStore, appState, settingsViewModel,
                    screenHandler, changed, defaults, 3)
            }
        }

        /**
         * Hands AppTheme.content a remembered block under key -1890773335 that holds
         * SettingsContent built from uiState, the dataStore and every handler. SettingsContent
         * takes onBackClick first and onConsumeRemoveAdsLongClick last, unlike this function's
         * parameter order, so any edit must follow SettingsContent's own order. This function does
         * not read the changed words itself; it only hands them to the restarter.
         */
        @JvmStatic
        fun SettingsScreen(
            uiState: SettingsUiState,
            reminderUserPreferencesDataStore: SharedPreferencesDataStore,
            onAccountHeaderClick: () -> Unit,
            onRemoveAdsClick: () -> Unit,
            onConsumeRemoveAdsLongClick: () -> Unit,
            onEarnAdFreeDaysClick: () -> Unit,
            onRestorePurchaseClick: () -> Unit,
            onPrivacyOptionsClick: () -> Unit,
            onShowCalendarDataVersionClick: () -> Unit,
            onDownloadLatestCalendarDataVersionClick: () -> Unit,
            onCalendarSettingsClick: () -> Unit,
            onReminderSettingsClick: () -> Unit,
            onNotificationSettingsClick: () -> Unit,
            onHomeScreenSettingsClick: () -> Unit,
            onChangeLanguageClick: () -> Unit,
            onChangeThemeClick: () -> Unit,
            onChangeBirthdayClick: () -> Unit,
            onBackupNotesAndBirthdaysClicked: () -> Unit,
            onRestoreNotesAndBirthdaysClicked: () -> Unit,
            onAppVersionClick: () -> Unit,
            onRateUsClick: () -> Unit,
            onShareClick: () -> Unit,
            onMoreAppsClick: () -> Unit,
            onLogoutClick: () -> Unit,
            onRequestAccountDeletionClick: () -> Unit,
            onTermsOfUseClick: () -> Unit,
            onPrivacyPolicyClick: () -> Unit,
            onFaqClick: () -> Unit,
            onContactUsClick: () -> Unit,
            onFeedbackClick: () -> Unit,
            onBackClick: () -> Unit,
            composer: UiComposer,
            changed: Int,
            changed1: Int,
            changed2: Int,
            changed3: Int
        ) {
            composer.startRestartGroup(952069754)
            AppTheme.content(
                false,
                ComposableBlocks.remember(
                    -1890773335,
                    SettingsContent(onBackClick, uiState, onAccountHeaderClick, reminderUserPreferencesDataStore,
                        onRemoveAdsClick, onEarnAdFreeDaysClick, onRestorePurchaseClick, onPrivacyOptionsClick,
                        onShowCalendarDataVersionClick, onDownloadLatestCalendarDataVersionClick, onCalendarSettingsClick,
                        onReminderSettingsClick, onNotificationSettingsClick, onHomeScreenSettingsClick, onChangeLanguageClick,
                        onChangeThemeClick, onChangeBirthdayClick, onBackupNotesAndBirthdaysClicked,
                        onRestoreNotesAndBirthdaysClicked, onAppVersionClick, onRateUsClick, onShareClick, onMoreAppsClick,
                        onLogoutClick, onRequestAccountDeletionClick, onTermsOfUseClick, onPrivacyPolicyClick, onFaqClick,
                        onContactUsClick, onFeedbackClick, onConsumeRemoveAdsLongClick),
                    composer
                ),
                composer, 48, 1
            )
            // SettingsScreenRestarter gets every argument plus all four changed words, so
            // recomposing this screen alone reproduces the same call.
            val scope = composer.endRestartGroup()
            if (scope != null) {
                scope.updateBlock = SettingsScreenRestarter(uiState, reminderUserPreferencesDataStore, onAccountHeaderClick, onRemoveAdsClick,
                    onConsumeRemoveAdsLongClick, onEarnAdFreeDaysClick, onRestorePurchaseClick, onPrivacyOptionsClick,
                    onShowCalendarDataVersionClick, onDownloadLatestCalendarDataVersionClick, onCalendarSettingsClick,
                    onReminderSettingsClick, onNotificationSettingsClick, onHomeScreenSettingsClick,
                    onChangeLanguageClick, onChangeThemeClick, onChangeBirthdayClick, onBackupNotesAndBirthdaysClicked,
                    onRestoreNotesAndBirthdaysClicked, onAppVersionClick, onRateUsClick, onShareClick, onMoreAppsClick,
                    onLogoutClick, onRequestAccountDeletionClick, onTermsOfUseClick, onPrivacyPolicyClick, onFaqClick,
                    onContactUsClick, onFeedbackClick, onBackClick, changed, changed1, changed2, changed3)
            }
        }
    }
}
