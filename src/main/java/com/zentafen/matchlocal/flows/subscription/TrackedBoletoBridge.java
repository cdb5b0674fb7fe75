/*
 * Object exposed to page JavaScript. Its @JavascriptInterface methods let the boleto page share,
 * open or copy a payment slip and return to LandingActivity. The share, open and copy actions
 * record a TrackingManager view before acting. URLs pass through encodeTrailingDot first, and
 * activities and system services are reached through the Context given at construction.
 */
package com.zentafen.matchlocal.flows.subscription;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zentafen.matchlocal.flows.landing.LandingActivity;
import com.zentafen.matchlocal.util.TrackingManager;

public class TrackedBoletoBridge {

    private Context context;

    public TrackedBoletoBridge(Context ctx) {
        this.context = ctx;
    }

    @JavascriptInterface
    public void shareBoleto(String boletoUrl) {
        TrackingManager.trackView("_Subscription_Boleto_Share");
        String validUrl = encodeTrailingDot(boletoUrl);
        // Sends the link as plain text through ACTION_SEND to any app that accepts it.
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Link para o boleto");
        sendIntent.putExtra(Intent.EXTRA_TEXT, validUrl);
        context.startActivity(sendIntent);
    }

    @JavascriptInterface
    public void openBoleto(String boletoUrl) {
        TrackingManager.trackView("_Subscription_Boleto_Open");
        String validUrl = encodeTrailingDot(boletoUrl);
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(validUrl);
        String scheme = uri.getScheme();
        // Opens only http or https links, compared case-insensitively. Any other scheme, or no
        // scheme at all, returns silently after the view has already been tracked.
        if (!"https".equalsIgnoreCase(scheme) && !"http".equalsIgnoreCase(scheme)) {
            return;
        }
        sendIntent.setData(uri);
        context.startActivity(sendIntent);
    }

    @JavascriptInterface
    public void copyToClipboard(String text) {
        TrackingManager.trackView("_Subscription_Boleto_CopyDigits");
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("", text);
        clipboard.setPrimaryClip(clip);
        Toast.makeText(context, "Copiado com sucesso", Toast.LENGTH_LONG).show();
        Log.i("PIM", "boleto: " + text);
    }

    @JavascriptInterface
    public void downloadBoleto(String boletoUrl) {
        throw new IllegalStateException("Not implemented");
    }


    @JavascriptInterface
    public void goHome() {
        final Intent intent = new Intent();
        intent.setClass(context, LandingActivity.class);
        // SINGLE_TOP reuses LandingActivity if it is already on top instead of stacking a new
        // copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    private String encodeTrailingDot(String boletoUrl) {
        // Input must be non-null. For example, "x." becomes "x%2E", and any other string is
        // returned unchanged.
        return boletoUrl.endsWith(".") ? boletoUrl.substring(0, boletoUrl.length() - 1) + "%2E" : boletoUrl ;
    }
}
