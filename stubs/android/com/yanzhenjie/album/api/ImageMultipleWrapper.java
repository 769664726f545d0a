// Stand-in for Album (served only before AndroidX): only the members the app calls.
package com.yanzhenjie.album.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.AlbumFile;
import com.yanzhenjie.album.api.widget.Widget;

import java.util.ArrayList;

/**
 * A multiple-image pick. start() opens the system image picker (through AlbumPickActivity);
 * onResult gets the picked images (at most selectCount, as AlbumFiles whose path is the content
 * URI string), onCancel is called when nothing was picked. The system picker cannot show the
 * checked list as preselected, so the result is the new selection. The camera and column count
 * settings have no system-picker counterpart and are only kept.
 */
public class ImageMultipleWrapper {

    /** The pick in progress; read by AlbumPickActivity. */
    static ImageMultipleWrapper pending;

    private final Context context;
    private boolean camera = true;
    private int columnCount = 2;
    private int selectCount = Integer.MAX_VALUE;
    private ArrayList<AlbumFile> checkedList;
    private Widget widget;
    private Action<ArrayList<AlbumFile>> result;
    private Action<String> cancel;

    ImageMultipleWrapper(Context context) {
        this.context = context;
    }

    public ImageMultipleWrapper camera(boolean camera) {
        this.camera = camera;
        return this;
    }

    public ImageMultipleWrapper columnCount(int count) {
        this.columnCount = count;
        return this;
    }

    public ImageMultipleWrapper selectCount(int count) {
        this.selectCount = count;
        return this;
    }

    public ImageMultipleWrapper checkedList(ArrayList<AlbumFile> checked) {
        this.checkedList = checked;
        return this;
    }

    public ImageMultipleWrapper widget(Widget widget) {
        this.widget = widget;
        return this;
    }

    public ImageMultipleWrapper onResult(Action<ArrayList<AlbumFile>> result) {
        this.result = result;
        return this;
    }

    public ImageMultipleWrapper onCancel(Action<String> cancel) {
        this.cancel = cancel;
        return this;
    }

    public void start() {
        pending = this;
        Intent intent = new Intent(context, AlbumPickActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    String getTitle() {
        return widget == null ? null : widget.getTitle();
    }

    int getSelectCount() {
        return selectCount;
    }

    void deliver(ArrayList<AlbumFile> files) {
        if (files.isEmpty()) {
            deliverCancel("沒有選取圖片");
        } else if (result != null) {
            result.onAction(files);
        }
    }

    void deliverCancel(String reason) {
        if (cancel != null) {
            cancel.onAction(reason);
        }
    }
}
