/*
 * Runs one of several UI actions chosen by caseId against the object in receiver, cast to the view
 * model or activity type that case expects. invoke is the only entry point: it returns Unit for a
 * handled case and null for any other. Most cases do one of three things: launch a coroutine for
 * the view model, write a new value into one of its MutableStateFlow fields with a compareAndSet
 * retry loop, or reach through the view model's host activity to start a billing or dialog flow.
 * Cases that need the host do nothing when it is null. Both fields must be set and agree before
 * invoke runs, because each case casts receiver to its own type.
 */
package app.ads.collect;

import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.e_2;
import androidx.appcompat.app.h_2;
import app.actions.DialogAction;
import app.billing.BillingManager;
import app.billing.client.BillingService;
import app.billing.client.BillingServiceCompanion;
import app.billing.client.PlayBillingClient;
import app.billing.client.PurchaseClient;
import app.billing.model.ProductInfo;
import app.calendar.coroutines.DialogResultHandler;
import app.calendar.coroutines.PermissionRequestMode;
import app.calendar.ui.TaggedHandler;
import app.dialog.VersionCheckListener;
import app.dialog.input.InputDialogClickListener;
import app.interactive.ArrangeState;
import app.interactive.DefaultScreenState;
import app.interactive.panel.InteractivePanelViewModel;
import app.interactive.screen.InteractiveZoomViewModel;
import app.recyclerview.animation.AdapterDelegate;
import app.resources.StringResources;
import calendar.viewmodel.sheet.HiddenSheetState;
import calendar.viewmodel.tasks.LoadCalendarSettingsTask;
import com.android.billingclient.api.SkuDetails;
import com.google.common.util.concurrent.o_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.Map;
import app.ads.ShouldShowAds;
import kotlin.Unit;

/**
 * The app's own cases of DispatchLambda that don't compile yet (this file stays in leftout.txt);
 * moved out of DispatchLambda.java unchanged, they belong back in it once what they call exists:
 * - 0, the holidays' reload: HolidayCoroutine exists nowhere.
 * - 4 and 6-8, the interactive screen's zoom in, zodiac and long-weekend close: the zoom state
 *   (AdsConsentViewModel's ZoomState) has no next(), and no view model holds 6-8's refreshTrigger,
 *   clickGate, uiState or currentPageState (InteractivePanelViewModel, DefaultScreenState exist nowhere).
 * - 14-16, remove ads / consume / restore: the app's Play Billing client (app.billing.BillingManager,
 *   app.billing.client.PlayBillingClient/BillingService/PurchaseClient, app.billing.model.ProductInfo,
 *   SkuDetails) and case 15's dialog classes (TaggedHandler, app.dialog.VersionCheckListener,
 *   InputDialogClickListener, DialogAction, StringResources, appcompat's AlertController params e_2/h_2)
 *   exist nowhere; MainViewModel's remove-ads, consume and restore calls go to billing.BillingDataSource
 *   in their place.
 * - 17, the calendar permission check: PermissionRequestMode exists nowhere.
 * - 21-22, 25, 27-28, the notes dialogs and sheet: the notes view model (AdsInvalidatorStub) has no
 *   dialogVisible, entries or sheetState, and HiddenSheetState and LoadCalendarSettingsTask's
 *   settings load are not there under these names.
 */
final class DispatchLambdaUnbuilt {

    /** The merged lambda's bound receiver and case, as DispatchLambda holds them. */
    public Object receiver;
    /**
     * Selects the branch in invoke. A value with no case returns null instead of Unit, and a
     * receiver of the wrong type for its case fails with a ClassCastException.
     */
    public int caseId;

    /**
     * Each case casts receiver only after the switch has chosen it, so the cast matches that case
     * alone. Every case returns at its end, so none fall through into the next.
     */
    public final Object invoke() {
        // Holds YES so cases 14 and 15 can compare against it. available and result are constants
        // used only inside case 14's offer check.
        ShouldShowAds personalisedAds = ShouldShowAds.YES;
        boolean available = true;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        switch (caseId) {
            case 0: {
                HolidayViewModel viewModel = (HolidayViewModel) this.receiver;
                // Launches a HolidayCoroutine bound to this view model through BuildersKt.launch
                // and returns without waiting for it to finish.
                BuildersKt.launch(U.k(viewModel), null, null, new HolidayCoroutine(viewModel, null), 3);
                return unit;
            }
            case 4: {
                InteractiveZoomViewModel zoomViewModel = (InteractiveZoomViewModel) this.receiver;
                HostActivity host = (HostActivity) zoomViewModel.host;
                // The o_2.N call needs the host activity. Without one it is skipped, but the zoom
                // state still advances.
                if (host != null) {
                    o_2.N((BaseComposeActivity) host, "zoomIn", "Interactive Screen");
                }
                MutableStateFlow mutableStateFlow = zoomViewModel.zoomState;
                Object current;
                // Retries until compareAndSet succeeds, so a write by another thread between the
                // read and the set causes another pass rather than a lost update. The new value is
                // next() of the state read inside the loop condition.
                do {
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, ((ArrangeState) mutableStateFlow.getValue()).next()));
                return unit;
            }
            case 6: {
                InteractivePanelViewModel panelViewModel = (InteractivePanelViewModel) this.receiver;
                HostActivity host = (HostActivity) panelViewModel.host;
                if (host != null) {
                    o_2.N((BaseComposeActivity) host, "Interactive Screen loadZodiac", "Interactive Screen");
                }
                MutableStateFlow mutableStateFlow = panelViewModel.refreshTrigger;
                Object current;
                // Sets refreshTrigger to TRUE and then clickGate to DISABLED, each with its own
                // retry loop, so the two writes are separate and not atomic together.
                do {
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, Boolean.TRUE));
                MutableStateFlow gateFlow = panelViewModel.clickGate;
                Object currentGate;
                do {
                    currentGate = gateFlow.getValue();
                } while (!gateFlow.compareAndSet(currentGate, ArrangeState.DISABLED));
                return unit;
            }
            case 7: {
                MutableStateFlow mutableStateFlow = ((InteractivePanelViewModel) this.receiver).uiState;
                Object current;
                do {
                    // Resets uiState to DefaultScreenState whatever it held before. There is no
                    // host check because nothing here goes through the activity.
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, DefaultScreenState.INSTANCE));
                return unit;
            }
            case 8: {
                InteractivePanelViewModel panelViewModel = (InteractivePanelViewModel) this.receiver;
                HostActivity host = (HostActivity) panelViewModel.host;
                if (host != null) {
                    o_2.N((BaseComposeActivity) host, "onCloseLongWeekendToShowRegionPicker", "Interactive Screen");
                }
                MutableStateFlow mutableStateFlow = panelViewModel.currentPageState;
                Object current;
                // Writes 0 into currentPageState regardless of its old value, after the optional
                // o_2.N call.
                do {
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, 0));
                return unit;
            }
            case 14: {
                MainViewModel mainViewModel = (MainViewModel) this.receiver;
                // The whole purchase flow runs only while getShouldShowAds returns YES. For any
                // other value the click does nothing and no callback fires.
                if (mainViewModel.getShouldShowAds() == personalisedAds) {
                    HostActivity host = (HostActivity) mainViewModel.host;
                    if (host != null) {
                        // callback receives each failure below through onError. A successful path
                        // hands off to PurchaseClient, and its outcome does not pass back through
                        // this method.
                        AdapterDelegate callback = new AdapterDelegate(mainViewModel, 4);
                        Main2Activity mainActivity = (Main2Activity) host;
                        o_2.M(mainActivity, "In App Purchase", "Remove Ads Button Clicked");
                        String productId = mainActivity.removeAdsProductId;
                        // Without a removeAdsProductId nothing is launched and callback is not
                        // told.
                        if (productId != null) {
                            BillingManager integrationManager = BillingManager.Companion.getInstance(mainActivity);
                            PlayBillingClient playBillingClient = integrationManager.getBillingClient();
                            // These fields are written on the shared client before any branch
                            // below. That clears oldPurchaseToken and oldSku for every attempt,
                            // including attempts that end in an error.
                            playBillingClient.activity = mainActivity;
                            playBillingClient.productId = productId;
                            playBillingClient.listener = callback;
                            playBillingClient.oldPurchaseToken = null;
                            playBillingClient.oldSku = null;
                            BillingServiceCompanion billingService = BillingService.Companion;
                            // A null purchaseClient sends the flow down the connect path. connect
                            // is started, the SKU map and list are dropped, and this click is
                            // reported to callback as an error with a resource string. A later
                            // invocation is needed to reach a purchase.
                            if (billingService.getInstance().purchaseClient == null) {
                                billingService.getInstance().connect(mainActivity, playBillingClient, playBillingClient.productIds);
                                playBillingClient.skuDetailsMap = null;
                                playBillingClient.skuDetailsList = null;
                                String string = mainActivity.getString(2131951986);
                                callback.onError(new Throwable(string));
                            } else {
                                // Product details take precedence; legacy SKU details are the fallback.
                                Map catalogProducts = playBillingClient.productDetailsMap;
                                // Product details are tried first. The legacy SKU map is consulted
                                // only when productDetailsMap itself is null.
                                if (catalogProducts != null) {
                                    if (catalogProducts.containsKey(productId)) {
                                        PurchaseClient purchaseClient = billingService.getInstance().purchaseClient;
                                        Intrinsics.checkNotNull(purchaseClient);
                                        Map catalog = playBillingClient.productDetailsMap;
                                        Intrinsics.checkNotNull(catalog);
                                        ProductInfo entry = (ProductInfo) catalog.get(productId);
                                        // hasOffer is true only when the catalog entry exists and
                                        // its offerDetails is non-null. result is null and
                                        // available is true, so an entry with offerDetails gives
                                        // true, and a null entry or null offerDetails gives false.
                                        boolean hasOffer = (entry != null ? entry.offerDetails : result) != null ? available : false;
                                        // The map is read again from the client field rather than
                                        // reused. The checkNotNull calls throw if the map or the
                                        // product entry is null at that point.
                                        Map selectedCatalog = playBillingClient.productDetailsMap;
                                        Intrinsics.checkNotNull(selectedCatalog);
                                        Object selectedProduct = selectedCatalog.get(productId);
                                        Intrinsics.checkNotNull(selectedProduct);
                                        purchaseClient.launchProductPurchase(mainActivity, hasOffer, (ProductInfo) selectedProduct);
                                    } else {
                                        callback.onError(new Throwable("Product not available."));
                                    }
                                } else {
                                    // Reached only when productDetailsMap is null. A non-null
                                    // productDetailsMap that lacks the id fails with "Product not
                                    // available." and never falls back to skuDetailsMap.
                                    Map skuProducts = playBillingClient.skuDetailsMap;
                                    if (skuProducts != null) {
                                        if (skuProducts.containsKey(productId)) {
                                            PurchaseClient purchaseClient = billingService.getInstance().purchaseClient;
                                            Intrinsics.checkNotNull(purchaseClient);
                                            Map skuCatalog = playBillingClient.skuDetailsMap;
                                            Intrinsics.checkNotNull(skuCatalog);
                                            Object selectedSku = skuCatalog.get(productId);
                                            Intrinsics.checkNotNull(selectedSku);
                                            purchaseClient.launchSkuPurchase(mainActivity, (SkuDetails) selectedSku);
                                        } else {
                                            callback.onError(new Throwable("Product not available."));
                                        }
                                    } else {
                                        // Both maps being null is reported as "Fetching
                                        // products...", so the click ends in an error without
                                        // launching anything.
                                        callback.onError(new Throwable("Fetching products..."));
                                    }
                                }
                            }
                        }
                    }
                }
                return unit;
            }
            case 15: {
                MainViewModel mainViewModel = (MainViewModel) this.receiver;
                HostActivity host = (HostActivity) mainViewModel.host;
                if (host != null) {
                    // handler is passed into DialogAction and is used only in the input-dialog
                    // branch.
                    TaggedHandler handler = new TaggedHandler(mainViewModel, 11);
                    Main2Activity mainActivity = (Main2Activity) host;
                    // This checks getShouldShowAds through the activity's own view model, not
                    // mainViewModel. When that returns YES, only a dialog with the fixed message
                    // is shown, with no input field.
                    if (mainActivity.getMainViewModel().getShouldShowAds() == personalisedAds) {
                        VersionCheckListener dialogBuilder = new VersionCheckListener(mainActivity);
                        ((e_2) dialogBuilder.params).f = "Current ShouldShowAds: YES";
                        dialogBuilder.create().show();
                    } else {
                        DialogAction clickListener = new DialogAction(6, mainActivity, handler);
                        String positiveText = mainActivity.getString(2131952938);
                        // The inflated layout must contain the id looked up below. Otherwise
                        // findViewById returns null and the setHint call fails.
                        View inputView = View.inflate(mainActivity, 2131558503, null);
                        EditText editText = (EditText) inputView.findViewById(2131362135);
                        editText.setHint("Password");
                        // The field starts empty with a Password hint each time this dialog is
                        // built.
                        editText.setText("");
                        editText.setInputType(3);
                        VersionCheckListener inputDialogBuilder = new VersionCheckListener(mainActivity);
                        e_2 alertBuilder = (e_2) inputDialogBuilder.params;
                        alertBuilder.d = "Consume Remove Ads";
                        alertBuilder.f = "For testing purpose only.";
                        alertBuilder.t = inputView;
                        alertBuilder.m = false;
                        // The positive button's listener wraps clickListener together with
                        // inputView.
                        InputDialogClickListener okListener = new InputDialogClickListener(clickListener, inputView);
                        alertBuilder.g = positiveText;
                        alertBuilder.h = okListener;
                        inputDialogBuilder.setNegativeButton(android.R.string.cancel, null);
                        h_2 inputDialog = inputDialogBuilder.show();
                        // The button tint is applied after show(), on the dialog that show()
                        // returned.
                        int color = StringResources.getThemeColor(mainActivity);
                        inputDialog.g(-1).setTextColor(color);
                        inputDialog.g(-2).setTextColor(color);
                    }
                }
                return unit;
            }
            case 16: {
                MainViewModel mainViewModel = (MainViewModel) this.receiver;
                // Restore runs for YES and for any value other than NO, unlike case 14, which
                // requires exactly YES.
                if (mainViewModel.getShouldShowAds() != ShouldShowAds.NO) {
                    HostActivity host = (HostActivity) mainViewModel.host;
                    if (host != null) {
                        DialogResultHandler callback = new DialogResultHandler(mainViewModel);
                        Main2Activity mainActivity = (Main2Activity) host;
                        mainActivity.logEvent("In App Purchase", "Restore Purchase Button Clicked");
                        String productId = mainActivity.removeAdsProductId;
                        if (productId != null) {
                            BillingManager integrationManager = BillingManager.Companion.getInstance(mainActivity);
                            PlayBillingClient playBillingClient = integrationManager.getBillingClient();
                            // The restore result goes to the DialogResultHandler built on
                            // mainViewModel. A null removeAdsProductId skips the call without
                            // telling anyone.
                            playBillingClient.restorePurchases(mainActivity, productId, callback, true);
                        }
                    }
                }
                return unit;
            }
            case 17: {
                HostActivity host = (HostActivity) ((MainViewModel) this.receiver).host;
                if (host != null) {
                    // Calls checkCalendarPermission with fixed arguments and the DEFAULT mode,
                    // only when a host activity is attached.
                    PermissionRequestMode mode = PermissionRequestMode.DEFAULT;
                    ((Main2Activity) host).checkCalendarPermission(true, false, 1, 5, mode);
                }
                return unit;
            }
            case 21: {
                MutableStateFlow mutableStateFlow = ((AdsInvalidatorStub) this.receiver).dialogVisible;
                Object current;
                // Sets dialogVisible to TRUE. Case 22 is its counterpart and writes FALSE with the
                // same retry loop.
                do {
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, Boolean.TRUE));
                return unit;
            }
            case 22: {
                MutableStateFlow mutableStateFlow = ((AdsInvalidatorStub) this.receiver).dialogVisible;
                Object current;
                do {
                    current = mutableStateFlow.getValue();
                } while (!mutableStateFlow.compareAndSet(current, Boolean.FALSE));
                return unit;
            }
            case 25: {
                AdsInvalidatorStub adsStub = (AdsInvalidatorStub) this.receiver;
                // Launches LoadCalendarSettingsTask only when entries holds at least one element.
                // For an empty collection the case does nothing.
                if (!((Collection) adsStub.entries.flow.getValue()).isEmpty()) {
                    BuildersKt.launch(U.k(adsStub), null, null, new LoadCalendarSettingsTask(adsStub, null), 3);
                }
                return unit;
            }
            case 27: {
                MutableStateFlow dialogState = ((AdsInvalidatorStub) this.receiver).sheetState;
                Object current;
                // Cases 27 and 28 are identical: both write HiddenSheetState whatever the sheet
                // state was before.
                do {
                    current = dialogState.getValue();
                } while (!dialogState.compareAndSet(current, HiddenSheetState.INSTANCE));
                return unit;
            }
            case 28: {
                MutableStateFlow dialogState = ((AdsInvalidatorStub) this.receiver).sheetState;
                Object current;
                do {
                    current = dialogState.getValue();
                } while (!dialogState.compareAndSet(current, HiddenSheetState.INSTANCE));
                return unit;
            }
            default:
                // Unknown case ids return null, which a caller can tell apart from the Unit of a
                // handled case.
                return null;
        }
    }
}
