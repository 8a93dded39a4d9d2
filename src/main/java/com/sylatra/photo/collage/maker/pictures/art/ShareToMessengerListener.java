/*
 * Shares host.imageFile as an image, with host.shareText as text, through an ACTION_SEND intent
 * limited to a single package. Any failure is reported with a toast.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShareToMessengerListener implements View.OnClickListener {
    final ShareActivity host;

    ShareToMessengerListener(ShareActivity activity) {
        host = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction("android.intent.action.SEND");
            intent.putExtra(Intent.EXTRA_STREAM, ShareActivity.getMediaUri(host.getApplicationContext(), host.imageFile));
            intent.putExtra(Intent.EXTRA_TEXT, host.shareText);

            // Limiting the package means only that app can receive the intent; if it is not
            // installed, startActivity throws ActivityNotFoundException and the catch shows the
            // toast.
            intent.setPackage("com.facebook.orca");
            host.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(host.getApplicationContext(), "Sorry!! Required Facebook Messenger Android Application.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
