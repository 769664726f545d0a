// Stand-in for Album (served only before AndroidX): the see-through screen that runs the system image picker for ImageMultipleWrapper.
package com.yanzhenjie.album.api;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;

/**
 * Opens ACTION_GET_CONTENT for image/* (several at once when allowed) and hands the picked URIs
 * to the pending ImageMultipleWrapper, then closes. Needs a manifest entry with a translucent
 * theme.
 */
public class AlbumPickActivity extends Activity {

    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageMultipleWrapper request = ImageMultipleWrapper.pending;
        if (request == null) {
            finish();
            return;
        }
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, request.getSelectCount() > 1);
            startActivityForResult(Intent.createChooser(pick, request.getTitle()), REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ImageMultipleWrapper request = ImageMultipleWrapper.pending;
        ImageMultipleWrapper.pending = null;
        if (requestCode != REQUEST_PICK || request == null) {
            finish();
            return;
        }
        if (resultCode != RESULT_OK || data == null) {
            request.deliverCancel("取消選取");
            finish();
            return;
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                if (clip.getItemAt(i).getUri() != null) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        ArrayList<AlbumFile> files = new ArrayList<>();
        for (Uri uri : uris) {
            // Picks beyond selectCount are dropped here, in the order the system picker returned
            // them, because that picker takes no limit; Album's own screen stops the user from
            // checking more than selectCount instead.
            if (files.size() >= request.getSelectCount()) {
                break;
            }
            AlbumFile file = new AlbumFile();
            file.setPath(uri.toString());
            files.add(file);
        }
        request.deliver(files);
        finish();
    }
}
