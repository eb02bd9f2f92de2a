/*
 * Home screen with three tool tiles and a settings icon. Each tool first requests storage
 * permission, then opens the photo picker through multiplePhoto, and goes on only if at least two
 * photos come back. Splicing passes the photo paths to ImageSplicingActivity, and the puzzle tool
 * hands the photos to the puzzle editor, saving into the folder from createFolders. The poster
 * tool passes the paths to PosterActivity. If permission is denied nothing happens, and picking
 * fewer than two photos shows a toast.
 */
package com.prilania.isoftbox.ui.mime.main;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.PuzzleCallback;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.viterbi.basecore.EventStatConstant;
import com.viterbi.basecore.VTBEventMgr;
import com.prilania.commonlibrary.base.BaseActivity;
import com.prilania.commonlibrary.utils.PermissionManager;
import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.isoftbox.R;
import com.prilania.isoftbox.ui.mime.my.MyActivity;
import com.prilania.isoftbox.ui.mime.poster.MyPosterActivity;
import com.prilania.isoftbox.ui.mime.splicing.ImageSplicingActivity;
import com.prilania.isoftbox.utils.GlideEngine;

import java.io.File;
import java.util.ArrayList;

import mydemo.pos.PosterActivity;

public class MainActivity extends BaseActivity {
    /*** 广告 */
    @BindView(R.id.layout_ad)
    FrameLayout layout_ad;

    @BindView(R.id.iv_one)
    ImageView ivOne;
    @BindView(R.id.iv_set)
    ImageView ivSet;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_two)
    ImageView ivTwo;

    /**
     * Authority handed to the picker. It is BuildConfig.APPLICATION_ID with ".fileprovider"
     * appended, so a change to one needs the same change to the other.
     */
    private String fileProvider = "com.txjgytd.ptzzsq.fileprovider";
    
    /**
     * Reports banner, first-activity and tab-one page events, with layout_ad as the banner
     * container.
     */
    @Override
    public void initView() {
        //banner广告
        VTBEventMgr.getInstance().statEventBanner(this, layout_ad);

        //首次业务活跃上报
        VTBEventMgr.getInstance().statEventFirst(this);

        //首页浏览上报
        VTBEventMgr.getInstance().statEventTab(this, EventStatConstant.PAGE_TAB1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void bindEvent() {
        // All four icons share onClick, which dispatches by view id.
        ivSet.setOnClickListener(this);
        ivOne.setOnClickListener(this);
        ivTwo.setOnClickListener(this);
        ivThree.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set:
                skipAct(MyActivity.class);
                break;
            case R.id.iv_one:
                startPoster();
                break;  
            case R.id.iv_two:
                startPintu();
                break;
            case R.id.iv_three:
                startSplicing();
                break;
        }
    }

    private String TAG = MainActivity.class.getSimpleName();
    /**
     * 拼接
     */
    private void startSplicing() {
        // Only write storage is requested here; the poster flow also asks for read access.
        PermissionManager.requestPermissions(MainActivity.this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean granted) {
                if (granted) {
                    // At most seven photos for splicing; the puzzle flow allows nine.
                    multiplePhoto(7, new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            // The picker only caps the maximum, so the minimum of two is enforced
                            // here; null or a single photo just shows the "select two or more
                            // images" toast.
                            if (photos != null && photos.size() >= 2) {
                                // Plain list of path strings sent as the "paths" extra; for
                                // example, three picked photos give three paths in the order the
                                // picker returned them.
                                ArrayList pathList = new ArrayList();
                                for (int i=0;i<photos.size();i++){
                                    pathList.add(photos.get(i).path);
                                }
                                Intent intent = new Intent(mContext, ImageSplicingActivity.class);
                                intent.putExtra("paths", pathList);
                                startActivity(intent);
                            } else {
                                ToastUtils.showShort("选择两张及以上的图片");
                            }
                        }
                    });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 拼图
     */
    private void startPintu() {
        PermissionManager.requestPermissions(MainActivity.this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean granted) {
                if (granted) {
                    multiplePhoto(9, new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (photos != null && photos.size() >= 2) {
                                // Resolved when the pick happens; a fallback directory comes back
                                // if the named folder cannot be used.
                                String destFolder = createFolders().getAbsolutePath();
                                // The output is named after the current time in milliseconds, so
                                // each save gets a distinct name.
                                EasyPhotos.startPuzzleWithPhotos(mContext,
                                        photos,
                                        destFolder,
                                        System.currentTimeMillis()+"",
                                        false,GlideEngine.getInstance(), new PuzzleCallback() {
                                            @Override
                                            public void onResult(Photo photo) {

                                                if (photo != null){
                                                    ToastUtils.showShort("图片已保存到相册");
                                                }
                                            }
                                        });
                            } else {
                                ToastUtils.showShort("选择两张及以上的图片");
                            }
                        }
                    });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 海报
     */
    private void startPoster() {
        PermissionManager.requestPermissions(MainActivity.this, new PermissionManager.PermissionListener() {
            @Override
            public void requestResult(boolean granted) {
                if (granted) {
                    multiplePhoto(7, new SelectCallback() {
                        @Override
                        public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (photos != null && photos.size() >= 2) {
                                ArrayList<String> pathList = new ArrayList<>();
                                for (int i=0;i<photos.size();i++){
                                    pathList.add(photos.get(i).path);
                                }
                                // Unlike splicing, the paths go straight to PosterActivity.show,
                                // together with MyPosterActivity.class and 0, instead of through
                                // an Intent built here.
                                PosterActivity.show(mContext,
                                        pathList,
                                        MyPosterActivity.class,
                                        0);
                            } else {
                                ToastUtils.showShort("选择两张及以上的图片");
                            }
                        }
                    });
                }
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /***
     * 多选
     */
    private void multiplePhoto(int maxCount,SelectCallback selectCallback) {
        // Builds an album picker that loads images through GlideEngine and is capped at maxCount,
        // and hands the chosen photos to selectCallback.
        EasyPhotos.createAlbum(this, false, GlideEngine.getInstance())
                .setCount(maxCount)
                .setFileProviderAuthority(fileProvider)
                .start(selectCallback);
    }

    /**
     * Returns the output folder for puzzles. It tries a named subfolder of the public Pictures
     * directory and falls back to the external storage root whenever that folder cannot be used.
     */
    public static File createFolders() {
        File baseDir;
        // FROYO is API 8; older devices lack getExternalStoragePublicDirectory, so they use the
        // storage root.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
            baseDir = Environment.getExternalStorageDirectory();
        } else {
            baseDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        }

        // Without a base directory no subfolder can be made, so the root is returned directly.
        if (baseDir == null)
            return Environment.getExternalStorageDirectory();

        File folder = new File(baseDir,

                "xinlanedit"
        );
        if (folder.isDirectory()) return folder;
        // A plain file with the folder's name would make mkdirs fail, so it is removed first.
        if (folder.isFile()) folder.delete();
        if (folder.mkdirs()) return folder;

        // Reached when mkdirs fails; callers get the storage root instead of null.
        return Environment.getExternalStorageDirectory();
    }
}
