/*
 * Supplies two two-argument callbacks for the main screen, chosen by action id. Id 0 handles a
 * MoreInfo press: it picks a title from a language code, passes the English title to o_2.M, and
 * then opens the item according to its type string, or shows the title as text when the item has
 * no type. Every other id is a composable body that draws a warning icon, unless the composer is
 * skipping. The activity field supplies the context for every intent, resource lookup and string
 * read.
 */
package app.calendar.coroutines;

import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.Composer;

import com.velrobex.yunocalendar.activity.FullScreenImageActivity;
import com.velrobex.yunocalendar.revamp.data.model.MoreInfo;
import com.velrobex.yunocalendar.revamp.ui.main.Main2Activity;

import app.ui.content.DynamicString;
import app.ui.content.ResourceString;
import app.util.UrlUtils;
import app.web.CustomTabs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainScreenDialogAction extends Lambda implements Function2 {
    public final int $actionId;
    public final Main2Activity activity;

    public MainScreenDialogAction(Main2Activity activity, int i) {
        super(2);
        this.$actionId = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch ($actionId) {
            case 0:
                MoreInfo info = (MoreInfo) p1;
                String str = (String) p2;
                Intrinsics.checkNotNullParameter(info, "moreInfo");
                Intrinsics.checkNotNullParameter(str, "languageCode");
                // The code is tested against "ms", "zh" and "fr", in that order, through
                // Xh.j_2.Y0; a code that passes none of these tests gets the English title.
                String title = Xh.j_2.Y0(str, "ms") 
                        ? info.getTitleMs() 
                        : (Xh.j_2.Y0(str, "zh") ? info.getTitleZh() : (Xh.j_2.Y0(str, "fr") ? info.getTitleFr() : info.getTitleEn()));
                
                String titleEn = info.getTitleEn();
                // This throws if the item has no English title, even when a different language was
                // chosen above.
                Intrinsics.checkNotNullExpressionValue(titleEn, "getTitleEn(...)");
                this.activity.getClass();
                // The English title is sent regardless of which language was picked.
                com.google.common.util.concurrent.o_2.M(this.activity, "More Info Pressed", titleEn);
                
                if (info.getType() != null) {
                    if (Intrinsics.areEqual(info.getType(), "pdf")) {
                        // The link is appended to the fixed gview address as its url parameter,
                        // and the result is opened with a generic VIEW intent.
                        String build = UrlUtils.concat("https://docs.google.com/gview?embedded=true&url=", info.getLink());
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.setData(Uri.parse(build));
                        this.activity.startActivity(intent);
                    } else if (Intrinsics.areEqual(info.getType(), "resourceId")) {
                        // getIdentifier looks up the link as a drawable name in this package and
                        // returns 0 when no such drawable exists; that 0 is still sent as
                        // imageResId.
                        int identifier = this.activity.getResources().getIdentifier(info.getLink(), "drawable", this.activity.getPackageName());
                        Intent intent2 = new Intent(this.activity, FullScreenImageActivity.class);
                        intent2.putExtra("imageResId", identifier);
                        this.activity.startActivity(intent2);
                    } else if (Intrinsics.areEqual(info.getType(), "imageUrl")) {
                        FullScreenImageActivity.launch(this.activity, info.getLink());
                    } else if (Intrinsics.areEqual(info.getType(), "web")) {
                        new CustomTabs(this.activity).launchUrl(info.getLink());
                    } else if (Intrinsics.areEqual(info.getType(), "webExternal")) {
                        // The "web" type goes through CustomTabs, whereas this type passes the raw
                        // link in a plain VIEW intent.
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setData(Uri.parse(info.getLink()));
                        // A non-null type that matches none of the five names falls through, and
                        // nothing is opened or shown.
                        this.activity.startActivity(intent3);
                    }
                } else {
                    // This throws if the title chosen above is null, so an item without a type
                    // needs a title in the selected language.
                    Intrinsics.checkNotNull(title);
                    this.activity.showText(new DynamicString(title), new ResourceString(2131952738, new Object[0]));
                }
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) p1;
                // The body is skipped only when p2 masked with 0xb equals 2 and the composer
                // reports skipping. For example, 2 gives 2 & 0xb = 2 and 2 ^ 2 = 0, so it may
                // skip; 3 gives 3 and 3 ^ 2 = 1, so it draws.
                if (((((Number) p2).intValue() & 0xb) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The modifier is built by c_2.l from Modifier.Companion and 48, and the
                    // icon's label is read from a string resource.
                    androidx.compose.ui.Modifier height = androidx.compose.foundation.layout.c_2.l(androidx.compose.ui.Modifier.Companion, 48);
                    androidx.compose.material3.w0_2.b(
                            androidx.compose.material.icons.outlined.WarningAmberKt.getWarningAmber(androidx.compose.material.icons.Icons.Outlined.INSTANCE),
                            this.activity.getString(2131951886),
                            height, 
                            0L, 
                            composer,
                            384,
                            8
                    );
                }
                return Unit.INSTANCE;
        }
    }
}
