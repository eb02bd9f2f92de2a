// Stand-in for the EasyPhotos library, which no registry serves: an album without a camera
// (isShowCamera and the file provider authority change nothing) and a grid puzzle.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class EasyPhotos {
    private static final int CELL = 400;
    private Activity activity;
    private ImageEngine engine;
    private int count;

    public static EasyPhotos createAlbum(Activity activity, boolean isShowCamera, ImageEngine engine) {
        EasyPhotos album = new EasyPhotos();
        album.activity = activity;
        album.engine = engine;
        return album;
    }

    public EasyPhotos setFileProviderAuthority(String authority) {
        return this;
    }

    public EasyPhotos setCount(int count) {
        this.count = count;
        return this;
    }

    // The images in Pictures and DCIM; a tap selects or unselects one.
    public void start(SelectCallback callback) {
        // Unlike EasyPhotos, which opens its own album activity, this stub shows a full-screen
        // dialog whose done button (button1) returns the picks, always with isOriginal false.
        Dialog album = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
        ArrayList<Photo> selected = new ArrayList<>();
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        Button done = new Button(activity);
        done.setId(android.R.id.button1);
        done.setText("完成");
        done.setOnClickListener(v -> {
            album.dismiss();
            callback.onResult(selected, false);
        });
        list.addView(done);
        add(list, selected, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        add(list, selected, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(list);
        album.setContentView(scroll);
        album.show();
    }

    private void add(LinearLayout list, ArrayList<Photo> selected, File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) add(list, selected, file);
            if (!file.getName().toLowerCase().matches(".*\\.(jpe?g|png|webp|gif|bmp)")) continue;
            Photo photo = new Photo(file.getPath());
            ImageView thumbnail = new ImageView(activity);
            thumbnail.setTag(photo.path);
            thumbnail.setOnClickListener(v -> {
                if (selected.remove(photo)) v.setAlpha(1f);
                else if (selected.size() < count && selected.add(photo)) v.setAlpha(0.4f);
            });
            list.addView(thumbnail, LinearLayout.LayoutParams.MATCH_PARENT, CELL);
            engine.loadPhoto(activity, photo.path, thumbnail);
        }
    }

    public static void startPuzzleWithPhotos(Context context, ArrayList<Photo> photos, String destFolder, String fileName,
                                             boolean replaceCustom, ImageEngine engine, PuzzleCallback callback) {
        // Unlike EasyPhotos, which opens its puzzle editor for the user, this stub saves at once:
        // a grid of ceil(sqrt(n)) columns of 400-pixel cells, so 3 photos give 800 by 800.
        // replaceCustom and engine are ignored.
        int cols = (int) Math.ceil(Math.sqrt(photos.size()));
        Bitmap puzzle = Bitmap.createBitmap(cols * CELL, (photos.size() + cols - 1) / cols * CELL, Bitmap.Config.ARGB_8888);
        for (int i = 0; i < photos.size(); i++) {
            Bitmap photo = BitmapFactory.decodeFile(photos.get(i).path);
            int left = i % cols * CELL, top = i / cols * CELL;
            if (photo != null) new Canvas(puzzle).drawBitmap(photo, null, new Rect(left, top, left + CELL, top + CELL), null);
        }
        File file = new File(destFolder, fileName + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            puzzle.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            file = null;
        }
        callback.onResult(file == null ? null : new Photo(file.getPath()));
    }
}
