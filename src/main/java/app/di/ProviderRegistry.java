/*
 * Holds one ScopedProvider per dependency, plus the lifecycle owner that some of those providers
 * pass into the objects they build. Each provider gets a fixed index from 0 to 44, and that index
 * picks the branch ScopedProvider.get() runs. The constructor creates all 45 providers up front,
 * but none builds anything until its get() is called, and each call builds a new object. All
 * providers share the same component and this registry, so they resolve CalendarDataManager and
 * the navigator through that one component.
 */
package app.di;

import androidx.lifecycle.S_2;

public final class ProviderRegistry implements Ze.f_2, cf.a_2 {
    /**
     * Read when get() runs, by the branches for indices 8, 19, 21, 23, 28 and 40, which pass it
     * into NotesViewModel, HolidayViewModel, InteractiveViewModel, AdsConsentViewModel,
     * AdsInvalidatorStub and SettingsPresenter.
     */
    public final S_2 owner;

    public final ScopedProvider accountRepositoryProvider;

    public final ScopedProvider accountPresenterProvider;

    public final ScopedProvider syncManagerProvider;

    public final ScopedProvider adsManagerProvider;

    public final ScopedProvider dataRepositoryProvider;

    public final ScopedProvider dialogManagerProvider;

    public final ScopedProvider adsStateCollectorProvider;

    public final ScopedProvider consentManagerProvider;

    public final ScopedProvider notesViewModelProvider;

    public final ScopedProvider cellStateProvider;

    public final ScopedProvider adsConsentStateProvider;

    public final ScopedProvider monthCellsBuilderProvider;

    public final ScopedProvider prefsStoreProvider;

    public final ScopedProvider adLoaderProvider;

    public final ScopedProvider dialogHelperProvider;

    public final ScopedProvider backupManagerProvider;

    public final ScopedProvider editControllerProvider;

    public final ScopedProvider exhibitionProvider;

    public final ScopedProvider detailViewModelProvider;

    public final ScopedProvider holidayViewModelProvider;

    public final ScopedProvider holidayRepositoryProvider;

    public final ScopedProvider interactiveViewModelProvider;

    public final ScopedProvider calendarViewModelProvider;

    public final ScopedProvider adsConsentViewModelProvider;

    public final ScopedProvider notificationHelperProvider;

    public final ScopedProvider loginPresenterProvider;

    public final ScopedProvider onDemandRepositoryProvider;

    public final ScopedProvider coroutineCalendarViewModelProvider;

    public final ScopedProvider adsInvalidatorProvider;

    public final ScopedProvider settingsViewModelProvider;

    public final ScopedProvider onboardingPresenterProvider;

    public final ScopedProvider iapAdsViewModelProvider;

    public final ScopedProvider onboardingUiPresenterProvider;

    public final ScopedProvider utilityHelperProvider;

    public final ScopedProvider aeProcessorProvider;

    public final ScopedProvider themeManagerProvider;

    public final ScopedProvider beManagerProvider;

    public final ScopedProvider ceRepositoryProvider;

    public final ScopedProvider deHandlerProvider;

    public final ScopedProvider mainPresenterProvider;

    public final ScopedProvider settingsPresenterProvider;

    public final ScopedProvider geManagerProvider;

    public final ScopedProvider splashPresenterProvider;

    public final ScopedProvider keHelperProvider;

    public final ScopedProvider adBannerProvider;

    /**
     * Each index here must match a case in ScopedProvider.get(); an index without a case fails
     * with AssertionError only when its get() is called, not here. A new dependency needs both a
     * field with the next index, 45, and a matching case.
     */
    public ProviderRegistry(final AppComponent2 component, final AppModule module, final S_2 owner) {
        // Assigned before this registry is handed to any provider, so owner is already set
        // whenever a provider reads it.
        this.owner = owner;

        this.accountRepositoryProvider = new ScopedProvider(component, this, 0);

        this.accountPresenterProvider = new ScopedProvider(component, this, 1);

        this.syncManagerProvider = new ScopedProvider(component, this, 2);

        this.adsManagerProvider = new ScopedProvider(component, this, 3);

        this.dataRepositoryProvider = new ScopedProvider(component, this, 4);

        this.dialogManagerProvider = new ScopedProvider(component, this, 5);

        this.adsStateCollectorProvider = new ScopedProvider(component, this, 6);

        this.consentManagerProvider = new ScopedProvider(component, this, 7);

        this.notesViewModelProvider = new ScopedProvider(component, this, 8);

        this.cellStateProvider = new ScopedProvider(component, this, 9);

        this.adsConsentStateProvider = new ScopedProvider(component, this, 10);

        this.monthCellsBuilderProvider = new ScopedProvider(component, this, 11);

        this.prefsStoreProvider = new ScopedProvider(component, this, 12);

        this.adLoaderProvider = new ScopedProvider(component, this, 13);

        this.dialogHelperProvider = new ScopedProvider(component, this, 14);

        this.backupManagerProvider = new ScopedProvider(component, this, 15);

        this.editControllerProvider = new ScopedProvider(component, this, 16);

        this.exhibitionProvider = new ScopedProvider(component, this, 17);

        // Despite the field name, index 18 builds an AdsStateStore with four observable values and
        // a toggle flag that has a ToggleCallback attached.
        this.detailViewModelProvider = new ScopedProvider(component, this, 18);

        this.holidayViewModelProvider = new ScopedProvider(component, this, 19);

        this.holidayRepositoryProvider = new ScopedProvider(component, this, 20);

        this.interactiveViewModelProvider = new ScopedProvider(component, this, 21);

        // Index 22 builds app.calendar.viewmodel.CalendarViewModel from the data manager alone;
        // index 27 builds the same-named class from app.calendar.coroutines with the navigator as
        // well.
        this.calendarViewModelProvider = new ScopedProvider(component, this, 22);

        this.adsConsentViewModelProvider = new ScopedProvider(component, this, 23);

        this.notificationHelperProvider = new ScopedProvider(component, this, 24);

        // Index 25's LoginPresenter starts with loading on and content hidden, the reverse of the
        // stores built for 18 and 29.
        this.loginPresenterProvider = new ScopedProvider(component, this, 25);

        this.onDemandRepositoryProvider = new ScopedProvider(component, this, 26);

        this.coroutineCalendarViewModelProvider = new ScopedProvider(component, this, 27);

        this.adsInvalidatorProvider = new ScopedProvider(component, this, 28);

        // Index 29 builds an AppDataStore, set up like the index 18 store but with a second toggle
        // flag and no callback.
        this.settingsViewModelProvider = new ScopedProvider(component, this, 29);

        // Index 30 builds OnboardingPresenter from the data manager only; index 32 builds the
        // differently cased OnBoardingPresenter from the ui package, with a ComponentFactory too.
        this.onboardingPresenterProvider = new ScopedProvider(component, this, 30);

        this.iapAdsViewModelProvider = new ScopedProvider(component, this, 31);

        this.onboardingUiPresenterProvider = new ScopedProvider(component, this, 32);

        this.utilityHelperProvider = new ScopedProvider(component, this, 33);

        this.aeProcessorProvider = new ScopedProvider(component, this, 34);

        this.themeManagerProvider = new ScopedProvider(component, this, 35);

        this.beManagerProvider = new ScopedProvider(component, this, 36);

        this.ceRepositoryProvider = new ScopedProvider(component, this, 37);

        this.deHandlerProvider = new ScopedProvider(component, this, 38);

        this.mainPresenterProvider = new ScopedProvider(component, this, 39);

        this.settingsPresenterProvider = new ScopedProvider(component, this, 40);

        this.geManagerProvider = new ScopedProvider(component, this, 41);

        this.splashPresenterProvider = new ScopedProvider(component, this, 42);

        this.keHelperProvider = new ScopedProvider(component, this, 43);

        // Index 44 builds a BackupSyncer, the only branch that reads a Context out of the data
        // manager.
        this.adBannerProvider = new ScopedProvider(component, this, 44);

    }

}
