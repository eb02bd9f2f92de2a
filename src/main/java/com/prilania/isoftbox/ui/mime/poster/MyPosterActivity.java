/*
 * Poster screen that saves into the folder MainActivity.createFolders returns and shows a toast
 * once the PNG is written; PosterActivity does the composing.
 */
package com.prilania.isoftbox.ui.mime.poster;

import com.prilania.commonlibrary.utils.ToastUtils;
import com.prilania.isoftbox.ui.mime.main.MainActivity;

import java.io.File;

import mydemo.pos.PosterActivity;

public class MyPosterActivity extends PosterActivity {
    @Override
    protected File saveFolder() {
        return MainActivity.createFolders();
    }

    @Override
    protected void onSaved() {
        ToastUtils.showShort("图片已保存到相册");
    }
}
