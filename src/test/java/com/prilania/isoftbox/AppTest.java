/*
 * Robolectric tests that drive the app from launch to a saved image: the consent dialog, the
 * permission paths, the three photo tiles, the settings links and the single-choice adapter.
 * RxJava's computation scheduler is replaced by a TestScheduler, so timed work waits until clock
 * moves, and new-thread work runs inline. Helpers write coloured PNGs into Pictures, tick them in
 * the album dialog by their path tag, and build whichever activity was started so its views can be
 * checked.
 */
package com.prilania.isoftbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.graphics.*;
import android.os.*;
import android.view.View;
import android.widget.*;

import com.prilania.isoftbox.entitys.SingleSelectedEntity;
import com.prilania.isoftbox.ui.adapter.SingleSelectedAdapter;
import com.prilania.isoftbox.ui.mime.launcher.LauncherActivity;
import com.prilania.isoftbox.ui.mime.main.MainActivity;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.io.*;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    private final TestScheduler clock = new TestScheduler();
    /**
     * Lives in Robolectric's sandboxed external storage. The album reads photos from here and the
     * saved output goes to its xinlanedit subfolder.
     */
    private final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    /**
     * Field initializers run before setUp, so this activity is created before the scheduler
     * handlers are swapped.
     */
    private final MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
    private LauncherActivity launcher;

    @Before
    public void setUp() {
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    private AlertDialog launch() {
        ShadowDialog.reset();
        launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // Before each of two one-second ticks, no dialog may exist yet, so the consent dialog
        // appears no earlier than two seconds. The main looper is drained after each tick so
        // posted work runs.
        for (int second = 0; second < 2; second++) {
            assertNull(ShadowDialog.getLatestDialog());
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Null when the launcher shows no dialog, as happens once consent was given.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void tap(View button) {
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Activity next(Activity from) throws Exception {
        var intent = shadowOf(from).getNextStartedActivity();
        // The started activity is built with its real intent so extras reach onCreate, or null
        // when nothing was started. getNextStartedActivity consumes the intent, so each start is
        // seen only once.
        return intent == null ? null : Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    private static String page(Activity from) throws Exception {
        // UserPrivacyOrAgreementActivity gives its only TextView android.R.id.text1.
        return ((TextView) next(from).findViewById(android.R.id.text1)).getText().toString();
    }

    private Activity pick(int tile, int... sizes) throws Exception {
        // Storage is granted first; the puzzle test shows that with a denial, no album dialog
        // appears.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        pictures.mkdirs();
        for (int i = 0; i < sizes.length; i += 2) {
            var photo = Bitmap.createBitmap(sizes[i], sizes[i + 1], Bitmap.Config.ARGB_8888);
            // sizes holds width and height pairs, so photo k sits at i = 2k. Shifting by 4i gives
            // 0xFF0000, 0x00FF00 and 0x0000FF, which makes the first three photos red, green and
            // blue.
            photo.eraseColor(0xFF000000 | 0xFF0000 >> 4 * i);
            photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(pictures + "/" + i + ".png"));
        }
        home.findViewById(tile).performClick();
        var album = ShadowDialog.getLatestDialog();
        // Thumbnails are found by their path tag. button1 is the album's done button, which hands
        // the picks back.
        for (int i = 0; i < sizes.length; i += 2) album.getWindow().getDecorView().findViewWithTag(pictures + "/" + i + ".png").performClick();
        album.findViewById(android.R.id.button1).performClick();
        // Null when the tile only shows a toast or saves without opening another screen.
        return next(home);
    }

    private Bitmap assertSaved(int... xy) {
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
        var files = new File(pictures, "xinlanedit").listFiles();
        assertEquals(1, files.length);
        var image = BitmapFactory.decodeFile(files[0].getPath());
        // Point k of xy must have photo k's colour: the shift by 8k gives red, then green, then
        // blue, matching the colours pick wrote.
        for (int i = 0; i < xy.length / 2; i++) assertEquals(0xFF000000 | 0xFF0000 >> 8 * i, image.getPixel(xy[2 * i], xy[2 * i + 1]));
        return image;
    }

    @Test
    public void agreeingGoesHomeAndLaterLaunchesSkipTheDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        Robolectric.buildActivity(LauncherActivity.class).setup().destroy();
        var dialog = launch();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // Back must not close the consent dialog.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertTrue(next(launcher) instanceof MainActivity && launcher.isFinishing());
        // With consent stored, the next launch shows no dialog but still goes to MainActivity.
        assertNull(launch());
        assertTrue(next(launcher) instanceof MainActivity);
    }

    @Test
    public void consentLinksDisagreeAndAMissingPermissionTakeTheirPaths() throws Exception {
        var dialog = launch();
        dialog.findViewById(R.id.tv_yinsi).performClick();
        // The privacy page carries the channel suffix, while the agreement page below does not.
        assertEquals("隐私政策\nExample Studio Co.的拼图制作神器不上传照片。（渠道：ApkBuild）", page(launcher));
        dialog.findViewById(R.id.tv_xieyi).performClick();
        assertEquals("用户协议\n拼图制作神器由Example Studio Co.提供。", page(launcher));
        tap(dialog.getButton(AlertDialog.BUTTON_NEGATIVE));
        // Disagreeing finishes every open activity, including home.
        assertTrue(launcher.isFinishing() && home.isFinishing());
        tap(launch().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(1, shadowOf(launcher).getLastRequestedPermission().requestCode);
        // Earlier starts are cleared so the next check sees only the start caused by the
        // permission result.
        shadowOf(launcher).clearNextStartedActivities();
        // Even with both storage permissions denied, the launcher continues to MainActivity.
        launcher.onRequestPermissionsResult(1, STORAGE, new int[]{-1, -1});
        assertTrue(next(launcher) instanceof MainActivity);
    }

    @Test
    public void puzzleNeedsTheStoragePermissionAndTwoPhotosOnEachTile() throws Exception {
        home.findViewById(R.id.iv_two).performClick();
        // Answering the tile's own request with a denial must not open the album.
        home.onRequestPermissionsResult(shadowOf(home).getLastRequestedPermission().requestCode, STORAGE, new int[]{-1});
        assertNull(ShadowDialog.getLatestDialog());
        shadowOf(home).clearNextStartedActivities();
        for (int tile : new int[]{R.id.iv_one, R.id.iv_two, R.id.iv_three}) {
            // A single photo on any tile gives a toast and no new screen.
            assertNull(pick(tile, 50, 50));
            assertEquals("选择两张及以上的图片", ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
        // Nothing is written while fewer than two photos are picked.
        assertFalse(new File(pictures, "xinlanedit").exists());
        // With three photos, the middle tile saves directly without opening a screen.
        assertNull(pick(R.id.iv_two, 120, 90, 160, 90, 90, 200));
        assertSaved();
    }

    @Test
    public void posterShowsThreePhotosAndSavesThem() throws Exception {
        var poster = pick(R.id.iv_one, 200, 100, 200, 150, 200, 200);
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_preview)).getDrawable());
        poster.findViewById(R.id.btn_save).performClick();
        // The stack is 200 by 450, fitted to 533 by 1200 from y = 40, so the rows span about
        // 40–307, 307–707 and 707–1240. The points at x = 360 hit red, green and blue.
        assertSaved(360, 170, 360, 500, 360, 1000);
    }

    @Test
    public void splicingStacksPhotosAtTheNarrowestWidth() throws Exception {
        pick(R.id.iv_three, 100, 50, 200, 300, 300, 600).findViewById(R.id.btn_save).performClick();
        // At width 100 the rows are 0–50, 50–200 and 200–400, so y = 25, 125 and 399 land in the
        // first, second and third photo.
        var image = assertSaved(50, 25, 50, 125, 50, 399);
        assertEquals(100, image.getWidth());
        assertEquals(50 + 150 + 200, image.getHeight());
    }

    @Test
    public void settingsShowsVersionAndOpensThePolicyPages() throws Exception {
        home.findViewById(R.id.iv_set).performClick();
        var settings = next(home);
        assertEquals("版本 1.1", ((TextView) settings.findViewById(R.id.tv_version)).getText().toString());
        settings.findViewById(R.id.tv_privacy).performClick();
        assertTrue(page(settings).endsWith("ApkBuild）"));
        settings.findViewById(R.id.tv_agreement).performClick();
        assertTrue(page(settings).startsWith("用户协议"));
    }

    @Test
    public void adapterDrawsTheSelectedKeyOrangeAndOtherRowsBlack() {
        var adapter = new SingleSelectedAdapter(home, List.of(new SingleSelectedEntity("a", "一"), new SingleSelectedEntity("b", "二")), R.layout.item_single_selected);
        // A new entity with key "b" must count as selected, so selection is matched by key and not
        // by identity.
        adapter.setSelected(new SingleSelectedEntity("b", "二"));
        for (int i = 0; i < 2; i++) {
            var holder = adapter.onCreateViewHolder(new FrameLayout(home), 0);
            adapter.onBindViewHolder(holder, i);
            TextView row = holder.itemView.findViewById(R.id.tv_name);
            assertEquals("一二".substring(i, i + 1), row.getText().toString());
            // Only the selected row, row 1, is drawn in 0xFFF97316; the others are opaque black.
            assertEquals(i == 1 ? 0xFFF97316 : 0xFF000000, row.getCurrentTextColor());
        }
    }
}
