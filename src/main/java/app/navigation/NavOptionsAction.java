/*
 * Supplies option lambdas for NavController navigation. Each instance is a one-argument Kotlin
 * function whose index picks what it sets on the builder it receives. Indices 0, 5, 6, 8, 10, 13,
 * 14 and 15, and any unlisted value such as 16, turn on launchSingleTop for a NavOptionsBuilder.
 * Indices 1, 2, 3, 4, 7, 9, 11 and 12 mark a PopUpToBuilder inclusive. The instances are shared
 * static constants, and each must receive only the builder type its index expects.
 */
package app.navigation;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NavOptionsAction extends Lambda implements Function1 {
    
    public static final NavOptionsAction navigateOptions0 = new NavOptionsAction(1,0);
    public static final NavOptionsAction popUpToOptions1 = new NavOptionsAction(1,1);
    public static final NavOptionsAction popUpToOptions2 = new NavOptionsAction(1,2);
    public static final NavOptionsAction popUpToOptions3 = new NavOptionsAction(1,3);
    public static final NavOptionsAction popUpToOptions4 = new NavOptionsAction(1,4);
    
    public static final NavOptionsAction navigateOptions5 = new NavOptionsAction(1,5);
    
    public static final NavOptionsAction navigateOptions6 = new NavOptionsAction(1,6);
    
    public static final NavOptionsAction popUpToOptions7 = new NavOptionsAction(1,7);
    
    public static final NavOptionsAction navigateOptions8 = new NavOptionsAction(1,8);
    
    public static final NavOptionsAction popUpToOptions9 = new NavOptionsAction(1,9);
    
    public static final NavOptionsAction navigateOptions10 = new NavOptionsAction(1,10);
    
    public static final NavOptionsAction popUpToOptions11 = new NavOptionsAction(1,11);
    
    public static final NavOptionsAction popUpToOptions12 = new NavOptionsAction(1,12);
    
    public static final NavOptionsAction navigateOptions13 = new NavOptionsAction(1,13);
    
    public static final NavOptionsAction navigateOptions14 = new NavOptionsAction(1,14);
    
    public static final NavOptionsAction navigateOptions15 = new NavOptionsAction(1,15);
    
    public static final NavOptionsAction navigateOptions16 = new NavOptionsAction(1,16);
    
    /** The options of the reminder settings' route: one entry of it on the stack. */
    public static final NavOptionsAction reminderSettingsOptions = navigateOptions0;
    /**
     * Refers to the same instance as navigateOptions0 and reminderSettingsOptions, so all three
     * are identical by reference and all set launchSingleTop.
     */
    public static final NavOptionsAction CALENDAR_SETTINGS = navigateOptions0;

    /**
     * Fixed at construction, so each shared instance always applies the same option on every call.
     */
    public final int index;

    /**
     * $receiver is passed to Lambda as the function's arity; every constant here uses 1, matching
     * the single builder argument.
     */
    public NavOptionsAction(int $receiver,
                            int index){
        super($receiver);
        this.index = index;
    }
    
    @Override
    public final Object invoke(Object object) {
        
        // Each branch casts its argument without a check, so giving a PopUpToBuilder to a
        // launchSingleTop index, or the reverse, throws ClassCastException. Every branch returns
        // Unit.INSTANCE.
        switch(index){
            case 0:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 1:
                ((PopUpToBuilder) object).setInclusive(true);
                return Unit.INSTANCE;
            case 2:
                ((PopUpToBuilder) object).setInclusive(true);
                return Unit.INSTANCE;
            case 3:
                ((PopUpToBuilder) object).setInclusive(true);
                return Unit.INSTANCE;
            case 4:
                ((PopUpToBuilder) object).setInclusive(true);
                return Unit.INSTANCE;
            case 5:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 6:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 7:
                ((PopUpToBuilder) object).setInclusive(true);
                return Unit.INSTANCE;
            case 8:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 9:
                ((PopUpToBuilder) object).setInclusive(true);
                return Unit.INSTANCE;
            case 10:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 11:
                ((PopUpToBuilder) object).setInclusive(true);
                return Unit.INSTANCE;
            case 12:
                ((PopUpToBuilder) object).setInclusive(true);
                return Unit.INSTANCE;
            case 13:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 14:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            case 15:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
            // Reached by 16 and by any index outside 0 to 15, so an unexpected index still sets
            // launchSingleTop instead of failing.
            default:
                ((NavOptionsBuilder) object).setLaunchSingleTop(true);
                return Unit.INSTANCE;
        }
    }
}
