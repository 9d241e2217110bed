/*
 * Builds one dependency per get() call, picking what to build by the index fixed at construction.
 * Every branch takes a CalendarDataManager from the shared component; some also take the navigator
 * or the registry's lifecycle owner, and most add a new ComponentFactory. A few branches then set
 * up state on the new object before returning it: observable fields and flags on two stores, and
 * starting loading and visibility on LoginPresenter and BackupSyncer. Nothing is cached here, so
 * two get() calls on the same provider return two distinct objects.
 */
package app.di;

import account.AccountPresenter;
import account.AccountRepository;
import android.content.Context;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.S_2;
import app.actions.BoundAction;
import app.ad.AdLoader;
import app.ads.AdsManager;
import app.ads.collect.HolidayViewModel;
import app.ads.state.AdsStateStore;
import app.ads.state.ToggleCallback;
import app.appdata.AppDataStore;
import app.backup.BackupManager;
import app.backupsync.BackupSyncer;
import app.error.BaseViewModel;
import app.calendar.CalendarDataManager;
import app.calendar.CalendarDataManagerImpl;
import app.calendar.notes.NotesViewModel;
import app.calendar.viewmodel.CalendarViewModel;
import app.cells.CellStateProvider;
import app.consent.AdsConsentState;
import app.consentmanager.ConsentManager;
import app.context.ContextHolder;
import app.coordination.GeManager;
import app.core.ComponentFactory;
import app.data.DataRepository;
import app.dialog.DialogHelper;
import app.dialogs.DialogManager;
import app.edit.EditController;
import app.handling.DeHandler;
import app.helpers.KeHelper;
import app.holiday.HolidayRepository;
import app.interactive.InteractiveViewModel;
import app.login.LoginPresenter;
import app.main.SettingsPresenter;
import app.management.BeManager;
import app.navigation.CalendarNavigator;
import app.notif.NotificationHelper;
import app.observable.ObservableValue;
import app.ondemand.OnDemandRepository;
import app.onboarding.IapAdsViewModel;
import app.onboarding.OnboardingPresenter;
import app.onboarding.ui.OnBoardingPresenter;
import app.prefs.PrefsStore;
import app.processing.AeProcessor;
import app.reminders.ui.MainPresenter;
import app.repository.CeRepository;
import app.scaffold.AdsConsentViewModel;
import app.settings.AdsStateCollector;
import app.sync.SyncManager;
import app.util.ThemeManager;
import app.util.UtilityHelper;
import calendar.monthcells.MonthCellsBuilder;
import calendar.viewmodel.tasks.AdsInvalidatorStub;
import com.velrobex.yunocalendar.revamp.ui.exhibition.ExhibitionRepository;
import splash.SplashPresenter;

/**
 * Creates the dependency selected by {@code index}, using the application
 * component and the scoped registry.
 */
public final class ScopedProvider implements df.c_2 {
    /**
     * Source of calendarDataManagerProvider and navigatorProvider; both are asked anew on every
     * get(), so each new object receives whatever those providers return at that moment.
     */
    public final AppComponent2 component;
    /**
     * Only its owner field is read, and only by the branches for indices 8, 19, 21, 23, 28 and 40.
     */
    public final ProviderRegistry module;
    /**
     * ProviderRegistry assigns 0 to 44; any other value reaches the default branch.
     */
    public final int index;

    public ScopedProvider(AppComponent2 appComponent2, ProviderRegistry module, int index) {
        this.component = appComponent2;
        this.module = module;
        this.index = index;
    }

    /**
     * Returns Object, so callers cast to the type their index builds, for example
     * AccountRepository for 0 or BackupSyncer for 44; a wrong cast fails at the caller, not here.
     */
    @Override
    public final Object get() {
        AppComponent2 c = this.component;
        // Each branch returns directly, so exactly one branch runs and none falls through.
        switch (this.index) {
            case 0: {
                // This cast, repeated in every branch, throws ClassCastException if the
                // component's provider returns anything other than a CalendarDataManager.
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new AccountRepository(dm);
            }
            case 1: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                // Each branch that needs a ComponentFactory builds a fresh one with the argument
                // 9, so no two built objects share one.
                ComponentFactory cf = new ComponentFactory(9);
                return new AccountPresenter(dm, cf);
            }
            case 2: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new SyncManager(dm, cf);
            }
            case 3: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new AdsManager(dm, cf);
            }
            case 4: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new DataRepository(dm, cf);
            }
            case 5: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new DialogManager(dm, cf);
            }
            case 6: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new AdsStateCollector(dm);
            }
            case 7: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new ConsentManager(dm, cf);
            }
            case 8: {
                // Read from the registry at call time rather than copied when this provider was
                // created.
                S_2 owner = this.module.owner;
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new NotesViewModel(owner, dm);
            }
            case 9: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new CellStateProvider(dm);
            }
            case 10: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new AdsConsentState(dm, cf);
            }
            case 11: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new MonthCellsBuilder(dm);
            }
            case 12: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new PrefsStore(dm, cf);
            }
            case 13: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new AdLoader(dm, cf);
            }
            case 14: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new DialogHelper(dm, cf);
            }
            case 15: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new BackupManager(dm, cf);
            }
            case 16: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new EditController(dm, cf);
            }
            case 17: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new ExhibitionRepository(dm, cf);
            }
            case 18: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                // The observable fields and toggle flag below are assigned after the constructor
                // has run, so AdsStateStore's constructor cannot see them.
                AdsStateStore store = new AdsStateStore(dm, cf);
                store.primaryValue = new ObservableValue();
                store.secondaryValue = new ObservableValue();
                store.tertiaryValue = new ObservableValue();
                store.quaternaryValue = new ObservableValue();
                // The chained assignment keeps the new flag in a local, so the callback below is
                // attached to the same instance the store holds, and only after the loading and
                // visibility state is set.
                ObservableBoolean toggled = store.toggled = new ObservableBoolean(false);
                // Starts with loading off and content visible.
                store.setLoading(false);
                store.setContentVisible(true);
                // React to changes of the toggle flag
                toggled.b(new ToggleCallback(store));
                return store;
            }
            case 19: {
                S_2 owner = this.module.owner;
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new HolidayViewModel(owner, dm);
            }
            case 20: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new HolidayRepository(dm);
            }
            case 21: {
                S_2 owner = this.module.owner;
                // Branches 21, 23, 27 and 28 ask the component for the navigator before the data
                // manager.
                CalendarNavigator nav = (CalendarNavigator) c.navigatorProvider.get();
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new InteractiveViewModel(owner, nav, dm);
            }
            case 22: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new CalendarViewModel(dm);
            }
            case 23: {
                S_2 owner = this.module.owner;
                CalendarNavigator nav = (CalendarNavigator) c.navigatorProvider.get();
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new AdsConsentViewModel(owner, nav, dm);
            }
            case 24: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new NotificationHelper(dm, cf);
            }
            case 25: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                // Held as BaseViewModel, where setLoading and setContentVisible are called; it
                // starts loading with content hidden, the reverse of the stores for indices 18 and
                // 29.
                BaseViewModel presenter = new LoginPresenter(dm, cf);
                presenter.setLoading(true);
                presenter.setContentVisible(false);
                return presenter;
            }
            case 26: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new OnDemandRepository(dm);
            }
            case 27: {
                CalendarNavigator nav = (CalendarNavigator) c.navigatorProvider.get();
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                // Fully qualified because the imported name CalendarViewModel already refers to
                // app.calendar.viewmodel.CalendarViewModel, which index 22 uses.
                return new app.calendar.coroutines.CalendarViewModel(nav, dm);
            }
            case 28: {
                S_2 owner = this.module.owner;
                CalendarNavigator nav = (CalendarNavigator) c.navigatorProvider.get();
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new AdsInvalidatorStub(owner, nav, dm);
            }
            case 29: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                // Set up like the index 18 store, with an extra secondaryToggled flag and no
                // callback attached to either flag.
                AppDataStore store = new AppDataStore(dm, cf);
                store.primaryValue = new ObservableValue();
                store.secondaryValue = new ObservableValue();
                store.tertiaryValue = new ObservableValue();
                store.quaternaryValue = new ObservableValue();
                store.toggled = new ObservableBoolean(false);
                store.secondaryToggled = new ObservableBoolean(false);
                store.setLoading(false);
                store.setContentVisible(true);
                return store;
            }
            case 30: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new OnboardingPresenter(dm);
            }
            case 31: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new IapAdsViewModel(dm, cf);
            }
            case 32: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new OnBoardingPresenter(dm, cf);
            }
            case 33: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new UtilityHelper(dm);
            }
            case 34: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new AeProcessor(dm, cf);
            }
            case 35: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new ThemeManager(dm, cf);
            }
            case 36: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new BeManager(dm, cf);
            }
            case 37: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new CeRepository(dm, cf);
            }
            case 38: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new DeHandler(dm, cf);
            }
            case 39: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new MainPresenter(dm);
            }
            case 40: {
                S_2 owner = this.module.owner;
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                return new SettingsPresenter(owner, dm);
            }
            case 41: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new GeManager(dm, cf);
            }
            case 42: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new SplashPresenter(dm, cf);
            }
            case 43: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                return new KeHelper(dm, cf);
            }
            case 44: {
                CalendarDataManager dm = (CalendarDataManager) c.calendarDataManagerProvider.get();
                ComponentFactory cf = new ComponentFactory(9);
                BackupSyncer syncer = new BackupSyncer(dm, cf);
                // Reads context straight from the implementation class, so this branch throws
                // ClassCastException if the component supplies any other CalendarDataManager.
                Context context = ((CalendarDataManagerImpl) dm).context;
                // contextHolder and then boundAction are assigned after the constructor, so the
                // syncer's constructor never sees either.
                syncer.contextHolder = new ContextHolder(context);
                // The action receives the syncer itself and the same data manager instance the
                // syncer was built with.
                syncer.boundAction = new BoundAction(16, syncer, dm);
                // The flags are set through the fields' own set() rather than setLoading and
                // setContentVisible as in other branches; the syncer starts loading with content
                // hidden.
                syncer.loading.set(true);
                syncer.contentVisible.set(false);
                return syncer;
            }
            default:
                // Reached only for an index outside 0 to 44, and only once get() is called; the
                // AssertionError carries the bad index.
                throw new AssertionError(this.index);
        }
    }
}
