/*
 * Shares the host's image file and share text through a send intent limited to a single app
 * package.
 */
package com.sylatra.photo.collage.maker.pictures.art;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class InstaClickListener implements View.OnClickListener {
    final ShareActivity host;

    InstaClickListener(ShareActivity activity) {
        host = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, ShareActivity.getMediaUri(host.getApplicationContext(), host.imageFile));
            intent.putExtra(Intent.EXTRA_TEXT, host.shareText);
            // With a package set, startActivity throws when that app is not installed. The catch
            // turns this, and any other failure building the intent, into a toast.
            intent.setPackage("com.instagram.android");
            host.startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(host.getApplicationContext(), "Sorry!! Required Instagram Android Application.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
