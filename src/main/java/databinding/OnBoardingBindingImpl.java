/*
 * Binds an IapAdsViewModel's observable flags and strings to a fixed set of views, and turns taps
 * on those views into view-model or activity actions. Changes to the observables arrive through B,
 * which sets one bit per field in dirtyFlags. G stores a new view model and sets bit 0x1000, and y
 * sets bit 0x2000 for a full pass. r then snapshots and clears those bits under the lock,
 * recomputes only the visibilities, texts and image whose bits are set, and applies them. Each
 * ClickListener carries a numeric id that comes back to onClick, which reads the current view
 * model and its navigator and does nothing when a needed one is null.
 */
package databinding;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;

import adapters.ImageBindingAdapters;
import base.OnBoardingViewModel;
import callback.ClickHandler;
import callback.ClickListener;
import navigation.OnBoardingActions;
import app.onboarding.IapAdsViewModel;
import app.onboarding.OnBoardingNavigator;
import app.onboarding.StatusCheckJob;
import app.onboarding.StatusRecheckJob;
import app.onboarding.SubscribeTopicJob;

import com.joanzapata.iconify.widget.IconTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.velrobex.yunocalendar.activity.FullScreenImageActivity;
import com.velrobex.yunocalendar.revamp.ui.login.LoginActivity;
import com.velrobex.yunocalendar.revamp.ui.onboarding.OnBoardingActivity;
import com.velrobex.yunolibrary.ui.base.BaseActivity;

public final class OnBoardingBindingImpl extends OnBoardingBindingBase implements ClickHandler {
    /**
     * Static table handed to A along with an array size of 36. Each key maps to a slot from 24 to
     * 35 of the returned views array, continuing after slots 0 to 23, which the private
     * constructor reads by position.
     */
    public static final SparseIntArray viewIdIndex = new SparseIntArray();
    /**
     * Pending-rebind bits, always read and written under this object's lock. Bits 0x1 through
     * 0x800 match local field ids 0 to 11 in B, 0x1000 marks a new view model from G, and 0x2000
     * marks the full pass set by y. The field starts with every bit set, but the constructor's
     * call to y replaces that with 0x2000 alone.
     */
    public long dirtyFlags = -1L;
    public final FrameLayout frameContainer;
    public final LinearLayout linearContainer;
    public final RoundedImageView avatarImage;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final NestedScrollView scrollView;
    public final TextView titleText;
    public final Button actionButton;
    public final TextView leftText;
    public final TextView rightText;
    public final IconTextView iconView;
    public final ProgressBar progressBar;
    public final RelativeLayout firstPanel;
    public final TextView firstLabel;
    public final RelativeLayout secondPanel;
    public final TextView secondLabel;
    public final RelativeLayout thirdPanel;
    /**
     * Each listener is built in the constructor with a distinct id from 1 to 13 and attached to a
     * view in r. onClick receives only that id, so the id, not the field name, decides the action.
     */
    public final ClickListener clickListenerS;
    public final ClickListener clickListenerN;
    public final ClickListener clickListenerU;
    public final ClickListener clickListenerH;
    public final ClickListener clickListenerG;
    public final ClickListener clickListenerB;
    public final ClickListener clickListenerK;
    public final ClickListener clickListenerZ;
    public final ClickListener clickListenerL;
    public final ClickListener clickListenerW;
    public final ClickListener clickListenerQ;
    public final ClickListener clickListenerM;
    public final ClickListener clickListenerX;

    static {
        viewIdIndex.put(2131362496, 24);
        viewIdIndex.put(2131362199, 25);
        viewIdIndex.put(2131362962, 26);
        viewIdIndex.put(2131362985, 27);
        viewIdIndex.put(2131362502, 28);
        viewIdIndex.put(2131362010, 29);
        viewIdIndex.put(2131362975, 30);
        viewIdIndex.put(2131362507, 31);
        viewIdIndex.put(2131362969, 32);
        viewIdIndex.put(2131362501, 33);
        viewIdIndex.put(2131362970, 34);
        viewIdIndex.put(2131362505, 35);
    }

    public OnBoardingBindingImpl(View base) {
        // A fills a 36-slot array from the root view using viewIdIndex. The private constructor
        // then casts slots by fixed position, so the table, the array size and the slot numbers
        // below must change together.
        this(base, A(base, 36, null, viewIdIndex));
    }

    private OnBoardingBindingImpl(View base, Object[] views) {
        // The casts fix which slot must hold which view type. If a slot holds a different type,
        // construction fails with ClassCastException before any field is assigned.
        super(null, base,
                (Button)views[2],
                (FrameLayout)views[25],
                (IconTextView)views[10],
                (CardView)views[11],
                (TextView)views[14],
                (TextView)views[4],
                (TextView)views[13],
                (TextView)views[3]);
        this.button.setTag(null);
        this.iconTextView.setTag(null);
        this.cardView.setTag(null);
        this.frameContainer = (FrameLayout)views[0];
        this.frameContainer.setTag(null);
        this.linearContainer = (LinearLayout)views[1];
        this.linearContainer.setTag(null);
        this.avatarImage = (RoundedImageView)views[12];
        this.avatarImage.setTag(null);
        this.primaryText = (TextView)views[15];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView)views[16];
        this.secondaryText.setTag(null);
        this.scrollView = (NestedScrollView)views[17];
        this.scrollView.setTag(null);
        this.titleText = (TextView)views[18];
        this.titleText.setTag(null);
        this.actionButton = (Button)views[19];
        this.actionButton.setTag(null);
        this.leftText = (TextView)views[20];
        this.leftText.setTag(null);
        this.rightText = (TextView)views[21];
        this.rightText.setTag(null);
        this.iconView = (IconTextView)views[22];
        this.iconView.setTag(null);
        this.progressBar = (ProgressBar)views[23];
        this.progressBar.setTag(null);
        this.firstPanel = (RelativeLayout)views[5];
        this.firstPanel.setTag(null);
        this.firstLabel = (TextView)views[6];
        this.firstLabel.setTag(null);
        this.secondPanel = (RelativeLayout)views[7];
        this.secondPanel.setTag(null);
        this.secondLabel = (TextView)views[8];
        this.secondLabel.setTag(null);
        this.thirdPanel = (RelativeLayout)views[9];
        this.thirdPanel.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);

        F(base);

        // Ids as r attaches them: button 1, fourthText 2, secondText 3, firstLabel 4, secondLabel
        // 5, iconTextView 6, cardView 7, primaryText 8, secondaryText 9, actionButton 10, leftText
        // 11, rightText 12, iconView 13.
        clickListenerS = new ClickListener(this, 5);
        clickListenerN = new ClickListener(this, 13);
        clickListenerU = new ClickListener(this, 1);
        clickListenerH = new ClickListener(this, 9);
        clickListenerG = new ClickListener(this, 8);
        clickListenerB = new ClickListener(this, 2);
        clickListenerK = new ClickListener(this, 10);
        clickListenerZ = new ClickListener(this, 3);
        clickListenerL = new ClickListener(this, 11);
        clickListenerW = new ClickListener(this, 6);
        clickListenerQ = new ClickListener(this, 4);
        clickListenerM = new ClickListener(this, 12);
        clickListenerX = new ClickListener(this, 7);
        // Called only after every listener field is assigned, because the 0x2000 pass it requests
        // is the one that attaches those listeners to the views.
        y();
    }

    /**
     * Turns a change notification into a dirty bit. localFieldId is the id the observable was
     * handed to H with in r: 0 isOnline, 1 showToolbar, 2 message, 3 isSelected, 4 isLoading, 5
     * isSubmitting, 6 isError, 7 isEmpty, 8 isSaving, 9 subtitle, 10 title, 11 imageUrl. Only
     * fieldId 0 marks anything; any other fieldId or unknown local id returns false.
     */
    @Override
    public final boolean B(int localFieldId, int fieldId, Object observable) {
        switch (localFieldId) {
            case 0 :
                return onChangeIsOnline(fieldId);
            case 1 :
                return onChangeShowToolbar(fieldId);
            case 2 :
                return onChangeMessage(fieldId);
            case 3 :
                return onChangeIsSelected(fieldId);
            case 4 :
                return onChangeIsLoading(fieldId);
            case 5 :
                return onChangeIsSubmitting(fieldId);
            case 6 :
                return onChangeIsError(fieldId);
            case 7 :
                return onChangeIsEmpty(fieldId);
            case 8 :
                return onChangeIsSaving(fieldId);
            case 9 :
                return onChangeSubtitle(fieldId);
            case 10 :
                return onChangeTitle(fieldId);
            case 11 :
                // imageUrl has no helper method; this sets bit 0x800 directly, which drives the
                // avatar image in r.
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Accepts only variable id 1 and returns false for any other id. The value is cast to
     * IapAdsViewModel, so another OnBoardingViewModel subtype throws ClassCastException. Bit
     * 0x1000 appears in every section mask of r, so a new view model rereads all of its
     * observables.
     */
    @Override
    public final boolean G(int variableId, OnBoardingViewModel variableValue) {
        if (1 == variableId) {
            this.viewModel = (IapAdsViewModel) variableValue;
            synchronized(this) {
                dirtyFlags |= 0x1000L;
            }
            q();
            D();
        } else {
            return false;
        }
        return true;
    }

    /**
     * Each onChange method follows one rule: fieldId 0 sets its bit and returns true, and anything
     * else returns false. Bit 0x100 drives secondPanel's visibility.
     */
    public final boolean onChangeIsSaving(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 drives firstPanel's visibility.
     */
    public final boolean onChangeIsLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 drives progressBar's visibility.
     */
    public final boolean onChangeIsSubmitting(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 drives thirdPanel's visibility.
     */
    public final boolean onChangeIsError(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 drives the shared visibility of scrollView and iconView.
     */
    public final boolean onChangeIsOnline(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 drives linearContainer's visibility.
     */
    public final boolean onChangeIsEmpty(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x400 drives the text of firstText.
     */
    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 drives cardView's visibility.
     */
    public final boolean onChangeShowToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x200 drives the text of thirdText.
     */
    public final boolean onChangeSubtitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives which of primaryText and secondaryText is shown.
     */
    public final boolean onChangeIsSelected(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 drives the text of titleText.
     */
    public final boolean onChangeMessage(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Every case copies this.viewModel to a local first and returns with no effect when it is
     * null, or when the navigator is null where one is needed. Cases that use the navigator cast
     * it to OnBoardingActivity, so any other navigator implementation throws ClassCastException.
     */
    @Override
    public final void onClick(int sourceId) {
        switch (sourceId) {
            case 1: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Clearing isEmpty makes the next pass of r hide linearContainer. The
                    // subscribe job is then handed to ei.H_2.x together with the U.k value of the
                    // view model.
                    viewModel.isEmpty.r(false);
                    ei.H_2.x(androidx.lifecycle.U.k(viewModel), null, null, new SubscribeTopicJob(viewModel, null), 3);
                    return;
                } else return;
            }
            case 2: {
                OnBoardingViewModel presenter = this.viewModel;
                if (presenter != null) {
                    OnBoardingNavigator navigator = (OnBoardingNavigator) presenter.navigator;
                    if (navigator != null) {
                        OnBoardingActions.onFourthTextClick((OnBoardingActivity) navigator);
                        return;
                    } else return;
                } else return;
            }
            case 3: {
                OnBoardingViewModel presenter = this.viewModel;
                if (presenter != null) {
                    OnBoardingNavigator navigator = (OnBoardingNavigator) presenter.navigator;
                    if (navigator != null) {
                        OnBoardingActions.onSecondTextClick((OnBoardingActivity) navigator);
                        return;
                    } else return;
                } else return;
            }
            case 4: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean isLoading = viewModel.isLoading;
                    // Acts only while isLoading is true, the same state that keeps firstPanel
                    // visible. The flag is cleared before the recheck job starts, so further taps
                    // do nothing until something sets it again.
                    if (isLoading.b) {
                        isLoading.r(false);
                        ei.H_2.x(androidx.lifecycle.U.k(viewModel), null, null, new StatusRecheckJob(viewModel, null), 3);
                        return;
                    } else return;
                } else return;
            }
            case 5: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    ObservableBoolean isSaving = viewModel.isSaving;
                    // Mirrors case 4, using isSaving, which also controls secondPanel, and
                    // StatusCheckJob.
                    if (isSaving.b) {
                        isSaving.r(false);
                        ei.H_2.x(androidx.lifecycle.U.k(viewModel), null, null, new StatusCheckJob(viewModel, null), 3);
                        return;
                    } else return;
                } else return;
            }
            case 6: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Cases 6, 9, 12 and 13 all do this same refresh, coming from iconTextView,
                    // secondaryText, rightText and iconView.
                    viewModel.refresh();
                    return;
                } else return;
            }
            case 7: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    OnBoardingNavigator navigator = (OnBoardingNavigator) viewModel.navigator;
                    if (navigator != null) {
                        String url = (String) viewModel.imageUrl.b;
                        // A null URL becomes empty, so the single isEmpty check below rejects
                        // both. When imageUrl is empty or null, a tap on cardView does nothing.
                        if (url == null) {
                            url = "";
                        }
                        OnBoardingActivity navigatorActivity = (OnBoardingActivity) navigator;
                        if (!TextUtils.isEmpty(url)) {
                            FullScreenImageActivity.start(navigatorActivity, url);
                            return;
                        } else return;
                    } else return;
                } else return;
            }
            case 8: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    OnBoardingNavigator navigator = (OnBoardingNavigator) viewModel.navigator;
                    if (navigator != null) {
                        String url = (String) viewModel.websiteUrl.b;
                        if (url == null) {
                            url = "";
                        }
                        OnBoardingActivity navigatorActivity = (OnBoardingActivity) navigator;
                        // Unlike case 7, an empty website URL is not silently ignored;
                        // BaseActivity.onEmptyUrl is called with the activity instead.
                        if (!TextUtils.isEmpty(url)) {
                            // Links without a scheme are opened as http
                            if (!Xh.q_2.U0(url, "http://", false) && !Xh.q_2.U0(url, "https://", false)) {
                                url = "http://".concat(url);
                            }
                            // ACTION_VIEW with the parsed URI lets the system pick the app that
                            // opens it. startActivity throws ActivityNotFoundException if no app
                            // can.
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            navigatorActivity.startActivity(browserIntent);
                            return;
                        } else {
                            BaseActivity.onEmptyUrl(navigatorActivity);
                            return;
                        }
                    } else return;
                } else return;
            }
            case 9: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                    return;
                } else return;
            }
            case 10: {
                OnBoardingViewModel presenter = this.viewModel;
                if (presenter != null) {
                    OnBoardingNavigator navigator = (OnBoardingNavigator) presenter.navigator;
                    if (navigator != null) {
                        ComponentActivity navigatorActivity = (OnBoardingActivity) navigator;
                        Intent intent = new Intent(navigatorActivity, LoginActivity.class);
                        // This boolean extra is the only difference from case 11. Both use request
                        // code 5571, so results from either login come back to OnBoardingActivity
                        // under the same code.
                        intent.putExtra("isRegistrationFromOnBoarding", true);
                        navigatorActivity.startActivityForResult(intent, 5571);
                        return;
                    } else return;
                } else return;
            }
            case 11: {
                OnBoardingViewModel presenter = this.viewModel;
                if (presenter != null) {
                    OnBoardingNavigator navigator = (OnBoardingNavigator) presenter.navigator;
                    if (navigator != null) {
                        ComponentActivity navigatorActivity = (OnBoardingActivity) navigator;
                        Intent intent = new Intent(navigatorActivity, LoginActivity.class);
                        navigatorActivity.startActivityForResult(intent, 5571);
                        return;
                    } else return;
                } else return;
            }
            case 12: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                    return;
                } else return;
            }
            case 13: {
                IapAdsViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.refresh();
                    return;
                } else return;
            }
        }
    }

    /**
     * Bits are copied and cleared under the lock, so a change that arrives mid-pass sets fresh
     * bits for the next pass instead of being wiped.
     */
    @Override
    public final void r() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // Visibilities start at 0 (View.VISIBLE) and switch to 8 (View.GONE) only when their flag
        // is false. A null view model or observable reads as false and therefore hides the view.
        int scrollViewVisibility = 0;
        int cardVisibility = 0;
        int primaryTextVisibility = 0;
        int secondaryTextVisibility = 0;
        int firstPanelVisibility = 0;
        int progressBarVisibility = 0;
        int thirdPanelVisibility = 0;
        int linearContainerVisibility = 0;
        int secondPanelVisibility = 0;
        String messageValue = null;
        String subtitleValue = null;
        String titleValue = null;
        String imageUrlValue = null;
        boolean value;

        IapAdsViewModel viewModel = this.viewModel;
        // 0x3FFF covers bits 0x1 through 0x2000. Each section below tests its own field bit
        // together with 0x3000, so a new view model or the full pass recomputes everything.
        // Example: if only isError turns true, B sets 0x40, only the 0x3040 section runs,
        // thirdPanel becomes VISIBLE, and every other view is left untouched.
        if ((dirtyFlags & 0x3FFF) != 0) {
            if ((dirtyFlags & 0x3001) != 0) {
                ObservableBoolean isOnline = null;
                if (viewModel != null) {
                    isOnline = viewModel.isOnline;
                }
                // Handing the observable to H under id 0 ties its later changes to case 0 of B.
                // The same pairing repeats with ids 1 to 11 below, and changing one side without
                // the other sends changes to the wrong bit.
                H(0, isOnline);
                value = false;
                if (isOnline != null) {
                    value = isOnline.b;
                }
                if ((dirtyFlags & 0x3001) != 0) {
                    if (value) {
                        dirtyFlags |= 0x80000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                    }
                }
                if (!value) {
                    // One value serves two views: when isOnline is false, both scrollView and
                    // iconView become GONE.
                    scrollViewVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x3002) != 0) {
                ObservableBoolean showToolbar = null;
                if (viewModel != null) {
                    showToolbar = viewModel.showToolbar;
                }
                H(1, showToolbar);
                value = false;
                if (showToolbar != null) {
                    value = showToolbar.b;
                }
                if ((dirtyFlags & 0x3002) != 0) {
                    if (value) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
                if (!value) {
                    // showToolbar controls cardView only.
                    cardVisibility = 8;
                }
            }

            // The strings are routed as follows: message goes to titleText, title goes to
            // firstText, and subtitle goes to thirdText.
            if ((dirtyFlags & 0x3004) != 0) {
                Y1.m_2 message = null;
                if (viewModel != null) {
                    message = viewModel.message;
                }
                H(2, message);
                if (message != null) {
                    messageValue = (String) message.b;
                }
            }

            if ((dirtyFlags & 0x3008) != 0) {
                ObservableBoolean isSelected = null;
                if (viewModel != null) {
                    isSelected = viewModel.isSelected;
                }
                H(3, isSelected);
                value = false;
                if (isSelected != null) {
                    value = isSelected.b;
                }
                if ((dirtyFlags & 0x3008) != 0) {
                    if (value) {
                        dirtyFlags |= 0x2800000L;
                    } else {
                        dirtyFlags |= 0x1400000L;
                    }
                }
                // Exactly one of the two texts is shown
                if (value) {
                    // true hides secondaryText and false hides primaryText. A null view model
                    // reads as false, which leaves secondaryText visible.
                    secondaryTextVisibility = 8;
                } else {
                    primaryTextVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x3010) != 0) {
                ObservableBoolean isLoading = null;
                if (viewModel != null) {
                    isLoading = viewModel.isLoading;
                }
                H(4, isLoading);
                value = false;
                if (isLoading != null) {
                    value = isLoading.b;
                }
                if ((dirtyFlags & 0x3010) != 0) {
                    if (value) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
                if (!value) {
                    // firstPanel is shown only while isLoading is true.
                    firstPanelVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x3020) != 0) {
                ObservableBoolean isSubmitting = null;
                if (viewModel != null) {
                    isSubmitting = viewModel.isSubmitting;
                }
                H(5, isSubmitting);
                value = false;
                if (isSubmitting != null) {
                    value = isSubmitting.b;
                }
                if ((dirtyFlags & 0x3020) != 0) {
                    if (value) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
                if (!value) {
                    // progressBar is shown only while isSubmitting is true.
                    progressBarVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x3040) != 0) {
                ObservableBoolean isError = null;
                if (viewModel != null) {
                    isError = viewModel.isError;
                }
                H(6, isError);
                value = false;
                if (isError != null) {
                    value = isError.b;
                }
                if ((dirtyFlags & 0x3040) != 0) {
                    if (value) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                if (!value) {
                    // thirdPanel is shown only while isError is true.
                    thirdPanelVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x3080) != 0) {
                ObservableBoolean isEmpty = null;
                if (viewModel != null) {
                    isEmpty = viewModel.isEmpty;
                }
                H(7, isEmpty);
                value = false;
                if (isEmpty != null) {
                    value = isEmpty.b;
                }
                if ((dirtyFlags & 0x3080) != 0) {
                    if (value) {
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                    }
                }
                if (!value) {
                    // linearContainer is shown only while isEmpty is true; case 1 of onClick
                    // clears that flag.
                    linearContainerVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x3100) != 0) {
                ObservableBoolean isSaving = null;
                if (viewModel != null) {
                    isSaving = viewModel.isSaving;
                }
                H(8, isSaving);
                value = false;
                if (isSaving != null) {
                    value = isSaving.b;
                }
                if ((dirtyFlags & 0x3100) != 0) {
                    if (value) {
                        dirtyFlags |= 0x20000000L;
                    } else {
                        dirtyFlags |= 0x10000000L;
                    }
                }
                if (!value) {
                    // secondPanel is shown only while isSaving is true; case 5 of onClick clears
                    // that flag.
                    secondPanelVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x3200) != 0) {
                Y1.m_2 subtitle = null;
                if (viewModel != null) {
                    subtitle = viewModel.subtitle;
                }
                H(9, subtitle);
                if (subtitle != null) {
                    subtitleValue = (String) subtitle.b;
                }
            }

            if ((dirtyFlags & 0x3400) != 0) {
                Y1.m_2 title = null;
                if (viewModel != null) {
                    title = viewModel.title;
                }
                H(10, title);
                if (title != null) {
                    titleValue = (String) title.b;
                }
            }

            if ((dirtyFlags & 0x3800) != 0) {
                Y1.m_2 imageUrl = null;
                if (viewModel != null) {
                    imageUrl = viewModel.imageUrl;
                }
                H(11, imageUrl);
                if (imageUrl != null) {
                    // imageUrlValue stays null when the view model or observable is null, and that
                    // null is still passed to setImageUrl below.
                    imageUrlValue = (String) imageUrl.b;
                }
            }
        }

        // Click listeners are only attached on the first binding pass
        if ((dirtyFlags & 0x2000) != 0) {
            this.button.setOnClickListener(this.clickListenerU);
            this.iconTextView.setOnClickListener(this.clickListenerW);
            this.cardView.setOnClickListener(this.clickListenerX);
            this.primaryText.setOnClickListener(this.clickListenerG);
            this.secondaryText.setOnClickListener(this.clickListenerH);
            this.actionButton.setOnClickListener(this.clickListenerK);
            this.leftText.setOnClickListener(this.clickListenerL);
            this.rightText.setOnClickListener(this.clickListenerM);
            this.iconView.setOnClickListener(this.clickListenerN);
            this.firstLabel.setOnClickListener(this.clickListenerQ);
            this.secondLabel.setOnClickListener(this.clickListenerS);
            this.secondText.setOnClickListener(this.clickListenerZ);
            this.fourthText.setOnClickListener(this.clickListenerB);
        }

        // Each setter runs only under the mask its value was computed under. A skipped section
        // leaves its local at the default 0 or null, and writing that to the view would wrongly
        // show it or blank its text.
        if ((dirtyFlags & 0x3002) != 0) {
            this.cardView.setVisibility(cardVisibility);
        }

        if ((dirtyFlags & 0x3080) != 0) {
            this.linearContainer.setVisibility(linearContainerVisibility);
        }

        if ((dirtyFlags & 0x3800) != 0) {
            ImageBindingAdapters.setImageUrl(this.avatarImage, imageUrlValue);
        }

        if ((dirtyFlags & 0x3008) != 0) {
            this.primaryText.setVisibility(primaryTextVisibility);
            this.secondaryText.setVisibility(secondaryTextVisibility);
        }

        if ((dirtyFlags & 0x3001) != 0) {
            this.scrollView.setVisibility(scrollViewVisibility);
            this.iconView.setVisibility(scrollViewVisibility);
        }

        if ((dirtyFlags & 0x3004) != 0) {
            C0.c_2.X(this.titleText, messageValue);
        }

        if ((dirtyFlags & 0x3020) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }

        if ((dirtyFlags & 0x3010) != 0) {
            this.firstPanel.setVisibility(firstPanelVisibility);
        }

        if ((dirtyFlags & 0x3100) != 0) {
            this.secondPanel.setVisibility(secondPanelVisibility);
        }

        if ((dirtyFlags & 0x3040) != 0) {
            this.thirdPanel.setVisibility(thirdPanelVisibility);
        }

        if ((dirtyFlags & 0x3400) != 0) {
            C0.c_2.X(this.firstText, titleValue);
        }

        if ((dirtyFlags & 0x3200) != 0) {
            C0.c_2.X(this.thirdText, subtitleValue);
        }
    }

    /**
     * Reports whether any bit is still pending, reading under the same lock the writers use.
     */
    @Override
    public final boolean w() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void y() {
        // Marks every binding as dirty so the next pass rebinds all views
        synchronized(this) {
            dirtyFlags = 0x2000L;
        }
        D();
    }
}
