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
            Intent whatsappIntent = new Intent();
            whatsappIntent.setType("image/*");
            whatsappIntent.setAction("android.intent.action.SEND");
            whatsappIntent.putExtra(Intent.EXTRA_STREAM, ShareActivity.getMediaUri(host.getApplicationContext(), host.imageFile));
            whatsappIntent.putExtra(Intent.EXTRA_TEXT, host.shareText);

            whatsappIntent.setPackage("com.facebook.orca");
            host.startActivity(whatsappIntent);
        } catch (Exception e) {
            Toast.makeText(host.getApplicationContext(), "Sorry!! Required Facebook Messenger Android Application.",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
