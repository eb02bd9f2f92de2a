/*
 * Turns the photo paths passed through show into one bitmap and lets the user save it as a PNG.
 * onCreate calls compose, which subclasses may replace, shows the result and wires the save
 * button. save writes into saveFolder and calls onSaved only when writing succeeded. The default
 * compose centres the stacked photos on a 720 by 1280 page with a 40-pixel margin.
 */
package mydemo.pos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.prilania.isoftbox.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public abstract class PosterActivity extends Activity {
    private static final int WIDTH = 720, HEIGHT = 1280, MARGIN = 40;
    private Bitmap poster;

    public static void show(Context context, ArrayList<String> paths, Class<? extends PosterActivity> cls, int template) {
        // The paths travel as a Serializable extra under "paths", which is why an ArrayList is
        // required and why onCreate casts it back.
        context.startActivity(new Intent(context, cls).putExtra("paths", paths));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);
        poster = compose((List<String>) getIntent().getSerializableExtra("paths"));
        ((ImageView) findViewById(R.id.iv_preview)).setImageBitmap(poster);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    // Template 0: the photos one above another, fitted inside the margin of a portrait page.
    protected Bitmap compose(List<String> paths) {
        Bitmap photos = stack(paths);
        Bitmap page = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(page);
        canvas.drawColor(0xFFFDF1E3);
        // The smaller factor keeps the whole stack inside the margin and can also enlarge small
        // photos. For a 200 by 450 stack, the factors are 640/200 = 3.2 and 1200/450 ≈ 2.67, so
        // the height decides.
        float scale = Math.min((WIDTH - 2f * MARGIN) / photos.getWidth(), (HEIGHT - 2f * MARGIN) / photos.getHeight());
        int w = Math.round(photos.getWidth() * scale), h = Math.round(photos.getHeight() * scale);
        // Continuing the example, w = 533 and h = 1200 give a rect from (93, 40) to (626, 1240).
        // Integer halving puts the odd leftover pixel on the right or bottom.
        canvas.drawBitmap(photos, null, new Rect((WIDTH - w) / 2, (HEIGHT - h) / 2, (WIDTH + w) / 2, (HEIGHT + h) / 2), null);
        return page;
    }

    // The photos top to bottom at the narrowest one's width.
    protected static Bitmap stack(List<String> paths) {
        List<Bitmap> photos = new ArrayList<>();
        int width = Integer.MAX_VALUE, height = 0;
        for (String path : paths) {
            Bitmap photo = BitmapFactory.decodeFile(path);
            // Files that don't decode are skipped. If none decode, width stays Integer.MAX_VALUE
            // and height 0, and createBitmap throws.
            if (photo == null) continue;
            photos.add(photo);
            width = Math.min(width, photo.getWidth());
        }
        // Each photo is scaled to the narrowest width, multiplying before dividing. For 100x50,
        // 200x300 and 300x600 the width is 100 and the heights are 50 + 150 + 200 = 400.
        for (Bitmap photo : photos) height += photo.getHeight() * width / photo.getWidth();
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        int top = 0;
        for (Bitmap photo : photos) {
            // The top += inside the Rect sets this photo's bottom and advances top for the next
            // photo. It uses the same formula as the height loop, so the rows meet exactly and
            // fill the bitmap.
            canvas.drawBitmap(photo, null, new Rect(0, top, width, top += photo.getHeight() * width / photo.getWidth()), null);
        }
        return image;
    }

    private void save() {
        // Timestamp file names keep repeated saves apart, and try-with-resources closes the
        // stream. On IOException, for example a missing folder, the error is only logged and
        // onSaved is not called, so no toast appears.
        try (FileOutputStream out = new FileOutputStream(new File(saveFolder(), System.currentTimeMillis() + ".png"))) {
            poster.compress(Bitmap.CompressFormat.PNG, 100, out);
            onSaved();
        } catch (IOException e) {
            Log.e("PosterActivity", "save failed", e);
        }
    }

    protected abstract File saveFolder();

    protected abstract void onSaved();
}
