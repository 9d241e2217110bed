/*
 * Turns a server response exception into the exception passed to onError, after first recording
 * the original with CrashReporter. A message carrying the 500 body marker has its quoted JSON body
 * parsed into an ApiError. Other messages carrying ". Text: " are cut down to a status plus the
 * body text, and anything else is passed on with its raw message.
 */
package app.navigation;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.velrobex.yunocalendar.R;
import com.velrobex.yunocalendar.revamp.data.remote.MyClientRequestException;
import com.velrobex.yunocalendar.revamp.data.remote.model.exception.ApiError;

import io.ktor.client.plugins.ServerResponseException;

import java.util.List;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import app.util.CrashReporter;

public final class ServerErrorHandler {

    public static void handleServerError(
        Context context,
        ServerResponseException serverResponseException,
        Function1<? super Throwable, Unit> onError
    ) {
        CrashReporter.recordException(serverResponseException);
        String errorMsg = serverResponseException.getMessage();
        if (errorMsg!=null && !TextUtils.isEmpty(errorMsg) && StringsKt.contains(errorMsg, "500", false)) {
            if (StringsKt.contains(errorMsg, "500 Internal Server Error. Text: \"", false)) {
                // Splitting on the marker puts the quoted body in element 1; for a message ending
                // in Text: "{...}" that element is {...}", and dropping its last character leaves
                // the JSON.
                String[] textSplits = (String[]) (StringsKt.split(errorMsg, new String[]{"Internal Server Error. Text: \""}, false, 0)).toArray(new String[0]);
                if (textSplits.length > 1 && textSplits[1].length() > 0) {
                    try {
                        // Drop the closing quote around the JSON body
                        String replacementText = textSplits[1];
                        int endIndex = textSplits[1].length() - 1;
                        String substring = replacementText.substring(0, endIndex);

                        Gson converter = new Gson();
                        // A body that is not valid JSON, or that parses to null, throws inside
                        // this try. Both catches only print the trace and fall through to the
                        // plain 500 message below.
                        ApiError errors = converter.fromJson(substring, ApiError.class);
                        onError.invoke(
                            new MyClientRequestException(
                                errors.component1(),
                                4,
                                errors.component3(),
                                null
                            )
                        );
                        return;
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }

                // Keeps the text after the first "500", up to any later "500", and puts "500" back
                // in front: "x 500 Internal..." becomes "500 Internal...". A message containing
                // "500" without the body marker skips this and takes the raw fallback at the end.
                String[] otherTextSplits = (String[]) (StringsKt.split(errorMsg, new String[]{"500"}, false, 0)).toArray(new String[0]);
                if (otherTextSplits.length > 1) {
                    String otherText = "500" + otherTextSplits[1];
                    onError.invoke(new Exception(otherText));
                    return;
                }
            }

        } else if (!(errorMsg==null || TextUtils.isEmpty(errorMsg))) {
            if (StringsKt.contains(errorMsg, ". Text: ", false)) {
                String replacement = StringsKt.replace(errorMsg, "https://", "", false);
                String httpReplacement = StringsKt.replace(replacement, "http://", "", false);
                String[] splits = (String[]) (StringsKt.split(httpReplacement, new String[]{". Text: "}, false, 0)).toArray(new String[0]);
                String displayMsgStr;
                if (splits.length > 1 && splits[1].length() > 0) {
                    List<String> simpMsg = StringsKt.split(splits[0], new String[]{": "}, false, 0);
                    if (simpMsg.size() > 1) {
                        displayMsgStr = simpMsg.get(1) + ": " + splits[1];
                    } else {
                        displayMsgStr = splits[1];
                    }
                } else {
                    // An empty body after the marker yields the localized R.string.na text
                    // instead.
                    displayMsgStr = context.getString(R.string.na);
                }

                onError.invoke(new Exception(displayMsgStr));
                return;
            }

        }

        // Fallback for null, empty or unmatched messages; a null message gives an Exception whose
        // message is null.
        onError.invoke(new Exception(errorMsg));
    }
}
